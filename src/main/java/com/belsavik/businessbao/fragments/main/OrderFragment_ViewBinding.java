/*
 * Connects OrderFragment's annotated fields to the views found under a given root, sends clicks
 * from nine views to onClickView, and undoes all of this in unbind. The constructor looks each id
 * up with the Utils helpers; for a field, the view is also cast to the field's type. The
 * description strings name the field or method for the error raised when a view is missing. Each
 * clickable view is kept in its own field so unbind can later remove its listener. After unbind,
 * the binding cannot be used again: a second call throws.
 */
package com.belsavik.businessbao.fragments.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.NoScrollViewPager;
import com.belsavik.businessbao.widgets.TitleBar;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText;

/**
 * Setting target to null in unbind doubles as the marker that the bindings are cleared.
 */
public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    /**
     * These nine fields hold the views that received a click listener, including order_date_layout
     * and order_desc_layout, which have no field in the fragment.
     */
    private View view2131296586;
    private View view2131296851;
    private View view2131296849;
    private View view2131296838;
    private View view2131296844;
    private View view2131296846;
    private View view2131296985;
    private View view2131296839;
    private View view2131296842;

    /**
     * This must run on the UI thread. A view that is missing under source or has the wrong type
     * makes the Utils lookups throw, so the layout must contain every id used here.
     */
    @UiThread
    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.faceEditText = Utils.findRequiredViewAsType(source, R.id.et_search_today, "field 'faceEditText'", FilterFaceEditText.class);
        // A single lookup serves both the scanImg field and the click listener, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.img_scan, "field 'scanImg' and method 'onClickView'");
        target.scanImg = Utils.castView(view, R.id.img_scan, "field 'scanImg'", ImageView.class);
        view2131296586 = view;
        // DebouncingOnClickListener drops quick repeat clicks and forwards the rest to onClickView
        // with the clicked view, whose id picks the branch there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_wait_order_tv, "field 'waitOrderTv' and method 'onClickView'");
        target.waitOrderTv = Utils.castView(view, R.id.order_wait_order_tv, "field 'waitOrderTv'", TextView.class);
        view2131296851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Underline views are plain View fields, so no cast is needed.
        target.waitOrderLine = Utils.findRequiredView(source, R.id.view_line_wait_order, "field 'waitOrderLine'");
        view = Utils.findRequiredView(source, R.id.order_wait_accept_tv, "field 'waitAcceptTv' and method 'onClickView'");
        target.waitAcceptTv = Utils.castView(view, R.id.order_wait_accept_tv, "field 'waitAcceptTv'", TextView.class);
        view2131296849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.waitAcceptLine = Utils.findRequiredView(source, R.id.view_line_wait_accept, "field 'waitAcceptLine'");
        view = Utils.findRequiredView(source, R.id.order_accepted_tv, "field 'acceptedTv' and method 'onClickView'");
        target.acceptedTv = Utils.castView(view, R.id.order_accepted_tv, "field 'acceptedTv'", TextView.class);
        view2131296838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.acceptedLine = Utils.findRequiredView(source, R.id.view_line_accepted, "field 'acceptedLine'");
        view = Utils.findRequiredView(source, R.id.order_printed_tv, "field 'printedTv' and method 'onClickView'");
        target.printedTv = Utils.castView(view, R.id.order_printed_tv, "field 'printedTv'", TextView.class);
        view2131296844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.printedLine = Utils.findRequiredView(source, R.id.view_line_printed, "field 'printedLine'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.dataTv = Utils.findRequiredViewAsType(source, R.id.order_date_text, "field 'dataTv'", TextView.class);
        target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_text, "field 'orderTypeTv'", TextView.class);
        target.descImg = Utils.findRequiredViewAsType(source, R.id.order_desc_img, "field 'descImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.order_type_layout, "field 'orderTypeLayout' and method 'onClickView'");
        target.orderTypeLayout = Utils.castView(view, R.id.order_type_layout, "field 'orderTypeLayout'", LinearLayout.class);
        view2131296846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onClickView'");
        target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
        view2131296985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The date and sort layouts have no fragment field, so only the listener is attached and
        // the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.order_date_layout, "method 'onClickView'");
        view2131296839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_desc_layout, "method 'onClickView'");
        view2131296842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    /**
     * Subclasses overriding this must call super so the fields and listeners below are still
     * released.
     */
    @CallSuper
    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // This is the only guard against a second call: target becomes null on the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment's view fields are nulled so it holds no references to views from the
        // released layout.
        target.titleBar = null;
        target.faceEditText = null;
        target.scanImg = null;
        target.waitOrderTv = null;
        target.waitOrderLine = null;
        target.waitAcceptTv = null;
        target.waitAcceptLine = null;
        target.acceptedTv = null;
        target.acceptedLine = null;
        target.printedTv = null;
        target.printedLine = null;
        target.viewPager = null;
        target.dataTv = null;
        target.orderTypeTv = null;
        target.descImg = null;
        target.orderTypeLayout = null;
        target.rootLayout = null;
        target.searchTv = null;

        // Each kept view has its click listener removed before the reference is dropped, so later
        // clicks can no longer reach the fragment.
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296851.setOnClickListener(null);
        view2131296851 = null;
        view2131296849.setOnClickListener(null);
        view2131296849 = null;
        view2131296838.setOnClickListener(null);
        view2131296838 = null;
        view2131296844.setOnClickListener(null);
        view2131296844 = null;
        view2131296846.setOnClickListener(null);
        view2131296846 = null;
        view2131296985.setOnClickListener(null);
        view2131296985 = null;
        view2131296839.setOnClickListener(null);
        view2131296839 = null;
        view2131296842.setOnClickListener(null);
        view2131296842 = null;
    }
}
