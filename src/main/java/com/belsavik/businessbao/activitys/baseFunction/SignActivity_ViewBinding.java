/*
 * Connects SignActivity's annotated fields to views found under a root view and sends clicks on
 * the three clickable views to onViewClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls the target's fields,
 * detaches the listeners and forbids a second unbind.
 */
package com.belsavik.businessbao.activitys.baseFunction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.checkbox.SmoothCheckBox;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * The clickable views are kept so that unbind can remove their click listeners.
   */
  private View view2131297032;

  private View view2131296809;

  private View view2131297052;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the view is missing or of the
    // wrong type, rather than leaving the field null.
    target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.view_title_info_txt_station, "field 'siteNameTv'", TextView.class);
    target.epmNameTv = Utils.findRequiredViewAsType(source, R.id.view_title_info_txt_name, "field 'epmNameTv'", TextView.class);
    target.signEditText = Utils.findRequiredViewAsType(source, R.id.sign_editext, "field 'signEditText'", FilterFaceEditText.class);
    // One view serves as both a field and a click source, so the error text names both.
    view = Utils.findRequiredView(source, R.id.sign_scan_img, "field 'signScanImg' and method 'onViewClick'");
    target.signScanImg = Utils.castView(view, R.id.sign_scan_img, "field 'signScanImg'", ImageView.class);
    view2131297032 = view;
    // Clicks that arrive right after one that was just handled are dropped, so a quick double tap
    // on a scan icon or submit does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.wayBillCodeEditText = Utils.findRequiredViewAsType(source, R.id.open_waybill_code, "field 'wayBillCodeEditText'", NumberLetterEditText.class);
    view = Utils.findRequiredView(source, R.id.open_scan_img, "field 'scanImg' and method 'onViewClick'");
    target.scanImg = Utils.castView(view, R.id.open_scan_img, "field 'scanImg'", ImageView.class);
    view2131296809 = view;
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
    // This id comes from another R class, not the app's own, so the checkbox belongs to that
    // module's layout resources.
    target.checkBox = Utils.findRequiredViewAsType(source, com.belsavik.lib.R.id.checkbox, "field 'checkBox'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteNameTv = null;
    target.epmNameTv = null;
    target.signEditText = null;
    target.signScanImg = null;
    target.wayBillCodeEditText = null;
    target.scanImg = null;
    target.recyclerView = null;
    target.submitBtn = null;
    target.checkBox = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
  }
}
