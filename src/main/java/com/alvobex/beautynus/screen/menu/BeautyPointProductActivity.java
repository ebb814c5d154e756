/*
 * Lists point-exchange products in a two-column grid, loading them from the server one page at a
 * time. initParam stores the preferences that fetchProducts reads. initData then builds the grid
 * and its scroll listener and requests page 1. Each later page is requested when the listener
 * reports that the end of the list is near. Every page's products are appended to pointProducts
 * and the whole accumulated list is handed to the adapter, while page holds the last page number
 * requested.
 */
package com.alvobex.beautynus.screen.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.PointExchangeListAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.PointProductList;
import com.alvobex.beautynus.api.PointProductListObject;
import com.alvobex.beautynus.api.call.CallBeauPoProductData;
import com.alvobex.beautynus.databinding.ActivityBeautyPointProductBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.view.GridVerticalItemDecoration;
import com.alvobex.beautynus.utils.EndlessRecyclerViewScrollListener;
import com.alvobex.beautynus.utils.ScreenUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class BeautyPointProductActivity extends BaseActivity<ActivityBeautyPointProductBinding, BaseViewModel> implements View.OnClickListener {

    public View closeButton;
    public TextView titleView;

    public PrefData prefData;

    /**
     * Last page number requested. It starts at 1, initData resets it to 1, and the scroll listener
     * increments it before each further fetch.
     */
    public int page = 1;

    public PointExchangeListAdapter adapter;
    public EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Every product received so far across all pages; it is cleared only when a non-empty first
     * page arrives.
     */
    public ArrayList<PointProductList> pointProducts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call sits between startRender and endRender with the same state constant, so
        // the agent measures only the base class's work for this lifecycle step; onStart and
        // onResume repeat the pattern.
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String state = ActivityRenderData.CREATED;
        instance.startRender(this, state);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, state);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String state = ActivityRenderData.STARTED;
        instance.startRender(this, state);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, state);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String state = ActivityRenderData.RESUMED;
        instance.startRender(this, state);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, state);
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_beauty_point_product;
    }

    @Override
    public void initData() {
        super.initData();
        closeButton = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.str_my_point_change_title));

        closeButton.setOnClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        binding.rvProduct.setLayoutManager(layoutManager);
        binding.rvProduct.setHasFixedSize(false);

        binding.rvProduct.addItemDecoration(new GridVerticalItemDecoration(2,
                ScreenUtils.convertDpToPixel(mContext, 12),
                ScreenUtils.convertDpToPixel(mContext, 6)));

        // The listener reads adapter only inside onLoadMore, and onLoadMore cannot fire until the
        // listener is attached below, after the adapter has been set.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);

            }

            // The page argument passed in by the listener is ignored; the activity's own page
            // field is advanced and fetched instead. The test holds whenever totalItemsCount is at
            // least the adapter's item count. For example, with 10 items shown and a total of 10,
            // the test is 10 > 9, so page 2 is requested.
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (totalItemsCount > adapter.getItemCount() - 1) {
                    BeautyPointProductActivity.this.page++;
                    fetchProducts(BeautyPointProductActivity.this.page);
                }
            }

            @Override
            public void onCurrentLastIndex(int lastIndex) {

            }

        };
        adapter = new PointExchangeListAdapter(mContext);
        binding.rvProduct.setAdapter(adapter);
        binding.rvProduct.addOnScrollListener(scrollListener);

        // Resetting here means a repeated initData starts again from the first page, and that page
        // replaces the old results once it returns.
        page = 1;
        fetchProducts(page);
    }

    @Override
    public void initParam() {
        super.initParam();
        prefData = PrefData.getInstance(this);

        TrackingHelper.logScreen("뷰티엔젤>교환가능상품", "beautypoint");
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/BeautyPointProductActivity", "onClick");
        if (view.getId() == R.id.iv_close) {
            finish();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/BeautyPointProductActivity", "onClick");
    }

    /**
     * Maps the brand name saved in preferences to a fixed code. For example, "hera" gives
     * "CD001002". Any name outside the four listed, including null, falls back to "CD001001",
     * which is the same code "sulwhasoo" gets.
     */
    public final String getBrandCode() {
        String brandCode = "CD001001";

        if ("sulwhasoo".equals(prefData.getPREF_VIEW_BRAND())) {
            brandCode = "CD001001";
        } else if ("hera".equals(prefData.getPREF_VIEW_BRAND())) {
            brandCode = "CD001002";
        } else if ("alvobex".equals(prefData.getPREF_VIEW_BRAND())) {
            brandCode = "CD001003";
        } else if ("primera".equals(prefData.getPREF_VIEW_BRAND())) {
            brandCode = "CD001004";
        }

        return brandCode;
    }

    /**
     * Shows the progress dialog, queues one product request built from the brand code, the stored
     * point value and the page as a string, and then asks the queue to run its next call. This
     * reads prefData, so initParam must already have run.
     */
    public final void fetchProducts(int page) {
        showProgressDialog();
        APICallRuller.getInstance().addCall(new com.alvobex.beautynus.api.call.CallBeauPoProductData(
                mContext, getBrandCode(), prefData.getPREF_BEAUTYPOINT(), String.valueOf(page), new ActionResponseListener<PointProductListObject>() {
            @Override
            public void onResponse(PointProductListObject response) {
                // Inside the callback, page is this method's parameter and not the field, so each
                // response is judged by the page it was requested for. An empty first page shows
                // the no-data view, while an empty later page leaves the list unchanged.
                if (response.getList() == null || response.getList().size() <=0) {
                    if (page == 1) {
                        binding.sgvProductInformationNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.sgvProductInformationNoData.setVisibility(View.GONE);
                    // A non-empty first page replaces everything: the listener's counters are
                    // reset and the old products dropped before the new ones are added.
                    if (page == 1) {
                        scrollListener.resetState();
                        pointProducts.clear();
                    }
                    pointProducts.addAll(response.getList());
                    // The adapter receives the full accumulated list, not just the new page.
                    adapter.setParsingItem(pointProducts);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        }));

        APICallRuller.getInstance().runNext();
    }

}
