/*
 * Binds the track view's list, back-to-top image and note view from the source view, and routes
 * clicks on the image to onViewClick. unbind clears those fields and removes the click listener.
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

public class BillQueryTrackView_ViewBinding implements Unbinder {
  private BillQueryTrackView target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View topImageClickView;

  @UiThread
  public BillQueryTrackView_ViewBinding(final BillQueryTrackView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_main_top, "field 'topImageView' and method 'onViewClick'");
    target.topImageView = Utils.castView(view, R.id.img_main_top, "field 'topImageView'", ImageView.class);
    topImageClickView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession, so
    // one tap triggers one scroll to the top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.linearNoteView = Utils.findRequiredView(source, R.id.linear_note, "field 'linearNoteView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BillQueryTrackView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topImageView = null;
    target.linearNoteView = null;

    // Removing the listener drops its reference to the target.
    topImageClickView.setOnClickListener(null);
    topImageClickView = null;
  }
}
