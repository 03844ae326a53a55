/*
 * Connects a ScanDataDetailsActivity to its layout. It fills the activity's eight view fields by
 * id. It sends clicks from the three filter layouts, the search text and the scan image to
 * target.onClickView, which switches on the view id. unbind() may run only once; it nulls those
 * fields and removes the five listeners through the ...ClickView fields kept for that purpose.
 */
package com.belsavik.businessbao.activitys.scandata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText;

public class ScanDataDetailsActivity_ViewBinding implements Unbinder {
    private ScanDataDetailsActivity target;

    private View orderDateLayoutClickView;
    private View orderDescLayoutClickView;
    private View orderStatusLayoutClickView;
    private View searchTvClickView;
    private View imgScanClickView;

    @UiThread
    public ScanDataDetailsActivity_ViewBinding(ScanDataDetailsActivity target) {
        // Searches the whole window from its decor view, so any view in the activity's hierarchy
        // with a matching id is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanDataDetailsActivity_ViewBinding(final ScanDataDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.dataTv = Utils.findRequiredViewAsType(source, R.id.detail_date_text, "field 'dataTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.detail_type_text, "field 'typeTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.detail_status_text, "field 'statusTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The date layout is both a field and a click source. The one found view fills the field
        // and gets the listener, and it is also kept for unbind().
        target.dateLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.order_date_layout, "field 'dateLayout' and method 'onClickView'"), R.id.order_date_layout, "field 'dateLayout'", LinearLayout.class);
        orderDateLayoutClickView = view;
        // The listener forwards to onClickView with the clicked view, so the activity's switch
        // tells the date, type and status layouts apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.typeLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.order_desc_layout, "field 'typeLayout' and method 'onClickView'"), R.id.order_desc_layout, "field 'typeLayout'", LinearLayout.class);
        orderDescLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.statusLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.order_status_layout, "field 'statusLayout' and method 'onClickView'"), R.id.order_status_layout, "field 'statusLayout'", LinearLayout.class);
        orderStatusLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_search_today, "field 'editText'", FilterFaceEditText.class);
        // searchTv and img_scan have no field in the activity and are looked up only to attach
        // listeners. The required lookup still throws if either id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.searchTv, "method 'onClickView'");
        searchTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClickView'");
        imgScanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanDataDetailsActivity target = this.target;
        // A repeated unbind() call fails here, because the first call cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all eight fields set in the constructor, so the activity drops its references to
        // the released views.
        target.dataTv = null;
        target.typeTv = null;
        target.statusTv = null;
        target.recyclerView = null;
        target.dateLayout = null;
        target.typeLayout = null;
        target.statusLayout = null;
        target.editText = null;

        // The listeners capture the activity through 'target'. Removing them stops the views from
        // keeping the activity reachable, and nulling each field releases the view itself.
        orderDateLayoutClickView.setOnClickListener(null);
        orderDateLayoutClickView = null;
        orderDescLayoutClickView.setOnClickListener(null);
        orderDescLayoutClickView = null;
        orderStatusLayoutClickView.setOnClickListener(null);
        orderStatusLayoutClickView = null;
        searchTvClickView.setOnClickListener(null);
        searchTvClickView = null;
        imgScanClickView.setOnClickListener(null);
        imgScanClickView = null;
    }
}
