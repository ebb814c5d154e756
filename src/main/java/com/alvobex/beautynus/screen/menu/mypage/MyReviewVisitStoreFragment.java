/*
 * Shows the signed-in user's store visit reviews in a RecyclerView, loaded page by page from a
 * JSON endpoint keyed by the stored customer id. onResume drops every scroll listener, adds a
 * fresh EndlessScrollListener and loads page 1. requestReviews fetches and parses on an
 * AsyncTask's background thread into the shared fields response and pageItems, and onPostExecute
 * reads them on the main thread. It either shows the empty-state layout or fills the list,
 * building the adapter on page 1 and extending it on later pages.
 */
package com.alvobex.beautynus.screen.menu.mypage;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.MyStoreReviewRecyclerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.StoreReviewList;
import com.alvobex.beautynus.api.StoreReviewListObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseFragment;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.GsonBuilder;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class MyReviewVisitStoreFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle key under which createInstance stores its int type argument.
     */
    public static final String ITEMS_TYPE_KEY = "MyReviewVisitStoreFragment$Type";

    //widget
    private RecyclerView recyclerView;

    private RelativeLayout defaultLayout;

    private MyStoreReviewRecyclerAdapter adapter;
    /**
     * Created on each successful page-1 load and read by the scroll listener.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Written by doInBackground and read by onPostExecute; null there means the fetch or parse
     * failed.
     */
    private StoreReviewListObject response = null;
    /**
     * Holds only the items of the most recently fetched page; on page 1 it also backs the new
     * adapter.
     */
    private ArrayList<StoreReviewList> pageItems = new ArrayList<>();
    /**
     * Accumulates every successfully loaded page and is passed to addList for pages after the
     * first.
     */
    private ArrayList<StoreReviewList> reviews = new ArrayList<>();

    public static MyReviewVisitStoreFragment createInstance(int type) {
        MyReviewVisitStoreFragment fragment = new MyReviewVisitStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ITEMS_TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    // region Lifecycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_review_visit_store, container, false);

        TrackingHelper.logScreen("뷰티엔젤>방문후기", "mypage");

        // setFindById runs first so that recyclerView and defaultLayout are assigned before
        // anything else uses them.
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


        // Listeners from earlier resumes are cleared before a fresh one is added, so only one
        // listener tracks the page number.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new EndlessScrollListener());

        // Fresh lists make the page-1 reload start from empty on every resume.
        pageItems = new ArrayList<>();
        reviews = new ArrayList<>();
        requestReviews(1);
    }

    // endregion

    // region Overrides

    @Override
    public void setClickEvent(View view) {
        super.setClickEvent(view);
    }

    @Override
    public void setFindById(View view) {
        super.setFindById(view);
        getArguments();

        recyclerView = view.findViewById(R.id.rv_my_review_visit_store);

        // Empty-state layout, shown in place of the list when the server reports zero reviews.
        defaultLayout = view.findViewById(R.id.rl_my_review_visit_default);
    }

    @Override
    public void setListener(View view) {
        super.setListener(view);
    }

    @Override
    public void onClick(View v) {
        // Click handling sits between a start and an end event carrying the same class path and
        // method name.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/beautynus/screen/menu/mypage/MyReviewVisitStoreFragment", "onClick");
        switch (v.getId()) {
            default:
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/beautynus/screen/menu/mypage/MyReviewVisitStoreFragment", "onClick");
    }

    // endregion

    // region API

    private void requestReviews(final int pageNum) {
        // onPreExecute shows progress, doInBackground fetches and parses, and onPostExecute hides
        // progress and updates the views on the main thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // On failure, response is cleared and onPostExecute shows an error message.
                    String jsonStr = ReadURL.getJsonData(Common.AppMyStoreReview + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&pageNum=" + pageNum);

                    // Gson gives null for a null body, so getList then throws and the catch clears
                    // both fields.
                    response = new GsonBuilder().create().fromJson(jsonStr, StoreReviewListObject.class);
                    pageItems = response.getList();
                } catch (Exception e) {
                    response = null;
                    pageItems = new ArrayList<>();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                try {
                    hideProgress();

                    // A failed request shows the generic error string and leaves the list and
                    // layouts unchanged.
                    if (response == null) {
                        Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Any result code other than "200", including "500", shows the same error
                    // toast.
                    switch (response.getResultCode()) {
                        case "200":
                            // totCnt is parsed from a string. A non-numeric value throws, and the
                            // outer catch swallows it without changing the screen.
                            if(Integer.parseInt(response.getTotCnt()) > 0) {
                                defaultLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                                // Every successful page is added, so reviews grows with each page
                                // loaded.
                                reviews.addAll(pageItems);

                                if(pageNum == 1) {
                                    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                                    // The page-1 adapter wraps pageItems, not reviews. getContext
                                    // is cast to Activity for the adapter's constructor.
                                    adapter = new MyStoreReviewRecyclerAdapter(pageItems, (Activity) getContext());
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.setLayoutManager(layoutManager);
                                } else {
                                    // For page 2 and later, the whole accumulated reviews list is
                                    // handed to addList before the change is notified.
                                    adapter.addList(reviews);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A total of 0 hides the list and shows the empty-state layout.
                                defaultLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }

                            break;

                        case "500":
                        default:
                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception ignore) {
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

        }.execute();
    }

    // endregion


    public class EndlessScrollListener extends RecyclerView.OnScrollListener {

        // The total number of items in the dataset after the last load
        private int previousTotal = 0;
        // True if we are still waiting for the last set of data to load.
        private boolean loading = true;
        // The minimum amount of items to have below your current scroll position before loading more.
        private int visibleThreshold = 3;
        // Sets the starting page index
        private int currentPage = 0;
        /**
         * All three are refreshed from the list on every onScrolled call.
         */
        int firstVisibleItem, visibleItemCount, totalItemCount;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            visibleItemCount = MyReviewVisitStoreFragment.this.recyclerView.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // loading starts true and clears only once the item count exceeds previousTotal, that
            // is, after a page has arrived.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            // Example: 10 items, 4 visible and first visible 3 gives 6 <= 6, so page 2 is
            // requested; the next trigger asks for page 3.
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)) {
                // End has been reached
                currentPage++;
                requestReviews(currentPage + 1);

                // Blocks further requests until the item count grows. A page that adds no items
                // stops this listener from requesting again.
                loading = true;
            }
        }
    }

}
