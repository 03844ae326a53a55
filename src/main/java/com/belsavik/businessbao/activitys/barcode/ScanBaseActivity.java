/*
 * Base activity for scan screens, holding shared behaviour: keeping the screen on, success and
 * error feedback through a sound pool and vibration, throttling and repeat checks on scan results,
 * and sorting ZBar and ZXing formats into one- and two-dimensional. It also holds a saved HD-mode
 * flag. The screen-on flag and the sound pool are set up in onCreate and released in onDestroy, so
 * the feedback helper only works between the two.
 */
package com.belsavik.businessbao.activitys.barcode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.TakePhotoActivity;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.utils.ScanSoundPoolUtils;
import com.belsavik.businessbao.utils.VibratorUtil;

import me.dm7.barcodescanner.zbar.BarcodeFormat;

public class ScanBaseActivity extends TakePhotoActivity {
    public static final String KEY_TITLE = "title";
    /**
     * Preference key for the HD-mode flag; a missing value reads as false.
     */
    private static final String KEY_LOC_HD_MODE = "Loc_Scan_HD_Mode";
    /**
     * Time of the last scan accepted by isFast, in milliseconds; it starts at zero so the first
     * scan passes.
     */
    protected long mLastScanTime;
    protected String mLastScannerContent;
    private ScanSoundPoolUtils scanSoundPoolUtils;
    protected String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        scanSoundPoolUtils = new ScanSoundPoolUtils(this);
    }

    @Override
    protected void onStart() {
        BMSApplication.onPageStart(getResources().getString(R.string.scan));
        super.onStart();
    }

    @Override
    protected void onStop() {
        BMSApplication.onPageStart(getResources().getString(R.string.scan));
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (scanSoundPoolUtils != null) {
            scanSoundPoolUtils.release();
        }
        scanSoundPoolUtils = null;
        super.onDestroy();
    }

    //返回是否操作成功，true：成功，false:失败
    protected boolean processBarcode(String barcode) {
        return false;
    }

    protected void playBeepSoundAndVibrate(boolean isSuccess) {
        if (isSuccess) {
            scanSoundPoolUtils.playSuccess();
        } else {
            scanSoundPoolUtils.playError();
        }
        // Vibrates for 300 ms after either sound.
        VibratorUtil.Vibrate(ScanBaseActivity.this, 300);
    }

    protected boolean isFast() {
        // Rejects scans within 1500 ms of the last accepted one without updating the time. For
        // example, if a scan was accepted at 10000, a scan at 11000 is refused, and one at 11500
        // is accepted and becomes the new reference.
        if (System.currentTimeMillis() - mLastScanTime < 1500) {
            return true;
        } else {
            mLastScanTime = System.currentTimeMillis();
            return false;
        }
    }

    protected boolean isLastContent(String content) {
        // The first content, or any content after an empty stored value, is stored and reported as
        // new.
        if (TextUtils.isEmpty(mLastScannerContent)) {
            mLastScannerContent = content;
            return false;
        }

        // The comparison ignores case, so "ab12" after "AB12" counts as a repeat; different
        // content replaces the stored value.
        if (mLastScannerContent.equalsIgnoreCase(content)) {
            return true;
        } else {
            mLastScannerContent = content;
            return false;
        }
    }

    // 扫描结果是否一维码
    public boolean isZBarLine(BarcodeFormat format) {
        // isZBarLine and isZBarQCode are exact complements, with QR and PDF417 as the only
        // two-dimensional formats.
        return format != BarcodeFormat.QRCODE && format != BarcodeFormat.PDF417;
    }

    // 扫描结果是否二维码
    public boolean isZBarQCode(BarcodeFormat format) {
        return format == BarcodeFormat.QRCODE || format == BarcodeFormat.PDF417;
    }

    // 扫描结果是否一维码
    public boolean isZXingLine(com.google.zxing.BarcodeFormat format) {
        // The ZXing pair is also complementary, treating five formats as two-dimensional.
        return format != com.google.zxing.BarcodeFormat.QR_CODE
                && format != com.google.zxing.BarcodeFormat.PDF_417
                && format != com.google.zxing.BarcodeFormat.MAXICODE
                && format != com.google.zxing.BarcodeFormat.DATA_MATRIX
                && format != com.google.zxing.BarcodeFormat.AZTEC;
    }

    // 扫描结果是否二维码
    public boolean isZXingQCode(com.google.zxing.BarcodeFormat format) {
        return format == com.google.zxing.BarcodeFormat.QR_CODE
                || format == com.google.zxing.BarcodeFormat.PDF_417
                || format == com.google.zxing.BarcodeFormat.MAXICODE
                || format == com.google.zxing.BarcodeFormat.DATA_MATRIX
                || format == com.google.zxing.BarcodeFormat.AZTEC;
    }

    /**
     * 是否本地缓存HD模式
     */
    public boolean isLocHDMode() {
        return BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue(KEY_LOC_HD_MODE, false);
    }

    /**
     * 设置是否本地缓存HD模式
     */
    public void setLocHDMode(boolean isHd) {
        BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue(KEY_LOC_HD_MODE, isHd);
    }
}
