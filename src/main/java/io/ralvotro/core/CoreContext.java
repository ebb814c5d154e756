package io.ralvotro.core;

import android.content.Context;
import android.content.SharedPreferences;

import io.ralvotro.core.notify.ScreenReceiver;
import io.ralvotro.core.store.IMQADatabaseManager;
import io.ralvotro.core.util.Constants;

import java.util.UUID;

/**
 * Process-wide state of the agent: the application context, the options in force and the
 * identifiers written into every dump header.
 */
public class CoreContext {
    /**
     * Created eagerly, so getInstance never returns null; fields hold their defaults until init.
     */
    private static CoreContext coreContext = new CoreContext();
    private Context appContext;
    private String flavor = "";
    private String projectKey = Constants.PROJECT_KEY;
    /**
     * Until init runs this holds default options, so the network hooks the app installs early can
     * read them without a null check.
     */
    private IMQAOption option = new IMQAOption();
    private long launchTime;
    private boolean init = false;

    private CoreContext() {
    }

    public static CoreContext getInstance() {
        return coreContext;
    }

    /**
     * Stores the project key and a device uuid (made once, then kept) in the "pref" store the dump
     * header reads, registers the screen receiver and opens the render summary database.
     */
    public void init(Context context, String flavor, IMQAOption option, String projectKey) {
        // Falls back to the given context when it has no application context.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.flavor = flavor == null ? "" : flavor;
        this.option = option;
        this.projectKey = projectKey == null ? Constants.PROJECT_KEY : projectKey;
        // Launch time is when init ran, in epoch milliseconds.
        this.launchTime = System.currentTimeMillis();

        SharedPreferences prefs = appContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit().putString(Constants.PREF_PROJECT_KEY, this.projectKey);
        // The uuid is written only when absent, so it stays the same across launches, while the
        // project key is overwritten on every init.
        if (prefs.getString(Constants.PREF_UUID, "").equals("")) {
            editor.putString(Constants.PREF_UUID, UUID.randomUUID().toString());
        }
        editor.apply();

        // These are set up after the prefs are written, and the init flag is set last, so isInit
        // true means every step above ran.
        ScreenReceiver.getInstance().init();
        IMQADatabaseManager.getInstance().init();
        init = true;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getCoreVersion() {
        return Constants.IMQA_MPM_VERSION;
    }

    public String getCrashVersion() {
        return Constants.IMQA_MPM_VERSION;
    }

    public String getFlavor() {
        return flavor;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public String getMpmVersion() {
        return Constants.IMQA_MPM_VERSION;
    }

    public IMQAOption getOption() {
        return option;
    }

    public String getProjectKey() {
        return projectKey;
    }

    public boolean isInit() {
        return init;
    }
}
