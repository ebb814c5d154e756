/*
 * Converts between Date and epoch milliseconds for storage; a null Date becomes 0 and a null Long
 * becomes a null Date.
 */
package io.ralvotro.core.store;

import java.util.Date;

/**
 * DateConverter
 */
public class DateConverter {
    public static long fromDate(Date date) {
        return date == null ? 0 : date.getTime();
    }

    public static Date toDate(Long date) {
        return date == null ? null : new Date(date);
    }
}
