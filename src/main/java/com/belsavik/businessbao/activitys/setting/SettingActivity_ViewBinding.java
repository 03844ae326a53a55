/*
 * Wires SettingActivity to its layout. The constructor finds the version text view and five
 * clickable rows by id, stores the text view in the activity, and gives each row a listener that
 * calls onClickView. The rows are kept only so that unbind can remove their listeners; unbind
 * nulls the activity's field and the stored rows, and throws if it was already called.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View blueDeviceView;
  private View updateVersionView;
  private View syncView;
  private View inputSettingView;
  private View inputTestView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.setting_update_version_text, "field 'versionTv'", TextView.class);
    // The rows have no matching activity field, so each is found by id only for its listener; a
    // missing row fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.linear_blue_device, "method 'onClickView'");
    blueDeviceView = view;
    // Each row gets its own DebouncingOnClickListener, which forwards to doClick while filtering
    // rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_update_version_layout, "method 'onClickView'");
    updateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_sync_layout, "method 'onClickView'");
    syncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_inputSetting, "method 'onClickView'");
    inputSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_inputTest, "method 'onClickView'");
    inputTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.versionTv = null;

    // Detaching each listener drops its reference to the activity through the captured target.
    blueDeviceView.setOnClickListener(null);
    blueDeviceView = null;
    updateVersionView.setOnClickListener(null);
    updateVersionView = null;
    syncView.setOnClickListener(null);
    syncView = null;
    inputSettingView.setOnClickListener(null);
    inputSettingView = null;
    inputTestView.setOnClickListener(null);
    inputTestView = null;
  }
}
