/*
 * Wires SendActivity's annotated fields to views found under a root view and routes clicks on the
 * scan image and the submit button to onViewClick. The constructor fills the fields and attaches
 * click listeners, and unbind reverses both. The two view fields keep the clickable views so that
 * unbind can detach their listeners after the activity's own references are cleared.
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
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;

public class SendActivity_ViewBinding implements Unbinder {
  private SendActivity target;

  /**
   * Holds the scan image so unbind can remove its click listener.
   */
  private View view7f0703b5;

  /**
   * Holds the submit button for the same reason.
   */
  private View view7f0700c1;

  /**
   * This uses the window's decor view as the root, so it must run after setContentView or the
   * required lookups fail.
   */
  @UiThread
  public SendActivity_ViewBinding(SendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendActivity_ViewBinding(final SendActivity target, View source) {
    this.target = target;

    View view;
    target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.view_title_info_txt_station, "field 'siteNameTv'", TextView.class);
    target.epmNameTv = Utils.findRequiredViewAsType(source, R.id.view_title_info_txt_name, "field 'epmNameTv'", TextView.class);
    target.personEdit = Utils.findRequiredViewAsType(source, R.id.open_waybill_person, "field 'personEdit'", CustomEditText.class);
    target.transportEdit = Utils.findRequiredViewAsType(source, R.id.send_transport, "field 'transportEdit'", CustomEditText.class);
    target.wayBillCodeEditText = Utils.findRequiredViewAsType(source, R.id.open_waybill_code, "field 'wayBillCodeEditText'", NumberLetterEditText.class);
    // A single lookup serves both the scanImg field and the click handler, which is why the error
    // text names the field and the method.
    view = Utils.findRequiredView(source, R.id.open_scan_img, "field 'scanImg' and method 'onViewClick'");
    target.scanImg = Utils.castView(view, R.id.open_scan_img, "field 'scanImg'", ImageView.class);
    view7f0703b5 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open the
    // scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view7f0700c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Fields are cleared first, then listeners
   * are detached and the held views released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteNameTv = null;
    target.epmNameTv = null;
    target.personEdit = null;
    target.transportEdit = null;
    target.wayBillCodeEditText = null;
    target.scanImg = null;
    target.recyclerView = null;
    target.submitBtn = null;

    view7f0703b5.setOnClickListener(null);
    view7f0703b5 = null;
    view7f0700c1.setOnClickListener(null);
    view7f0700c1 = null;
  }
}
