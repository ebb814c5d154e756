/*
 * Builds the two-tab review screen: a header with title and back button, and a ViewPager fed by a
 * CommonPagerAdapter whose fragment titles become the SmartTabLayout tabs. The order of the
 * addFragment calls sets the tab order, and the number given to each createInstance matches that
 * position. The tab strip is bound only after the pager has its adapter, so it can see both pages.
 */
package com.alvobex.beautynus.screen.menu.review;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.CommonPagerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.menu.mypage.MyReviewProductReviewFragment;
import com.alvobex.beautynus.screen.menu.mypage.MyReviewVisitStoreFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * The user's own reviews in two tabs: product reviews (tab 0) and store visit reviews (tab 1).
 */
public class MyReviewActivity extends BaseAppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_review);
        TrackingHelper.logScreen("뷰티엔젤>마이페이지>내가 쓴 리뷰", "mypage");
        ((TextView) findViewById(R.id.tv_2depth_head)).setText("내가 쓴 리뷰");
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(v -> finishActivity());

        // Uses the activity's own fragment manager, since the pages are hosted directly by this
        // activity.
        CommonPagerAdapter pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager());
        // The 0 here and the 1 below match the page positions set by the order of these two calls.
        pagerAdapter.addFragment(MyReviewProductReviewFragment.createInstance(0), "상품 리뷰");
        pagerAdapter.addFragment(MyReviewVisitStoreFragment.createInstance(1), "매장 방문 후기");
        ViewPager viewPager = findViewById(R.id.vp_my_review);
        viewPager.setAdapter(pagerAdapter);
        ((SmartTabLayout) findViewById(R.id.stl_my_review)).setViewPager(viewPager);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }
}
