// Stand-in for the xUtils 2 library (com.lidroid.xutils, not served by any registry): HTTP helper; the app only configures it.
package com.lidroid.xutils;

public class HttpUtils {
    private long mCurrentHttpCacheExpiry = 60 * 1000;

    /** Lifetime (ms) of cached GET responses. */
    public HttpUtils configCurrentHttpCacheExpiry(long currentHttpCacheExpiry) {
        mCurrentHttpCacheExpiry = currentHttpCacheExpiry;
        return this;
    }
}
