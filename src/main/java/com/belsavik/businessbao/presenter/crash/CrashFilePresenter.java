/*
 * Lists the files in the external log directory given by TFilePath, sorted by last-modified time
 * with the newest first.
 */
package com.belsavik.businessbao.presenter.crash;

import com.belsavik.businessbao.config.BMSApplication;
import com.thinkcore.storage.TFilePath;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 崩溃日志文件：CrashSender把崩溃报告写入TLog，TLog的日志文件就是崩溃文件
 */
public class CrashFilePresenter {

    /**
     * The log files, newest first; null when there is no log directory.
     */
    public File[] findCrashBySort() {
        String logDir = new TFilePath(BMSApplication.sBMSApplication).getExternalLogDir();
        if (logDir == null) {
            return null;
        }
        File[] files = new File(logDir).listFiles();
        // listFiles gives null when the path is not a readable directory, and that null is
        // returned unsorted.
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    // f2 comes before f1 so that the order is descending, and Long.compare avoids
                    // the overflow that subtracting timestamps could cause.
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });
        }
        return files;
    }
}
