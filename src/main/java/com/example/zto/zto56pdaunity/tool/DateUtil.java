package com.example.zto.zto56pdaunity.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** yyyy-MM-dd HH:mm:ss, so that a day's rows match "yyyy-MM-dd%". */
    public static String getDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
