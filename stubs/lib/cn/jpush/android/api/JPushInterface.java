// Plain stand-in for the push service client (cn.jpush, not served by any registry): no service is reached, each call is logged.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPush";

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode " + debug);
    }

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static void resumePush(Context context) {
        Log.d(TAG, "resumePush");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.d(TAG, "setAlias " + sequence + " " + alias);
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
        Log.d(TAG, "setLatestNotificationNumber " + maxNum);
    }
}
