/*
 * The view keeps a typed reference to the chrome client when it is a VideoEnabledWebChromeClient,
 * so the full-screen state can be queried and closed from the view itself.
 */
package com.alvobex.beautynus.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView whose VideoEnabledWebChromeClient can show page videos full screen; pausing the view
 * (the screen going to the background) leaves full screen first.
 */
public class VideoEnabledWebView extends WebView {

    private VideoEnabledWebChromeClient videoEnabledWebChromeClient;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Any other client, or null, clears the reference, and isVideoFullscreen then reports
        // false.
        videoEnabledWebChromeClient = client instanceof VideoEnabledWebChromeClient ? (VideoEnabledWebChromeClient) client : null;
        super.setWebChromeClient(client);
    }

    public boolean isVideoFullscreen() {
        return videoEnabledWebChromeClient != null && videoEnabledWebChromeClient.isVideoFullscreen();
    }

    @Override
    public void onPause() {
        // Hiding runs before super.onPause. By the time the WebView pauses, the video view is out
        // of the activity layout and the callback has reported the exit.
        if (isVideoFullscreen()) {
            videoEnabledWebChromeClient.onHideCustomView();
        }
        super.onPause();
    }
}
