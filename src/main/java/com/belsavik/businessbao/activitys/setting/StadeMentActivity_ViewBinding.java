/*
 * Connects StadeMentActivity's annotated fields to views found under a root view, and later
 * releases them. The one-argument constructor uses the activity window's decor view as that root.
 * The two-argument constructor looks up each id, checks its type and stores it into the activity.
 * It also gives moreTv a debounced click listener that calls onViewClicked. unbind reverses all of
 * this and may run only once per instance.
 */
package com.belsavik.businessbao.activitys.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.TitleBar;

public class StadeMentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards. That null is how a second unbind is detected.
   */
  private StadeMentActivity target;

  /**
   * Kept apart from target.moreTv because unbind clears the activity's field before it detaches
   * the click listener from this view.
   */
  private View moreTvView;

  @UiThread
  public StadeMentActivity_ViewBinding(StadeMentActivity target) {
    // The decor view is the window's top view, so every id in the content layout can be reached
    // from it. setContentView must already have run, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StadeMentActivity_ViewBinding(final StadeMentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the stated class. The
    // quoted text names the field in that exception's message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    // moreTv is fetched first as a plain View because it serves both a field and a click method.
    // It is then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.moreTv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.moreTv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicks, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining lookups follow the same required-and-typed pattern, receive side first and
    // then sign side, with no click handling.
    target.recCountTv = Utils.findRequiredViewAsType(source, R.id.recCountTv, "field 'recCountTv'", TextView.class);
    target.freightSumTv = Utils.findRequiredViewAsType(source, R.id.freightSumTv, "field 'freightSumTv'", TextView.class);
    target.recHuoKJSumTv = Utils.findRequiredViewAsType(source, R.id.recHuoKJSumTv, "field 'recHuoKJSumTv'", TextView.class);
    target.recCashCountTv = Utils.findRequiredViewAsType(source, R.id.recCashCountTv, "field 'recCashCountTv'", TextView.class);
    target.recDaoFCountTv = Utils.findRequiredViewAsType(source, R.id.recDaoFCountTv, "field 'recDaoFCountTv'", TextView.class);
    target.recYueJCountTv = Utils.findRequiredViewAsType(source, R.id.recYueJCountTv, "field 'recYueJCountTv'", TextView.class);
    target.recHuoKCountTv = Utils.findRequiredViewAsType(source, R.id.recHuoKCountTv, "field 'recHuoKCountTv'", TextView.class);
    target.cashFreightSumTv = Utils.findRequiredViewAsType(source, R.id.cashFreightSumTv, "field 'cashFreightSumTv'", TextView.class);
    target.recDaoFSumTv = Utils.findRequiredViewAsType(source, R.id.recDaoFSumTv, "field 'recDaoFSumTv'", TextView.class);
    target.recYueJSumTv = Utils.findRequiredViewAsType(source, R.id.recYueJSumTv, "field 'recYueJSumTv'", TextView.class);
    target.recHuoKJSumTv2 = Utils.findRequiredViewAsType(source, R.id.recHuoKJSumTv2, "field 'recHuoKJSumTv2'", TextView.class);
    target.signCountTv = Utils.findRequiredViewAsType(source, R.id.signCountTv, "field 'signCountTv'", TextView.class);
    target.signFreightSumTv = Utils.findRequiredViewAsType(source, R.id.signFreightSumTv, "field 'signFreightSumTv'", TextView.class);
    target.signHuoKJSumTv = Utils.findRequiredViewAsType(source, R.id.signHuoKJSumTv, "field 'signHuoKJSumTv'", TextView.class);
    target.signCashCountTv = Utils.findRequiredViewAsType(source, R.id.signCashCountTv, "field 'signCashCountTv'", TextView.class);
    target.signDaoFCountTv = Utils.findRequiredViewAsType(source, R.id.signDaoFCountTv, "field 'signDaoFCountTv'", TextView.class);
    target.signYueJCountTv = Utils.findRequiredViewAsType(source, R.id.signYueJCountTv, "field 'signYueJCountTv'", TextView.class);
    target.signHuoKCountTv = Utils.findRequiredViewAsType(source, R.id.signHuoKCountTv, "field 'signHuoKCountTv'", TextView.class);
    target.signCashFreightSumTv = Utils.findRequiredViewAsType(source, R.id.signCashFreightSumTv, "field 'signCashFreightSumTv'", TextView.class);
    target.signDaoFSumTv = Utils.findRequiredViewAsType(source, R.id.signDaoFSumTv, "field 'signDaoFSumTv'", TextView.class);
    target.signYueJSumTv = Utils.findRequiredViewAsType(source, R.id.signYueJSumTv, "field 'signYueJSumTv'", TextView.class);
    target.signHuoKJSumTv2 = Utils.findRequiredViewAsType(source, R.id.signHuoKJSumTv2, "field 'signHuoKJSumTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StadeMentActivity target = this.target;
    // A second call fails here, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy is what the lines below write through.
    this.target = null;

    // Every field set in the constructor goes back to null. After unbind, code that touches one of
    // these views gets a NullPointerException instead of a detached view.
    target.titleBar = null;
    target.time1 = null;
    target.moreTv = null;
    target.recCountTv = null;
    target.freightSumTv = null;
    target.recHuoKJSumTv = null;
    target.recCashCountTv = null;
    target.recDaoFCountTv = null;
    target.recYueJCountTv = null;
    target.recHuoKCountTv = null;
    target.cashFreightSumTv = null;
    target.recDaoFSumTv = null;
    target.recYueJSumTv = null;
    target.recHuoKJSumTv2 = null;
    target.signCountTv = null;
    target.signFreightSumTv = null;
    target.signHuoKJSumTv = null;
    target.signCashCountTv = null;
    target.signDaoFCountTv = null;
    target.signYueJCountTv = null;
    target.signHuoKCountTv = null;
    target.signCashFreightSumTv = null;
    target.signDaoFSumTv = null;
    target.signYueJSumTv = null;
    target.signHuoKJSumTv2 = null;

    // Removes the listener, whose closure holds the activity, before the view reference itself is
    // dropped.
    moreTvView.setOnClickListener(null);
    moreTvView = null;
  }
}
