/*
 * Binds the views of the printer screen's layout to fields on PrinterActivity and sends clicks on
 * five of them to the activity's onClickView, using Butter Knife's helpers. The constructor looks
 * up each required view by id under the source view, casts it to its field's type and, for the
 * five clickable views, also keeps the view in its own field. unbind later uses those fields to
 * take the listeners off, after nulling every bound field on the activity. A binding can be
 * cleared only once.
 */
package com.belsavik.businessbao.activitys.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.TitleBar;

public class PrinterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats the null as "already cleared".
   */
  private PrinterActivity target;

  /**
   * These hold the clickable views apart from the activity's fields, so unbind can still reach
   * them to remove their listeners after it has nulled the activity's references.
   */
  private View printerBtnView;
  private View printerBlueSettingLayoutView;
  private View printerBlueSelectTvView;
  private View printAddBtnView;
  private View printPlusBtnView;

  @UiThread
  public PrinterActivity_ViewBinding(PrinterActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view has been set or the lookups will not find the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterActivity_ViewBinding(final PrinterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or it is not of the given class; the
    // quoted text only names the field in that error message.
    target.blueNameTv = Utils.findRequiredViewAsType(source, R.id.printer_blue_name_tv, "field 'blueNameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.printer_blue_num_tv, "field 'numTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.open_submit_btn, "field 'printerBtn' and method 'onClickView'");
    target.printerBtn = Utils.castView(view, R.id.open_submit_btn, "field 'printerBtn'", Button.class);
    printerBtnView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
    // still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClickView, so that method must tell the views apart
        // by the view it receives.
        target.onClickView(p0);
      }
    });
    target.blueImg = Utils.findRequiredViewAsType(source, R.id.img_blue_device, "field 'blueImg'", ImageView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.print_add_layout, "field 'addLayout'", LinearLayout.class);
    target.childCountTv = Utils.findRequiredViewAsType(source, R.id.print_child_count, "field 'childCountTv'", EditText.class);
    target.sheetLayout = Utils.findRequiredViewAsType(source, R.id.print_sheet_layout, "field 'sheetLayout'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.printer_blue_setting_layout, "field 'printerBlueSettingLayout' and method 'onClickView'");
    target.printerBlueSettingLayout = Utils.castView(view, R.id.printer_blue_setting_layout, "field 'printerBlueSettingLayout'", LinearLayout.class);
    printerBlueSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.linearBlueDevice = Utils.findRequiredViewAsType(source, R.id.linear_blue_device, "field 'linearBlueDevice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.printer_blue_select_tv, "field 'printerBlueSelectTv' and method 'onClickView'");
    target.printerBlueSelectTv = Utils.castView(view, R.id.printer_blue_select_tv, "field 'printerBlueSelectTv'", TextView.class);
    printerBlueSelectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_add_btn, "field 'printAddBtn' and method 'onClickView'");
    target.printAddBtn = Utils.castView(view, R.id.print_add_btn, "field 'printAddBtn'", RelativeLayout.class);
    printAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_plus_btn, "field 'printPlusBtn' and method 'onClickView'");
    target.printPlusBtn = Utils.castView(view, R.id.print_plus_btn, "field 'printPlusBtn'", RelativeLayout.class);
    printPlusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.printLayout = Utils.findRequiredViewAsType(source, R.id.print_layout, "field 'printLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a partly finished unbind marks the
    // binding as used.
    this.target = null;

    target.blueNameTv = null;
    target.numTv = null;
    target.printerBtn = null;
    target.blueImg = null;
    target.addLayout = null;
    target.childCountTv = null;
    target.sheetLayout = null;
    target.titleBar = null;
    target.printerBlueSettingLayout = null;
    target.linearBlueDevice = null;
    target.printerBlueSelectTv = null;
    target.printAddBtn = null;
    target.printPlusBtn = null;
    target.printLayout = null;

    // The anonymous listeners capture the activity, so removing them from the views drops the
    // views' path back to the activity.
    printerBtnView.setOnClickListener(null);
    printerBtnView = null;
    printerBlueSettingLayoutView.setOnClickListener(null);
    printerBlueSettingLayoutView = null;
    printerBlueSelectTvView.setOnClickListener(null);
    printerBlueSelectTvView = null;
    printAddBtnView.setOnClickListener(null);
    printAddBtnView = null;
    printPlusBtnView.setOnClickListener(null);
    printPlusBtnView = null;
  }
}
