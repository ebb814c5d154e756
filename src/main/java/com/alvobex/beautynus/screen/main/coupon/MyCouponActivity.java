/*
 * Shows the member's coupons in two swipeable tabs, usable and used-or-expired. onCreate logs the
 * screen, binds the header and tabs, sets a pager adapter with one CouponListFragment per type,
 * then adds the page listener. Tabs and pager stay in step because a tap moves the pager and each
 * page change calls selectTab. Each fragment, once its view exists, fetches its own list in the
 * background. It then fills its count label and coupon list and, on the usable tab, the
 * recommended coupons.
 */
package com.alvobex.beautynus.screen.main.coupon;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.CouponTabPagerAdapter;
import com.alvobex.beautynus.adapter.MyCouponListAdapter;
import com.alvobex.beautynus.adapter.MyCouponRecommendListAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.MyCouponList;
import com.alvobex.beautynus.api.MyCouponListObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.Gson;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

/**
 * The member's coupons in two tabs: the ones still usable (with the coupons recommended to the
 * member below them) and the ones used or expired. A coupon opens its detail page.
 */
public class MyCouponActivity extends BaseAppCompatActivity {

    public ViewPager pager;
    /**
     * Each index matches a pager page: 0 is usable, 1 is used or expired.
     */
    public TextView[] tabs = new TextView[2];

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);

        TrackingHelper.logScreen("뷰티엔젤>쿠폰함", "coupon");

        setFindById();
        // Runs after setFindById because the listener is added to the pager that method creates.
        setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        ((TextView) findViewById(R.id.tv_2depth_head)).setText(getString(R.string.str_my_coupon_title));
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(v -> finishActivity());
        tabs[0] = (TextView) findViewById(R.id.tv_my_coupon_tab_0);
        tabs[1] = (TextView) findViewById(R.id.tv_my_coupon_tab_1);
        pager = (ViewPager) findViewById(R.id.vp_my_coupon);

        CouponTabPagerAdapter adapter = new CouponTabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(CouponListFragment.newInstance(MyCouponListAdapter.TYPE_NOT_USED), "사용 가능");
        adapter.addFragment(CouponListFragment.newInstance(MyCouponListAdapter.TYPE_USED), "사용·만료");
        pager.setAdapter(adapter);
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            // The labels come from the adapter, so tab text and page titles stay the same.
            tabs[i].setText(adapter.getPageTitle(i));
            tabs[i].setOnClickListener(v -> pager.setCurrentItem(page));
        }
        // The page listener fires only on changes, so the first page's tab is marked here.
        selectTab(0);
    }

    @Override
    public void setListener() {
        super.setListener();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    public final void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            // The selected tab is fully opaque and the other one is dimmed to 0.4.
            tabs[i].setAlpha(i == position ? 1f : 0.4f);
        }
    }

    /**
     * One tab: the usable coupons (TYPE_NOT_USED) or the used and expired ones (TYPE_USED).
     */
    public static class CouponListFragment extends Fragment {

        /**
         * Read from the arguments in onViewCreated; it picks the URL to fetch and tells the
         * adapter how to draw rows.
         */
        public int couponType;
        /**
         * The last parsed response, which is null after a failed fetch.
         */
        public MyCouponListObject couponObject;

        public static CouponListFragment newInstance(int couponType) {
            CouponListFragment fragment = new CouponListFragment();
            // The type travels in the arguments bundle, which the fragment manager keeps when it
            // recreates the fragment.
            Bundle args = new Bundle();
            args.putInt("couponType", couponType);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_my_coupon_list, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Without arguments the fragment falls back to the usable list.
            couponType = getArguments() == null ? MyCouponListAdapter.TYPE_NOT_USED : getArguments().getInt("couponType");
            // A new request runs each time the view is created, including when the fragment gets a
            // new view after its old one was destroyed.
            requestCoupons(PrefData.getInstance(getContext()).getPREF_UCSTMID());
        }

        @SuppressLint("StaticFieldLeak")
        public final void requestCoupons(String ucstmId) {
            // The used tab reads the used-coupon endpoint and every other type reads the not-used
            // one, with the member id as the query.
            String url = (couponType == MyCouponListAdapter.TYPE_USED ? Common.AppMyUsedCouponList : Common.AppMyNotUsedCouponList)
                    + "?ucstmId=" + ucstmId;
            new AsyncTask<Void, Void, MyCouponListObject>() {
                @Override
                public MyCouponListObject doInBackground(Void... voids) {
                    try {
                        return new Gson().fromJson(ReadURL.getJsonData(url), MyCouponListObject.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failure becomes null, which showCoupons turns into the error text.
                        return null;
                    }
                }

                @Override
                public void onPostExecute(MyCouponListObject result) {
                    couponObject = result;
                    // The task can finish after the view is gone; then the result is only kept in
                    // couponObject and nothing is drawn.
                    if (getView() != null) showCoupons(getView(), result);
                }
            }.execute();
        }

        public final void showCoupons(View view, MyCouponListObject result) {
            TextView countView = view.findViewById(R.id.tv_my_coupon_count);
            // A null result or a code other than "200" shows only the error text and leaves both
            // lists untouched.
            if (result == null || !"200".equals(result.getResultCode())) {
                countView.setText(getString(R.string.str_summember_29));
                return;
            }
            // A null list is treated as empty, so the label reads "쿠폰이 없습니다." instead of failing;
            // three coupons read "쿠폰 3장".
            ArrayList<MyCouponList> coupons = result.getList() == null ? new ArrayList<>() : result.getList();
            countView.setText(coupons.isEmpty() ? "쿠폰이 없습니다." : "쿠폰 " + coupons.size() + "장");
            ((ListView) view.findViewById(R.id.lv_my_coupon)).setAdapter(new MyCouponListAdapter(getActivity(), coupons, couponType));

            // Recommendations belong to the usable tab, when the server offers some.
            if (couponType == MyCouponListAdapter.TYPE_NOT_USED && "Y".equals(result.getRecommendCouponYn())
                    && result.getRecommendCouponList() != null && !result.getRecommendCouponList().isEmpty()) {
                // The recommendation list and its heading are made visible together; without
                // recommendations both keep the layout's visibility.
                ListView recommendList = view.findViewById(R.id.lv_my_coupon_recommend);
                recommendList.setAdapter(new MyCouponRecommendListAdapter(getActivity(), result.getRecommendCouponList(), null));
                recommendList.setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_my_coupon_recommend).setVisibility(View.VISIBLE);
            }
        }
    }
}
