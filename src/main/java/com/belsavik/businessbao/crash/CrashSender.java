/*
 * ACRA report sender factory named in BMSApplication's ReportsCrashes annotation. Each sender it
 * creates writes crash reports only to the app log.
 */
package com.belsavik.businessbao.crash;

import android.content.Context;
import android.support.annotation.NonNull;

import com.thinkcore.log.TLog;

import org.acra.collector.CrashReportData;
import org.acra.config.ACRAConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;
import org.acra.sender.ReportSenderFactory;

public class CrashSender implements ReportSenderFactory {

    @NonNull
    @Override
    public ReportSender create(@NonNull Context context, @NonNull ACRAConfiguration config) {
        return new CrashFile();
    }

    public class CrashFile implements ReportSender {
        @Override
        public void send(@NonNull Context context, @NonNull CrashReportData errorContent)
                throws ReportSenderException {

            // The whole report is serialised to JSON text and logged under the crash tag; despite
            // the variable name, no file is written.
            final String reportFileName = errorContent.toJSON().toString();
            TLog.e("crash", reportFileName);

        }

    }
}
