/*
 * Wires SignImageActivity to its layout. The constructor finds each view by id in the given root
 * and casts it into the activity's fields. It also routes clicks on the scan icon, the submit
 * button and the picture to onClickView. The views that get listeners are kept here so that unbind
 * can detach them.
 */
package com.belsavik.businessbao.activitys.img;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;

public class SignImageActivity_ViewBinding implements Unbinder {
  private SignImageActivity target;

  private View scanImgView;
  private View submitBtnView;
  private View imageViewView;

  @UiThread
  public SignImageActivity_ViewBinding(SignImageActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignImageActivity_ViewBinding(final SignImageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, so binding stops
    // at the first mismatch.
    target.wayBillCodeEditText = Utils.findRequiredViewAsType(source, R.id.open_waybill_code, "field 'wayBillCodeEditText'", NumberLetterEditText.class);
    view = Utils.findRequiredView(source, R.id.open_scan_img, "field 'scanImg' and method 'onClickView'");
    target.scanImg = Utils.castView(view, R.id.open_scan_img, "field 'scanImg'", ImageView.class);
    scanImgView = view;
    // The debouncing listener drops clicks that follow too closely after one it has just handled,
    // which guards submit against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClickView'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_photo_image1, "field 'imageView' and method 'onClickView'");
    target.imageView = Utils.castView(view, R.id.view_photo_image1, "field 'imageView'", ImageView.class);
    imageViewView = view;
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
    SignImageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding the views after unbinding.
    target.wayBillCodeEditText = null;
    target.scanImg = null;
    target.submitBtn = null;
    target.imageView = null;

    // Listeners are removed so the views no longer call into the activity once unbound.
    scanImgView.setOnClickListener(null);
    scanImgView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    imageViewView.setOnClickListener(null);
    imageViewView = null;
  }
}
