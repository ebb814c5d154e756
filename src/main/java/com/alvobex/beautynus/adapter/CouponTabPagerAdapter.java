/*
 * Supplies fragments and tab titles to a ViewPager from two parallel lists filled by addFragment,
 * so index i of each list describes the same tab.
 */
package com.alvobex.beautynus.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponTabPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public CouponTabPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Must be called before the adapter is attached, since nothing here notifies the pager of
     * additions.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
