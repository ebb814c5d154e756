/*
 * Reports the device's advertising id to a tracker server, at most once a day. send compares the
 * time now with the stored time of the last success. Once a day has passed, a background task
 * queries the advertising id and, if ad tracking is not limited, POSTs a one-element JSON array
 * holding the id and the app label. Only a 200 response stores a new time, so refused or failed
 * attempts run again on a later send. The Bundle argument is ignored and no interpreter is used.
 */
package com.elvelia.and.base.tracker.provider;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.elvelia.and.base.R;
import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.util.PrefsUtil;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectUserAdidProvider extends UserBehaviorProvider {

    @Override
    public void send(Bundle bundle) {
        // send at most once a day
        if (System.currentTimeMillis() - PrefsUtil.getCollectAppInfosLastTime(AmoreTracker.getContext()) >= (1000*60*60*24)) {
            // The limit is 1000*60*60*24 = 86,400,000 ms. Because the time is stored only once a
            // 200 response arrives, several sends within that window can each start a query while
            // an earlier request is still pending.
            executeCollectingADID();
        }
    }

    @Override
    public TrackerInterpreter createInterpreter() {
        // No interpreter is needed, because send never maps an event model.
        return null;
    }

    private void executeCollectingADID() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // getAdvertisingIdInfo blocks, which is why it runs on AsyncTask's executor
                    // rather than on the caller's thread.
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AmoreTracker.getContext());
                    // When ad tracking is limited, nothing is sent and the time is not updated, so
                    // the check repeats on every later send.
                    if (!adInfo.isLimitAdTrackingEnabled()) {
                        if (AmoreTracker.getInstance().isDebugEnable()) Log.d(AmoreTracker.TAG, "advertisingIdInfo.getId() = " + adInfo.getId());
                        sendADID(adInfo.getId());
                    }
                } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    if (AmoreTracker.getInstance().isDebugEnable()) Log.e(AmoreTracker.TAG, "failed to query advertisingId", e);
                }
            }
        });
    }

    private String makeAppAdidData(String adid) {
        try {
            PackageManager pm = AmoreTracker.getContext().getPackageManager();
            JSONObject adidJson = new JSONObject();
            adidJson.put("adid", adid);
            // The source is the app's display label. Any exception while building the JSON yields
            // null, which sendADID treats as nothing to send.
            adidJson.put("source", pm.getApplicationLabel(AmoreTracker.getContext().getApplicationInfo()));
            JSONArray appList = new JSONArray();
            appList.put(adidJson);
            return appList.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private void sendADID(String advertisingId) {
        if (AmoreTracker.getInstance().isDebugEnable()) Log.d(AmoreTracker.TAG, "advertisingId = " + advertisingId);
        // The URL joins a base URL and a path from string resources with a slash.
        String postUrl = AmoreTracker.getContext().getString(R.string.tracker_base_url)
                + "/" + AmoreTracker.getContext().getString(R.string.tracker_applist_url);
        final MediaType JSON  = MediaType.parse("application/json; charset=utf-8");
        final String finalADIDInfo = makeAppAdidData(advertisingId);
        if (AmoreTracker.getInstance().isDebugEnable()) Log.d(AmoreTracker.TAG, "finalADIDInfo : " + finalADIDInfo);
        if (!TextUtils.isEmpty(finalADIDInfo)) {
            RequestBody body = RequestBody.create(JSON, finalADIDInfo);
            Request request = new Request.Builder().addHeader("content-type", "application/json").url(postUrl).post(body).build();
            // The request is enqueued asynchronously on the shared client, and failures are only
            // printed and logged.
            AmoreTracker.getHttpClientInstance().newCall(request).enqueue(new Callback() {
                @Override public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    if (AmoreTracker.getInstance().isDebugEnable()) Log.e(AmoreTracker.TAG, "ADID sending Exception code onFailure : ", e);
                }
                @Override public void onResponse(Call call, Response response) throws IOException {
                    // Only an exact 200 counts as success. Any other status, such as 201 or 500,
                    // leaves the time unchanged, so the next send tries again.
                    if (response.code() == 200) {
                        PrefsUtil.setCollectAppInfosLastTime(AmoreTracker.getContext(), System.currentTimeMillis());
                    }
                }
            });
        }
    }
}
