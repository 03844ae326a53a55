/*
 * Connects BillProblemView's annotated fields to views in its inflated root and routes clicks on
 * img_main_top to onViewClick; unbind reverses this once.
 */
package com.belsavik.businessbao.view.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;

public class BillProblemView_ViewBinding implements Unbinder {
  private BillProblemView target;

  private View imgMainTopView;

  @UiThread
  public BillProblemView_ViewBinding(final BillProblemView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the layout lacks the id, so a
    // layout mismatch surfaces at construction.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_main_top, "field 'topImageView' and method 'onViewClick'");
    target.topImageView = Utils.castView(view, R.id.img_main_top, "field 'topImageView'", ImageView.class);
    imgMainTopView = view;
    // The debouncing listener ignores rapid repeat clicks that arrive before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.linearNoteView = Utils.findRequiredView(source, R.id.linear_note, "field 'linearNoteView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BillProblemView target = this.target;
    // The first unbind clears the target reference, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topImageView = null;
    target.linearNoteView = null;

    imgMainTopView.setOnClickListener(null);
    imgMainTopView = null;
  }
}
