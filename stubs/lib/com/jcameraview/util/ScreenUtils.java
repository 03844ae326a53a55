// Stand-in for the JCameraView library (com.jcameraview, not served by any registry): screen size.
package com.jcameraview.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
