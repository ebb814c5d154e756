package com.elvelia.and.base.tracker.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Device id and the one-way encoding of personal ids before they reach a tracker.
 */
public class APTrackerUtils {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // ANDROID_ID can be null. Since Android 8 it differs per app signing key.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * SHA-256 of the value as lower-case hex, so no tracker receives the id itself; an empty or
     * null value comes back unchanged.
     */
    public static String encrypt(String value) {
        if (TextUtils.isEmpty(value)) return value;
        try {
            // Fixed UTF-8 makes the same id hash alike on every device. Any input gives 64 hex
            // characters.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            // %02x keeps leading zeros, so each byte is exactly two characters.
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // Returns null when hashing fails, so callers must handle a null result.
            return null;
        }
    }
}
