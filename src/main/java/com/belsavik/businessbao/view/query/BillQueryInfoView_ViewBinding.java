/*
 * Looks up each widget of the bill query info view in the given source view by its resource id and
 * stores it in the matching field of the target. These fields hold the sender/receiver block, the
 * destination and sending sites, phone, weight, quantity, money, payment, product, delivery,
 * receipt and remark values, plus an empty-state layout and a data layout. The constructor must
 * run before the target reads any of these fields. unbind clears them all, and after that the
 * target must not use them.
 */
package com.belsavik.businessbao.view.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.open.SendAndReceiveView;

public class BillQueryInfoView_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind can be detected.
   */
  private BillQueryInfoView target;

  @UiThread
  public BillQueryInfoView_ViewBinding(BillQueryInfoView target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws IllegalStateException naming the field if the id is absent
    // from source or the found view is not of the requested class. A layout missing any of these
    // views therefore fails at construction rather than later.
    target.address = Utils
        .findRequiredViewAsType(source, R.id.info_address, "field 'address'", SendAndReceiveView.class);
    target.destinationTv = Utils
        .findRequiredViewAsType(source, R.id.info_destination_tv, "field 'destinationTv'", TextView.class);
    target.destinationSiteTv = Utils
        .findRequiredViewAsType(source, R.id.info_destination_site_tv, "field 'destinationSiteTv'", TextView.class);
    target.sendSiteTv = Utils
        .findRequiredViewAsType(source, R.id.info_send_site_tv, "field 'sendSiteTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.info_phone_tv, "field 'phoneTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.info_weight_tv, "field 'weightTv'", TextView.class);
    target.qtyTv = Utils.findRequiredViewAsType(source, R.id.info_qty_tv, "field 'qtyTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.info_money_tv, "field 'moneyTv'", TextView.class);
    target.hasBackBill = Utils
        .findRequiredViewAsType(source, R.id.info_back_bill_tv, "field 'hasBackBill'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.info_pay_type_tv, "field 'payTypeTv'", TextView.class);
    target.freshTv = Utils.findRequiredViewAsType(source, R.id.info_fresh_tv, "field 'freshTv'", TextView.class);
    target.productTypeTv = Utils
        .findRequiredViewAsType(source, R.id.info_product_type_tv, "field 'productTypeTv'", TextView.class);
    target.goodsNameTv = Utils
        .findRequiredViewAsType(source, R.id.info_goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.deliveryTypeTv = Utils
        .findRequiredViewAsType(source, R.id.info_delivery_type_tv, "field 'deliveryTypeTv'", TextView.class);
    target.toPayTv = Utils.findRequiredViewAsType(source, R.id.info_to_pay_tv, "field 'toPayTv'", TextView.class);
    target.backBillCodeTv = Utils
        .findRequiredViewAsType(source, R.id.info_back_bill_code_tv, "field 'backBillCodeTv'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.info_remark_tv, "field 'remarkTV'", TextView.class);
    // The empty-state layout is bound from the linear_note id, the same id the track view uses for
    // its note view.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.linear_note, "field 'emptyLayout'", LinearLayout.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.info_data_layout, "field 'dataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillQueryInfoView target = this.target;
    // Guards against a second call, because the first call nulls this.target before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.destinationTv = null;
    target.destinationSiteTv = null;
    target.sendSiteTv = null;
    target.phoneTv = null;
    target.weightTv = null;
    target.qtyTv = null;
    target.moneyTv = null;
    target.hasBackBill = null;
    target.payTypeTv = null;
    target.freshTv = null;
    target.productTypeTv = null;
    target.goodsNameTv = null;
    target.deliveryTypeTv = null;
    target.toPayTv = null;
    target.backBillCodeTv = null;
    target.remarkTV = null;
    target.emptyLayout = null;
    target.dataLayout = null;
  }
}
