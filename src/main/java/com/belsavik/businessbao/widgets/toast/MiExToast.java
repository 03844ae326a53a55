package com.belsavik.businessbao.widgets.toast;

import android.content.Context;
import android.view.WindowManager;

/**
 * Window toast for API 19 to 23 with notifications off: a TYPE_TOAST window needs no permission
 * there.
 */
public class MiExToast {

    public static IToast makeText(Context context, String text, int duration) {
        return new CustomToast(context, text, duration, WindowManager.LayoutParams.TYPE_TOAST);
    }
}
