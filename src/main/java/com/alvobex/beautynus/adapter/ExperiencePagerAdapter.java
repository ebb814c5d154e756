/*
 * Runs the ViewPager of ongoing experience-group banners and makes it loop. With two or more
 * banners getCount reports Integer.MAX_VALUE pages, and instantiateItem maps each pager position
 * onto a banner with a modulo. Each page is inflated fresh and tagged with its banner index, and a
 * tap goes to onBannerClicked. That method logs the tap, then shows the coupon-sold alert or opens
 * the detail or login screen. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged
 * rebuilds every page.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.ExperienceBannerList;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.main.experience.ExperienceDetailActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ExperiencePagerAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public Activity activity = null;
    public ArrayList<ExperienceBannerList> bannerList;

    public ExperiencePagerAdapter(Activity activity, ArrayList<ExperienceBannerList> banner) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.bannerList = banner;
    }

    @Override
    public void startUpdate(View container) {

    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View v = inflater.inflate(R.layout.fragment_experience_page, null);
        // Wraps the position, so with 3 banners position 7 becomes banner 1. An empty list would
        // divide by zero, but getCount reports no pages in that case.
        int bannerPosition = position % bannerList.size();
        ImageView eventBgImage = v.findViewById(R.id.iv_main_event);
        LinearLayout eventLayout = v.findViewById(R.id.ll_fragment_event_page);
        TextView viewCntTextView = v.findViewById(R.id.tv_item_experience_view_count);

        // The tag carries the banner index back to onBannerClicked.
        eventLayout.setTag(bannerPosition);
        eventLayout.setOnClickListener((View layout) -> {
            onBannerClicked(bannerPosition, layout);
        });

        try {
            Glide.with(activity)
                    .load(bannerList.get(bannerPosition).getImagePath())
                    .into(eventBgImage);
            viewCntTextView.setText(bannerList.get(bannerPosition).getViewCnt());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Adds the new page at child index 0 of the pager.
        view.addView(v, 0);

        return v;
    }

    @Override
    public int getCount() {
        // No banners gives 0 pages. One banner gives a single page with no looping, and more
        // banners give Integer.MAX_VALUE pages for endless scrolling.
        if (CommonUtils.isListEmpty(bannerList)) {
            return 0;
        } else if (bannerList.size() == 1) {
            return bannerList.size();
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key object, so comparing identities
        // is enough.
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    /**
     * The container is cast to ViewPager, so this adapter only works with that widget.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Only replaces the list; the caller must call notifyDataSetChanged for the pages to update.
     */
    public void setData(ArrayList<ExperienceBannerList> banner) {
        this.bannerList = banner;
    }

    private void onBannerClicked(int position, View layout) {
        // The tag holds the same bannerPosition as position, so both index the same banner.
        int viewTag = Integer.parseInt(layout.getTag().toString());
        TrackingHelper.logEvent("뷰티엔젤>체험단", "experience group", "체험단", "진행중인 체험단", bannerList.get(position).getEventSeq());
        if (StringUtil.isValidString(bannerList.get(viewTag).getCouponSold())) {
            AndroidUtil.showAlert(activity, bannerList.get(viewTag).getCouponSold());
        } else {
            if (PrefData.getInstance(activity).getPREF_LOGIN_STATE()) {
                Intent intent = new Intent(activity, ExperienceDetailActivity.class);
                intent.putExtra("eventSeq", bannerList.get(viewTag).getEventSeq());
                intent.putExtra("commentYn", bannerList.get(position).getCommentYn());
                activity.startActivity(intent);
                // Plays the app's enter and exit animations for the detail screen.
                activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
            } else {
                CommonUtils.moveToLoginPage(activity);
            }
        }
    }
}
