// Stand-in for the com.thinkcore library (not served by any registry): screen size and unit conversion.
package com.thinkcore.utils;

import android.content.Context;

public class TScreenUtils {

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
