/*
 * Connects ReceiveActivity's annotated fields to views found under a root view. Clicks on the scan
 * image and the submit button are sent to onViewClick through debouncing listeners. Building the
 * object does the binding. unbind clears every field and listener, and it may run only once.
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

public class ReceiveActivity_ViewBinding implements Unbinder {
  private ReceiveActivity target;

  private View view2131296809;

  private View view2131297052;

  @UiThread
  public ReceiveActivity_ViewBinding(ReceiveActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    // onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveActivity_ViewBinding(final ReceiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout mismatch fails at bind time.
    target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.view_title_info_txt_station, "field 'siteNameTv'", TextView.class);
    target.epmNameTv = Utils.findRequiredViewAsType(source, R.id.view_title_info_txt_name, "field 'epmNameTv'", TextView.class);
    target.personEdit = Utils.findRequiredViewAsType(source, R.id.open_waybill_person, "field 'personEdit'", CustomEditText.class);
    target.wayBillCodeEditText = Utils.findRequiredViewAsType(source, R.id.open_waybill_code, "field 'wayBillCodeEditText'", NumberLetterEditText.class);
    view = Utils.findRequiredView(source, R.id.open_scan_img, "field 'scanImg' and method 'onViewClick'");
    target.scanImg = Utils.castView(view, R.id.open_scan_img, "field 'scanImg'", ImageView.class);
    // Kept so unbind can remove this view's click listener later.
    view2131296809 = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being handled, so a fast double tap starts only one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    // Kept so unbind can remove this view's click listener later.
    view2131297052 = view;
    // Also debounced, so a double tap on submit calls submit once.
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
    ReceiveActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteNameTv = null;
    target.epmNameTv = null;
    target.personEdit = null;
    target.wayBillCodeEditText = null;
    target.scanImg = null;
    target.recyclerView = null;
    target.submitBtn = null;

    // Removing the listeners means the views no longer hold the inner listeners that point back to
    // the activity.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
  }
}
