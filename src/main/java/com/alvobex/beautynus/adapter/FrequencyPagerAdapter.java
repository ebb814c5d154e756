/*
 * Builds gauge pages for a ViewPager, one per frequency item, each showing the item's count over
 * its maximum in the brand's color and logo, drawn around a DecoView arc. Each page takes 0.91 of
 * the pager width. The instance-wide animated flag means only the first page ever instantiated
 * gets the filled arc that animates to the count. Pages built after it get only the background
 * track. setData swaps the list without notifying the pager.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.model.MainData_Frequency_item;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class FrequencyPagerAdapter extends PagerAdapter {
    /**
     * Must be non-null. Each item's count and maxCount are Strings that animateGauge parses as
     * ints.
     */
    public List<MainData_Frequency_item> items;
    public Context context = null;
    public LayoutInflater inflater;
    /**
     * One listener is set on every page root. Pages can be told apart by their
     * "frequency"+position tag.
     */
    public View.OnClickListener itemClickListener;
    /**
     * Flips to true after the first instantiateItem and is never reset here, so later pages skip
     * the filled gauge.
     */
    public boolean animated = false;

    public FrequencyPagerAdapter(Context context, List<MainData_Frequency_item> items, View.OnClickListener itemClickListener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    // 보일 페이지의 너비 (1.0이면 1페이지가 가운데 들어가고)
    @Override
    public float getPageWidth(int position) {
        // With 0.91, about 9% of the pager width is left for the neighbouring page to show.
        return 0.91f;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_frequency_gauge, null);
        DecoView arcPie = view.findViewById(R.id.arc_frequency);
        view.setTag("frequency" + position);
        // Tags such as "gauge0" let other code find a page's arc by position.
        arcPie.setTag("gauge" + position);
        view.setOnClickListener(itemClickListener);

        container.addView(view, 0);

        TextView freqTitle = view.findViewById(R.id.tv_main_frequency_text);
        TextView freqCount = view.findViewById(R.id.tv_main_frequency_count);
        TextView freqMax = view.findViewById(R.id.tv_main_frequency_max);
        ImageView imageViewLogo = view.findViewById(R.id.iv_main_frequency_logo);

        String brandCode = "";

        MainData_Frequency_item item = items.get(position);
        // The empty default above is always overwritten here. A null brandCd fails in
        // getBrandColor's equals call.
        brandCode = item.brandCd;

        int textColor = getBrandColor(context, brandCode);
        setBrandLogo(context, imageViewLogo, brandCode);

        // item.count is a String, so it is shown as text and not looked up as a resource id.
        freqCount.setText(item.count);
        freqMax.setText(" / " + item.maxCount);

        freqTitle.setTextColor(ContextCompat.getColor(context, textColor));
        freqCount.setTextColor(ContextCompat.getColor(context, textColor));
        freqMax.setTextColor(ContextCompat.getColor(context, textColor));

        // On tablets the three texts get fixed larger sizes. Otherwise the layout's sizes stay.
        if (ScreenUtils.isTabletDevice(context)) {
            freqTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30.0f);
            freqCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35.0f);
            freqMax.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35.0f);
        }

        // The first page passes isNotInit=false and gets the animated gauge. Every later page
        // passes true.
        if (animated == false) {
            animateGauge(position, arcPie,false);
            animated = true;
        } else {
            animateGauge(position, arcPie,true);
        }

        return view;
    }

    @Override
    public void destroyItem(View pager, int position, Object view) {
        ((ViewPager) pager).removeView((View)view);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public void startUpdate(View arg0) {

    }

    @Override
    public void finishUpdate(View arg0) {

    }

    public void setData(ArrayList<MainData_Frequency_item> itemsData) {
        items = itemsData;
    }

    public void animateGauge(int pos, DecoView gauge, boolean isNotInit) {
        MainData_Frequency_item item = items.get(pos);

        // Clearing first keeps repeated calls on the same DecoView from stacking series.
        gauge.deleteAll();

        String maxCnt = item.maxCount;
        String curCnt = item.count;

        int backColor = ContextCompat.getColor(context, R.color.colorBlack_20);

        // The grey track spans 0..max and starts full, but stays hidden until the show event
        // below. parseInt throws NumberFormatException if maxCount is not numeric.
        int BACK_INDEX = gauge.addSeries(new SeriesItem.Builder(backColor)
                .setRange(0, Integer.parseInt(maxCnt), Integer.parseInt(maxCnt))
                .setLineWidth(2f)
                .setInitialVisibility(false)
                .build());

        // Reveals the hidden track after 10 ms, over 10 ms.
        gauge.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).setDelay(10).setDuration(10).build());

        if (!isNotInit) {
            int gaugeColor = ContextCompat.getColor(context, getBrandColor(context, item.brandCd));

            // The brand-colored series starts at 0. The event then moves it to the count over 2000
            // ms, after 100 ms. For example, count "3" with max "10" fills 30% of the track.
            SeriesItem seriesGauge = new SeriesItem.Builder(gaugeColor).setRange(0, Integer.parseInt(maxCnt), 0f).setLineWidth(6f).build();

            int GAUGE_INDEX = gauge.addSeries(seriesGauge);
            gauge.addEvent(new DecoEvent.Builder((Integer.parseInt(curCnt))).setIndex(GAUGE_INDEX).setDelay(100).setDuration(2000).build());
        }
    }

    /**
     * Returns a color resource id, not a color value, so callers resolve it with
     * ContextCompat.getColor. An unknown code falls back to the hera color.
     */
    public final int getBrandColor(Context context, String brandCode) {
        int textColor = R.color.app_color_hera;
        if(brandCode.equals(context.getString(R.string.str_brand_code_sulwhasoo))) {
            textColor = R.color.app_color_sulwhasoo;
        } else if(brandCode.equals(context.getString(R.string.str_brand_code_hera))) {
            textColor = R.color.app_color_hera;
        } else if(brandCode.equals(context.getString(R.string.str_brand_code_ap))) {
            textColor = R.color.app_color_alvobex_50;
        } else if(brandCode.equals(context.getString(R.string.str_brand_code_primera))) {
            textColor = R.color.app_color_primera;
        }

        return textColor;
    }

    /**
     * An unknown code keeps width 0 with the hera logo. The brand lookup uses the parameter
     * context, while the width scaling uses the adapter's own context.
     */
    public final void setBrandLogo(Context context, ImageView logoView, String brandCode) {
        int logoWidth = 0;
        int logoResource = R.drawable.hera_logo_01;

        if(brandCode.equals(context.getString(R.string.str_brand_code_hera))) {
            logoWidth = 100;
            logoResource = R.drawable.hera_logo_01;
        } else if(brandCode.equals(context.getString(R.string.str_brand_code_sulwhasoo))) {
            logoWidth = 113;
            logoResource = R.drawable.sulwhasoo_logo_02;
        } else if(brandCode.equals(context.getString(R.string.str_brand_code_ap))) {
            logoWidth = 158;
            logoResource = R.drawable.amore_logo_03;
        } else if(brandCode.equals(context.getString(R.string.str_brand_code_primera))) {
            logoWidth = 95;
            logoResource = R.drawable.primera_logo_04;
        }

        ViewGroup.LayoutParams logoviewLP = logoView.getLayoutParams();
        ScreenUtils.setResolutionWidth(this.context, logoviewLP, logoWidth);
        logoView.setImageResource(logoResource);
    }
}
