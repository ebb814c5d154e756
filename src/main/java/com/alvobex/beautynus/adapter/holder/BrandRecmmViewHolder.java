/*
 * Shows a brand's recommended products as a horizontal list inside an outer RecyclerView row.
 * onBindView stores the context and the model's list, then setLayout configures the inner list and
 * attaches a new BrandRecmAdapter each time it binds.
 */
package com.alvobex.beautynus.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.BrandRecmAdapter;
import com.alvobex.beautynus.api.model.BrandData_RecommendItem;
import com.alvobex.beautynus.api.model.BrandMergeModel;
import com.alvobex.beautynus.screen.view.ItemHorizontalDecoration;
import com.alvobex.beautynus.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandRecmmViewHolder extends BaseViewHolder<BrandMergeModel<?>> {


    public RecyclerView recyclerView;
    public BrandRecmAdapter adapter;

    public List<BrandData_RecommendItem> items = new ArrayList<>();

    public BrandRecmmViewHolder(View view) {
        super(view);
        mRootViewBase = view;
        bindViews(view);
    }


    public static BrandRecmmViewHolder newInstance(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_brand_main_hot_item, parent, false);
        return new BrandRecmmViewHolder(view);
    }

    public final void bindViews(View view) {
        recyclerView = view.findViewById(R.id.rv_product);
    }

    public final void setLayout() {

        // Declares the list's size independent of adapter contents, so content changes need not
        // remeasure it.
        recyclerView.setHasFixedSize(true);
        // setLayout runs on every bind of a reused holder; the count check keeps the spacing
        // decoration from being added again and stacking.
        if (recyclerView.getItemDecorationCount() == 0) {
            // Both spacing values are given in dp, 20 and 10 here, and converted to pixels for the
            // current screen.
            recyclerView.addItemDecoration(new ItemHorizontalDecoration(ScreenUtils.convertDpToPixel(mContext,20), ScreenUtils.convertDpToPixel(mContext,10)));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A new adapter wraps the freshly bound list, replacing any adapter from an earlier bind.
        adapter = new BrandRecmAdapter(mContext, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBindView(Context context, BrandMergeModel<?> item) {

        mContext = context;
        if (item != null) {
            items = (List<BrandData_RecommendItem>) item.getData();
            this.setLayout();
        }
    }

    @Override
    public void onBindView(Context context, BrandMergeModel<?> item, boolean isLastItem, int position) {

    }
}
