/*
 * Binds one horizontal product row on the main screen. onBindView takes the product list and
 * section id from the merged model and picks a title for the two known section ids. setLayout then
 * attaches spacing, a horizontal layout manager and a new product adapter, which receives the
 * section id along with the products.
 */
package com.alvobex.beautynus.adapter.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.Main_Horizontal_Produt_Adapter;
import com.alvobex.beautynus.api.model.MainData_Product;
import com.alvobex.beautynus.api.model.MainMergeModel;
import com.alvobex.beautynus.screen.view.ItemHorizontalDecoration;
import com.alvobex.beautynus.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MainSingleHorzViewHolder extends BaseViewHolder<MainMergeModel<?>> {
    public TextView titleView;
    public RecyclerView horizontalList;
    public List<MainData_Product> products = new ArrayList<>();
    public String sectionId;

    public static MainSingleHorzViewHolder newInstance(ViewGroup parent) {
        View mRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_horizontal_list, parent, false);
        return new MainSingleHorzViewHolder(mRootView);
    }

    public MainSingleHorzViewHolder(View mRootViewBase) {
        super(mRootViewBase);
        this.mRootViewBase = mRootViewBase;
        initViews(mRootViewBase);
    }

    public final void initViews(View mRootView) {
        titleView = (TextView) mRootView.findViewById(R.id.tv_title);
        horizontalList = mRootView.findViewById(R.id.rv_horizontal);
    }

    public final void setLayout() {

        // Tablets get a 50dip title.
        if (ScreenUtils.isTabletDevice(mContext))
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
        
        try {
            // Removes the decoration added by an earlier bind so spacing does not pile up when the
            // holder is recycled; only the first decoration is removed, since this code adds one
            // per bind.
            if (horizontalList.getItemDecorationCount() > 0) {
                horizontalList.removeItemDecorationAt(0);
            }
            horizontalList.addItemDecoration(new ItemHorizontalDecoration(0, ScreenUtils.convertDpToPixel(mContext, 10)));
            // A new horizontal, non-reversed layout manager replaces any earlier one on each bind.
            horizontalList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the adapter is still set even if decoration or layout-manager
        // setup threw.
        Main_Horizontal_Produt_Adapter adapter = new Main_Horizontal_Produt_Adapter(mContext, products, sectionId);
        horizontalList.setAdapter(adapter);
    }

    @Override
    public void onBindView(Context mContext, MainMergeModel<?> data) {
        this.mContext = mContext;
        if (data != null) {
            // Unchecked cast to a product list; a null model leaves the previous products, title
            // and adapter in place.
            this.products = (List<MainData_Product>) data.getData();
            sectionId = data.getId();

            // Only hot_review and fresh_item set a title; any other id leaves the title text as it
            // was.
            if (data.getId().equals("hot_review")) {
                titleView.setText("핫리뷰 아이템");
            } else if (data.getId().equals("fresh_item")) {
                titleView.setText("신선한 제품");
            }
            setLayout();
        }
    }

    @Override
    public void onBindView(Context mContext, MainMergeModel<?> data, boolean empty, int position) {

    }

}
