/*
 * Checks three device utilities. It checks rooting detection by build tags, by a su file and by an
 * installed root-manager package. It checks the network status message for connected, disconnected
 * and missing networks, and it checks the word filter's whole-word matching against its database
 * table. rootFiles is a static list that one test replaces, so it is restored after every test.
 */
package com.alvobex.beautynus.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppChecksTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The device's own rootFiles list is saved so that restoreRootFiles can put it back.
     */
    private final String[] deviceRootFiles = RootingCheck.rootFiles;

    @After
    public void restoreRootFiles() {
        // Restores the static list so that a later test never sees the temporary su path.
        RootingCheck.rootFiles = deviceRootFiles;
    }

    @Test
    public void rootingIsFoundByTestKeysBySuFileAndByRootManagerApp() throws Exception {
        File su = new File(folder.getRoot(), "su");
        // rootFiles now points only at a su path that does not exist yet.
        RootingCheck.rootFiles = new String[]{su.getPath()};
        ShadowBuild.setTags("release-keys");
        // With release keys and no su file, the device counts as not rooted.
        assertFalse(RootingCheck.chkRooting(context));

        ShadowBuild.setTags("test-keys");
        // Test keys alone are enough to report rooting.
        assertTrue(RootingCheck.chkRooting(context));

        ShadowBuild.setTags("release-keys");
        assertTrue(su.createNewFile());
        // With release keys, the su file existing is enough to report rooting.
        assertTrue(RootingCheck.chkRooting(context));

        assertTrue(su.delete());
        // The su file is deleted first, so only the installed root-manager package can make this
        // last check true.
        PackageInfo magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        shadowOf(context.getPackageManager()).installPackage(magisk);
        assertTrue(RootingCheck.chkRooting(context));
    }

    @Test
    public void networkStatusIsNullOnlyWhileConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network gives a null status, which means there is nothing to report.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertNull(NetworkCheckUtil.getConnectivityStatusString(context));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // A disconnected network gives a status message.
        assertNotNull(NetworkCheckUtil.getConnectivityStatusString(context));

        shadowOf(cm).setActiveNetworkInfo(null);
        // No active network at all also gives a status message.
        assertNotNull(NetworkCheckUtil.getConnectivityStatusString(context));
    }

    @Test
    public void filterMatchesWholeWordsOnly() {
        DBHelper db = DBHelper.getInstance(context);
        SQLiteDatabase writable = db.getWritableDatabase();
        // The listed word is inserted through a bound parameter into the filter table.
        writable.execSQL("INSERT INTO " + DBHelper.TABLE_FILTER + " (" + DBHelper.COLUMN_WORD + ") VALUES (?)", new Object[]{"나쁜말"});

        assertTrue(db.isCheckFilter("나쁜말"));
        // Spaces around the word still match, but the word with a suffix attached does not.
        assertTrue(db.isCheckFilter(" 나쁜말 "));
        assertFalse(db.isCheckFilter("나쁜말이다"));
        // A quoted SQL-looking string and the empty string both count as not listed.
        assertFalse(db.isCheckFilter("' OR '1'='1"));
        assertFalse(db.isCheckFilter(""));
    }
}
