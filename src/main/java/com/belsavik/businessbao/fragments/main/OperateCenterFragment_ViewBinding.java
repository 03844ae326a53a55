/*
 * Connects an OperateCenterFragment to its inflated layout by finding five required views in
 * source and storing them in the fragment's fields; no click listeners are set. A missing id or a
 * view of the wrong type makes the lookup throw, and the quoted text names the field in that
 * error.
 */
package com.belsavik.businessbao.fragments.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.TitleBar;

public class OperateCenterFragment_ViewBinding implements Unbinder {
  private OperateCenterFragment target;

  @UiThread
  public OperateCenterFragment_ViewBinding(OperateCenterFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.netScanRv = Utils.findRequiredViewAsType(source, R.id.operate_net_scan_rv, "field 'netScanRv'", RecyclerView.class);
    target.commonQueryRv = Utils.findRequiredViewAsType(source, R.id.operate_common_query_rv, "field 'commonQueryRv'", RecyclerView.class);
    target.netReachRv = Utils.findRequiredViewAsType(source, R.id.operate_other_rv, "field 'netReachRv'", RecyclerView.class);
  }

  /**
   * Nulls the five view fields so the fragment drops the destroyed views; a second call finds
   * target already null and throws.
   */
  @CallSuper
  @Override
  public void unbind() {
    OperateCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rl_root = null;
    target.netScanRv = null;
    target.commonQueryRv = null;
    target.netReachRv = null;
  }
}
