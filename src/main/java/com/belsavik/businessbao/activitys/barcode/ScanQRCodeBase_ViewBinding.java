/*
 * Butter Knife binding for ScanQRCodeBase: the constructor finds each view by id under a root view
 * and assigns it to the matching target field, and unbind sets those fields back to null.
 */
package com.belsavik.businessbao.activitys.barcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.TitleBar;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;
import com.belsavik.scancore.ScanView2;

public class ScanQRCodeBase_ViewBinding implements Unbinder {
  private ScanQRCodeBase target;

  @UiThread
  public ScanQRCodeBase_ViewBinding(ScanQRCodeBase target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRCodeBase_ViewBinding(ScanQRCodeBase target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, using the field
    // description in the message.
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", ScanView2.class);
    target.switchCameraButton = Utils.findRequiredViewAsType(source, R.id.btn_switch_camera, "field 'switchCameraButton'", Button.class);
    target.viewMark = Utils.findRequiredView(source, R.id.view_mark, "field 'viewMark'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.scanCurrentNum = Utils.findRequiredViewAsType(source, R.id.scan_current_num, "field 'scanCurrentNum'", TextView.class);
    target.openWaybillCode = Utils.findRequiredViewAsType(source, R.id.open_waybill_code, "field 'openWaybillCode'", NumberLetterEditText.class);
    target.StartJumpTV = Utils.findRequiredViewAsType(source, R.id.StartJumpTV, "field 'StartJumpTV'", TextView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
    target.ScanNum = Utils.findRequiredViewAsType(source, R.id.scan_num, "field 'ScanNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRCodeBase target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerView = null;
    target.switchCameraButton = null;
    target.viewMark = null;
    target.titleBar = null;
    target.scanCurrentNum = null;
    target.openWaybillCode = null;
    target.StartJumpTV = null;
    target.llInput = null;
    target.ScanNum = null;
  }
}
