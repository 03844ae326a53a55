/*
 * Binds DeliveryListActivity's fields to views looked up by id under the decor view or a given
 * source. Each lookup fails if the view is missing or has the wrong type. The scan icon and the
 * two tab labels also get debouncing click listeners that forward to onClickView. Those three
 * views are kept in this object as well, because unbind nulls the activity's fields before
 * detaching the listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.belsavik.businessbao.activitys.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.NoScrollViewPager;
import com.belsavik.businessbao.widgets.TitleBar;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText;

public class DeliveryListActivity_ViewBinding implements Unbinder {
  private DeliveryListActivity target;

  /**
   * Held here rather than read from the target, whose fields are already null when unbind removes
   * the listeners.
   */
  private View scanImgView;
  private View deliveryTvView;
  private View signedTvView;

  @UiThread
  public DeliveryListActivity_ViewBinding(DeliveryListActivity target) {
    // The decor view holds the activity's content only after setContentView, so binding must come
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryListActivity_ViewBinding(final DeliveryListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.faceEditText = Utils.findRequiredViewAsType(source, R.id.et_search_today, "field 'faceEditText'", FilterFaceEditText.class);
    View view;
    // One required lookup serves both the field and the click listener; castView then checks the
    // type against ImageView.
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'scanImg' and method 'onClickView'");
    target.scanImg = Utils.castView(view, R.id.img_scan, "field 'scanImg'", ImageView.class);
    scanImgView = view;
    // DebouncingOnClickListener ignores further taps until its reset runs on the main thread, so a
    // quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_wait_order_tv, "field 'deliveryTv' and method 'onClickView'");
    target.deliveryTv = Utils.castView(view, R.id.order_wait_order_tv, "field 'deliveryTv'", TextView.class);
    deliveryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.deliveryLine = Utils.findRequiredView(source, R.id.view_line_wait_order, "field 'deliveryLine'");
    view = Utils.findRequiredView(source, R.id.order_wait_accept_tv, "field 'signedTv' and method 'onClickView'");
    target.signedTv = Utils.castView(view, R.id.order_wait_accept_tv, "field 'signedTv'", TextView.class);
    signedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.signedLine = Utils.findRequiredView(source, R.id.view_line_wait_accept, "field 'signedLine'");
    // The pager has no click binding, so no reference to it is kept here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryListActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.faceEditText = null;
    target.scanImg = null;
    target.deliveryTv = null;
    target.deliveryLine = null;
    target.signedTv = null;
    target.signedLine = null;
    target.viewPager = null;

    // Listeners are removed through the saved views because the target's matching fields were just
    // set to null.
    scanImgView.setOnClickListener(null);
    scanImgView = null;
    deliveryTvView.setOnClickListener(null);
    deliveryTvView = null;
    signedTvView.setOnClickListener(null);
    signedTvView = null;
  }
}
