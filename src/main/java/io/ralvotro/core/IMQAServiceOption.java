package io.ralvotro.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Service options the app declares as &lt;meta-data&gt; of its &lt;application&gt;, named by the
 * Constants keys (for example imqa_mpm_server_url, imqa_http_tracing).
 */
public class IMQAServiceOption {
    /**
     * Copies every meta-data entry into the option. A package without meta-data, or one the
     * package manager cannot find, leaves the option as it is.
     */
    public static void initOption(Context context, String packageName, IMQAOption option) {
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (metaData == null) {
            return;
        }
        for (String key : metaData.keySet()) {
            // Values keep their meta-data types (Boolean, Integer, Float, String), which apply
            // reads; keys the app set in code are skipped.
            option.apply(key, metaData.get(key));
        }
    }
}
