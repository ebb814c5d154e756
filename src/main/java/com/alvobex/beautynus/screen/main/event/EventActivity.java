/*
 * Loads the event list, splits it by event code into four lists, and fills one auto-scrolling
 * banner pager per list. initData sets the section titles and calls loadEvents, whose response
 * runs sortEvents and then showSection once per list. showSection hides a section with no events
 * and wires a page listener that redraws its bar indicator through updateIndicator. The four list
 * fields are shared between sortEvents and showSection, and each load with a usable response
 * rebuilds them. The scroll to the roulette section waits until the shown sections have been laid
 * out.
 */
package com.alvobex.beautynus.screen.main.event;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.EventListPagerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.EventList;
import com.alvobex.beautynus.api.EventListObject;
import com.alvobex.beautynus.api.call.CallEventData;
import com.alvobex.beautynus.databinding.ActivityEventBinding;
import com.alvobex.beautynus.screen.view.AutoScrollViewPager;
import com.alvobex.beautynus.utils.ScreenUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 이벤트 목록: the events of the event list call in four banner pagers (events, brand stamp events,
 * roulettes, missions); a section without events is hidden. "eventType" "roulette" scrolls to the
 * roulettes.
 */
public class EventActivity extends BaseActivity<ActivityEventBinding, BaseViewModel> {
    /**
     * Brand codes are only checked for events that are not roulettes ("RG"/"R2").
     */
    public static final List<String> BRAND_EVENT_GBN = Arrays.asList("SS", "HS", "PS", "AS", "ES");
    /**
     * Stays "" unless the launching intent carries "eventType"; only "roulette" changes what the
     * screen does.
     */
    public String eventType = "";
    public ArrayList<EventList> events = new ArrayList<>();
    public ArrayList<EventList> brandEvents = new ArrayList<>();
    public ArrayList<EventList> rouletteEvents = new ArrayList<>();
    public ArrayList<EventList> missionEvents = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_event;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The render monitor's start and end calls bracket super.onCreate, so the measured span
        // covers the base class's creation work.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void initParam() {
        super.initParam();
        TrackingHelper.logScreen("뷰티엔젤>이벤트", "event");
        // The null check keeps the "" default when the extra is absent, so later equals checks
        // never see null.
        if (getIntent() != null && getIntent().getStringExtra("eventType") != null) {
            eventType = getIntent().getStringExtra("eventType");
        }
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_2depth_head)).setText("이벤트");
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(v -> finish());
        binding.tvTitle00.setText("진행중인 이벤트");
        binding.tvTitle01.setText("브랜드 이벤트");
        binding.tvTitle02.setText("룰렛 이벤트");
        binding.tvTitle03.setText("미션 이벤트");
        loadEvents();
    }

    public void loadEvents() {
        // Both callbacks dismiss the dialog; on failure no showSection runs, so the sections keep
        // their layout's initial visibility.
        showProgressDialog();
        APICallRuller.getInstance().addCall(new CallEventData(mContext, new ActionResponseListener<EventListObject>() {
            @Override
            public void onResponse(EventListObject response) {
                dismissProgressDialog();
                // A null response or list leaves the four lists as they were (empty on the first
                // load), and showSection then hides every empty section.
                if (response != null && response.getList() != null) {
                    sortEvents(response.getList());
                }
                showSection(binding.rlEvent, binding.tvTitle00, binding.lvpEvent, binding.llEventIndicatorContainer, events);
                showSection(binding.llBrandEvent, binding.tvTitle01, binding.lvpBrandEvent, binding.llBrandEventIndicatorContainer, brandEvents);
                showSection(binding.llRouletteEvent, binding.tvTitle02, binding.lvpRouletteEvent, binding.llRouletteEventIndicatorContainer, rouletteEvents);
                showSection(binding.llMissionEvent, binding.tvTitle03, binding.lvpMissionEvent, binding.llMissionEventIndicatorContainer, missionEvents);
                if ("roulette".equals(eventType) && !rouletteEvents.isEmpty()) {
                    // post defers the scroll until after the layout pass caused by the visibility
                    // changes above, so getTop gives the roulette section's laid-out position.
                    binding.nsvMain.post(() -> binding.nsvMain.smoothScrollTo(0, binding.llRouletteEvent.getTop()));
                }
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        }));
        // addCall only queues the call; runNext starts it.
        APICallRuller.getInstance().runNext();
    }

    /**
     * Roulettes are "RG"/"R2", brand events the stamp events, missions the "MS" posts; the rest are
     * plain events.
     */
    public void sortEvents(List<EventList> list) {
        // Clearing first makes a reload replace the lists instead of appending to them.
        events.clear();
        brandEvents.clear();
        rouletteEvents.clear();
        missionEvents.clear();
        for (EventList event : list) {
            // Order decides ties: roulette codes win, then brand codes, then post code "MS". For
            // example, eventGbn "SS" with postGbn "MS" lands in brandEvents.
            if ("RG".equals(event.getEventGbn()) || "R2".equals(event.getEventGbn())) {
                rouletteEvents.add(event);
            } else if (BRAND_EVENT_GBN.contains(event.getEventGbn())) {
                brandEvents.add(event);
            } else if ("MS".equals(event.getPostGbn())) {
                missionEvents.add(event);
            } else {
                events.add(event);
            }
        }
    }

    public void showSection(View section, TextView title, AutoScrollViewPager pager, LinearLayout indicator, ArrayList<EventList> list) {
        // With 0 events everything is hidden. With 1 the pager shows with no indicator and no
        // auto-scroll. With 3 the indicator shows three bars.
        int visibility = list.isEmpty() ? View.GONE : View.VISIBLE;
        section.setVisibility(visibility);
        title.setVisibility(visibility);
        pager.setVisibility(visibility);
        indicator.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        if (list.isEmpty()) {
            return;
        }
        pager.setAdapter(new EventListPagerAdapter(mActivity, list));
        pager.setInterval(3000);
        pager.setScrollDurationFactor(3);
        // Removing earlier listeners keeps a repeat load from stacking listeners that redraw the
        // indicator for an older list.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The modulo maps any position past the list size back onto a bar; position 7 with
                // 3 events lights bar 1.
                updateIndicator(indicator, list.size(), position % list.size());
            }
        });
        if (list.size() > 1) {
            pager.startAutoScroll();
            // setAdapter does not report the first page through onPageSelected, so the first bar
            // is lit here.
            updateIndicator(indicator, list.size(), 0);
        }
        // Runs only for shown sections, after the adapter is set; the pager's layout params get a
        // height from ScreenUtils using the 360 and 274 values.
        ScreenUtils.setResolutionHeight(mContext, pager.getLayoutParams(), 360, 274);
    }

    public void updateIndicator(LinearLayout indicator, int count, int current) {
        indicator.removeAllViews();
        // Width 0 with weight 1 splits the row equally, so 4 bars each take a quarter; one params
        // object is shared by all bars.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.android_3px_2dp), 1.0f);
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(this);
            view.setLayoutParams(params);
            // Only the current bar is white and the rest are transparent, so the lit segment moves
            // with the page.
            view.setBackgroundColor(getResources().getColor(i == current ? R.color.colorWhite : android.R.color.transparent));
            indicator.addView(view);
        }
    }
}
