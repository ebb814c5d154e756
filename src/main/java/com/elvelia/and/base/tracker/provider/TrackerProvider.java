/*
 * Base class for tracking providers. It holds one tracker of type T and an interpreter that
 * produces S results, and gives empty defaults for init, the user-data hooks, WebView setup, the
 * send overloads and push subscription, so subclasses override only what they use.
 */
package com.elvelia.and.base.tracker.provider;

import android.os.Bundle;
import android.webkit.WebView;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.GACommonUserData;

import java.util.Map;

public abstract class TrackerProvider<T, S> {

    private T tracker;

    /**
     * Both constructors fill this by calling the abstract createInterpreter, which runs before the
     * subclass's field initialisers and constructor body.
     */
    public TrackerInterpreter<S> mTrackerInterpreter;

    public boolean enableBacklogging;
    public OnTrackerProviderListener mOnTrackerProviderListener;
    public AmoreTracker.TrackingType trackingType;

    public TrackerProvider(boolean enableBacklogging) {
        this.enableBacklogging = enableBacklogging;
        this.mTrackerInterpreter = createInterpreter();
    }

    /**
     * A null tracker here stays null for getTracker until setTracker is called, as
     * InsiderTrackerProvider does in init.
     */
    public TrackerProvider(T tracker, boolean enableBacklogging) {
        this.tracker = tracker;
        this.enableBacklogging = enableBacklogging;
        this.mTrackerInterpreter = createInterpreter();
    }

    public void init() {}

    /**
     * data card 를 리턴 할때 까지 설정을 기다리거나 data card 에 있는 공통 데이터를 사용해야 하는 경우 구현하시면 됩니다.
     **/
    public void setUserData(GACommonUserData amoreCommonUserData) {

    }

    /**
     * Tagging SDK를 재초기화 해야하는 경우 구현하시면 됩니다.
     **/
    public void resetUserData() {

    }

    public abstract TrackerInterpreter<S> createInterpreter();

    public T getTracker() {
        return this.tracker;
    }

    public AmoreTracker.TrackingType getTrackingType() {
        return trackingType;
    }

    public void setupWebView(WebView webView) {
    }

    /**
     * WebView 에서 사용시 구현하세요.
     */
    public void send(String action, Bundle data) {}
    public void send(String eventName) {}
    public void send(Map<String, String> data) {}

    /**
     * Native 에서 사용시 구현하세요.
     */
    public void send(GADataModel gaDataModel) {}
    public void send() {}

    public void setPushSubscription(boolean isSubScribe) {

    }

    public void setOnTrackerProviderSendingListener(OnTrackerProviderListener onTrackerProviderListener) {
        this.mOnTrackerProviderListener = onTrackerProviderListener;
    }

    public void setTracker(T tracker) {
        this.tracker = tracker;
    }
}
