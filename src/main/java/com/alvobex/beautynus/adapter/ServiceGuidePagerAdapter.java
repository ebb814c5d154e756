/*
 * Supplies ViewPager pages that each show one drawable resource id from data, inflating a fresh
 * page view per position and removing it on destroy. Because getItemPosition always reports
 * POSITION_NONE, calling setData and then notifyDataSetChanged makes the pager drop and rebuild
 * every page instead of reusing stale ones.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;

import java.util.ArrayList;

public class ServiceGuidePagerAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public ArrayList<Integer> data;

    public ServiceGuidePagerAdapter(Activity activity, ArrayList<Integer> data) {
        inflater = LayoutInflater.from(activity);
        this.data = data;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void startUpdate(View view) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the view itself is returned as the page key, which
        // isViewFromObject matches by identity.
        View imageLayout = inflater.inflate(R.layout.fragment_service_guide_page, null);

        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.iv_service_guide);
        Integer item = data.get(position);
        // A null entry leaves the layout's default image in place.
        if (item != null) {
            imageView.setImageResource(item);
        }
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Casts the container to ViewPager, so this adapter works only when attached to one.
     */
    @Override
    public void destroyItem(View container, int position,
                            Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    public void setData(ArrayList<Integer> data){
        this.data = data;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
