/*
 * Binds the views of StadeMentDeatilsActivity's layout to the activity's fields and sends clicks
 * on three of them to its onViewClicked. The constructor looks up each view by id and fails if a
 * required view is missing or has the wrong type. It keeps the three clicked views so unbind can
 * detach their listeners. unbind clears every field and listener and may run only once; a second
 * call throws IllegalStateException.
 */
package com.belsavik.businessbao.activitys.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.TitleBar;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText;

public class StadeMentDeatilsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
     */
    private StadeMentDeatilsActivity target;

    /**
     * Kept only so unbind can remove the click listener; the target's field for the same view is
     * cleared separately.
     */
    private View imgScanClickView;
    private View orderDateLayoutClickView;
    private View searchTvClickView;

    @UiThread
    public StadeMentDeatilsActivity_ViewBinding(StadeMentDeatilsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StadeMentDeatilsActivity_ViewBinding(final StadeMentDeatilsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found under source or the view is not a
        // TitleBar. The string names the field for that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.orderDateText = Utils.findRequiredViewAsType(source, R.id.order_date_text, "field 'orderDateText'", TextView.class);
        // Lookup and cast are done in two steps so the same view both fills imgScan and receives
        // the click listener.
        view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onViewClicked'");
        target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
        imgScanClickView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs on the
        // main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three click views share one handler, so onViewClicked must tell them apart
                // by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_date_layout, "field 'orderDateLayout' and method 'onViewClicked'");
        target.orderDateLayout = Utils.castView(view, R.id.order_date_layout, "field 'orderDateLayout'", LinearLayout.class);
        orderDateLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shuaxin = Utils.findRequiredViewAsType(source, R.id.shuaxin, "field 'shuaxin'", LinearLayout.class);
        target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClicked'");
        target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
        searchTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linearNote = Utils.findRequiredViewAsType(source, R.id.linear_note, "field 'linearNote'", LinearLayout.class);
        target.etSearchToday = Utils.findRequiredViewAsType(source, R.id.et_search_today, "field 'etSearchToday'", FilterFaceEditText.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StadeMentDeatilsActivity target = this.target;
        // Stops a second unbind here; otherwise the listener clearing below would run on click
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the check above fails on any later call.
        this.target = null;

        target.titleBar = null;
        target.orderDateText = null;
        target.imgScan = null;
        target.orderDateLayout = null;
        target.shuaxin = null;
        target.spinner1 = null;
        target.searchTv = null;
        target.spinner2 = null;
        target.recyclerView = null;
        target.linearNote = null;
        target.etSearchToday = null;
        target.rlRoot = null;
        target.tvNote = null;

        // Removing the listeners drops the anonymous classes' reference to target, so these views
        // no longer keep the activity reachable.
        imgScanClickView.setOnClickListener(null);
        imgScanClickView = null;
        orderDateLayoutClickView.setOnClickListener(null);
        orderDateLayoutClickView = null;
        searchTvClickView.setOnClickListener(null);
        searchTvClickView = null;
    }
}
