package com.ixdabex.moneygovernor.utils;

import java.math.BigDecimal;

/**
 * Decimal arithmetic on doubles without binary rounding noise.
 */
public class DoubleUtil {

    public static double sum(double d1, double d2) {
        return new BigDecimal(Double.toString(d1)).add(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    /**
     * Rounds to scale places with a BigDecimal rounding mode, e.g. ROUND_HALF_UP.
     */
    public static double round(double value, int scale, int roundingMode) {
        return new BigDecimal(Double.toString(value)).setScale(scale, roundingMode).doubleValue();
    }

    /**
     * Like round, as an int (use scale 0).
     */
    public static int rounds(double value, int scale, int roundingMode) {
        return new BigDecimal(Double.toString(value)).setScale(scale, roundingMode).intValue();
    }
}
