/*
 * Lists product reviews for the brand chosen in a spinner, filling a RecyclerView page by page.
 * setFindById builds the list, adapter, endless-scroll listener and spinner; setListener makes
 * each spinner selection set brandCode, reset page to 1 and call loadPage. loadPage queues a
 * CallSearchReviewData request on APICallRuller and runs it; on success a first page clears the
 * list, and each page's items are appended. The page field is shared by the scroll listener and
 * the spinner handler.
 */
package com.alvobex.beautynus.screen.menu.review;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.ProductReviewRecyclerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.ProductReviewList;
import com.alvobex.beautynus.api.ProductReviewListObject;
import com.alvobex.beautynus.api.call.CallSearchReviewData;
import com.alvobex.beautynus.screen.base.BaseFragment;
import com.alvobex.beautynus.screen.view.CustomSpinner;
import com.alvobex.beautynus.utils.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

/**
 * Review tab of the product info/review search screen: the latest product reviews of the chosen
 * brand, page by page; a review opens its detail through the adapter.
 */
public class ProductReviewListFragment extends BaseFragment {
    public Activity context;
    public RecyclerView reviewRecyclerView;
    public TextView emptyView;
    public CustomSpinner brandSpinner;
    public EndlessRecyclerViewScrollListener scrollListener;
    public ProductReviewRecyclerAdapter adapter;
    /**
     * Replaced in setFindById; the adapter is built with that same list instance.
     */
    public ArrayList<ProductReviewList> reviews = new ArrayList<>();
    /**
     * Highest page requested so far, counted from 1.
     */
    public int page = 1;
    /**
     * Taken from R.array.brand_code at the spinner position; "" until the first selection.
     */
    public String brandCode = "";

    public static ProductReviewListFragment createInstance() {
        ProductReviewListFragment fragment = new ProductReviewListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_review_list, container, false);
        TrackingHelper.logScreen("뷰티엔젤>상품정보/리뷰>리뷰", "product");
        setFindById(view);
        setListener(view);
        return view;
    }

    @Override
    public void setFindById(View v) {
        super.setFindById(v);
        context = getActivity();
        emptyView = v.findViewById(R.id.tv_product_review_list_empty);
        reviewRecyclerView = v.findViewById(R.id.rv_product_review_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        reviewRecyclerView.setLayoutManager(layoutManager);
        // A fresh list when the view is rebuilt, so reviews from an earlier view are not shown
        // again.
        reviews = new ArrayList<>();
        adapter = new ProductReviewRecyclerAdapter(reviews, context);
        reviewRecyclerView.setAdapter(adapter);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // One page per callback, as in ProductInfoListFragment.
                if (page > ProductReviewListFragment.this.page) {
                    // Example: with the field at 1 the listener asks for page 2, so the field
                    // becomes 2 and page 2 loads; another call for 2 is ignored since 2 is not
                    // greater than 2.
                    ProductReviewListFragment.this.page++;
                    loadPage(ProductReviewListFragment.this.page);
                }
            }

            @Override
            public void onCurrentLastIndex(int index) {
            }
        };
        reviewRecyclerView.addOnScrollListener(scrollListener);
        brandSpinner = v.findViewById(R.id.acs_product_review_list_brand);
        // The brand_name array shown here must line up index by index with brand_code, which
        // onItemSelected reads.
        ArrayAdapter<CharSequence> brandAdapter = ArrayAdapter.createFromResource(context, R.array.brand_name, R.layout.spinner_txt_title);
        brandAdapter.setDropDownViewResource(R.layout.spinner_txt);
        brandSpinner.setAdapter(brandAdapter);
    }

    /** The spinner's first selection (the default brand) makes the first load, later ones reload. */
    @Override
    public void setListener(View v) {
        super.setListener(v);
        brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same position as the chosen name, relying on both arrays having the same order.
                brandCode = getResources().getStringArray(R.array.brand_code)[position];
                page = 1;
                // Loading page 1 makes onResponse clear the old brand's reviews and reset
                // scrolling.
                loadPage(page);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The parameter shadows the field; the response handler checks this captured value, not the
     * field.
     */
    public final void loadPage(final int page) {
        showProgress();
        APICallRuller.getInstance().addCall(new CallSearchReviewData(context, brandCode, "", String.valueOf(page), new ActionResponseListener<ProductReviewListObject>() {
            @Override
            public void onFailure() {
                hideProgress();
            }

            @Override
            public void onResponse(ProductReviewListObject obj) {
                hideProgress();
                // On a failed or non-"200" response the list is left as it was and an error toast
                // is shown.
                if (obj == null || !"200".equals(obj.getResultCode())) {
                    Toast.makeText(context, getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Resets the scroll listener so its page counting starts over with the new list.
                if (page == 1) {
                    reviewRecyclerView.scrollToPosition(0);
                    scrollListener.resetState();
                    reviews.clear();
                }
                if (obj.getList() != null) reviews.addAll(obj.getList());
                // The whole accumulated list is passed to the adapter each time, not only the new
                // page.
                adapter.addList(reviews);
                adapter.notifyDataSetChanged();
                // The empty message shows only when no reviews at all have been collected.
                emptyView.setVisibility(reviews.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }));
        // addCall only queues the request; runNext is called right after to run the queue.
        APICallRuller.getInstance().runNext();
    }
}
