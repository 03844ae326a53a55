/*
 * Tracks how long the user has spent on a screen. A start stamp is taken when the instance is
 * built and reset by setOperationTime; getOperationTimeString reports the seconds elapsed since
 * then.
 */
package com.belsavik.businessbao.activitys.base;

import android.os.Bundle;

import com.belsavik.lib.activity.LibAppActivity;

import java.text.DecimalFormat;

public class BaseActivity extends LibAppActivity {
    private long operationTime = System.currentTimeMillis();    // 记录开始操作的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取操作时间（单位：秒）
     */
    protected String getOperationTimeString() {
        double temp = System.currentTimeMillis() - operationTime;

        temp = temp / 1000;
        // The pattern keeps at least one integer digit and exactly two decimals, so 1234 ms gives
        // "1.23" and 50 ms gives "0.05".
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format((float) temp);
    }

    /**
     * 设置操作时间
     */
    protected void setOperationTime() {
        operationTime = System.currentTimeMillis();
    }
}
