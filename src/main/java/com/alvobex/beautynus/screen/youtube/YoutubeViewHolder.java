/*
 * Creates its own WebView as the fragment's whole view and loads the embed player for the id
 * passed through newInstance's arguments. On entering full screen, the WebChromeClient adds the
 * player's custom view over the activity's decor view and keeps it in fullView and
 * fullViewCallback. setSmallscreen removes that view and tells the player through the callback.
 * onDestroyView calls setSmallscreen, so no player view is left over the activity.
 */
package com.alvobex.beautynus.screen.youtube;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Fragment that plays one YouTube video, given by its id, in the YouTube embed player page. The
 * player's full-screen button lays the video over the whole activity (isYouTubeFull) until
 * setSmallscreen puts it back; isInitializationComplete turns true once the player page has loaded.
 */
public class YoutubeViewHolder extends Fragment {

    private static final String ARG_VIDEO_ID = "videoId";
    private static final String EMBED_URL = "https://www.youtube.com/embed/";

    public boolean isYouTubeFull = false;
    public boolean isInitializationComplete = false;

    private View fullView;
    private WebChromeClient.CustomViewCallback fullViewCallback;

    public static YoutubeViewHolder newInstance(String videoId) {
        YoutubeViewHolder fragment = new YoutubeViewHolder();
        Bundle args = new Bundle();
        args.putString(ARG_VIDEO_ID, videoId);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        // Allows the player to start playback without a tap on the page.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Set on the first finished page load and left true afterwards.
                isInitializationComplete = true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A second full-screen request first clears any earlier custom view and calls its
                // callback, so only one view is added to the decor at a time.
                setSmallscreen();
                fullView = view;
                fullViewCallback = callback;
                decor().addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                isYouTubeFull = true;
            }

            @Override
            public void onHideCustomView() {
                setSmallscreen();
            }
        });
        // Without arguments or with an empty id nothing is loaded, and the fragment shows a blank
        // WebView.
        String videoId = getArguments() == null ? null : getArguments().getString(ARG_VIDEO_ID);
        if (videoId != null && !videoId.isEmpty()) {
            webView.loadUrl(EMBED_URL + videoId);
        }
        return webView;
    }

    /** Leaves full screen; does nothing when the video is not full screen. */
    public void setSmallscreen() {
        // getActivity() is checked because decor() uses requireActivity, which throws once the
        // fragment is detached; the reference is still dropped in that case.
        if (fullView != null && getActivity() != null) {
            decor().removeView(fullView);
        }
        fullView = null;
        // The callback is cleared after its one call, so repeated calls, such as from
        // onHideCustomView and then onDestroyView, do not notify the player twice.
        if (fullViewCallback != null) {
            fullViewCallback.onCustomViewHidden();
            fullViewCallback = null;
        }
        isYouTubeFull = false;
    }

    private ViewGroup decor() {
        return (ViewGroup) requireActivity().getWindow().getDecorView();
    }

    @Override
    public void onDestroyView() {
        // Runs first so a full-screen view is taken off the activity and its callback called
        // before the WebView is destroyed.
        setSmallscreen();
        if (getView() instanceof WebView) {
            ((WebView) getView()).destroy();
        }
        super.onDestroyView();
    }
}
