/*
 * Converts bytes by integer division, truncating: 1535 bytes gives 1 kilobyte.
 */
package io.ralvotro.core.util;

public class UnitCalculator {

    public static int byteToKiloByte(long size) {
        return (int) (size / 1024);
    }

    public static int byteToMegaByte(long size) {
        return (int) (size / (1024L * 1024L));
    }

}
