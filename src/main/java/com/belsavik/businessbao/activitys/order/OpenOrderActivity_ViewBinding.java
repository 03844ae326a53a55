/*
 * Binds an OpenOrderActivity's views to its fields and routes its clicks, following ButterKnife's
 * Unbinder contract. The one-argument constructor takes the activity window's decor view as the
 * search root and hands off to the two-argument constructor. That constructor looks up each
 * required view by resource id, casts it to the field's declared type and stores it on the target.
 * Nine clickable views also get a DebouncingOnClickListener that forwards each click to
 * target.ocClickView, and the binding keeps its own reference to each of them. unbind may run once
 * per binding; it clears the target's fields, detaches the listeners and drops those references.
 */
package com.belsavik.businessbao.activitys.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class OpenOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind sets it to null, and that null is what
     * makes a second unbind call fail.
     */
    private OpenOrderActivity target;

    /**
     * These nine views carry a click listener, so they are held here for unbind to detach. Two of
     * them, the back-bill code and scan images, exist only here because the activity has no field
     * for them.
     */
    private View selectDestView;
    private View getBillCodeImgView;
    private View openScanImgView;
    private View submitBtnView;
    private View noDispatchRangeView;
    private View disPatchRangeView;
    private View costTvView;
    private View backBillCodeImgView;
    private View backBillScanImgView;

    @UiThread
    public OpenOrderActivity_ViewBinding(OpenOrderActivity target) {
        // The decor view is the root of the whole window, so every id below is searched across the
        // full layout. This only works after setContentView, because otherwise the required
        // lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenOrderActivity_ViewBinding(final OpenOrderActivity target, View source) {
        // The target is kept before any lookup runs, so a lookup that throws still leaves the
        // binding holding it.
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not the named class.
        // The quoted description is used only in that error message.
        target.sendAndReceiveView = Utils.findRequiredViewAsType(source, R.id.open_sendandreceiveview_view, "field 'sendAndReceiveView'", SendAndReceiveView.class);
        target.destinationEdit = Utils.findRequiredViewAsType(source, R.id.open_destination_tv, "field 'destinationEdit'", CustomEditText.class);
        // Views that are both a field and a click source are fetched once with findRequiredView
        // and then cast, so the same View object gets the field and the listener. Its description
        // names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.open_select_dest_tv, "field 'selectDestTv' and method 'ocClickView'");
        target.selectDestTv = Utils.castView(view, R.id.open_select_dest_tv, "field 'selectDestTv'", TextView.class);
        selectDestView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it with a post to the main thread. A quick double tap, even across two
        // different bound views, therefore reaches ocClickView only once per frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes to this single handler, so ocClickView must tell the
                // views apart by the id of p0.
                target.ocClickView(p0);
            }
        });
        target.destinationCenterTv = Utils.findRequiredViewAsType(source, R.id.open_destination_center, "field 'destinationCenterTv'", TextView.class);
        target.wayBillCodeEditText = Utils.findRequiredViewAsType(source, R.id.open_waybill_code, "field 'wayBillCodeEditText'", NumberLetterEditText.class);
        view = Utils.findRequiredView(source, R.id.open_get_bill_code_img, "field 'getBillCodeImg' and method 'ocClickView'");
        target.getBillCodeImg = Utils.castView(view, R.id.open_get_bill_code_img, "field 'getBillCodeImg'", ImageView.class);
        getBillCodeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_scan_img, "field 'openScanImg' and method 'ocClickView'");
        target.openScanImg = Utils.castView(view, R.id.open_scan_img, "field 'openScanImg'", ImageView.class);
        openScanImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClickView(p0);
            }
        });
        target.qtyEdit = Utils.findRequiredViewAsType(source, R.id.open_qty_edit, "field 'qtyEdit'", NumberLetterEditText.class);
        target.weightEdit = Utils.findRequiredViewAsType(source, R.id.open_weight_edit, "field 'weightEdit'", ClearEditText.class);
        target.volumeEdit = Utils.findRequiredViewAsType(source, R.id.open_volume_edit, "field 'volumeEdit'", ClearEditText.class);
        target.goodsNameEdit = Utils.findRequiredViewAsType(source, R.id.open_goods_name_edit, "field 'goodsNameEdit'", ClearEditText.class);
        target.freightEdit = Utils.findRequiredViewAsType(source, R.id.open_freight_edit, "field 'freightEdit'", ClearEditText.class);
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
        view = Utils.findRequiredView(source, R.id.open_submit_btn, "field 'submitBtn' and method 'ocClickView'");
        target.submitBtn = Utils.castView(view, R.id.open_submit_btn, "field 'submitBtn'", Button.class);
        submitBtnView = view;
        // The submit button goes through the same debounce, which keeps a fast double tap from
        // submitting twice within one frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClickView(p0);
            }
        });
        target.backBillLayout = Utils.findRequiredViewAsType(source, R.id.open_back_bill_layout, "field 'backBillLayout'", LinearLayout.class);
        // backBillLine is kept as a plain View with no cast, so any view class at this id
        // satisfies the binding.
        target.backBillLine = Utils.findRequiredView(source, R.id.open_back_bill_line, "field 'backBillLine'");
        target.freshLayout = Utils.findRequiredViewAsType(source, R.id.open_fresh_layout, "field 'freshLayout'", LinearLayout.class);
        target.freshLine = Utils.findRequiredView(source, R.id.open_fresh_line, "field 'freshLine'");
        target.mouthLayout = Utils.findRequiredViewAsType(source, R.id.open_mouth_layout, "field 'mouthLayout'", LinearLayout.class);
        target.dispatchLayout = Utils.findRequiredViewAsType(source, R.id.open_dispatch_layout, "field 'dispatchLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.open_no_dispatch_range, "field 'noDispatchRange' and method 'ocClickView'");
        target.noDispatchRange = Utils.castView(view, R.id.open_no_dispatch_range, "field 'noDispatchRange'", TextView.class);
        noDispatchRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_dispatch_range, "field 'disPatchRange' and method 'ocClickView'");
        target.disPatchRange = Utils.castView(view, R.id.open_dispatch_range, "field 'disPatchRange'", TextView.class);
        disPatchRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClickView(p0);
            }
        });
        target.reasonTv = Utils.findRequiredViewAsType(source, R.id.open_range_reason, "field 'reasonTv'", TextView.class);
        target.weightVolumeTv = Utils.findRequiredViewAsType(source, R.id.open_volume_tv, "field 'weightVolumeTv'", TextView.class);
        target.settlementTv = Utils.findRequiredViewAsType(source, R.id.open_settlement_tv, "field 'settlementTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.open_cost_compute_tv, "field 'costTv' and method 'ocClickView'");
        target.costTv = Utils.castView(view, R.id.open_cost_compute_tv, "field 'costTv'", TextView.class);
        costTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClickView(p0);
            }
        });
        target.destinationTv = Utils.findRequiredViewAsType(source, R.id.open_destinatio, "field 'destinationTv'", TextView.class);
        // Only the handler is bound here and no target field is set, so changing this view's class
        // in the layout cannot break the binding.
        view = Utils.findRequiredView(source, R.id.open_back_bill_code_img, "method 'ocClickView'");
        backBillCodeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_back_bill_scan_img, "method 'ocClickView'");
        backBillScanImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenOrderActivity target = this.target;
        // Clearing this.target right after the check makes any later call throw here instead of
        // running the clean-up again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With the fields nulled, activity code that touches a view after unbind fails with a
        // NullPointerException instead of working on a detached view.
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
        target.costTv = null;
        target.destinationTv = null;

        // Each anonymous listener holds the final target from the constructor. Detaching it stops
        // the view from keeping the activity reachable; the field is nulled only after the
        // listener is removed, since the removal needs it.
        selectDestView.setOnClickListener(null);
        selectDestView = null;
        getBillCodeImgView.setOnClickListener(null);
        getBillCodeImgView = null;
        openScanImgView.setOnClickListener(null);
        openScanImgView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        noDispatchRangeView.setOnClickListener(null);
        noDispatchRangeView = null;
        disPatchRangeView.setOnClickListener(null);
        disPatchRangeView = null;
        costTvView.setOnClickListener(null);
        costTvView = null;
        backBillCodeImgView.setOnClickListener(null);
        backBillCodeImgView = null;
        backBillScanImgView.setOnClickListener(null);
        backBillScanImgView = null;
    }
}
