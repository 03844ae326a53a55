/*
 * Connects AddressRecordView's bound fields to views found in a source hierarchy and clears them
 * again on unbind. Construction fills recyclerView and emptyLayout from their ids, and unbind
 * nulls both fields together with the stored target.
 */
package com.belsavik.businessbao.view.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavik.business.R;

public class AddressRecordView_ViewBinding implements Unbinder {
    private AddressRecordView target;

    @UiThread
    public AddressRecordView_ViewBinding(AddressRecordView target) {
        // Uses the target view itself as the place to search for the ids.
        this(target, target);
    }

    @UiThread
    public AddressRecordView_ViewBinding(AddressRecordView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.linear_note, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressRecordView target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
