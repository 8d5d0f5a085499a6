package com.example.zto.zto56pdaunity.contre.tool;

import java.math.BigDecimal;

/**
 * Weights and volumes, which the models keep as text.
 */
public class Weights {
    public static double num(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** At most three decimals, no trailing zeros. */
    public static String text(double value) {
        return new BigDecimal(value).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The share of one piece, or of count pieces, of a waybill's total. */
    public static double share(String total, Integer piece, int count) {
        return piece == null || piece == 0 ? 0 : num(total) * count / piece;
    }
}
