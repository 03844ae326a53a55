/*
 * Attaches one click listener to each of the four bottom tab views, and each one forwards the
 * tapped view to MainActivity.onViewClicked. It keeps every view it finds in its own field so that
 * unbind can remove that view's listener later. Only one unbind call is allowed; a second one
 * throws.
 */
package com.belsavik.businessbao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Each field holds one tab view only so unbind can reach it again; the number in each name
     * plays no part in the logic.
     */
    private View view2131296662;
    private View view2131296660;
    private View view2131296661;
    private View view2131296663;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no root view given, the activity's decor view is searched, so the ids can be
        // anywhere on the screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so all four tab views must
        // exist.
        view = Utils.findRequiredView(source, R.id.line_operate, "method 'onViewClicked'");
        view2131296662 = view;
        // The debouncing listener drops rapid repeat clicks before doClick runs, so one tap leads
        // to a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_home, "method 'onViewClicked'");
        view2131296660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_myself, "method 'onViewClicked'");
        view2131296661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_order, "method 'onViewClicked'");
        view2131296663 = view;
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
        // target is nulled first, so any later unbind call throws here before the listeners are
        // touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listener drops its reference to the activity, so the tab views no longer
        // keep it reachable.
        view2131296662.setOnClickListener(null);
        view2131296662 = null;
        view2131296660.setOnClickListener(null);
        view2131296660 = null;
        view2131296661.setOnClickListener(null);
        view2131296661 = null;
        view2131296663.setOnClickListener(null);
        view2131296663 = null;
    }
}
