/*
 * Connects a WayBillQueryActivtiy to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's field. Clicks on the scan image and on the four text
 * views (bill track, bill info, child record, problem) all go to target.onViewClicked. unbind()
 * undoes this by nulling every field and detaching each click listener, and it may run only once
 * per binding. The five ...ClickView fields exist so unbind() can still reach the clicked views
 * after it has cleared the activity's own fields.
 */
package com.belsavik.businessbao.activitys.query;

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
import com.belsavik.businessbao.widgets.editText.CustomEditText;

public class WayBillQueryActivtiy_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() treats null here as the sign that the
     * binding was already released.
     */
    private WayBillQueryActivtiy target;

    /**
     * Kept apart from target.scanImg because unbind() nulls that field before it removes the
     * listener. This copy is what lets the listener still be removed.
     */
    private View scanImgClickView;
    private View billTrackTvClickView;
    private View billInfoTvClickView;
    private View childRecordTvClickView;
    private View problemTvClickView;

    @UiThread
    public WayBillQueryActivtiy_ViewBinding(WayBillQueryActivtiy target) {
        // Uses the window's decor view as the search root, so a view with the id is found anywhere
        // in the activity's window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WayBillQueryActivtiy_ViewBinding(final WayBillQueryActivtiy target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and its message names the field and the
        // method. castView then checks the type. The found view is kept in 'view' because it both
        // fills the field and receives the click listener.
        target.scanImg = Utils.castView(view = Utils.findRequiredView(source, R.id.img_scan, "field 'scanImg' and method 'onViewClicked'"), R.id.img_scan, "field 'scanImg'", ImageView.class);
        scanImgClickView = view;
        // Each listener forwards to the same onViewClicked and passes the clicked view, so the
        // activity tells the five sources apart by id. DebouncingOnClickListener filters rapid
        // repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.billCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_search_today, "field 'billCodeEdit'", CustomEditText.class);
        target.billCodeTv = Utils.findRequiredViewAsType(source, R.id.bill_code_tv, "field 'billCodeTv'", TextView.class);
        target.billStatusTv = Utils.findRequiredViewAsType(source, R.id.bill_status_tv, "field 'billStatusTv'", TextView.class);
        target.destinationTv = Utils.findRequiredViewAsType(source, R.id.destination_tv, "field 'destinationTv'", TextView.class);
        target.billTrackLayout = Utils.findRequiredViewAsType(source, R.id.bill_track_layout, "field 'billTrackLayout'", LinearLayout.class);
        target.billTrackTv = Utils.castView(view = Utils.findRequiredView(source, R.id.bill_track_tv, "field 'billTrackTv' and method 'onViewClicked'"), R.id.bill_track_tv, "field 'billTrackTv'", TextView.class);
        billTrackTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any widget type carrying this id is accepted.
        target.billTrackView = Utils.findRequiredView(source, R.id.bill_track_view, "field 'billTrackView'");
        target.billInfoLayout = Utils.findRequiredViewAsType(source, R.id.bill_info_layout, "field 'billInfoLayout'", LinearLayout.class);
        target.billInfoTv = Utils.castView(view = Utils.findRequiredView(source, R.id.bill_info_tv, "field 'billInfoTv' and method 'onViewClicked'"), R.id.bill_info_tv, "field 'billInfoTv'", TextView.class);
        billInfoTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.billInfoView = Utils.findRequiredView(source, R.id.bill_info_view, "field 'billInfoView'");
        target.childRecordLayout = Utils.findRequiredViewAsType(source, R.id.child_record_layout, "field 'childRecordLayout'", LinearLayout.class);
        target.childRecordTv = Utils.castView(view = Utils.findRequiredView(source, R.id.child_record_tv, "field 'childRecordTv' and method 'onViewClicked'"), R.id.child_record_tv, "field 'childRecordTv'", TextView.class);
        childRecordTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.childRecordView = Utils.findRequiredView(source, R.id.child_record_view, "field 'childRecordView'");
        target.problemTv = Utils.castView(view = Utils.findRequiredView(source, R.id.child_problem_tv, "field 'problemTv' and method 'onViewClicked'"), R.id.child_problem_tv, "field 'problemTv'", TextView.class);
        problemTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.problemLineView = Utils.findRequiredView(source, R.id.child_problem_view, "field 'problemLineView'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the method keep using the activity after this.target is set to null.
        WayBillQueryActivtiy target = this.target;
        // A second unbind() call fails here, because the first call already cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view the constructor assigned, so the activity no longer holds references
        // into the detached view hierarchy.
        target.scanImg = null;
        target.billCodeEdit = null;
        target.billCodeTv = null;
        target.billStatusTv = null;
        target.destinationTv = null;
        target.billTrackLayout = null;
        target.billTrackTv = null;
        target.billTrackView = null;
        target.billInfoLayout = null;
        target.billInfoTv = null;
        target.billInfoView = null;
        target.childRecordLayout = null;
        target.childRecordTv = null;
        target.childRecordView = null;
        target.problemTv = null;
        target.problemLineView = null;
        target.viewPager = null;
        target.dataLayout = null;

        // Each anonymous listener captures the activity through 'target'. Removing the listener
        // drops that reference from the view, and nulling the field drops the binding's hold on
        // the view.
        scanImgClickView.setOnClickListener(null);
        scanImgClickView = null;
        billTrackTvClickView.setOnClickListener(null);
        billTrackTvClickView = null;
        billInfoTvClickView.setOnClickListener(null);
        billInfoTvClickView = null;
        childRecordTvClickView.setOnClickListener(null);
        childRecordTvClickView = null;
        problemTvClickView.setOnClickListener(null);
        problemTvClickView = null;
    }
}
