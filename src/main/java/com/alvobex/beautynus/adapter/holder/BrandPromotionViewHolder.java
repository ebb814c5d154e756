/*
 * Shows a brand's promotion items as a vertical list nested in an outer RecyclerView row.
 * onBindView stores the context and the model's list, and setLayout installs a fresh
 * CustomLayoutManager and BrandPromotionAdapter on every bind.
 */
package com.alvobex.beautynus.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.BrandPromotionAdapter;
import com.alvobex.beautynus.api.model.BrandData_PromotionItem;
import com.alvobex.beautynus.api.model.BrandMergeModel;
import com.alvobex.beautynus.screen.view.CustomLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BrandPromotionViewHolder extends BaseViewHolder<BrandMergeModel<?>> {


    public RecyclerView recyclerView;

    public List<BrandData_PromotionItem> items = new ArrayList<>();

    public BrandPromotionViewHolder(View view) {
        super(view);
        mRootViewBase = view;
        bindViews(view);
    }


    public static BrandPromotionViewHolder newInstance(ViewGroup parent) {

        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_inner_listview, parent, false);
        return new BrandPromotionViewHolder(view);
    }

    public final void bindViews(View view) {
        recyclerView = view.findViewById(R.id.rcv_inner);
    }


    public final void setLayout() {

        CustomLayoutManager layoutManager = new CustomLayoutManager(mContext,RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the inner list does not dispatch nested scroll events
        // to its scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        BrandPromotionAdapter adapter = new BrandPromotionAdapter(mContext, items);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onBindView(Context context, BrandMergeModel<?> item) {

        mContext = context;
        if (item != null) {
            // The unchecked cast trusts the model to hold BrandData_PromotionItem elements.
            items = (List<BrandData_PromotionItem>) item.getData();
            this.setLayout();
        }
    }

    /**
     * Empty overload: binding through it leaves the holder untouched.
     */
    @Override
    public void onBindView(Context context, BrandMergeModel<?> item, boolean isLastItem, int position) {

    }
}
