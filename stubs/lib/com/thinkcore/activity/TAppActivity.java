// Stand-in for the com.thinkcore library (not served by any registry): base activity that joins the activity stack and hands activity results to listeners.
package com.thinkcore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;

public class TAppActivity extends FragmentActivity {
    private static final int FIRST_REQUEST_CODE = 0x1000;

    protected Context mContext;
    private final SparseArray<TActivityUtils.IActivityResult> mResultListeners = new SparseArray<>();
    private int mNextRequestCode = FIRST_REQUEST_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        TActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        TActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * False once the activity is finishing or destroyed, so late callbacks can be dropped.
     */
    public boolean isActivityByStatus() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Starts the intent with a request code of its own; the result goes to the listener.
     */
    void startActivityForResult(Intent intent, TActivityUtils.IActivityResult listener) {
        int requestCode = mNextRequestCode;
        // request codes must stay in the lower 16 bits
        mNextRequestCode = mNextRequestCode == 0xffff ? FIRST_REQUEST_CODE : mNextRequestCode + 1;
        mResultListeners.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TActivityUtils.IActivityResult listener = mResultListeners.get(requestCode);
        if (listener != null) {
            mResultListeners.remove(requestCode);
            listener.onActivityResult(resultCode, data);
        }
    }
}
