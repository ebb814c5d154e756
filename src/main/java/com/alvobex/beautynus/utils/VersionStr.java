/*
 * Orders dotted version strings by comparing each numeric part in turn, and bases equals on that
 * ordering. For example, "1.10" is greater than "1.9" because 10 > 9, which a plain string
 * comparison would get wrong.
 */
package com.alvobex.beautynus.utils;

/**
 * Version 비교
 */
public class VersionStr implements Comparable<VersionStr> {
    public String version;

    public VersionStr(String version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object objVersionStr) {
        if (this == objVersionStr) return true;
        if (objVersionStr == null) return false;
        if (getClass() != objVersionStr.getClass()) return false;
        return compareTo((VersionStr) objVersionStr) == 0;
    }

    public final String get() {
        return this.version;
    }

    @Override
    public int compareTo(VersionStr that) {
        // An empty or null own version compares as 0 against anything, so it is also equal to any
        // other; an empty or null other makes this one greater.
        if (this.version == null || this.version.length() == 0) {
            return 0;
        }
        if (that == null || that.version == null || that.version.length() == 0) {
            return 1;
        }

        // 비교대상 배열(version.split("\\.")) 추출
        String[] thisParts = get().split("\\.");
        String[] thatParts = that.get().split("\\.");

        // 둘 중 큰 length
        int length = Math.max(thisParts.length, thatParts.length);

        int thisPart = 0;
        int thatPart = 0;

        // Missing trailing parts and parts that fail to parse count as 0, so "1.2" equals "1.2.0"
        // and "1.a" equals "1.0"; the first differing part decides the result.
        for (int i = 0; i < length; i++) {
            // parseInt 예외를 방지하기 위해 0 대입
            if (i < thisParts.length) {
                try {
                    thisPart = Integer.parseInt(thisParts[i]);
                } catch (Exception e) {
                    thisPart = 0;
                }
            } else {
                thisPart = 0;
            }
            // parseInt 예외를 방지하기 위해 0 대입
            if (i < thatParts.length) {
                try {
                    thatPart = Integer.parseInt(thatParts[i]);
                } catch (Exception e) {
                    thatPart = 0;
                }
            } else {
                thatPart = 0;
            }


            if (thisPart < thatPart) return -1;
            if (thisPart > thatPart) return 1;
        }

        return 0;
    }
}
