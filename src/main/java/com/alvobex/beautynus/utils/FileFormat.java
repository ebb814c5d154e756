/*
 * Turns a byte count into text with one decimal place and the largest 1024-based unit it reaches;
 * for example, 1536 gives "1.5 KB".
 */
package com.alvobex.beautynus.utils;

public class FileFormat {

    public static String formatUnit(long value, long unit, String unitName) {
        // The conditional expression's type is double, so %.1f also works for bytes, and 500 gives
        // "500.0 B". The decimal mark follows the default locale.
        return String.format("%.1f %s", ((unit > 1) ? (double) value / unit : value), unitName);
    }

    public static String convert(long value) {
        final String[] units = new String[] { "TB", "GB", "MB", "KB", "B" };
        final long[] unitValue = new long[] { 1024L * 1024 * 1024 * 1024, 1024L * 1024 * 1024, 1024L * 1024, 1024L, 1 };
        String result = null;

        // Zero and negative counts give "0 B".
        if (value < 1) {
            result = "0 B";
        } else {
            for (int i = 0; i < unitValue.length; i++) {
                if (value >= unitValue[i]) {
                    result = formatUnit(value, unitValue[i], units[i]);
                    break;
                }
            }
        }
        return result;
    }
}
