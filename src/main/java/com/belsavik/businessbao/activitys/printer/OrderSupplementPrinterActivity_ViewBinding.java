/*
 * Binds the views of an order supplement printer screen to fields of
 * OrderSupplementPrinterActivity and sends clicks on three of them back to the activity. The
 * constructor looks up each view by resource id, casts it, and stores it in an activity field. The
 * scan image, add button and print button also get listeners that all call the activity's single
 * onViewClick method. unbind reverses this exactly once: it clears every field and detaches the
 * listeners.
 */
package com.belsavik.businessbao.activitys.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;

public class OrderSupplementPrinterActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses null here to detect that bindings were
     * already cleared.
     */
    private OrderSupplementPrinterActivity target;
    /**
     * The three clickable views are kept here only so unbind can remove their listeners after the
     * activity fields have been cleared.
     */
    private View scanImgView;
    private View addBtnView;
    private View printBtnView;

    @UiThread
    public OrderSupplementPrinterActivity_ViewBinding(OrderSupplementPrinterActivity target) {
        // Uses the window's decor view as the search root, so every id is searched across the
        // whole window; this only works once the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSupplementPrinterActivity_ViewBinding(final OrderSupplementPrinterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted description is what appears in that error message.
        target.wayBillCodeEdit = Utils.findRequiredViewAsType(source, R.id.open_waybill_code, "field 'wayBillCodeEdit'", NumberLetterEditText.class);
        // One lookup serves both the field and the listener, so the same View instance is cast
        // into scanImg and kept in scanImgView.
        View view = Utils.findRequiredView(source, R.id.open_scan_img, "field 'scanImg' and method 'onViewClick'");
        target.scanImg = Utils.castView(view, R.id.open_scan_img, "field 'scanImg'", ImageView.class);
        scanImgView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
        // doClick. Because scan, add and print all call the same onViewClick, the activity must
        // tell them apart by the clicked view, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // These text fields are bound one by one in order; if a required id is missing, the
        // constructor throws at that point and the fields after it are never assigned.
        target.billTv = Utils.findRequiredViewAsType(source, R.id.supplement_bill_tv, "field 'billTv'", TextView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.supplement_goods_name_tv, "field 'goodsNameTv'", TextView.class);
        target.qtyTv = Utils.findRequiredViewAsType(source, R.id.supplement_qty_tv, "field 'qtyTv'", TextView.class);
        target.weightTv = Utils.findRequiredViewAsType(source, R.id.supplement_weight_tv, "field 'weightTv'", TextView.class);
        target.packingTypeTv = Utils.findRequiredViewAsType(source, R.id.supplement_packing_type_tv, "field 'packingTypeTv'", TextView.class);
        target.produceTypeTv = Utils.findRequiredViewAsType(source, R.id.supplement_produce_type_tv, "field 'produceTypeTv'", TextView.class);
        target.freightCollectTv = Utils.findRequiredViewAsType(source, R.id.supplement_freight_collect_tv, "field 'freightCollectTv'", TextView.class);
        target.paymentTv = Utils.findRequiredViewAsType(source, R.id.supplement_payment_tv, "field 'paymentTv'", TextView.class);
        target.inputSiteTv = Utils.findRequiredViewAsType(source, R.id.supplement_input_site, "field 'inputSiteTv'", TextView.class);
        target.inputTimeTv = Utils.findRequiredViewAsType(source, R.id.supplement_input_time_tv, "field 'inputTimeTv'", TextView.class);
        target.deliveryTypeTv = Utils.findRequiredViewAsType(source, R.id.supplement_delivery_type_tv, "field 'deliveryTypeTv'", TextView.class);
        target.destinationTv = Utils.findRequiredViewAsType(source, R.id.supplement_destination_tv, "field 'destinationTv'", TextView.class);
        target.purposeTv = Utils.findRequiredViewAsType(source, R.id.supplement_purpose_tv, "field 'purposeTv'", TextView.class);
        target.receiveManTv = Utils.findRequiredViewAsType(source, R.id.supplement_receive_man_tv, "field 'receiveManTv'", TextView.class);
        target.receivePhoneTv = Utils.findRequiredViewAsType(source, R.id.supplement_receive_phone_tv, "field 'receivePhoneTv'", TextView.class);
        target.receiveCompanyTv = Utils.findRequiredViewAsType(source, R.id.supplement_receive_company_tv, "field 'receiveCompanyTv'", TextView.class);
        target.receiveAddressTv = Utils.findRequiredViewAsType(source, R.id.supplement_receive_address_tv, "field 'receiveAddressTv'", TextView.class);
        target.childTypeTv = Utils.findRequiredViewAsType(source, R.id.supplement_child_type_tv, "field 'childTypeTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.supplement_remark_tv, "field 'remarkTv'", TextView.class);
        target.sendManTv = Utils.findRequiredViewAsType(source, R.id.supplement_send_man_tv, "field 'sendManTv'", TextView.class);
        target.sendPhoneTv = Utils.findRequiredViewAsType(source, R.id.supplement_send_phone_tv, "field 'sendPhoneTv'", TextView.class);
        target.sendCompanyTv = Utils.findRequiredViewAsType(source, R.id.supplement_send_company_tv, "field 'sendCompanyTv'", TextView.class);
        target.sendAddressTv = Utils.findRequiredViewAsType(source, R.id.supplement_send_address_tv, "field 'sendAddressTv'", TextView.class);
        target.childNumTv = Utils.findRequiredViewAsType(source, R.id.supplement_child_num_tv, "field 'childNumTv'", TextView.class);
        // The add button follows the same pattern as the scan image: it is stored as a field, kept
        // for unbind, and routed to onViewClick.
        View view1 = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClick'");
        target.addBtn = Utils.castView(view1, R.id.add_btn, "field 'addBtn'", Button.class);
        addBtnView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // The print button is bound the same way and reaches the activity through the same
        // onViewClick entry point.
        View view2 = Utils.findRequiredView(source, R.id.print_btn, "field 'printBtn' and method 'onViewClick'");
        target.printBtn = Utils.castView(view2, R.id.print_btn, "field 'printBtn'", Button.class);
        printBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.layoutScroll = Utils.findRequiredViewAsType(source, R.id.supplement_layout, "field 'layoutScroll'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local because this.target is set to null before the activity's fields are
        // cleared.
        OrderSupplementPrinterActivity target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to the views; the activity must
        // not touch these fields after unbind.
        target.wayBillCodeEdit = null;
        target.scanImg = null;
        target.billTv = null;
        target.goodsNameTv = null;
        target.qtyTv = null;
        target.weightTv = null;
        target.packingTypeTv = null;
        target.produceTypeTv = null;
        target.freightCollectTv = null;
        target.paymentTv = null;
        target.inputSiteTv = null;
        target.inputTimeTv = null;
        target.deliveryTypeTv = null;
        target.destinationTv = null;
        target.purposeTv = null;
        target.receiveManTv = null;
        target.receivePhoneTv = null;
        target.receiveCompanyTv = null;
        target.receiveAddressTv = null;
        target.childTypeTv = null;
        target.remarkTv = null;
        target.sendManTv = null;
        target.sendPhoneTv = null;
        target.sendCompanyTv = null;
        target.sendAddressTv = null;
        target.childNumTv = null;
        target.addBtn = null;
        target.printBtn = null;
        target.layoutScroll = null;

        // Each anonymous listener captures the final target, so a view that stays alive would keep
        // the activity reachable; clearing the listener breaks that chain.
        scanImgView.setOnClickListener(null);
        scanImgView = null;
        addBtnView.setOnClickListener(null);
        addBtnView = null;
        printBtnView.setOnClickListener(null);
        printBtnView = null;
    }
}
