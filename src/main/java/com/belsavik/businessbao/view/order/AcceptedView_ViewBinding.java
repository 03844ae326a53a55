/*
 * Fills AcceptedView's six @BindView fields from the inflated layout by id, and clears them again
 * in unbind. Each lookup throws if the id is missing from source or the view has the wrong type,
 * and the quoted field description goes into the error message. ButterKnife.bind in AcceptedView's
 * constructor reaches this class.
 */
package com.belsavik.businessbao.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.checkbox.SmoothCheckBox;

public class AcceptedView_ViewBinding implements Unbinder {
  private AcceptedView target;

  @UiThread
  public AcceptedView_ViewBinding(AcceptedView target, View source) {
    this.target = target;

    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearNoteView = Utils.findRequiredView(source, R.id.linear_note, "field 'linearNoteView'");
    // The checkbox id comes from the lib module's R class, not the app's.
    target.selectAll = Utils.findRequiredViewAsType(source, com.belsavik.lib.R.id.checkbox, "field 'selectAll'", SmoothCheckBox.class);
    target.selectedCountTv = Utils.findRequiredViewAsType(source, R.id.select_count, "field 'selectedCountTv'", TextView.class);
    target.printTv = Utils.findRequiredViewAsType(source, R.id.print_tv, "field 'printTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptedView target = this.target;
    // Bindings clear only once; a second unbind throws. The target reference is dropped before its
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrefreshview = null;
    target.recyclerView = null;
    target.linearNoteView = null;
    target.selectAll = null;
    target.selectedCountTv = null;
    target.printTv = null;
  }
}
