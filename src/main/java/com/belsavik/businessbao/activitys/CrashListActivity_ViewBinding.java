/*
 * Looks up the list, the search bar and the empty view under a root view and stores them in the
 * activity's fields; unbind sets those fields back to null and can run only once per binding.
 */
package com.belsavik.businessbao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavik.business.R;

public class CrashListActivity_ViewBinding implements Unbinder {
    private CrashListActivity target;

    @UiThread
    public CrashListActivity_ViewBinding(CrashListActivity target) {
        // With no root view given, the activity window's decor view is used, so every id is
        // searched across the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CrashListActivity_ViewBinding(CrashListActivity target, View source) {
        this.target = target;


        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerOrg, "field 'recyclerView'", RecyclerView.class);
        target.Search = Utils.findRequiredViewAsType(source, R.id.Search, "field 'Search'", LinearLayout.class);



        target.mEmptyView = Utils.findRequiredView(source, R.id.linear_note, "field 'mEmptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CrashListActivity target = this.target;
        // target is cleared before the fields, so a second unbind call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.Search = null;

        target.mEmptyView = null;
    }
}
