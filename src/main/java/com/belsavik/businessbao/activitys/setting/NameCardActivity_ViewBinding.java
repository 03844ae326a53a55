/*
 * Connects NameCardActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, assigns it to the activity, and attaches listeners to the share and
 * download views that forward to onClickView. The two clickable views are kept so that unbind can
 * detach their listeners; unbind clears every field and may run only once.
 */
package com.belsavik.businessbao.activitys.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;

public class NameCardActivity_ViewBinding implements Unbinder {
  private NameCardActivity target;

  private View shareView;
  private View downView;

  @UiThread
  public NameCardActivity_ViewBinding(NameCardActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameCardActivity_ViewBinding(final NameCardActivity target, View source) {
    this.target = target;

    View view;
    target.mHead = Utils.findRequiredViewAsType(source, R.id.card_name_header_img, "field 'mHead'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'mName'", TextView.class);
    target.mTelePhone = Utils.findRequiredViewAsType(source, R.id.card_name_telephone, "field 'mTelePhone'", TextView.class);
    target.mErWeiMa = Utils.findRequiredViewAsType(source, R.id.er_wei_ma, "field 'mErWeiMa'", ImageView.class);
    // One lookup serves both the field and the click listener; the quoted text names them in the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.card_name_share, "field 'mShare' and method 'onClickView'");
    target.mShare = Utils.castView(view, R.id.card_name_share, "field 'mShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_name_down, "field 'mDown' and method 'onClickView'");
    target.mDown = Utils.castView(view, R.id.card_name_down, "field 'mDown'", TextView.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.siteTv = Utils.findRequiredViewAsType(source, R.id.card_name_site, "field 'siteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameCardActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mName = null;
    target.mTelePhone = null;
    target.mErWeiMa = null;
    target.mShare = null;
    target.mDown = null;
    target.siteTv = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    downView.setOnClickListener(null);
    downView = null;
  }
}
