// Stand-in for the com.thinkcore library (not served by any registry): external storage state.
package com.thinkcore.storage;

import android.os.Environment;

public class TStorageUtils {

    public static boolean isExternalStoragePresent() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
