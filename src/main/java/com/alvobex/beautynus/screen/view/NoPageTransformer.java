package com.alvobex.beautynus.screen.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer that removes the slide: every page is held in place, only the selected one is
 * shown, so a page change swaps the content at once.
 */
public class NoPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Cancels the offset ViewPager gives each page, so all pages sit on the same spot.
        page.setTranslationX(-position * page.getWidth());
        // The shown page switches halfway through a swipe.
        page.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
        page.setVisibility(Math.abs(position) < 0.5f ? View.VISIBLE : View.INVISIBLE);
    }
}
