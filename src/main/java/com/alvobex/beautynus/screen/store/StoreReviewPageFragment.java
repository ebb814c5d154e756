/*
 * Loads a store's visit reviews page by page from the server and shows them in a RecyclerView,
 * with an empty-state layout when the server reports zero reviews. Each call to loadReviewList
 * runs an AsyncTask with three steps. The pre-execute step shows progress and resets the buffers.
 * The background step fetches and parses the JSON. The post-execute step appends the page to
 * accumulatedList and, for page 1, builds a fresh adapter and scroll listener. onResume always
 * starts again from page 1, and EndlessScrollListener asks for pages 2, 3 and so on as the user
 * nears the bottom.
 */
package com.alvobex.beautynus.screen.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.StoreReviewRecyclerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.StoreReviewList;
import com.alvobex.beautynus.api.StoreReviewListObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseFragment;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class StoreReviewPageFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public StoreReviewRecyclerAdapter adapter;

    public LinearLayout defaultLayout;

    /**
     * Start empty and are overwritten in onCreate with the intent extras, which may be null. The
     * loader treats null or empty as missing and falls back to the saved preferences.
     */
    public String brandCd = "";
    public String shopCd = "";

    /**
     * Holds the parsed response of the latest request, or null when the fetch or parse threw. A
     * null value makes the switch in onPostExecute throw, and the outer catch swallows it, so only
     * the progress is hidden.
     */
    public StoreReviewListObject storeReviewListObject = null;
    /**
     * reviewList holds only the page just fetched, while accumulatedList holds every page since
     * the last page-1 load and is the list the adapter is given.
     */
    public ArrayList<StoreReviewList> reviewList = new ArrayList<>();
    public ArrayList<StoreReviewList> accumulatedList = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    public final void loadReviewList(int page) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                try {
                    if (TextUtils.isEmpty(brandCd)) {
                        brandCd = prefData.getBrandCd();
                    }
                    if (TextUtils.isEmpty(shopCd)) {
                        shopCd = prefData.getShopCd();
                    }

                    // For example, brandCd "B1", shopCd "S2" and page 3 give the base URL followed
                    // by "?brandCd=B1&shopCd=S2&pageNum=3".
                    String url = Common.AppStoreReview + "?brandCd=" + brandCd + "&shopCd=" + shopCd + "&pageNum=" + page;
                    String result = ReadURL.getJsonData(url);

                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();

                    storeReviewListObject = gson.fromJson(result, StoreReviewListObject.class);

                    reviewList = storeReviewListObject.getList();
                } catch (Exception ignored) {
                    storeReviewListObject = null;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    hideProgress();
                    switch (storeReviewListObject.getResultCode()) {
                        case "200":
                            // Appending happens before the page check, so on page 1 the new
                            // adapter is built over a list that already holds the first page.
                            accumulatedList.addAll(reviewList);

                            // getTotCnt is the server's total count, not this page's size. A
                            // non-numeric value throws here and is swallowed by the catch.
                            if (Integer.parseInt(storeReviewListObject.getTotCnt()) == 0) {
                                // 기본화면 띄우기.
                                defaultLayout.setVisibility(View.VISIBLE);
                            } else {
                                defaultLayout.setVisibility(View.GONE);
                            }

                            if (page == 1) {
                                // Page 1 rebuilds the layout manager and adapter. Because onResume
                                // reloads page 1, this happens on every resume.
                                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

                                // The context is cast to Activity, so the fragment must be
                                // attached to an Activity when the result arrives.
                                adapter = new StoreReviewRecyclerAdapter(accumulatedList, (Activity) getContext(), brandCd);
                                recyclerView.setAdapter(adapter);
                                recyclerView.setLayoutManager(layoutManager);
                                // Removing old listeners before adding one means only a listener
                                // with fresh counters exists after each page-1 reload. Otherwise
                                // an earlier listener would keep its stale page number and request
                                // pages alongside the new one.
                                recyclerView.clearOnScrollListeners();
                                recyclerView.addOnScrollListener(new EndlessScrollListener());

                            } else {
                                // The whole accumulated list is handed over, not just this page's
                                // reviewList.
                                adapter.addList(accumulatedList);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgress();
                // This runs before the background work on every call; page 1 starts a new
                // accumulated list, and later pages are added to it.
                reviewList = new ArrayList<>();
                if (page == 1) {
                    accumulatedList = new ArrayList<>();
                }
            }
        }.execute();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when an extra is missing, which the loader then replaces
        // from preferences.
        Intent intent = getActivity().getIntent();
        brandCd = intent.getStringExtra("brandCd");
        shopCd = intent.getStringExtra("shopCd");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_review_page, container, false);
        BALog.d("############# 매장정보 보러가기^방문후기");
        setFindById(view);
        setClickEvent(view);
        setListener(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadReviewList(1);
        TrackingHelper.logEvent("뷰티엔젤>나의매장", "mystore", "나의매장", "상단메뉴", "방문후기");
    }

    @Override
    public void setClickEvent(View view) {
        super.setClickEvent(view);
    }

    @Override
    public void setFindById(View view) {
        super.setFindById(view);
        recyclerView = view.findViewById(R.id.rv_fragment_store_review_page);

        defaultLayout = view.findViewById(R.id.ll_store_review_default);

    }

    @Override
    public void setListener(View view) {
        super.setListener(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Decides when to fetch the next page from the item counts reported on each scroll. The
     * loading flag blocks further requests until the item count grows past previousTotal. If a
     * page adds no items, the count never grows and no more pages are requested.
     */
    public class EndlessScrollListener extends RecyclerView.OnScrollListener {

        // The minimum amount of items to have below your current scroll position before loading more.
        public int visibleThreshold = 3;
        public int firstVisibleItem;
        public int visibleItemCount;
        public int totalItemCount;
        /**
         * Starts at 0 because page 1 is already loaded. The first trigger makes it 1 and requests
         * page 2.
         */
        public int currentPage = 0;

        public int previousTotal = 0;
        public boolean loading = true;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The child count is the number of item views currently attached, which is used as the
            // number of visible items.
            visibleItemCount = StoreReviewPageFragment.this.recyclerView.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Once a requested page has grown the item count, the flag is cleared and the new
            // total is recorded as the baseline for the next request.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            // For example, with 10 items, 5 visible and the first visible at position 3, 10 - 5 =
            // 5 is at most 3 + 3 = 6, so the next page is requested.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                currentPage++;

                // Load next page of data using a background thread, then call adapter.notifyDataSetChanged().
                loadReviewList(currentPage + 1);

                loading = true;
            }
        }
    }
}
