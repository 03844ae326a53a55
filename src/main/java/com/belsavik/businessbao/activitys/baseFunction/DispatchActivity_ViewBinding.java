/*
 * Connects the dispatch screen's views to the activity's fields and routes clicks on the scan
 * image and submit button to onViewClick. unbind undoes all of it. The constructor looks up each
 * view under the given root and keeps the two clickable views so unbind can detach their
 * listeners. Clicks pass through DebouncingOnClickListener, which ignores further clicks until the
 * current one has been handled.
 */
package com.belsavik.businessbao.activitys.baseFunction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;

public class DispatchActivity_ViewBinding implements Unbinder {
    private DispatchActivity target;

    private View scanImgClickView;
    private View submitClickView;

    @UiThread
    public DispatchActivity_ViewBinding(DispatchActivity target) {
        // Uses the window's decor view as root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DispatchActivity_ViewBinding(final DispatchActivity target, View source) {
        this.target = target;

        target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.view_title_info_txt_station, "field 'siteNameTv'", TextView.class);
        target.epmNameTv = Utils.findRequiredViewAsType(source, R.id.view_title_info_txt_name, "field 'epmNameTv'", TextView.class);
        target.personEdit = Utils.findRequiredViewAsType(source, R.id.open_waybill_person, "field 'personEdit'", CustomEditText.class);
        target.wayBillCodeEditText = Utils.findRequiredViewAsType(source, R.id.open_waybill_code, "field 'wayBillCodeEditText'", NumberLetterEditText.class);
        // findRequiredView throws when the id is absent, with this description in the message;
        // castView likewise throws when the view has the wrong type.
        View view = Utils.findRequiredView(source, R.id.open_scan_img, "field 'scanImg' and method 'onViewClick'");
        target.scanImg = Utils.castView(view, R.id.open_scan_img, "field 'scanImg'", ImageView.class);
        // Kept only so unbind can remove the listener set just below.
        scanImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClick'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DispatchActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call before the fields
        // are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.siteNameTv = null;
        target.epmNameTv = null;
        target.personEdit = null;
        target.wayBillCodeEditText = null;
        target.scanImg = null;
        target.recyclerView = null;
        target.submitBtn = null;

        // Detaching the listeners stops later clicks from calling into the released activity.
        scanImgClickView.setOnClickListener(null);
        scanImgClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
