/*
 * Binds ReachActivity's seven annotated fields from the layout and routes taps on the scan image
 * and the submit button through debouncing listeners to onViewClick. It keeps those two views so
 * unbind can detach their listeners. unbind clears the activity's view fields and the stored views
 * and may be called only once.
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

public class ReachActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; nulled by unbind to block a second call.
   */
  private ReachActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View view2131296809;

  private View view2131297052;

  @UiThread
  public ReachActivity_ViewBinding(ReachActivity target) {
    // Searches from the window's decor view, so the content view must already be set;
    // ReachActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReachActivity_ViewBinding(final ReachActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view's class does not match the field.
    target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.view_title_info_txt_station, "field 'siteNameTv'", TextView.class);
    target.epmNameTv = Utils.findRequiredViewAsType(source, R.id.view_title_info_txt_name, "field 'epmNameTv'", TextView.class);
    target.personEdit = Utils.findRequiredViewAsType(source, R.id.open_waybill_person, "field 'personEdit'", CustomEditText.class);
    target.wayBillCodeEditText = Utils.findRequiredViewAsType(source, R.id.open_waybill_code, "field 'wayBillCodeEditText'", NumberLetterEditText.class);
    view = Utils.findRequiredView(source, R.id.open_scan_img, "field 'scanImg' and method 'onViewClick'");
    target.scanImg = Utils.castView(view, R.id.open_scan_img, "field 'scanImg'", ImageView.class);
    view2131296809 = view;
    // Both listeners call the same onViewClick, which chooses the action by view id.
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
    ReachActivity target = this.target;
    // A repeated call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteNameTv = null;
    target.epmNameTv = null;
    target.personEdit = null;
    target.wayBillCodeEditText = null;
    target.scanImg = null;
    target.recyclerView = null;
    target.submitBtn = null;

    // Detaching removes the anonymous listeners that hold the activity, so the views no longer
    // keep it reachable.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
  }
}
