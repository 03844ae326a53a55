// Stand-in for the com.thinkcore library (not served by any registry): starts activities, with or without a result listener.
package com.thinkcore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TActivityUtils {

    public interface IActivityResult {
        void onActivityResult(int resultCode, Intent data);
    }

    public static void jumpToActivity(Context context, Class<?> clazz) {
        jumpToActivity(context, clazz, null);
    }

    public static void jumpToActivity(Context context, Class<?> clazz, Bundle extras) {
        jumpToActivity(context, newIntent(context, clazz, extras));
    }

    public static void jumpToActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void jumpToActivityForResult(TAppActivity activity, Class<?> clazz, Bundle extras,
                                               IActivityResult result) {
        jumpToActivityForResult(activity, newIntent(activity, clazz, extras), result);
    }

    public static void jumpToActivityForResult(TAppActivity activity, Intent intent, IActivityResult result) {
        activity.startActivityForResult(intent, result);
    }

    private static Intent newIntent(Context context, Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(context, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
