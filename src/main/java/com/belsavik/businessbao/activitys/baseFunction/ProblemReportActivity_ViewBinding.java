/*
 * Wires a ProblemReportActivity to its layout. The two-argument constructor looks up each required
 * view by id, casts it to the field's type and stores it on the activity. For the seven clickable
 * views it also keeps a reference here and installs a debouncing listener that forwards taps to
 * the activity's onViewClick. unbind may run only once after construction: it nulls every view
 * field on the activity, then detaches and drops each stored view's listener, so the activity
 * stops holding views once the screen is torn down.
 */
package com.belsavik.businessbao.activitys.baseFunction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText2;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;

/**
 * Holds the activity being bound plus the clickable views whose listeners must later be removed.
 */
public class ProblemReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ProblemReportActivity target;

  /**
   * Clickable views are kept in these fields only so unbind can remove their click listeners; each
   * is assigned once, in the two-argument constructor.
   */
  private View view2131296809;

  private View view2131297052;

  private View view2131296935;

  private View view2131297191;

  private View view2131297192;

  private View view2131297193;

  private View view2131296810;

  @UiThread
  public ProblemReportActivity_ViewBinding(ProblemReportActivity target) {
    // Uses the window's decor view as the search root, so every id must already exist in the
    // activity's content; call only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemReportActivity_ViewBinding(final ProblemReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.wayBillCodeEditText = Utils.findRequiredViewAsType(source, R.id.open_waybill_code, "field 'wayBillCodeEditText'", NumberLetterEditText.class);
    // Views that are both a field and a click target are fetched untyped first, so the same
    // instance can be cast into the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.open_scan_img, "field 'scanImg' and method 'onViewClick'");
    target.scanImg = Utils.castView(view, R.id.open_scan_img, "field 'scanImg'", ImageView.class);
    view2131296809 = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // posts back, so a fast double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method; the activity tells the taps apart by the
        // clicked view's id.
        target.onViewClick(p0);
      }
    });
    target.receiveSiteTv = Utils.findRequiredViewAsType(source, R.id.report_receive_site_tv, "field 'receiveSiteTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.report_weight_tv, "field 'weightTv'", TextView.class);
    target.qtyTv = Utils.findRequiredViewAsType(source, R.id.report_qty_tv, "field 'qtyTv'", TextView.class);
    target.problemTypeTv = Utils.findRequiredViewAsType(source, R.id.report_problem_type_tv, "field 'problemTypeTv'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentEdit'", FilterFaceEditText2.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_problem_type_layout, "field 'typeLayout' and method 'onViewClick'");
    target.typeLayout = Utils.castView(view, R.id.report_problem_type_layout, "field 'typeLayout'", LinearLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_photo_image1, "field 'mPhoto1Image' and method 'onViewClick'");
    target.mPhoto1Image = Utils.castView(view, R.id.view_photo_image1, "field 'mPhoto1Image'", ImageView.class);
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_photo_image2, "field 'mPhoto2Image' and method 'onViewClick'");
    target.mPhoto2Image = Utils.castView(view, R.id.view_photo_image2, "field 'mPhoto2Image'", ImageView.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_photo_image3, "field 'mPhoto3Image' and method 'onViewClick'");
    target.mPhoto3Image = Utils.castView(view, R.id.view_photo_image3, "field 'mPhoto3Image'", ImageView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.destinationEdit = Utils.findRequiredViewAsType(source, R.id.open_destination_tv, "field 'destinationEdit'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.open_select_dest_tv, "field 'selectDestTv' and method 'onViewClick'");
    target.selectDestTv = Utils.castView(view, R.id.open_select_dest_tv, "field 'selectDestTv'", TextView.class);
    view2131296810 = view;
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
    ProblemReportActivity target = this.target;
    // A second unbind fails here instead of clearing already-cleared fields and dereferencing the
    // nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so the check above trips on any later call.
    this.target = null;

    target.wayBillCodeEditText = null;
    target.scanImg = null;
    target.receiveSiteTv = null;
    target.weightTv = null;
    target.qtyTv = null;
    target.problemTypeTv = null;
    target.contentEdit = null;
    target.submitBtn = null;
    target.typeLayout = null;
    target.mPhoto1Image = null;
    target.mPhoto2Image = null;
    target.mPhoto3Image = null;
    target.destinationEdit = null;
    target.selectDestTv = null;

    // Each anonymous listener captures the activity, so leaving it attached would keep the
    // activity reachable from its views; detaching comes before dropping the reference.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
  }
}
