package com.alvobex.beautynus.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alvobex.beautynus.GlobalApplication;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 in CBC mode with PKCS5 padding, used by Preference for what it stores. The 256-bit key is
 * made at random on first use and kept in its own private preferences file; every value gets a new
 * random IV, written in front of the cipher text, and the whole is Base64 text.
 */
public class AES256Cipher {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_FILE = "pref.cipher";
    private static final String KEY_NAME = "key";
    private static final int IV_LENGTH = 16;

    /**
     * There is one instance per process, so the key is read or made once.
     */
    private static AES256Cipher instance;

    private final SecretKeySpec keySpec;
    private final SecureRandom random = new SecureRandom();

    private AES256Cipher(byte[] key) {
        keySpec = new SecretKeySpec(key, "AES");
    }

    /**
     * Needs GlobalApplication to have started, since the key lives in the app's preferences.
     */
    public static synchronized AES256Cipher getInstance() {
        // getInstance is synchronized, so two threads cannot both make and store a key.
        if (instance == null) {
            instance = new AES256Cipher(loadKey(GlobalApplication.getContext()));
        }
        return instance;
    }

    private static byte[] loadKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_NAME, null);
        if (stored != null) {
            // This decodes the stored key back to its 32 bytes, which makes AES-256.
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        // commit, not apply: a value encrypted with this key must never outlive a lost key.
        prefs.edit().putString(KEY_NAME, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        return key;
    }

    public String AES_Encode(String str) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A new IV per call means the same text encrypts differently every time, so stored values
        // cannot be compared with each other.
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8));

        // The layout is 16 IV bytes, then the cipher text. "abc" pads to one 16-byte block, giving
        // 32 bytes and 44 Base64 characters.
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        // NO_WRAP keeps the text on one line, matching the decode flag.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * Throws for anything AES_Encode did not write with this key (a plain default such as "0", a
     * cut value), which Preference turns into its default. An empty string, a value never
     * written, is empty, so a list's first entry can be added to it.
     */
    public String AES_Decode(String str) throws Exception {
        if (str.isEmpty()) {
            return "";
        }
        byte[] data = Base64.decode(str, Base64.NO_WRAP);
        // A value must hold the IV plus at least one block. Bad Base64 throws in decode just
        // above.
        if (data.length <= IV_LENGTH) {
            throw new IllegalArgumentException("Not an encoded value");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(data, 0, IV_LENGTH));
        // A wrong key or a cut value can fail here, at the padding check.
        byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
