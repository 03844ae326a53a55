/*
 * Converts dp to pixels for the background printing service by passing the call straight to
 * UIUtil.dip2px.
 */
package com.belsavik.businessbao.backgroundprinting.service.util;

import android.content.Context;

import com.belsavik.businessbao.utils.UIUtil;

public class DensityUtil {

    /**
     * dp to px, as UIUtil.dip2px.
     */
    public static int dip2px(Context context, int dp) {
        return UIUtil.dip2px(context, dp);
    }
}
