/*
 * Shows the signed-in user's product reviews in a RecyclerView. Reviews are fetched page by page
 * as JSON, and a brand picked from a spinner can filter them. onResume resets the lists, installs
 * a fresh EndlessScrollListener and loads page 1 with the current brandCode. requestReviews
 * fetches and parses on an AsyncTask's background thread and leaves the result in the shared
 * fields response and pageItems; onPostExecute reads those fields on the main thread to fill
 * reviews and the adapter. Scrolling near the end asks for the next page, while a spinner change
 * resets the listener and reloads page 1 in replace mode.
 */
package com.alvobex.beautynus.screen.menu.mypage;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.MyProductReviewRecyclerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.ProductReviewList;
import com.alvobex.beautynus.api.ProductReviewListObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseFragment;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.GsonBuilder;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class MyReviewProductReviewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle key under which createInstance stores its int type argument.
     */
    public static final String ITEMS_TYPE_KEY = "MyReviewProductReviewFragment$Type";

    //widget
    private RecyclerView recyclerView;
    private AppCompatSpinner spinner;
    private ButtonWrap button;

    private RelativeLayout defaultLayout;

    /**
     * Brand filter sent as the brandCd query value. It is empty for spinner position 0 and is read
     * again by onResume and the scroll listener.
     */
    private String brandCode = "";
    /**
     * Becomes true after the first pick at position 1 or above. Until then a position-0 selection
     * callback does nothing.
     */
    private Boolean brandSelected = false;

    private MyProductReviewRecyclerAdapter adapter;
    /**
     * Written by doInBackground and read by onPostExecute; null there means the fetch or parse
     * failed.
     */
    private ProductReviewListObject response = null;
    /**
     * Holds only the items of the most recently fetched page.
     */
    private ArrayList<ProductReviewList> pageItems = new ArrayList<>();
    /**
     * Accumulated list handed to the adapter. Append mode adds to it, replace mode clears it
     * first.
     */
    private ArrayList<ProductReviewList> reviews = new ArrayList<>();
    /**
     * Created on each successful page-1 load; the scroll listener reads it for item counts and
     * positions.
     */
    private LinearLayoutManager layoutManager;
    private EndlessScrollListener scrollListener;

    public static MyReviewProductReviewFragment createInstance(int type) {
        MyReviewProductReviewFragment fragment = new MyReviewProductReviewFragment();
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
        View view = inflater.inflate(R.layout.fragment_my_review_product_review, container, false);

        TrackingHelper.logScreen("뷰티엔젤>상품리뷰", "mypage");

        // setFindById must run first, because setClickEvent and setListener use the button and
        // spinner fields it assigns.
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

        // Every resume replaces the previous scroll listener with a new one, so only one
        // listener is attached at a time.
        recyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessScrollListener();
        recyclerView.addOnScrollListener(scrollListener);

        // Fresh lists make the page-1 load, which appends, start from empty rather than from items
        // kept from an earlier visit.
        pageItems = new ArrayList<>();
        reviews = new ArrayList<>();
        // Passes the current brandCode, so a brand chosen before leaving the screen still applies
        // when it resumes.
        requestReviews(1, brandCode, 0);
    }

    private void initBrandSpinner() {
        // Spinner entries come from R.array.brand_filter. setListener treats position 0 as no
        // filter and positions 1 to 4 as fixed brand codes.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.brand_filter, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    // endregion

    // region Overrides

    @Override
    public void setClickEvent(View view) {
        super.setClickEvent(view);

        button.setOnClickListener(this);
    }

    @Override
    public void setFindById(View view) {
        super.setFindById(view);
        getArguments();

        recyclerView = view.findViewById(R.id.rv_my_review_product_review);
        spinner = view.findViewById(R.id.acs_my_review_product_review);
        // The spinner is disabled; onClick opens it through performClick when the button is
        // tapped.
        spinner.setEnabled(false);
        button = view.findViewById(R.id.bt_my_review_product_review);

        defaultLayout = view.findViewById(R.id.rl_my_review_product_review_default);

        // The spinner adapter is set here, before setListener attaches the selection listener.
        initBrandSpinner();
    }

    @Override
    public void setListener(View view) {
        super.setListener(view);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position 리스트 내 뷰 위치
                if(position > 0) {
                    try {
                        // Each of positions 1 to 4 sets one fixed code string; any other position
                        // above 0 leaves brandCode as it was.
                        switch (position) {
                            case 1:
                                brandCode = "CD001001";
                                break;
                            case 2:
                                brandCode = "CD001002";
                                break;
                            case 3:
                                brandCode = "CD001003";
                                break;
                            case 4:
                                brandCode = "CD001004";
                                break;
                        }

                        // A fresh listener starts at page 0 again, so scrolling after a filter
                        // change asks for page 2 of the new brand. The earlier listener is
                        // detached first.
                        recyclerView.removeOnScrollListener(scrollListener);
                        scrollListener = new EndlessScrollListener();
                        recyclerView.addOnScrollListener(scrollListener);
                        // Replace mode with page 1: reviews is cleared and refilled, and a new
                        // adapter and layout manager are built.
                        requestReviews(1, brandCode, 1);

                        // Set after the request is queued, so a later pick of position 0 reloads
                        // the list without a filter.
                        brandSelected = true;
                    } catch (Exception e) {
                    }
                } else {
                    // Back to "all brands" only after a brand was picked once
                    if(brandSelected) {
                        brandCode = "";
                        // A fresh listener replaces the earlier one on the RecyclerView.
                        recyclerView.removeOnScrollListener(scrollListener);
                        scrollListener = new EndlessScrollListener();
                        recyclerView.addOnScrollListener(scrollListener);
                        // Clears the filter and reloads page 1 in replace mode, mirroring the
                        // branch above.
                        requestReviews(1, brandCode, 1);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Click handling sits between a start and an end event carrying the same class path and
        // method name.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/beautynus/screen/menu/mypage/MyReviewProductReviewFragment", "onClick");
        switch (v.getId()) {
            case R.id.bt_my_review_product_review:
                // Opens the brand spinner's dropdown on behalf of the button.
                spinner.performClick();
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/beautynus/screen/menu/mypage/MyReviewProductReviewFragment", "onClick");
    }

    // endregion

    // region API

    // append: 0 adds the page to the loaded reviews, otherwise the loaded reviews are replaced
    private void requestReviews(final int pageNum, final String brandCd, final int append) {
        // onPreExecute and onPostExecute run on the main thread, and doInBackground runs off it.
        // Results reach onPostExecute only through the fields response and pageItems.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // Example: brandCd "" and page 2 give the query "?brandCd=&pageNum=2&ucstmId="
                    // followed by the stored customer id.
                    String jsonStr = ReadURL.getJsonData(Common.AppMyProductReview + "?brandCd=" + brandCd + "&pageNum=" + pageNum +
                                    "&ucstmId=" + prefData.getPREF_UCSTMID());

                    response = new GsonBuilder().create().fromJson(jsonStr, ProductReviewListObject.class);
                    // On a network or parse failure, response is cleared and onPostExecute shows
                    // the error toast.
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

                    if (response == null) {
                        // A failed request shows the generic error string and leaves the list and
                        // layouts unchanged.
                        Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Any result code other than "200", including "500", shows the same error
                    // toast.
                    switch (response.getResultCode()) {
                        case "200":
                            // totCnt arrives as a string. A value that is not numeric throws here,
                            // and the outer catch swallows it, leaving the screen unchanged.
                            if(Integer.parseInt(response.getTotCnt()) > 0) {
                                defaultLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                                // onResume and the scroll listener pass 0 to append; spinner
                                // changes pass 1 to replace.
                                if(append == 0) {
                                    reviews.addAll(pageItems);
                                } else {
                                    reviews.clear();
                                    reviews.addAll(pageItems);
                                }

                                // Example: a filter change returns 10 items, so reviews holds
                                // those 10 and a new adapter wraps it. Later pages pass reviews to
                                // addList and then notify.
                                if(pageNum == 1) {
                                    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

                                    adapter = new MyProductReviewRecyclerAdapter(reviews, getActivity());
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.setLayoutManager(layoutManager);
                                    // Nested scrolling is turned off for this list.
                                    recyclerView.setNestedScrollingEnabled(false);
                                } else {
                                    adapter.addList(reviews);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A total of 0 shows the empty-state layout instead of the list;
                                // reviews is left as it was.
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
                // Shows progress before the network call; onPostExecute hides it whether the call
                // succeeded or failed.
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

            // Counts the rows currently laid out, which is the number of visible items.
            visibleItemCount = MyReviewProductReviewFragment.this.recyclerView.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // loading starts true and clears only when the item count exceeds previousTotal, that
            // is, after a new page has arrived.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            // Example: 20 items, 5 visible and first visible 12 gives 15 <= 15, so a load fires.
            // currentPage goes from 0 to 1 and page 2 is requested.
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)) {
                // End has been reached
                currentPage++;
                requestReviews(currentPage + 1, brandCode, 0);

                // Blocks further requests until the item count grows. If a page adds no items,
                // this listener never requests again.
                loading = true;
            }
        }
    }

}
