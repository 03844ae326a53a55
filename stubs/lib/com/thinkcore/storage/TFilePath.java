// Stand-in for the com.thinkcore library (not served by any registry): the app's directories.
package com.thinkcore.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class TFilePath {
    private final Context mContext;

    public TFilePath(Context context) {
        mContext = context;
    }

    /** files/ inside the app's private storage. */
    public String getInterAppDir() {
        return path(mContext.getFilesDir());
    }

    /** The app's cache directory on external storage. */
    public String getExternalCacheDir() {
        return path(mContext.getExternalCacheDir());
    }

    /** Download/ under the app's files directory on external storage. */
    public String getExternalDownloadDir() {
        return path(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
    }

    /** log/ under the app's files directory on external storage; TLog writes its files here. */
    public String getExternalLogDir() {
        return path(mContext.getExternalFilesDir("log"));
    }

    private static String path(File dir) {
        if (dir == null) {
            return null;
        }
        dir.mkdirs();
        return dir.getPath();
    }
}
