package com.elvelia.and.base.tracker;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.room.Room;

import com.elvelia.and.base.R;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.provider.TrackerProvider;
import com.elvelia.and.base.tracker.provider.UserBehaviorProvider;
import com.elvelia.and.base.tracker.repository.TaggingDao;
import com.elvelia.and.base.tracker.repository.TaggingData;
import com.elvelia.and.base.tracker.repository.TaggingDatabase;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.elvelia.and.base.tracker.util.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The tracking entry: hands each built model to every provider, whose interpreter turns it into
 * that provider's call, and keeps the hits of backlogging providers in the tagging database until
 * they are posted to the collection server. Set up once with init from the Application.
 */
public class AmoreTracker {
    public static final String TAG = "AmoreTracker";
    /** Stored hits are posted together once this many are waiting. */
    static final int BACKLOG_BATCH_SIZE = 10;

    public enum TrackingType { GA, APPSFLYER, INSIDER, AIQUA }

    private static AmoreTracker instance;
    private static Context context;
    /**
     * Made once by getHttpClientInstance and shared by every post.
     */
    static OkHttpClient httpClient;

    private final boolean debugEnable;
    private final List<TrackerProvider<?, ?>> providers = new ArrayList<>();
    /**
     * Sends, stores and posts one at a time in call order, off the main thread: the advertising id
     * lookup and Room refuse the main thread.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, TAG);
        // Daemon, so a queued send never keeps the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    });
    final TaggingDatabase taggingDatabase;

    private AmoreTracker(boolean debugEnable) {
        this.debugEnable = debugEnable;
        // Reads the static context, so init sets it before calling this constructor.
        this.taggingDatabase = Room.databaseBuilder(context, TaggingDatabase.class, "amore_tagging.db").build();
    }

    /**
     * The tracker is set before the providers' init runs, as their init reads it.
     */
    public static AmoreTracker init(Application application, boolean debugEnable, TrackerProvider<?, ?>... trackerProviders) {
        // Kept for the process lifetime. getContext, the database and the resource lookups use it.
        context = application;
        // A second init replaces the instance with a new database and executor. The earlier
        // providers are no longer called.
        instance = new AmoreTracker(debugEnable);
        for (TrackerProvider<?, ?> provider : trackerProviders) {
            provider.init();
            // Only backlogging providers report their hits, each stored as one tagging row.
            if (provider.enableBacklogging) provider.setOnTrackerProviderSendingListener(instance::storeTaggingData);
            // Providers are sent to in the order they were given to init.
            instance.providers.add(provider);
        }
        return instance;
    }

    /**
     * The site values of the common dimensions 15, 10, 12 and 13.
     */
    public AmoreTracker setSiteInfo(String site, String siteTitle, String country, String language) {
        PrefsUtil.setTaggingSiteInfo(context, site, siteTitle, country, language);
        return this;
    }

    public static AmoreTracker getInstance() {
        if (instance == null) throw new IllegalStateException("AmoreTracker.init was not called");
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public boolean isDebugEnable() {
        return debugEnable;
    }

    public static synchronized OkHttpClient getHttpClientInstance() {
        // Synchronized, so concurrent first calls still make a single client.
        if (httpClient == null) httpClient = new OkHttpClient();
        return httpClient;
    }

    /**
     * A provider that fails is logged and skipped; the others still get the model.
     */
    public void sendTrackingData(GADataModel gaDataModel) {
        // Returns at once and the model is read later on the executor, so the caller must not
        // change it after this call.
        executor.execute(() -> {
            for (TrackerProvider<?, ?> provider : providers) {
                try {
                    provider.send(gaDataModel);
                } catch (Exception e) {
                    Log.e(TAG, "sending to " + provider.getTrackingType() + " failed", e);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread with no exception guard, so a failing provider stops the rest.
     */
    public void sendUserBehaviorData(Bundle bundle) {
        for (TrackerProvider<?, ?> provider : providers) {
            if (provider instanceof UserBehaviorProvider) ((UserBehaviorProvider) provider).send(bundle);
        }
    }

    /**
     * Runs on the caller's thread, so models built after it already carry the user dimensions.
     */
    public static void setUserData(GACommonUserData userData) {
        for (TrackerProvider<?, ?> provider : getInstance().providers) provider.setUserData(userData);
    }

    public static void resetUserData() {
        for (TrackerProvider<?, ?> provider : getInstance().providers) provider.resetUserData();
    }

    public static void setupWebView(WebView webView) {
        for (TrackerProvider<?, ?> provider : getInstance().providers) provider.setupWebView(webView);
    }

    private void storeTaggingData(String sendingData) {
        // Writing and counting run on the executor, in order with the sends that reported them.
        executor.execute(() -> {
            TaggingData row = new TaggingData();
            row.content = sendingData;
            TaggingDao dao = taggingDatabase.taggingDao();
            dao.insert(row);
            // With 10 or more rows waiting, one batch of 10 is posted. For example, 24 rows left
            // after failed posts send 10 and leave 14 for later inserts.
            if (dao.getTaggingRowCount() >= BACKLOG_BATCH_SIZE) postTaggingData(dao);
        });
    }

    /**
     * Posts one batch of stored hits as a single JSON array; the rows are deleted only after a
     * 200, so a failed post is retried with the next batch.
     */
    private void postTaggingData(TaggingDao dao) {
        // LIMIT without ORDER BY, so SQLite decides which rows come back.
        List<TaggingData> rows = dao.getTaggingDataListByLimit(BACKLOG_BATCH_SIZE);
        JSONArray hits = new JSONArray();
        for (TaggingData row : rows) {
            try {
                // Each row holds a JSON array whose hits are flattened into one array. For
                // example, rows of 2 and 3 hits post 5.
                JSONArray rowHits = new JSONArray(row.content);
                for (int i = 0; i < rowHits.length(); i++) hits.put(rowHits.get(i));
            } catch (JSONException e) {
                // The unreadable row stays in rows, so it is deleted with the batch after a 200.
                Log.e(TAG, "dropping unreadable tagging row " + row.id, e);
            }
        }
        String url = context.getString(R.string.tracker_base_url) + "/" + context.getString(R.string.tracker_backlog_url);
        // OkHttp 3 signature: the media type comes first, then the string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), hits.toString());
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = getHttpClientInstance().newCall(request).execute()) {
            // Any other status keeps the rows. try-with-resources closes the response either way.
            if (response.code() == 200) dao.deleteDataList(rows);
        } catch (IOException e) {
            // A network failure keeps the rows, and it is logged only in debug.
            if (debugEnable) Log.e(TAG, "posting tagging data failed", e);
        }
    }
}
