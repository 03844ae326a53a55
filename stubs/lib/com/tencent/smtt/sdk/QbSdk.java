// Plain stand-in for the web core SDK (com.tencent.smtt, not served by any registry): no web core is loaded, so the system WebView is used.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.Log;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** Reports at once that the core is ready and that views use the system core (false). */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        Log.d("QbSdk", "initX5Environment: no web core, the system WebView is used");
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
