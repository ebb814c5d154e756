/*
 * Shows main-screen brand events as an auto-scrolling banner with a row of indicators. onBindView
 * stores the context and list and, for a non-empty list, calls setLayout, which attaches an
 * AutoPager and a page listener. AutoPager reports a huge page count for two or more events and
 * maps each page back with modulo so the banner loops; the listener applies the same modulo to
 * highlight the matching indicator. The holder and the adapter start out sharing the same list,
 * passed in at construction.
 */
package com.alvobex.beautynus.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.model.MainData_BrandEvent;
import com.alvobex.beautynus.api.model.MainMergeModel;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.view.AutoScrollViewPager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MainBrandEventPagerViewHolder extends BaseViewHolder<MainMergeModel<?>> {

    public AutoScrollViewPager autoPager;
    public View topPadding;

    public LinearLayout indicatorContainer;
    public List<MainData_BrandEvent> items = new ArrayList<>();

    public MainBrandEventPagerViewHolder(View view) {
        super(view);
        mRootViewBase = view;
        bindViews(view);
    }


    public static MainBrandEventPagerViewHolder newInstance(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_event_list, parent, false);
        return new MainBrandEventPagerViewHolder(view);
    }

    public final void bindViews(View view) {
        autoPager = view.findViewById(R.id.viewPager);
        topPadding = view.findViewById(R.id.v_top_padding);
        indicatorContainer = view.findViewById(R.id.ll_main_event_indicator_container);
    }


    // Rebuilds the indicator row, highlighting the selected index.
    public final void updateIndicators(int idx)
    {
        try {
            // Clearing first makes each call replace the row instead of appending a second set.
            indicatorContainer.removeAllViews();
            // Width 0 with weight 1 splits the row equally among indicators, each as tall as the
            // row.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1);
            for( int i = 0; i < items.size(); i++ ){
                ImageView indicator = new ImageView(mContext);
                indicator.setLayoutParams(param);

                indicator.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
                if( i == idx ) {
                    indicator.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                }

                indicatorContainer.addView(indicator);
            }
        }
        catch(Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Static accessor the page listener uses to read the list bound at selection time.
     */
    public static List<MainData_BrandEvent> getItems(MainBrandEventPagerViewHolder holder){
        return (List<MainData_BrandEvent>)holder.items;
    }

    public static void selectIndicator(MainBrandEventPagerViewHolder item, int idx) {
        item.updateIndicators(idx);
    }

    public final void setLayout() {

        topPadding.setVisibility(View.VISIBLE);
        autoPager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);



        AutoPager pagerAdapter = new AutoPager(mContext,items);
        autoPager.setAdapter(pagerAdapter);
        autoPager.setInterval(3000);
        autoPager.setScrollDurationFactor(3);
        // Clearing listeners first stops rebinds of a reused holder from stacking listeners.
        autoPager.clearOnPageChangeListeners();
        autoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Returning on zero avoids a modulo by zero when the list is empty.
                int count = MainBrandEventPagerViewHolder.getItems(MainBrandEventPagerViewHolder.this).size();
                if (count == 0)
                    return;
                // Maps the looping page back to an item, e.g. with 3 events page 7 gives 7 % 3 =
                // 1, the second indicator.
                int idx = position % count;
                MainBrandEventPagerViewHolder.selectIndicator(MainBrandEventPagerViewHolder.this,idx);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only two or more events start auto scroll and build indicators, beginning with the
        // first; a single event neither scrolls nor gets indicators built here.
        if(items.size() > 1) {
            autoPager.startAutoScroll();
            updateIndicators(0);
        }
    }


    @Override
    public void onBindView(Context context, MainMergeModel<?> item) {

        mContext = context;
        if (item != null) {
            items = (List<MainData_BrandEvent>) item.getData();
            // setLayout runs only for a non-empty list; an empty list just replaces items.
            if( items.size() > 0 )
                this.setLayout();
        }
    }

    @Override
    public void onBindView(Context context, MainMergeModel<?> item, boolean isLastItem, int position) {

    }

    public class AutoPager extends PagerAdapter {


        public Context context;
        public List<MainData_BrandEvent> items = new ArrayList<>();

        public AutoPager(Context context,List<MainData_BrandEvent> item){

            this.context = context;
            this.items = item;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so identity comparison
            // matches.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object){
            view.removeView((View)object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as changed on a data-set change and
            // recreate them.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // No events give zero pages, one event gives one page without looping, and more give
            // Integer.MAX_VALUE pages to loop over.
            if(CommonUtils.isListEmpty(items))
                return 0;
            else if(items.size() == 1)
                return items.size();

            return Integer.MAX_VALUE;
        }


        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {

            // Wraps the virtual page position onto the list, e.g. position 5 with 2 events loads
            // index 1.
            position = position % items.size();
            //container 에 inflation 하기
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
            View layout = inflater.inflate(R.layout.item_page_evet_list, viewGroup, false);

            // 태그에 position 저장
            layout.setTag(position);
            ImageView imageView = (ImageView) layout.findViewById(R.id.large_image);


            MainData_BrandEvent item = items.get(position);


            //image load
            try {
                // Loads the event image with a 0.1 thumbnail and no transformation or animation;
                // failures are printed so the page is still added.
                Glide.with(context).load(item.imagePath).thumbnail(0.1f).dontTransform().dontAnimate().into(imageView);

            } catch (Exception e) {
                e.printStackTrace();
            }

            //ViewPager 에 추가
            viewGroup.addView(layout);


            return layout;
        }
    }

}
