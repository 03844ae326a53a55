/*
 * Butter Knife binding for ScanBarcodeBase. The constructor looks up the scanner view,
 * switch-camera button and scan-count text view by id in the given root (by default the window's
 * decor view) and assigns them to the target's fields. unbind sets those fields to null and clears
 * the target.
 */
package com.belsavik.businessbao.activitys.barcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.scancore.ScanView2;

public class ScanBarcodeBase_ViewBinding implements Unbinder {

    private ScanBarcodeBase target;

    @UiThread
    public ScanBarcodeBase_ViewBinding(ScanBarcodeBase target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanBarcodeBase_ViewBinding(ScanBarcodeBase target, View source) {
        this.target = target;

        target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", ScanView2.class);
        target.switchCameraButton = Utils.findRequiredViewAsType(source, R.id.btn_switch_camera, "field 'switchCameraButton'", Button.class);
        target.ScanNum = Utils.findRequiredViewAsType(source, R.id.scan_num, "field 'ScanNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScanBarcodeBase target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scannerView = null;
        target.switchCameraButton = null;
        target.ScanNum = null;
    }
}
