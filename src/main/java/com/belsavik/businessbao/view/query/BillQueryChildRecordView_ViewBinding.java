/*
 * Binds BillQueryChildRecordView's four annotated views from its inflated root. Clicks on both
 * img_main_top and expandable_tv go to the single onViewClick, which branches on the view id.
 * unbind clears everything, and only once.
 */
package com.belsavik.businessbao.view.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;

public class BillQueryChildRecordView_ViewBinding implements Unbinder {
  private BillQueryChildRecordView target;

  /**
   * Kept so unbind can detach the click listener after the target's field is nulled.
   */
  private View imgMainTopView;

  private View expandableTvView;

  @UiThread
  public BillQueryChildRecordView_ViewBinding(final BillQueryChildRecordView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is absent from the
    // layout, so a mismatch shows up when binding.
    target.expendlist = Utils.findRequiredViewAsType(source, R.id.expendlist, "field 'expendlist'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.img_main_top, "field 'topImageView' and method 'onViewClick'");
    target.topImageView = Utils.castView(view, R.id.img_main_top, "field 'topImageView'", ImageView.class);
    imgMainTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.linearNoteView = Utils.findRequiredView(source, R.id.linear_note, "field 'linearNoteView'");
    // The shared local is reassigned here, and the label gets its own debounced listener, separate
    // from the top button's.
    view = Utils.findRequiredView(source, R.id.expandable_tv, "field 'expandableTv' and method 'onViewClick'");
    target.expandableTv = Utils.castView(view, R.id.expandable_tv, "field 'expandableTv'", TextView.class);
    expandableTvView = view;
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
    BillQueryChildRecordView target = this.target;
    // A cleared target marks the binding as spent, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expendlist = null;
    target.topImageView = null;
    target.linearNoteView = null;
    target.expandableTv = null;

    imgMainTopView.setOnClickListener(null);
    imgMainTopView = null;
    expandableTvView.setOnClickListener(null);
    expandableTvView = null;
  }
}
