/*
 * Single-shot barcode screen. It takes its title from the launch intent's title extra. On the
 * first decoded barcode that gets past the throttle, it beeps, returns the text to the caller
 * under the "code" extra with RESULT_OK, and closes. An empty result only shows a toast and plays
 * the error sound, and scanning stays open.
 */
package com.belsavik.businessbao.activitys.barcode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belsavik.business.R;
import com.belsavik.businessbao.utils.UIUtil;

/**
 * 扫描条码
 */
public class ScanBarcodeActivity extends ScanBarcodeBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(KEY_TITLE);
        initTitle(title);
    }

    @Override
    protected boolean processBarcode(String result) {
        if (isFast() || !isActivityByStatus()) {
            return false;
        }
        if (TextUtils.isEmpty(result)) {
            UIUtil.showToast(R.string.scan_failed);
            playBeepSoundAndVibrate(false);
            return false;
        } else {
            playBeepSoundAndVibrate(true);
        }
        Intent in = new Intent();
        in.putExtra("code", result);
        setResult(RESULT_OK, in);
        finish();
        return true;
    }
}
