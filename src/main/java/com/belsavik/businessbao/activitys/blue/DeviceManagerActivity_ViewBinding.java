/*
 * Binds DeviceManagerActivity's view_pager field to the NoScrollViewPager found under the
 * activity's decor view or a given source view, and clears it again on unbind. Lookup fails if the
 * view is missing or has another type. unbind works once: it nulls the stored target, so a second
 * call throws IllegalStateException.
 */
package com.belsavik.businessbao.activitys.blue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.NoScrollViewPager;

public class DeviceManagerActivity_ViewBinding implements Unbinder {
  private DeviceManagerActivity target;

  @UiThread
  public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target) {
    // Using the decor view as the source finds views only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManagerActivity target = this.target;
    // The target is nulled on the first unbind, so this check turns a second call into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
