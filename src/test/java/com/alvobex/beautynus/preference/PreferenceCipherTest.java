/*
 * Checks PrefData's encrypted storage under Robolectric. Values written with the typed putters
 * come back unchanged from the getters, and the underlying SharedPreferences holds something other
 * than the plain text. Raw values written around the cipher read as the type's default.
 */
package com.alvobex.beautynus.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.alvobex.beautynus.GlobalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalApplication.class)
public class PreferenceCipherTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesComeBackAndAreNotStoredInPlain() {
        PrefData prefs = PrefData.getInstance(context);
        prefs.putString("name", "홍길동");
        prefs.putInt("count", 42);
        // Items containing || must come back as the same two whole items, not split apart.
        prefs.putList("ids", new ArrayList<>(Arrays.asList("7||a", "8||b")));

        assertEquals("홍길동", prefs.getString("name"));
        assertEquals(42, prefs.getInt("count"));
        assertEquals(Arrays.asList("7||a", "8||b"), prefs.getList("ids"));

        // Reads the persisted string directly, going around the getters, to see what is actually
        // stored.
        String stored = prefs.mSharedPreferences.getString("name", "");
        assertFalse(stored.isEmpty());
        assertFalse(stored.contains("홍길동"));
        // A fresh IV per value: the same text is stored differently each time.
        prefs.putString("again", "홍길동");
        assertNotEquals(stored, prefs.mSharedPreferences.getString("again", ""));
    }

    @Test
    public void valuesNotWrittenByTheCipherGiveTheDefaults() {
        PrefData prefs = PrefData.getInstance(context);
        // commit() writes synchronously, so both raw values exist before the reads below, and
        // neither went through the cipher.
        prefs.mSharedPreferences.edit().putString("plain", "hello").putString("plainInt", "5").commit();

        // A value that cannot be decrypted reads as the default: an empty string, 0 for an int and
        // an empty list; an explicit default is used for a missing key.
        assertEquals("", prefs.getString("plain"));
        assertEquals("fallback", prefs.getString("missing", "fallback"));
        assertEquals(0, prefs.getInt("plainInt"));
        assertEquals(0, prefs.getList("plain").size());
    }
}
