/*
 * Connects the three bound fields of DeliveryDispatchView to views in its inflated layout and
 * clears them again. The constructor looks up each id in source and fails if a required view is
 * missing or has the wrong type; unbind sets those fields back to null and may run only once.
 */
package com.belsavik.businessbao.view.dispatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.belsavik.business.R;

public class DeliveryDispatchView_ViewBinding implements Unbinder {
  private DeliveryDispatchView target;

  @UiThread
  public DeliveryDispatchView_ViewBinding(DeliveryDispatchView target, View source) {
    this.target = target;

    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearNoteView = Utils.findRequiredView(source, R.id.linear_note, "field 'linearNoteView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryDispatchView target = this.target;
    // target is cleared below, so a second unbind call throws this exception instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrefreshview = null;
    target.recyclerView = null;
    target.linearNoteView = null;
  }
}
