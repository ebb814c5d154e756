/*
 * Runs two Robolectric checks on custom views: a rating bar that snaps ratings up to step
 * multiples and caps them at the star count, and a web chrome client that moves a video into a
 * separate layout for full screen and puts it back when the web view pauses, reporting each switch
 * to a listener.
 */
package com.alvobex.beautynus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ratingLandsOnWholeStepsWithinTheStars() {
        SimpleRatingBar bar = new SimpleRatingBar(context);
        bar.setNumStars(5);
        bar.setStepSize(1f);

        // With one-star steps, 2.3 is expected to become 3, not the nearer 2, so snapping rounds
        // up to the next step; the later 1.2 with half steps likewise becomes 1.5, not 1.0.
        bar.setRating(2.3f);
        assertEquals(3f, bar.getRating(), 0f);
        bar.setRating(2f);
        assertEquals(2f, bar.getRating(), 0f);
        // 7 is beyond the five stars and is capped at 5.
        bar.setRating(7f);
        assertEquals(5f, bar.getRating(), 0f);

        bar.setStepSize(0.5f);
        bar.setRating(1.2f);
        assertEquals(1.5f, bar.getRating(), 0f);
    }

    @Test
    public void videoGoesFullScreenInTheVideoLayoutAndBack() {
        View page = new View(context);
        FrameLayout videoLayout = new FrameLayout(context);
        videoLayout.setVisibility(View.INVISIBLE);
        VideoEnabledWebView webView = new VideoEnabledWebView(context);
        VideoEnabledWebChromeClient client = new VideoEnabledWebChromeClient(page, videoLayout, null, webView);
        List<Boolean> toggles = new ArrayList<>();
        client.setOnToggledFullscreen(toggles::add);
        webView.setWebChromeClient(client);
        // One-element array so the lambda can record that the callback handed to onShowCustomView
        // was run.
        final boolean[] hidden = {false};
        View video = new View(context);

        client.onShowCustomView(video, () -> hidden[0] = true);
        assertTrue(webView.isVideoFullscreen());
        assertEquals(View.INVISIBLE, page.getVisibility());
        assertEquals(View.VISIBLE, videoLayout.getVisibility());
        assertEquals(video, videoLayout.getChildAt(0));

        // Pausing is expected to end full screen: the callback runs, the page is visible again,
        // the video layout is emptied, and the listener has seen true then false.
        webView.onPause();
        assertFalse(webView.isVideoFullscreen());
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(0, videoLayout.getChildCount());
        assertEquals(List.of(true, false), toggles);
    }
}
