/*
 * Shows a main-screen carousel of event banners. onBindView takes the event list from the merged
 * model, and setLayout builds an AutoPager over that same list, wires a page listener and, when
 * there is more than one event, starts auto-scrolling and draws a strip of indicator segments. The
 * adapter folds every pager position back into the list with a modulo, so a multi-event carousel
 * loops, and each page's click passes its stored index to openEvent. openEvent either shows the
 * event's sold-out coupon message or picks a destination screen from the event's type code,
 * sending logged-out users to the login page on every path except the final fallback.
 */
package com.alvobex.beautynus.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.model.MainData_Event;
import com.alvobex.beautynus.api.model.MainMergeModel;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.frequency.StampAPActivity;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.screen.main.event.EventRouletteActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceDetailActivity;
import com.alvobex.beautynus.screen.membership.SumMemberActivity;
import com.alvobex.beautynus.screen.view.AutoScrollViewPager;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MainEventPagerViewHolder extends BaseViewHolder<MainMergeModel<?>> {
    public LinearLayout indicatorContainer;
    /**
     * Replaced by reference on each bind and handed to the AutoPager, so the indicator count and
     * the pages come from one list object.
     */
    public List<MainData_Event> events = new ArrayList<>();
    public AutoScrollViewPager viewPager;

    /**
     * Static, so every holder instance shares it; each constructor reassigns it from
     * PrefData.getInstance using whatever mContext holds at that moment, and openEvent reads only
     * the login state from it.
     */
    public static PrefData prefData;

    public static MainEventPagerViewHolder newInstance(ViewGroup parent) {
        View mRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_event_list, parent, false);
        return new MainEventPagerViewHolder(mRootView);
    }

    public MainEventPagerViewHolder(View mRootViewBase) {
        super(mRootViewBase);
        prefData = PrefData.getInstance(mContext);
        this.mRootViewBase = mRootViewBase;
        initViews(mRootViewBase);
    }

    public final void initViews(View mRootView) {
        viewPager = (AutoScrollViewPager) mRootView.findViewById(R.id.viewPager);
        indicatorContainer = (LinearLayout) mRootView.findViewById(R.id.ll_main_event_indicator_container);
    }

    /**
     * Rebuilds the indicator strip from scratch with one ImageView per event. Each gets zero width
     * and weight 1, so the segments share the strip equally, and all are transparent except the
     * one at index i, which is white. With 4 events and i = 2, the third of four equal segments is
     * white. An i outside 0..size-1 leaves every segment transparent, and any exception is only
     * printed, which can leave the strip partly built.
     */
    public final void updateIndicator(int i) {
        try {
            indicatorContainer.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            for (int k = 0; k < events.size(); k++) {
                ImageView ind = new ImageView(mContext);
                ind.setLayoutParams(params);
                ind.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));

                if (k == i) {
                    ind.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                }
                indicatorContainer.addView(ind);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setLayout() {

        viewPager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A new adapter is built on every bind over the current events list, so pages from a
        // previously bound list are not reused.
        AutoPager adapter = new AutoPager(mContext, events);
        viewPager.setAdapter(adapter);
        // Auto-scroll interval and scroll speed factor for the pager; they only take effect once
        // startAutoScroll runs below.
        viewPager.setInterval(3000);
        viewPager.setScrollDurationFactor(3);
        // Clearing old listeners first stops each rebind from stacking one more indicator listener
        // on the pager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions run far past the list size because getCount reports
                // Integer.MAX_VALUE, so they are folded back; with 3 events, position 7 highlights
                // index 1.
                int pos = position % events.size();
                updateIndicator(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Only a multi-event list auto-scrolls and shows indicators. With one event or none, the
        // strip is hidden, and the adapter reports a count of 1 or 0, so nothing loops.
        if (events.size() > 1) {
            viewPager.startAutoScroll();
            indicatorContainer.setVisibility(View.VISIBLE);
            updateIndicator(0);
        } else {
            indicatorContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindView(Context mContext, MainMergeModel<?> data) {
        // Stores the bind-time context before setLayout, which uses it to create views and the
        // adapter, and which openEvent later uses to start activities.
        this.mContext = mContext;
        if (data != null) {
            // Unchecked cast: the model's payload is taken to be a list of events. A null model
            // leaves the previous list and views as they were.
            this.events = (List<MainData_Event>) data.getData();
            setLayout();
        }
    }

    @Override
    public void onBindView(Context mContext, MainMergeModel<?> data, boolean empty, int position) {

    }

    /**
     * position indexes events directly and must lie within 0..size-1; it comes from the page tag
     * set in AutoPager, which has already been reduced by the modulo. A non-empty couponSold
     * message takes precedence: it is shown as an alert and no screen is opened. Otherwise the
     * eventGbn code picks the destination.
     */
    public final void openEvent(int position) {
        if (StringUtil.isValidString(events.get(position).couponSold)) {
            AndroidUtil.showAlert(mContext, events.get(position).couponSold);
        } else {
            // Every branch compares with the constant first, so a null eventGbn falls through to
            // the final branch.
            if ("RG".equals(events.get(position).eventGbn)) {
                // The roulette codes RG and R2 both open EventRouletteActivity and differ only in
                // the eventGbn extra passed along.
                if (!prefData.getPREF_LOGIN_STATE())
                    CommonUtils.moveToLoginPage((Activity) mContext);
                else {
                    Intent intent = new Intent(mContext, EventRouletteActivity.class);
                    intent.putExtra("eventSeq", events.get(position).eventSeq);
                    intent.putExtra("eventGbn", "RG");
                    mContext.startActivity(intent);
                }

            } else if ("R2".equals(events.get(position).eventGbn)) {
                if (!prefData.getPREF_LOGIN_STATE())
                    CommonUtils.moveToLoginPage((Activity) mContext);
                else {
                    Intent intent = new Intent(mContext, EventRouletteActivity.class);
                    intent.putExtra("eventSeq", events.get(position).eventSeq);
                    intent.putExtra("eventGbn", "R2");
                    mContext.startActivity(intent);
                }

            } else if ("AT".equals(events.get(position).eventGbn)) {
                // AT and AP open the event detail screen, with the code passed as the category
                // extra.
                if (prefData.getPREF_LOGIN_STATE()) {
                    Intent intent = new Intent(mContext, EventDetailActivity.class);
                    intent.putExtra("eventSeq", events.get(position).eventSeq);
                    intent.putExtra("commentYn", events.get(position).commentYn);
                    intent.putExtra("category", events.get(position).eventGbn);
                    mContext.startActivity(intent);
                } else CommonUtils.moveToLoginPage((Activity) mContext);
            } else if ("AP".equals(events.get(position).eventGbn)) {
                if (prefData.getPREF_LOGIN_STATE()) {
                    Intent intent = new Intent(mContext, EventDetailActivity.class);
                    intent.putExtra("eventSeq", events.get(position).eventSeq);
                    intent.putExtra("commentYn", events.get(position).commentYn);
                    intent.putExtra("category", events.get(position).eventGbn);
                    mContext.startActivity(intent);
                } else CommonUtils.moveToLoginPage((Activity) mContext);
            } else if ("SS".equals(events.get(position).eventGbn)) {
                // SS, HS, PS and AS all open StampAPActivity; only the BRAND_TYPE extra differs.
                if (prefData.getPREF_LOGIN_STATE()) {
                    Intent intent = new Intent(mContext, StampAPActivity.class);
                    intent.putExtra("BRAND_TYPE", "BRAND_TYPE_SUL");
                    mContext.startActivity(intent);
                } else CommonUtils.moveToLoginPage((Activity) mContext);
            } else if ("HS".equals(events.get(position).eventGbn)) {
                if (prefData.getPREF_LOGIN_STATE()) {
                    Intent intent = new Intent(mContext, StampAPActivity.class);
                    intent.putExtra("BRAND_TYPE", "BRAND_TYPE_Hera");
                    mContext.startActivity(intent);
                } else CommonUtils.moveToLoginPage((Activity) mContext);
            } else if ("PS".equals(events.get(position).eventGbn)) {
                if (prefData.getPREF_LOGIN_STATE()) {
                    Intent intent = new Intent(mContext, StampAPActivity.class);
                    intent.putExtra("BRAND_TYPE", "BRAND_TYPE_PRIMERA");
                    mContext.startActivity(intent);
                } else CommonUtils.moveToLoginPage((Activity) mContext);
            } else if ("AS".equals(events.get(position).eventGbn)) {
                if (prefData.getPREF_LOGIN_STATE()) {
                    Intent intent = new Intent(mContext, StampAPActivity.class);
                    intent.putExtra("BRAND_TYPE", "B_Alvobex");
                    mContext.startActivity(intent);
                } else CommonUtils.moveToLoginPage((Activity) mContext);
            } else if ("SM".equals(events.get(position).eventGbn) || "ASM".equals(events.get(position).eventGbn)) {
                // SM and ASM share SumMemberActivity, which receives the original code.
                if (prefData.getPREF_LOGIN_STATE()) {
                    Intent intent = new Intent(mContext, SumMemberActivity.class);
                    intent.putExtra("eventGbn", events.get(position).eventGbn);
                    intent.putExtra("eventSeq", events.get(position).eventSeq);
                    mContext.startActivity(intent);
                } else CommonUtils.moveToLoginPage((Activity) mContext);
            } else {
                if ("EP".equals(events.get(position).eventGbn)) {
                    if (prefData.getPREF_LOGIN_STATE()) {
                        Intent intent = new Intent(mContext, ExperienceDetailActivity.class);
                        intent.putExtra("eventSeq", events.get(position).eventSeq);
                        intent.putExtra("commentYn", events.get(position).commentYn);
                        mContext.startActivity(intent);
                    } else {
                        CommonUtils.moveToLoginPage((Activity) mContext);
                    }
                } else {
                    // Any other code falls back to the event detail screen, the only path here
                    // that opens a screen without checking the login state.
                    Intent intent = new Intent(mContext, EventDetailActivity.class);
                    intent.putExtra("eventSeq", events.get(position).eventSeq);
                    intent.putExtra("commentYn", events.get(position).commentYn);
                    intent.putExtra("category", events.get(position).eventGbn);
                    mContext.startActivity(intent);
                }

            }
        }
    }

    /**
     * An inner (non-static) class, so page clicks can reach the holder's openEvent; items is the
     * list object passed in, which is the holder's events.
     */
    public class AutoPager extends PagerAdapter {

        public List<MainData_Event> items = new ArrayList<>();

        public Context context;


        public AutoPager(Context context, List<MainData_Event> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Folds the virtual position into the list, as onPageSelected does; position 5 over 2
            // items gives item 1.
            position = position % items.size();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.item_page_evet_list, container, false);
            itemView.setTag(position);

            ImageView imageView = itemView.findViewById(R.id.large_image);


            MainData_Event item = items.get(position);

            try {
                // Loads a 10%-size thumbnail first, with no Glide transformation or fade
                // animation; an exception thrown here is only printed.
                Glide.with(context)
                        .load(item.imagePath)
                        .thumbnail(0.1f)
                        .dontTransform()
                        .dontAnimate()
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The tag holds the folded list index that onItemClick reads back.
            itemView.setTag(position);
            itemView.setOnClickListener(v -> onItemClick(v));
            container.addView(itemView);

            // The returned view is itself the page key, which is why isViewFromObject compares by
            // identity and destroyItem removes it directly.
            return itemView;
        }

        // More than one item: report a huge count so the pager can loop endlessly.
        @Override
        public int getCount() {
            // A null or empty list gives no pages, and a single item gives one page that does not
            // loop.
            if(CommonUtils.isListEmpty(items))
                return 0;
            if(items.size() == 1)
                return items.size();
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private void onItemClick(View view) {
            int pos = 0;
            if (view.getTag() != null) {
                // The tag is the Integer set in instantiateItem; a missing tag falls back to the
                // first event.
                pos = Integer.parseInt(view.getTag().toString());
            }
            openEvent(pos);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page whenever the adapter
            // reports a data change, instead of keeping existing views.
            return POSITION_NONE;
        }
    }
}
