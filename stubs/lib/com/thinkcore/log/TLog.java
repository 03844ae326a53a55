// Stand-in for the com.thinkcore library (not served by any registry): logging to android.util.Log and, once enabled, to a daily file.
package com.thinkcore.log;

import android.content.Context;
import android.util.Log;

import com.thinkcore.storage.TFilePath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TLog {
    private static String sLogDir;

    /**
     * With enable true, every later entry is also appended to
     * TFilePath.getExternalLogDir()/yyyy-MM-dd.log.
     */
    public static void enablePrintToFileLogger(Context context, boolean enable) {
        sLogDir = enable ? new TFilePath(context).getExternalLogDir() : null;
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        printToFile("E", tag, msg);
    }

    private static synchronized void printToFile(String level, String tag, String msg) {
        if (sLogDir == null) {
            return;
        }
        Date now = new Date();
        File file = new File(sLogDir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w("TLog", "cannot write " + file, e);
        }
    }
}
