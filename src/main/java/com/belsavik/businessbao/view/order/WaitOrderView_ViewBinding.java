/*
 * Sets the three bound view fields of a WaitOrderView from its inflated root when ButterKnife.bind
 * runs in that class's constructor, and nulls them on unbind. The lookups are required, so a
 * layout without one of these ids fails at bind time instead of leaving a null field.
 */
package com.belsavik.businessbao.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.belsavik.business.R;

public class WaitOrderView_ViewBinding implements Unbinder {
  private WaitOrderView target;

  @UiThread
  public WaitOrderView_ViewBinding(WaitOrderView target, View source) {
    this.target = target;

    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearNoteView = Utils.findRequiredView(source, R.id.linear_note, "field 'linearNoteView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitOrderView target = this.target;
    // The first unbind nulls target, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrefreshview = null;
    target.recyclerView = null;
    target.linearNoteView = null;
  }
}
