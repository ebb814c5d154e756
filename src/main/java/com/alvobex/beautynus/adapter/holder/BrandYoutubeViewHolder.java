/*
 * Row holder that only inflates layout_youtube_item: it looks up no child views, and both
 * onBindView overloads ignore the item and just store the context, so the row shows whatever the
 * layout defines.
 */
package com.alvobex.beautynus.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.model.BrandMergeModel;

public class BrandYoutubeViewHolder extends BaseViewHolder<BrandMergeModel<?>>{

    public BrandYoutubeViewHolder(View view) {
        super(view);
        mRootViewBase = view;
    }




    public static BrandYoutubeViewHolder newInstance(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_youtube_item, parent, false);

        return new BrandYoutubeViewHolder(view);
    }


    @Override
    public void onBindView(Context context, BrandMergeModel<?> item) {
        mContext= context;

    }

    /**
     * Same as the two-argument overload: only the context is kept.
     */
    @Override
    public void onBindView(Context context, BrandMergeModel<?> item, boolean isLastItem, int position) {
        mContext= context;
    }
}
