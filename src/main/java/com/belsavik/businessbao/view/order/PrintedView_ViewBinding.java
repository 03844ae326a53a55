/*
 * Fills PrintedView's three bound views from the inflated layout by id, throwing if one is missing
 * or has the wrong type, and nulls them again in unbind. ButterKnife.bind in PrintedView's
 * constructor reaches this class.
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

public class PrintedView_ViewBinding implements Unbinder {
  private PrintedView target;

  @UiThread
  public PrintedView_ViewBinding(PrintedView target, View source) {
    this.target = target;

    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearNoteView = Utils.findRequiredView(source, R.id.linear_note, "field 'linearNoteView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintedView target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrefreshview = null;
    target.recyclerView = null;
    target.linearNoteView = null;
  }
}
