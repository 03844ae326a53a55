/*
 * Connects FastSignActivity's fields to views in its layout and sends clicks on the scan image and
 * the submit button to onViewClick. The two-argument constructor finds each view under source
 * through Utils.findRequiredView, and keeps the two clickable views in fields so that unbind can
 * detach their listeners. unbind clears the activity's view fields and can succeed only once.
 */
package com.belsavik.businessbao.activitys.baseFunction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;

public class FastSignActivity_ViewBinding implements Unbinder {
  private FastSignActivity target;

  private View view2131296809;

  private View view2131297052;

  @UiThread
  public FastSignActivity_ViewBinding(FastSignActivity target) {
    // Searches from the window's decor view, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastSignActivity_ViewBinding(final FastSignActivity target, View source) {
    this.target = target;

    View view;
    target.wayBillCodeEditText = Utils.findRequiredViewAsType(source, R.id.open_waybill_code, "field 'wayBillCodeEditText'", NumberLetterEditText.class);
    view = Utils.findRequiredView(source, R.id.open_scan_img, "field 'scanImg' and method 'onViewClick'");
    target.scanImg = Utils.castView(view, R.id.open_scan_img, "field 'scanImg'", ImageView.class);
    view2131296809 = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastSignActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wayBillCodeEditText = null;
    target.scanImg = null;
    target.recyclerView = null;
    target.submitBtn = null;

    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
  }
}
