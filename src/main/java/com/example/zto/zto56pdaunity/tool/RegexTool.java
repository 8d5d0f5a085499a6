package com.example.zto.zto56pdaunity.tool;

import android.content.Context;

/**
 * Bill-number rules. A master bill is 8 to 13 letters and digits; a sub-bill is its master bill
 * followed by 4 digits of piece count and 4 of piece index (1..count).
 */
public class RegexTool {
    /** The site type of a transfer hub. */
    public static final long CENTRE_SITE_TYPE = 1;

    public static boolean isMasterBill(String bill, Context context) {
        return bill != null && bill.matches("[A-Za-z0-9]{8,13}");
    }

    public static boolean isSonBill(String bill, Context context) {
        if (bill == null || bill.length() < 16 || !bill.matches("[A-Za-z0-9]+\\d{8}")) {
            return false;
        }
        int count = Integer.parseInt(bill.substring(bill.length() - 8, bill.length() - 4));
        int index = Integer.parseInt(bill.substring(bill.length() - 4));
        return isMasterBill(bill.substring(0, bill.length() - 8), context) && index >= 1 && index <= count;
    }

    public static boolean isCentre(Long siteTypeId) {
        return siteTypeId != null && siteTypeId == CENTRE_SITE_TYPE;
    }

    /** Drops emoji and control characters, then trims. */
    public static String cleanIllegalCharacter2(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[\\p{Cs}\\p{Cc}\\p{So}]", "").trim();
    }
}
