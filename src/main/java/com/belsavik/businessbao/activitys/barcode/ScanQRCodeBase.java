/*
 * Base activity for QR scanning screens; subclasses such as ScanQRCodeActivity override
 * processBarcode to handle decoded text. onCreate inflates the layout, binds views and calls
 * initView, which adds the scan-box overlay and registers a ZBar and a ZXing decoder that pass QR
 * results to processBarcode on the UI thread. The camera follows the lifecycle: onStart posts a
 * delayed start task, onStop cancels it and stops the camera, and onDestroy releases the scanner
 * view. The title bar's right text toggles the flashlight, and a button switches between the new
 * (HD) and old (common) camera views, saving the choice.
 */
package com.belsavik.businessbao.activitys.barcode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.TitleBar;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;
import com.belsavik.scancore.ScanView2;
import com.belsavik.scancore.zbar.ZBarScan;
import com.belsavik.scancore.zxing.ZXingScan;

import me.dm7.barcodescanner.zbar.BarcodeFormat;

public class ScanQRCodeBase extends ScanBaseActivity {

    @BindView(R.id.scanner_view)
    protected ScanView2 scannerView;

    @BindView(R.id.btn_switch_camera)
    Button switchCameraButton;

    @BindView(R.id.view_mark)
    View viewMark;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.scan_current_num)
    TextView scanCurrentNum;

    @BindView(R.id.open_waybill_code)
    protected NumberLetterEditText openWaybillCode;

    @BindView(R.id.StartJumpTV)
    protected TextView StartJumpTV;

    @BindView(R.id.llInput)
    protected LinearLayout llInput;

    @BindView(R.id.scan_num)
    protected TextView ScanNum;

    /**
     * Holds the time of the last accepted camera-switch click, compared against 1500 ms; starting
     * at 0 lets the first click through.
     */
    private long lastSwitchCameraClickTime = 0;// 防止快速重复点击切换相机

    /**
     * Kept in a field so onStop can remove it if it has not run yet.
     */
    private Runnable startCameraTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode);

        // Binding must happen before initView, which uses the bound scannerView and
        // switchCameraButton.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initTitle(String title, boolean isShowLeft) {
        super.initTitle(title, isShowLeft);

        getTitleBar().getRightTextView().setText(R.string.open_flash_lamp);
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        getTitleBar().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getTitleBar().getRightTextView().getText().toString().equalsIgnoreCase(getString(R.string.open_flash_lamp))) {
                    // 要打开
                    try {
                        // Failures are swallowed; the label changes only once the lamp is on.
                        scannerView.openFlashlight();
                        getTitleBar().getRightTextView().setText(R.string.close_flash_lamp);
                    } catch (Exception e) {
                    }
                } else { // 要关闭闪光灯
                    // The label goes back to "open" before the close attempt, so it reads "open"
                    // even if closing throws.
                    getTitleBar().getRightTextView().setText(R.string.open_flash_lamp);
                    try {
                        scannerView.closeFlashlight();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        // The inflated overlay limits decoding to the scan box area and shows the QR tip text.
        View scanBoxView = LayoutInflater.from(this).inflate(R.layout.layout_scanbox_bar, null);
        scannerView.addScanBoxView(scanBoxView);
        if (scannerView.getScanBoxView() != null) {
            scannerView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
            scannerView.getScanBoxView().setTipText(mContext.getString(R.string.qrcode_info));
        }

        // Decoder callbacks post processBarcode to the UI thread and return true only for formats
        // isZBarQCode accepts; empty results are skipped.
        scannerView.addHandleScanDataListener(new ZBarScan(new ZBarScan.IZbarResultListener() {
            @Override
            public boolean onScanResult(BarcodeFormat barcodeFormat, final String result) {
                if (isZBarQCode(barcodeFormat)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(result)) {
                                processBarcode(result);
                            }
                        }
                    });
                    return true;
                }
                return false;
            }
        }));
        // The ZXing decoder is registered alongside ZBar with the same handling, so a QR code can
        // come from either one.
        scannerView.addHandleScanDataListener(new ZXingScan(new ZXingScan.IZXingResultListener() {
            @Override
            public boolean onScanResult(com.google.zxing.BarcodeFormat barcodeFormat, final String result) {
                if (isZXingQCode(barcodeFormat)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(result)) {
                                processBarcode(result);
                            }
                        }
                    });
                    return true;
                }
                return false;
            }
        }));

        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a click 1400 ms after the last accepted one is ignored (1400 ≤ 1500),
                // and one 1600 ms after it switches.
                if (System.currentTimeMillis() - lastSwitchCameraClickTime <= 1500) {
                    return;
                }
                lastSwitchCameraClickTime = System.currentTimeMillis();
                switchCamera();
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();

        // 如果启用了高配模式
        if (isLocHDMode() && !scannerView.isCameraNewView()) {
            // 将高配模式启用
            scannerView.setRequireCamera1(true);
            // A saved HD-mode preference switches to the new camera view before the delayed start,
            // unless that view is already active.
            scannerView.showCameraByNew();
        }

        // After the camera starts, the task shows the scanner and switch button, sets the button
        // label for the current mode, and hides view_mark 400 ms later; camera start errors are
        // swallowed, so these steps still run.
        startCameraTask = new Runnable() {
            @Override
            public void run() {
                // 显示View
                try {
                    scannerView.startCamera();
                } catch (Exception e) {
                }
                scannerView.setVisibility(View.VISIBLE);
                switchCameraButton.setVisibility(View.VISIBLE);
                switchCameraButton.setText(scannerView.isCameraNewView() ? R.string.switch_scan_common : R.string.switch_scan_hd);
                scannerView.startSpotAndShowRect();
                scannerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.view_mark).setVisibility(View.GONE);
                    }
                }, 400);
            }
        };
        scannerView.postDelayed(startCameraTask, 400);
    }

    @Override
    protected void onStop() {
        // Removing the pending task keeps the camera from being started after it has been stopped.
        scannerView.removeCallbacks(startCameraTask);
        scannerView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        scannerView.onDestroy();
        super.onDestroy();
    }

    /**
     * The view toggles at once, while the camera restarts 400 ms later with scanning resumed.
     */
    private void switchCamera() {
        if (scannerView.isCameraNewView()) {
            scannerView.showCameraByOld();
        } else {
            // 切换到高配模式
            scannerView.setRequireCamera1(true);
            scannerView.showCameraByNew();
        }
        scannerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    scannerView.startCamera();
                } catch (Exception e) {
                }
                scannerView.startSpotAndShowRect();
            }
        }, 400);

        // The label and the saved HD preference read isCameraNewView after the toggle, so they
        // reflect the new mode before the delayed restart.
        switchCameraButton.setText(scannerView.isCameraNewView() ? R.string.switch_scan_common : R.string.switch_scan_hd);
        setLocHDMode(scannerView.isCameraNewView());

        // 切换摄像头后闪光灯按钮恢复为默认状态
        getTitleBar().getRightTextView().setText(R.string.open_flash_lamp);
    }
}
