package com.example.zto.zto56pdaunity.tool;

import com.example.zto.zto56pdaunity.tool.common.Files;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes to Android's log and appends each line to the day's log file (log/yyyy-MM-dd.txt in the
 * app's folder), which the settings screen copies and uploads.
 */
public class Log {
    private static final String TAG = "PDA";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
        write("D", msg);
    }

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
        write("I", msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
        write("E", msg);
    }

    /** The log file of the given day. */
    public static File logFile(Date day) {
        return new File(Files.getPath("log"), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day) + ".txt");
    }

    private static synchronized void write(String level, String msg) {
        try (FileWriter writer = new FileWriter(logFile(new Date()), true)) {
            writer.write(DateUtil.getDateTime(new Date()) + " " + level + " " + msg + "\n");
        } catch (IOException | RuntimeException ignored) {
            // the log file is a convenience; Android's log still has the line
        }
    }
}
