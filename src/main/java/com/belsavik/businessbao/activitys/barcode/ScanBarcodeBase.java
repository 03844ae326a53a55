/*
 * Shared camera screen for one-dimensional barcode scanning: it inflates the layout, binds the
 * views and wires up a scan box, two decoders, a flashlight toggle in the title bar and a
 * camera-switch button. The ZBar and ZXing decoders are both registered on the same scanner view.
 * Each drops two-dimensional formats and passes any non-empty text to processBarcode on the UI
 * thread, which subclasses override. The camera starts 400 ms after onStart and the pending start
 * is cancelled in onStop. The chosen camera view is saved through the inherited HD-mode
 * preference, so the next onStart restores it.
 */
package com.belsavik.businessbao.activitys.barcode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavik.business.R;
import com.belsavik.scancore.ScanView2;
import com.belsavik.scancore.zbar.ZBarScan;
import com.belsavik.scancore.zxing.ZXingScan;

import me.dm7.barcodescanner.zbar.BarcodeFormat;

public class ScanBarcodeBase extends ScanBaseActivity {

    @BindView(R.id.scanner_view)
    protected ScanView2 scannerView;

    @BindView(R.id.btn_switch_camera)
    Button switchCameraButton;

    @BindView(R.id.scan_num)
    protected TextView ScanNum;

    /**
     * Time of the last accepted camera-switch tap in milliseconds; the initial zero lets the first
     * tap through.
     */
    private long lastSwitchCameraClickTime = 0;

    /**
     * Kept in a field so onStop can cancel the delayed camera start if the screen stops within 400
     * ms of onStart.
     */
    private Runnable startCameraTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode);
        // Binding must come after setContentView and before initView, which uses scannerView and
        // switchCameraButton.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void initTitle(String name, boolean isShowBack) {
        super.initTitle(name, isShowBack);
        getTitleBar().getRightTextView().setText(R.string.open_flash_lamp);
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        getTitleBar().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current label picks the branch: if it shows the open text, the lamp is
                // treated as off.
                if (getTitleBar().getRightTextView().getText().toString().equalsIgnoreCase(getString(R.string.open_flash_lamp))) {
                    // Flash errors are ignored; the label flips only once the lamp is on.
                    try {
                        scannerView.openFlashlight();
                        getTitleBar().getRightTextView().setText(R.string.close_flash_lamp);
                    } catch (Exception e) {
                    }
                } else {
                    // On close, the label changes first, so it returns to the open text even if
                    // closeFlashlight throws.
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
        scannerView.addScanBoxView(LayoutInflater.from(this).inflate(R.layout.layout_scanbox_bar, null));

        if (scannerView.getScanBoxView() != null) {
            //只识别扫描框区域内的码
            scannerView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
            scannerView.getScanBoxView().setTipText(mContext.getString(R.string.barcode_info));
        }

        ZBarScan tmpZbar = new ZBarScan(new ZBarScan.IZbarResultListener() {
            @Override
            public boolean onScanResult(final BarcodeFormat format, final String result) {
                // QR and PDF417 results are refused with false; only other formats reach
                // processBarcode.
                if (isZBarQCode(format)) {
                    return false;
                }

                // runOnUiThread makes processBarcode run on the UI thread, where it shows toasts,
                // sets results and may finish the activity.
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
        });
        scannerView.addHandleScanDataListener(tmpZbar);

        ZXingScan tmpZxing = new ZXingScan(new ZXingScan.IZXingResultListener() {
            @Override
            public boolean onScanResult(final com.google.zxing.BarcodeFormat format, final String result) {
                // Same filter as the ZBar path, but with the ZXing two-dimensional set: QR,
                // PDF417, MaxiCode, Data Matrix and Aztec are refused.
                if (isZXingQCode(format)) {
                    return false;
                }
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
        });
        scannerView.addHandleScanDataListener(tmpZxing);

        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 避免短时间重复点击
                if ((System.currentTimeMillis() - lastSwitchCameraClickTime) <= 1500) {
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
        // Restores the saved HD choice: if it is set and the scanner is not already on the new
        // camera view, the scanner switches to it before the camera starts.
        if (isLocHDMode()) {
            if (!scannerView.isCameraNewView()) {
                scannerView.setRequireCamera1(true);
                scannerView.showCameraByNew();
            }
        }
        // The task starts the camera and shows the scanner and switch button. It labels the button
        // with the other mode (HD while on the old view, common while on the new one), starts
        // spotting, and hides view_mark 400 ms later. Camera start failures are swallowed so the
        // UI still appears.
        startCameraTask = new Runnable() {
            @Override
            public void run() {
                try {
                    scannerView.startCamera();
                } catch (Exception ignored) {
                }
                scannerView.setVisibility(View.VISIBLE);
                switchCameraButton.setVisibility(View.VISIBLE);
                switchCameraButton.setText(!scannerView.isCameraNewView() ? R.string.switch_scan_hd : R.string.switch_scan_common);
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
        // The pending task is removed first so startCamera cannot run after stopCamera.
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
     * Toggles between the old and new camera views and restarts the camera 400 ms later. It
     * relabels the button and saves the resulting view as the HD preference that onStart reads. It
     * also resets the flash label to the open text, so the next tap takes the open branch.
     */
    private void switchCamera() {
        if (scannerView.isCameraNewView()) {
            scannerView.showCameraByOld();
        } else {
            scannerView.setRequireCamera1(true);
            scannerView.showCameraByNew();
        }
        scannerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    scannerView.startCamera();
                } catch (Exception ignored) {
                }
                scannerView.startSpotAndShowRect();
            }
        }, 400);
        switchCameraButton.setText(!scannerView.isCameraNewView() ? R.string.switch_scan_hd : R.string.switch_scan_common);
        setLocHDMode(scannerView.isCameraNewView());
        getTitleBar().getRightTextView().setText(R.string.open_flash_lamp);
    }
}
