/*
 * A FragmentPagerAdapter over fragments supplied through addFragment, one pager page per fragment
 * in the order they were added. getItemPosition keeps EventParticipateStep1Fragment pages in place
 * but reports every other fragment as removed, so notifyDataSetChanged recreates them.
 */
package com.alvobex.beautynus.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvobex.beautynus.screen.base.BaseFragment;
import com.alvobex.beautynus.screen.main.event.EventParticipateStep1Fragment;

import java.util.ArrayList;
import java.util.List;

public class EventParticipatePagerAdapter extends FragmentPagerAdapter {

    /**
     * Page order is insertion order; position n returns the nth fragment added.
     */
    public final List<Fragment> fragments = new ArrayList<Fragment>();
    public FragmentManager fragmentManager = null;

    public EventParticipatePagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // The cast expects every page to be a BaseFragment. Step 1 keeps the default position
        // answer, and all other steps return POSITION_NONE so they are rebuilt on refresh.
        if(((BaseFragment) object) instanceof EventParticipateStep1Fragment){
            return super.getItemPosition(object);
        }

        return POSITION_NONE;

    }


}
