package com.alvobex.beautynus.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Rooted-device check run by the splash screen, which stops the app on a rooted device.
 */
public class RootingCheck {

    /**
     * Places where a su binary or a root manager's files are put on rooted devices.
     */
    static String[] rootFiles = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/su",
            "/system/bin/.ext/.su", "/system/usr/we-need-root/su-backup", "/system/xbin/mu",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/system/app/Superuser.apk", "/system/app/SuperSU.apk",
            "/cache/su", "/data/su", "/dev/su"
    };

    /**
     * Root manager apps; any of them installed means the device is rooted.
     */
    static final String[] rootPackages = {
            "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
            "com.topjohnwu.magisk", "com.kingroot.kinguser", "com.kingo.root"
    };

    /**
     * True when the system is built with test keys, a su binary or root file is present, or a
     * root manager app is installed.
     */
    public static boolean chkRooting(Context context) {
        // Stops at the first check that finds a sign of root; test-key builds are checked first.
        return isTestKeyBuild() || hasRootFiles() || hasRootPackage(context);
    }

    static boolean isTestKeyBuild() {
        String tags = Build.TAGS;
        // Build.TAGS holds "test-keys" on builds signed with the public test keys instead of
        // release keys.
        return tags != null && tags.contains("test-keys");
    }

    /**
     * True at the first listed path that exists, whether it is a file or a directory.
     */
    static boolean hasRootFiles() {
        for (String path : rootFiles) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    static boolean hasRootPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String packageName : rootPackages) {
            try {
                // Flag 0 asks for no extra package details; only whether the call succeeds
                // matters.
                pm.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
