package com.alvobex.beautynus.utils;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The adapter LoopViewPager shows: the real pages with one extra page on each side (a copy of the
 * last before the first and of the first after the last), so paging past an end lands on a copy
 * that the pager then swaps for the real page.
 */
public class LoopPagerAdapterWrapper extends PagerAdapter {

    private final PagerAdapter adapter;
    private boolean boundaryCaching;
    private final SparseArray<Object> toDestroy = new SparseArray<>();

    public LoopPagerAdapterWrapper(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    /** With caching, the real first and last pages are kept rather than destroyed and made again. */
    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
    }

    public PagerAdapter getRealAdapter() {
        return adapter;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    public int toRealPosition(int position) {
        int realCount = getRealCount();
        // Keeps a count of 0 away from LoopViewPager.toRealPosition; with no pages, every position
        // maps to 0.
        return realCount == 0 ? 0 : LoopViewPager.toRealPosition(position, realCount);
    }

    public int toInnerPosition(int realPosition) {
        // Real page 0 sits at inner 1, after the copy of the last page. With 3 pages, real 0 to 2
        // become inner 1 to 3.
        return realPosition + 1;
    }

    private boolean isBoundary(int realPosition) {
        return boundaryCaching && (realPosition == 0 || realPosition == getRealCount() - 1);
    }

    @Override
    public void notifyDataSetChanged() {
        // Kept boundary pages may show old data after a change, so they are dropped before the
        // pager rebuilds.
        toDestroy.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Two more than the real pages, one copy at each end: 3 real pages give 5.
        return getRealCount() + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = toRealPosition(position);
        // A first or last page that destroyItem kept at this same inner position is returned
        // instead of asking the real adapter for a new one.
        if (isBoundary(realPosition) && toDestroy.get(position) != null) {
            Object item = toDestroy.get(position);
            toDestroy.remove(position);
            return item;
        }
        return adapter.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int realPosition = toRealPosition(position);
        if (isBoundary(realPosition)) {
            // Kept for instantiateItem to return, rather than passed to the real adapter's
            // destroyItem.
            toDestroy.put(position, object);
        } else {
            adapter.destroyItem(container, realPosition, object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, position, object);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }
}
