/*
 * Parses a dotted version such as "2.5.1-beta" into integer major 2 and minor 5, keeping the third
 * part "1-beta" as text.
 */
package io.ralvotro.core.dump.Resource.statistics;

public class SemVersion {
    public int major;
    public int minor;
    public String patch;

    public SemVersion(String version) {
        // Fewer than three parts throws ArrayIndexOutOfBoundsException; parts past the third are
        // dropped.
        String[] arr = version.split("\\.");
        major = Integer.valueOf(arr[0]).intValue();
        minor = Integer.valueOf(arr[1]).intValue();
        patch = arr[2];
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getPatch() {
        return patch;
    }
}
