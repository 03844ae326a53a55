/*
 * Connects ReachDispatchActivity's annotated view fields and its click handler to the views of a
 * layout. The constructor looks up each view by id and assigns it to the activity, and unbind
 * clears those fields again. The one-argument constructor searches the activity window's decor
 * view. The scan image and the submit button both route clicks through debounced listeners to
 * onViewClick, and they are kept in fields so unbind can detach those listeners.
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

public class ReachDispatchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private ReachDispatchActivity target;

  /**
   * Kept only so unbind can remove the click listener from the scan image; the next field does the
   * same for the submit button.
   */
  private View view2131296809;

  private View view2131297052;

  @UiThread
  public ReachDispatchActivity_ViewBinding(ReachDispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReachDispatchActivity_ViewBinding(final ReachDispatchActivity target, View source) {
    this.target = target;

    View view;
    // Lookups fail with an exception when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.view_title_info_txt_station, "field 'siteNameTv'", TextView.class);
    target.epmNameTv = Utils.findRequiredViewAsType(source, R.id.view_title_info_txt_name, "field 'epmNameTv'", TextView.class);
    target.siteEdit = Utils.findRequiredViewAsType(source, R.id.site_edit, "field 'siteEdit'", CustomEditText.class);
    target.personEdit = Utils.findRequiredViewAsType(source, R.id.person_edit, "field 'personEdit'", CustomEditText.class);
    target.wayBillCodeEditText = Utils.findRequiredViewAsType(source, R.id.open_waybill_code, "field 'wayBillCodeEditText'", NumberLetterEditText.class);
    view = Utils.findRequiredView(source, R.id.open_scan_img, "field 'scanImg' and method 'onViewClick'");
    target.scanImg = Utils.castView(view, R.id.open_scan_img, "field 'scanImg'", ImageView.class);
    view2131296809 = view;
    // The debouncing wrapper ignores a click that follows another too quickly, so a double tap
    // does not open the scan page or start an upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReachDispatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteNameTv = null;
    target.epmNameTv = null;
    target.siteEdit = null;
    target.personEdit = null;
    target.wayBillCodeEditText = null;
    target.scanImg = null;
    target.recyclerView = null;
    target.submitBtn = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
  }
}
