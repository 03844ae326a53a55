/*
 * Binds SignleBanlanceActivity's title bar and six text views from its layout by id, with no click
 * handlers. unbind nulls those seven fields and may be called once.
 */
package com.belsavik.businessbao.activitys.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.TitleBar;

public class SignleBanlanceActivity_ViewBinding implements Unbinder {
  private SignleBanlanceActivity target;

  @UiThread
  public SignleBanlanceActivity_ViewBinding(SignleBanlanceActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignleBanlanceActivity_ViewBinding(SignleBanlanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.textNum1 = Utils.findRequiredViewAsType(source, R.id.textNum1, "field 'textNum1'", TextView.class);
    target.textNum2 = Utils.findRequiredViewAsType(source, R.id.textNum2, "field 'textNum2'", TextView.class);
    target.textNum3 = Utils.findRequiredViewAsType(source, R.id.textNum3, "field 'textNum3'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignleBanlanceActivity target = this.target;
    // Calling unbind again throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textNum1 = null;
    target.textNum2 = null;
    target.textNum3 = null;
    target.title1 = null;
    target.time1 = null;
    target.title2 = null;
  }
}
