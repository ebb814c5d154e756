/*
 * Sends hits to Google Analytics. When backlogging is on and a listener is set, it also passes
 * each sent hit to that listener as JSON. A GAInterpreter turns an event into an optional screen
 * name and a hit map, and the screen name is set on the tracker before the map is sent. The
 * mirrored JSON joins the hit's own fields with fields read from the tracker, and every '&' is
 * removed from the keys. init must run before sending, because it creates the tracker through
 * GoogleAnalyticsUtil.
 */
package com.elvelia.and.base.tracker.provider;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.GAInterpreter;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.elvelia.and.base.tracker.util.GoogleAnalyticsUtil;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GATrackerProvider extends TrackerProvider<Tracker, Pair<String, Map<String, String>>> {

    private int globalTrackerXmlId;

    public GATrackerProvider(int globalTrackerXmlId, boolean enableBacklogging) {
        super(enableBacklogging);
        this.globalTrackerXmlId = globalTrackerXmlId;
        trackingType = AmoreTracker.TrackingType.GA;
    }

    /**
     * Tracker fields that are read again from the tracker for every mirrored hit.
     */
    private String[] commontTrackInfoKeys = {"&a","&de","&l","&dt","&fl","&je","&ni","&_s","&sd","&t","&_u","&_v","&v","&vp","&z","&aiid","&ht","&ea","&ec","&el","&ev","&cu","&in","&ic","&ip","&iq","&iv","&ta","&ti","&tr","&ts","&tt","&cn","&cs","&cm","&ck","&cc","&ci","&glcid","&dclid","&sn","&sa","&st","&dh","&dp","&ua","&uip","&cd","&linkid","&utc","&utv","&utt","&utl","&plt","&dns","&pdt","&rrt","&tcp","&xid","&xvar","&aip","&jid","&qt","&sc","&uid","&ds"};
    /**
     * Tracker fields that are read on the first mirrored hit and then served from
     * commonConstantTrackMap.
     */
    private String[] commonConstantTrackKeys = {"&cid", "&sr", "&tid", "&ul", "&aid", "&an", "&av"};
    /**
     * Stays empty until the first mirrored hit. It refills only while it is empty, so if none of
     * the constant keys has a value yet, they are all read again next time.
     */
    private Map<String, String> commonConstantTrackMap = new HashMap<>(10);

    @Override
    public TrackerInterpreter<Pair<String, Map<String, String>>> createInterpreter() {
        return new GAInterpreter();
    }

    @Override
    public void init() {
        GoogleAnalyticsUtil.init(AmoreTracker.getContext(), globalTrackerXmlId);
        setTracker(GoogleAnalyticsUtil.getTracker());
    }

    @Override
    public void resetUserData() {
        GoogleAnalyticsUtil.resetUserData();
    }

    @Override
    public void setUserData(GACommonUserData userData) {
        GoogleAnalyticsUtil.setUserData(userData);
    }

    @Override
    public void send(GADataModel gaData) {
        try {
            Pair<String, Map<String, String>> trackerData = mTrackerInterpreter.doAction(gaData);
            if (trackerData != null) {
                // The screen name is set only when the interpreter returns a non-empty one, and it
                // stays on the tracker for later hits.
                if (!TextUtils.isEmpty(trackerData.first)) getTracker().setScreenName(trackerData.first); // screen view tracking
                getTracker().send(trackerData.second);
                if (AmoreTracker.getInstance().isDebugEnable()) Log.d(AmoreTracker.TAG, "    GA tracker send : " + trackerData.second);

                // The hit is mirrored only after send returns without throwing. Any exception is
                // logged, and only in debug mode.
                executeCollectingLog(trackerData.second);
            }
        } catch (Exception e) {
            if (AmoreTracker.getInstance().isDebugEnable()) Log.e(AmoreTracker.TAG, "sending error : ", e);
        }
    }

    /**
     * Sends a hit map that is already built, with no interpreter, no screen name and no catch, so
     * an exception reaches the caller.
     */
    @Override
    public void send(Map<String, String> hitMap) {
        getTracker().send(hitMap);
        executeCollectingLog(hitMap);
    }

    private void executeCollectingLog(Map<String, String> trackingInfo) {
        // Each mirrored hit gets a new thread, so JSON building and the listener call run off the
        // sender's thread; the listener is called on that new thread.
        if (enableBacklogging && mOnTrackerProviderListener != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mOnTrackerProviderListener.onPostSending(makeSendingData(trackingInfo));
                }
            }).start();
        }
    }

    /**
     * Builds a one-element JSON array. For example, the hit {"&t":"event","&ec":"shop"} becomes
     * [{"t":"event","ec":"shop", ...common fields}]. Empty values are skipped, and a common field
     * read later with the same name overwrites the hit's value, since "&ec" and "&t" are also
     * common keys.
     */
    private String makeSendingData(@NonNull Map<String, String> trackingInfo) {
        Object[] keys = trackingInfo.keySet().toArray();
        final JSONArray trackInfoArray = new JSONArray();
        JSONObject json = new JSONObject();
        for (int i = 0; i < keys.length; i++) {
            try {
                // String.replace removes every '&' in the key, not only the leading one.
                if (!TextUtils.isEmpty(trackingInfo.get(keys[i]))) json.put(((String) keys[i]).replace("&", ""), trackingInfo.get(keys[i]));
            } catch (NullPointerException | JSONException e) {
                Log.e(AmoreTracker.TAG, "makeSendingData exception : ", e);
            }
        }
        putCommonTrackInfo(trackingInfo, json);

        trackInfoArray.put(json);
        if (AmoreTracker.getInstance().isDebugEnable()) Log.d(AmoreTracker.TAG, "make sending data : " + trackInfoArray.toString());
        return trackInfoArray.toString();
    }

    private void putCommonTrackInfo (@NonNull Map<String, String> trackingInfo, JSONObject json) {
        // A JSON or null error stops the remaining keys from being added but keeps those already
        // written, and the array is still returned.
        try {
            if (commonConstantTrackMap.isEmpty()) {
                for (int i = 0; i < commonConstantTrackKeys.length; i++) {
                    if (!TextUtils.isEmpty(getTracker().get(commonConstantTrackKeys[i]))) commonConstantTrackMap.put(commonConstantTrackKeys[i], getTracker().get(commonConstantTrackKeys[i]));
                }
            }
            for (int i = 0; i < commonConstantTrackKeys.length; i++) {
                if (!TextUtils.isEmpty(commonConstantTrackMap.get(commonConstantTrackKeys[i]))) json.put(commonConstantTrackKeys[i].replace("&", ""), commonConstantTrackMap.get(commonConstantTrackKeys[i]));
            }

            for (int i = 0; i < commontTrackInfoKeys.length; i++) {
                // Reading the tracker for each key gives the current values, not those present
                // when the hit was sent.
                if (!TextUtils.isEmpty(getTracker().get(commontTrackInfoKeys[i]))) json.put(commontTrackInfoKeys[i].replace("&", ""), getTracker().get(commontTrackInfoKeys[i]));
            }
        } catch (NullPointerException | JSONException e) {
            Log.e(AmoreTracker.TAG, "putCommontTrackInfo exception : ", e);
        }
    }

}
