/*
 * Binds the many form, layout and label fields of ModifyOrderActivity to views in its layout. It
 * sends clicks on five views (delete, confirm, destination picker, submit and scan) to the
 * activity's single onViewClicked method. The constructor must run after the content view is set,
 * and every lookup throws if its id is missing or its view has another type. unbind sets every
 * field to null and removes each listener. It may be called only once, because the cleared target
 * is what marks the bindings as gone.
 */
package com.belsavik.businessbao.activitys.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.checkbox.SelectCheckBoxList;
import com.belsavik.businessbao.widgets.editText.ClearEditText;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;
import com.belsavik.businessbao.widgets.open.SendAndReceiveView;

public class ModifyOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null in unbind. A null value means the bindings were
     * already cleared.
     */
    private ModifyOrderActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener after the matching
     * activity field is cleared.
     */
    private View deleteTvClickView;

    private View modifySureTvClickView;

    private View selectDestTvClickView;

    private View submitBtnClickView;

    /**
     * The scan view has no field in the activity, so this is the only reference through which its
     * listener can be removed.
     */
    private View imgScanClickView;

    @UiThread
    public ModifyOrderActivity_ViewBinding(ModifyOrderActivity target) {
        // Looks up views from the window decor view, which covers the whole activity layout,
        // including any views outside the content area.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyOrderActivity_ViewBinding(final ModifyOrderActivity target, View source) {
        this.target = target;

        View view;
        // This is the first of many required lookups. Any one missing from the layout stops
        // binding with an exception, so an id left out of the layout file fails at once when the
        // screen opens.
        target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.modify_delete_layout, "field 'deleteLayout'", LinearLayout.class);
        // Looked up once as a plain View, then cast to TextView for the field and reused for the
        // listener.
        view = Utils.findRequiredView(source, R.id.modify_delete_tv, "field 'deleteTv' and method 'onViewClicked'");
        target.deleteTv = Utils.castView(view, R.id.modify_delete_tv, "field 'deleteTv'", TextView.class);
        deleteTvClickView = view;
        // All five listeners in this binding call the same onViewClicked, which must tell the
        // views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm view is exposed to the activity under the field name modifyTv.
        view = Utils.findRequiredView(source, R.id.modify_sure_tv, "field 'modifyTv' and method 'onViewClicked'");
        target.modifyTv = Utils.castView(view, R.id.modify_sure_tv, "field 'modifyTv'", TextView.class);
        modifySureTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views from here on are bound as fields only, with no click listener, so any clicks
        // on them are handled by the activity itself.
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search_today, "field 'searchEdit'", ClearEditText.class);
        target.scanLayout = Utils.findRequiredViewAsType(source, R.id.modify_scan_layout, "field 'scanLayout'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        // This id comes from the library's R class rather than the app's, so the NestedScrollView
        // in the layout must carry that library id.
        target.scrollView = Utils.findRequiredViewAsType(source, com.belsavik.lib.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.sendAndReceiveView = Utils.findRequiredViewAsType(source, R.id.open_sendandreceiveview_view, "field 'sendAndReceiveView'", SendAndReceiveView.class);
        // castView and findRequiredViewAsType check the declared class. Changing a view in the
        // layout to another widget class without changing the field type throws when the screen
        // binds.
        target.destinationEdit = Utils.findRequiredViewAsType(source, R.id.open_destination_tv, "field 'destinationEdit'", CustomEditText.class);
        // The destination picker is both a field and a click source, following the same
        // find-cast-listen steps as the delete view.
        view = Utils.findRequiredView(source, R.id.open_select_dest_tv, "field 'selectDestTv' and method 'onViewClicked'");
        target.selectDestTv = Utils.castView(view, R.id.open_select_dest_tv, "field 'selectDestTv'", TextView.class);
        selectDestTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.destinationCenterTv = Utils.findRequiredViewAsType(source, R.id.open_destination_center, "field 'destinationCenterTv'", TextView.class);
        // NumberLetterEditText, ClearEditText and CustomEditText are checked exactly as declared,
        // so the layout must use these custom widgets for the matching ids.
        target.wayBillCodeEditText = Utils.findRequiredViewAsType(source, R.id.open_waybill_code, "field 'wayBillCodeEditText'", NumberLetterEditText.class);
        target.getBillCodeImg = Utils.findRequiredViewAsType(source, R.id.open_get_bill_code_img, "field 'getBillCodeImg'", ImageView.class);
        target.openScanImg = Utils.findRequiredViewAsType(source, R.id.open_scan_img, "field 'openScanImg'", ImageView.class);
        target.qtyEdit = Utils.findRequiredViewAsType(source, R.id.open_qty_edit, "field 'qtyEdit'", NumberLetterEditText.class);
        target.weightEdit = Utils.findRequiredViewAsType(source, R.id.open_weight_edit, "field 'weightEdit'", ClearEditText.class);
        target.volumeEdit = Utils.findRequiredViewAsType(source, R.id.open_volume_edit, "field 'volumeEdit'", ClearEditText.class);
        target.goodsNameEdit = Utils.findRequiredViewAsType(source, R.id.open_goods_name_edit, "field 'goodsNameEdit'", ClearEditText.class);
        target.freightEdit = Utils.findRequiredViewAsType(source, R.id.open_freight_edit, "field 'freightEdit'", ClearEditText.class);
        // The payment and delivery choices use SelectCheckBoxList, and the return-bill and fresh
        // options use plain CheckBox. None of them gets a listener here.
        target.payBoxSelect = Utils.findRequiredViewAsType(source, R.id.open_pay_box, "field 'payBoxSelect'", SelectCheckBoxList.class);
        target.mouthNumEdit = Utils.findRequiredViewAsType(source, R.id.open_mouth_num_edit, "field 'mouthNumEdit'", CustomEditText.class);
        target.goodsPaymentEdit = Utils.findRequiredViewAsType(source, R.id.open_goods_payment_edit, "field 'goodsPaymentEdit'", ClearEditText.class);
        target.insuredEdit = Utils.findRequiredViewAsType(source, R.id.open_insured_edit, "field 'insuredEdit'", ClearEditText.class);
        target.declaredValueEdit = Utils.findRequiredViewAsType(source, R.id.open_declared_value_edit, "field 'declaredValueEdit'", ClearEditText.class);
        target.backBillCheck = Utils.findRequiredViewAsType(source, R.id.open_bill_check, "field 'backBillCheck'", CheckBox.class);
        target.backCodeEdit = Utils.findRequiredViewAsType(source, R.id.open_back_code, "field 'backCodeEdit'", NumberLetterEditText.class);
        target.freshCheck = Utils.findRequiredViewAsType(source, R.id.open_fresh_check, "field 'freshCheck'", CheckBox.class);
        target.freshBoxSelect = Utils.findRequiredViewAsType(source, R.id.open_delivery_box, "field 'freshBoxSelect'", SelectCheckBoxList.class);
        target.otherCostEdit = Utils.findRequiredViewAsType(source, R.id.open_other_cost_edit, "field 'otherCostEdit'", ClearEditText.class);
        target.packageTypeEdit = Utils.findRequiredViewAsType(source, R.id.open_package_type_edit, "field 'packageTypeEdit'", ClearEditText.class);
        target.markEdit = Utils.findRequiredViewAsType(source, R.id.open_mark_edit, "field 'markEdit'", ClearEditText.class);
        // The submit button is bound to a field and also sends its click to onViewClicked.
        view = Utils.findRequiredView(source, R.id.open_submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.open_submit_btn, "field 'submitBtn'", Button.class);
        submitBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.backBillLayout = Utils.findRequiredViewAsType(source, R.id.open_back_bill_layout, "field 'backBillLayout'", LinearLayout.class);
        // findRequiredView without a type keeps this as a plain View, so the layout may use any
        // view class for it. The same applies to freshLine and linearNoteView.
        target.backBillLine = Utils.findRequiredView(source, R.id.open_back_bill_line, "field 'backBillLine'");
        target.freshLayout = Utils.findRequiredViewAsType(source, R.id.open_fresh_layout, "field 'freshLayout'", LinearLayout.class);
        target.freshLine = Utils.findRequiredView(source, R.id.open_fresh_line, "field 'freshLine'");
        target.mouthLayout = Utils.findRequiredViewAsType(source, R.id.open_mouth_layout, "field 'mouthLayout'", LinearLayout.class);
        target.dispatchLayout = Utils.findRequiredViewAsType(source, R.id.open_dispatch_layout, "field 'dispatchLayout'", LinearLayout.class);
        target.noDispatchRange = Utils.findRequiredViewAsType(source, R.id.open_no_dispatch_range, "field 'noDispatchRange'", TextView.class);
        target.disPatchRange = Utils.findRequiredViewAsType(source, R.id.open_dispatch_range, "field 'disPatchRange'", TextView.class);
        target.reasonTv = Utils.findRequiredViewAsType(source, R.id.open_range_reason, "field 'reasonTv'", TextView.class);
        target.weightVolumeTv = Utils.findRequiredViewAsType(source, R.id.open_volume_tv, "field 'weightVolumeTv'", TextView.class);
        target.settlementTv = Utils.findRequiredViewAsType(source, R.id.open_settlement_tv, "field 'settlementTv'", TextView.class);
        target.destinationTv = Utils.findRequiredViewAsType(source, R.id.open_destinatio, "field 'destinationTv'", TextView.class);
        target.linearNoteView = Utils.findRequiredView(source, R.id.linear_note, "field 'linearNoteView'");
        // Bound only for its click: the lookup message names just the method, and no activity
        // field receives this view.
        view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
        imgScanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyOrderActivity target = this.target;
        // Because target is cleared right after this check, a second call throws here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null lets the activity's views be garbage-collected after
        // unbinding. Code that reads these fields afterwards gets null.
        target.deleteLayout = null;
        target.deleteTv = null;
        target.modifyTv = null;
        target.searchEdit = null;
        target.scanLayout = null;
        target.bottomLayout = null;
        target.scrollView = null;
        target.sendAndReceiveView = null;
        target.destinationEdit = null;
        target.selectDestTv = null;
        target.destinationCenterTv = null;
        target.wayBillCodeEditText = null;
        target.getBillCodeImg = null;
        target.openScanImg = null;
        target.qtyEdit = null;
        target.weightEdit = null;
        target.volumeEdit = null;
        target.goodsNameEdit = null;
        target.freightEdit = null;
        target.payBoxSelect = null;
        target.mouthNumEdit = null;
        target.goodsPaymentEdit = null;
        target.insuredEdit = null;
        target.declaredValueEdit = null;
        target.backBillCheck = null;
        target.backCodeEdit = null;
        target.freshCheck = null;
        target.freshBoxSelect = null;
        target.otherCostEdit = null;
        target.packageTypeEdit = null;
        target.markEdit = null;
        target.submitBtn = null;
        target.backBillLayout = null;
        target.backBillLine = null;
        target.freshLayout = null;
        target.freshLine = null;
        target.mouthLayout = null;
        target.dispatchLayout = null;
        target.noDispatchRange = null;
        target.disPatchRange = null;
        target.reasonTv = null;
        target.weightVolumeTv = null;
        target.settlementTv = null;
        target.destinationTv = null;
        target.linearNoteView = null;

        // Listeners are removed through the saved views because the activity fields were cleared
        // above, and the scan view never had a field.
        deleteTvClickView.setOnClickListener(null);
        deleteTvClickView = null;
        modifySureTvClickView.setOnClickListener(null);
        modifySureTvClickView = null;
        selectDestTvClickView.setOnClickListener(null);
        selectDestTvClickView = null;
        submitBtnClickView.setOnClickListener(null);
        submitBtnClickView = null;
        imgScanClickView.setOnClickListener(null);
        imgScanClickView = null;
    }
}
