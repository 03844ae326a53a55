/*
 * Binds PrinterDeviceManagerView's annotated fields to views in a source hierarchy and routes taps
 * on the search and bond views to its onViewClicked. The constructor looks up each id and stores
 * the two clickable views both in view2131297146 and view2131296394 and on the target, so that
 * unbind can detach their listeners. unbind reverses all of this and may be called only once.
 */
package com.belsavik.businessbao.view.blue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.belsavik.business.R;

public class PrinterDeviceManagerView_ViewBinding implements Unbinder {
    private PrinterDeviceManagerView target;
    private View view2131296394;
    private View view2131297146;

    @UiThread
    public PrinterDeviceManagerView_ViewBinding(final PrinterDeviceManagerView target, View source) {
        this.target = target;
        // Each lookup throws if the source lacks the id or the view has the wrong type, so the
        // layout must contain every one of these views.
        target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linearNoteView = Utils.findRequiredView(source, R.id.linear_note, "field 'linearNoteView'");
        target.defaultDeviceStatusTextView = Utils.findRequiredViewAsType(source, R.id.tv_default_device_status, "field 'defaultDeviceStatusTextView'", TextView.class);
        target.deviceNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'deviceNameTextView'", TextView.class);
        target.deviceAddressTextView = Utils.findRequiredViewAsType(source, R.id.tv_device_address, "field 'deviceAddressTextView'", TextView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.linear_loading, "field 'loadingView'");
        // The same view serves both as the searchView field and as a click source.
        view2131297146 = Utils.findRequiredView(source, R.id.tv_search_device, "field 'searchView' and method 'onViewClicked'");
        target.searchView = view2131297146;
        // DebouncingOnClickListener drops a second click that follows too closely, so rapid taps
        // reach onViewClicked only once.
        view2131297146.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296394 = Utils.findRequiredView(source, R.id.btn_bonded, "field 'bondedView' and method 'onViewClicked'");
        target.bondedView = view2131296394;
        view2131296394.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrinterDeviceManagerView target = this.target;
        // Because target is cleared first, any second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrefreshview = null;
        target.recyclerView = null;
        target.linearNoteView = null;
        target.defaultDeviceStatusTextView = null;
        target.deviceNameTextView = null;
        target.deviceAddressTextView = null;
        target.loadingView = null;
        target.searchView = null;
        target.bondedView = null;

        // Listeners are removed through the kept view references, since the target's fields were
        // just nulled.
        view2131297146.setOnClickListener(null);
        view2131297146 = null;
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
    }
}
