/*
 * Hosts the entry flow for a reservation event. initParam resets the shared EventParticipateData
 * singleton and seeds it from the intent and the saved profile; initData sets the header from the
 * category and shows the first step fragment. That fragment edits the same singleton and, after a
 * successful reservation call, passes the server answer to onReserved. onReserved stores the
 * answer and shows a confirmation whose button closes the screen. The singleton is cleared at
 * start and again in onDestroy, so a previous entry's values are not carried into the next one.
 */
package com.alvobex.beautynus.screen.main.event;

import android.os.Bundle;
import android.widget.TextView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.EventParticipatePagerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.EventReserveObject;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.EventParticipateData;
import com.alvobex.beautynus.utils.EventParticipateViewPager;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 응모 이벤트 참여 (category "APC" shop visit, "MUC" makeup): the steps page in a pager that does
 * not swipe; the entry being made is kept in EventParticipateData.
 */
public class EventParticipateActivity extends BaseAppCompatActivity {
    public EventParticipateViewPager pager;
    public EventParticipatePagerAdapter pagerAdapter;

    @Override
    public int initContentView() {
        return R.layout.activity_event_participate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void initParam() {
        super.initParam();
        TrackingHelper.logScreen("뷰티엔젤>이벤트 참여", "event");
        // A new entry: the member's name and phone are filled in for them.
        EventParticipateData.ClearData();
        EventParticipateData data = EventParticipateData.getInstance();
        if (getIntent() != null && getIntent().getExtras() != null) {
            data.setEventSeq(getIntent().getExtras().getString("eventSeq", ""));
            // A missing category becomes "", which the header treats as a shop visit, since only
            // "MUC" selects the makeup title.
            data.setCategory(getIntent().getExtras().getString("category", ""));
        }
        data.setUserNm(prefData.getPREF_NAME());
        data.setParticiTel1(prefData.getPREF_TEL_1());
        data.setParticiTel2(prefData.getPREF_TEL_2());
        data.setParticiTel3(prefData.getPREF_TEL_3());
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_2depth_head)).setText("MUC".equals(EventParticipateData.getInstance().getCategory()) ? "메이크업 예약 이벤트" : "매장 방문 이벤트");
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(v -> finish());
        pager = findViewById(R.id.vp_event_participate);
        // With paging off, the user cannot swipe away from the step; only one fragment is added.
        pager.setPagingEnabled(false);
        pagerAdapter = new EventParticipatePagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new EventParticipateStep1Fragment());
        pager.setAdapter(pagerAdapter);
    }

    /**
     * The reservation went through: what the server gave back is kept with the entry and the user
     * is told where to go.
     */
    public void onReserved(EventReserveObject reserve) {
        EventParticipateData data = EventParticipateData.getInstance();
        // The server's fields are copied into the shared entry before the message is built from
        // it.
        data.setCpNm(reserve.getCpNm());
        data.setxCordnat(reserve.getxCordnat());
        data.setyCordnat(reserve.getyCordnat());
        data.setCouponYn(reserve.getCouponYn());
        // The message has three lines: the shop name, then the date and time, then the completion
        // text; a coupon line is added when couponYn is "Y".
        String message = data.getShopNm() + "\n" + data.getParticiDate() + " " + data.getTime() + "\n참여 신청이 완료되었습니다.";
        if ("Y".equals(data.getCouponYn())) {
            message += "\n쿠폰함에 쿠폰이 발급되었습니다.";
        }
        // Confirming finishes the activity, and onDestroy then clears the entry.
        AndroidUtil.showAlert(mContext, message, getString(R.string.str_confirm_alert), (dialog, which) -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventParticipateData.ClearData();
    }
}
