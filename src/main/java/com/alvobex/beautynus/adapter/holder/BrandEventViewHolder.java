/*
 * Shows a brand's event list as a LoopViewPager banner inside a RecyclerView row. onBindView
 * stores the context and the model's list, then setLayout builds a new BrandEventListPagerAdapter,
 * chooses paging and the timer by item count, and registers a page listener that forwards the
 * selected position through selectIndicator to updateIndicators. mContext stays null until the
 * first bind, so setLayout and updateIndicators rely on onBindView having run.
 */
package com.alvobex.beautynus.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.BrandEventListPagerAdapter;
import com.alvobex.beautynus.api.model.BrandData_EventList;
import com.alvobex.beautynus.api.model.BrandMergeModel;
import com.alvobex.beautynus.utils.LoopViewPager;
import com.alvobex.beautynus.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandEventViewHolder extends BaseViewHolder<BrandMergeModel<?>> {

    public RelativeLayout rootLayout;
    public LoopViewPager loopViewPager;

    public BrandEventListPagerAdapter pagerAdapter;
    public List<BrandData_EventList> items = new ArrayList<>();


    public BrandEventViewHolder(View view) {
        super(view);
        mRootViewBase = view;
        bindViews(view);
    }

    /**
     * Static entry point used by the page listener; it only delegates to the holder's
     * updateIndicators.
     */
    public static void selectIndicator(BrandEventViewHolder holder, int idx) {
        holder.updateIndicators(idx);
    }

    public static BrandEventViewHolder newInstance(ViewGroup parent) {

        // Inflates against the parent for layout params but with attachToRoot false, leaving
        // attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_brand_main_event, parent, false);
        return new BrandEventViewHolder(view);
    }

    public final void bindViews(View view) {
        rootLayout = view.findViewById(R.id.rl_main_event);
        loopViewPager = view.findViewById(R.id.lvp_main_event);

    }


    // Builds one indicator view per item, highlighting the selected index.
    public final void updateIndicators(int idx)
    {
        // Any exception here, such as a null mContext before the first bind, is printed rather
        // than thrown.
        try {

            // With zero or one item there is nothing to switch between, so no indicators are
            // built.
            if(items==null || items.size()<=1) {
                return;
            }

            // Width 0 with weight 1 gives each indicator an equal share of the row; the height
            // comes from a dimension resource.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, mContext.getResources().getDimensionPixelSize(R.dimen.android_3px_2dp),1);
            for( int i = 0; i < items.size(); i++ ){
                ImageView indicator = new ImageView(mContext);
                indicator.setLayoutParams(param);
                indicator.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
                if( i == idx ) {
                    indicator.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void setLayout() {

        ScreenUtils.setResolutionHeight(mContext, loopViewPager.getLayoutParams(), 360, 274);
        pagerAdapter = new BrandEventListPagerAdapter(mContext,items);
        loopViewPager.setAdapter(pagerAdapter);
        // Visibility is reset first because a recycled holder may have been hidden by an earlier
        // bind with an empty list.
        rootLayout.setVisibility(View.VISIBLE);
        // Two or more items enable swiping and start the timer, one item disables swiping, and an
        // empty list hides the whole section.
        if(items.size() > 1) {
            loopViewPager.setPagingEnabled(true);
            loopViewPager.startTimer();
        } else if(items.size() == 1) {
            loopViewPager.setPagingEnabled(false);
        } else {
            rootLayout.setVisibility(View.GONE);
        }
        loopViewPager.setOnItemClickListener(new LoopViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        loopViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectIndicator(BrandEventViewHolder.this,position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onBindView(Context context, BrandMergeModel<?> item) {

        mContext = context;
        if (item != null) {
            // The unchecked cast trusts the model to carry BrandData_EventList elements; setLayout
            // then rebuilds the adapter from this list on every bind.
            items = (List<BrandData_EventList>) item.getData();
            this.setLayout();
        }
    }

    /**
     * Left empty, so binding through this overload changes nothing, mContext included.
     */
    @Override
    public void onBindView(Context context, BrandMergeModel<?> item, boolean isLastItem, int position) {

    }
}
