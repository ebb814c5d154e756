/*
 * Watches a RecyclerView's scrolling and asks the subclass for the next page once the last visible
 * position comes within visibleThreshold items of the end. Two fields gate the requests, loading
 * and previousTotalItemCount. After onLoadMore fires, loading stays true until a later scroll sees
 * the item count grow past the recorded total. A shrinking count resets the page to
 * startingPageIndex, and resetState does the same on demand while also zeroing the recorded total.
 */
package com.alvobex.beautynus.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    public int visibleThreshold = 5;           // The minimum amount of items to have below your current scroll position before loading more.
    public int currentPage = 1;                // The current offset index of data you have loaded
    public int previousTotalItemCount = 0;     // The total number of items in the dataset after the last load
    public boolean loading = true;             // True if we are still waiting for the last set of data to load.
    public int startingPageIndex = 1;          // Sets the starting page index
    public final RecyclerView.LayoutManager mLayoutManager;


    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }


    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        // Grid rows hold several items each, so the threshold is scaled by the span count: 5 items
        // with 3 spans becomes 15.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    /**
     * Returns the largest of the per-span positions that StaggeredGridLayoutManager reports, one
     * entry per span; an empty array gives 0.
     */
    public final int getMaxPosition(int[] positions) {
        int maxPosition = 0;
        for (int i = 0; i < positions.length; i++) {
            if (i == 0) {
                maxPosition = positions[i];
            } else if (positions[i] > maxPosition) {
                maxPosition = positions[i];
            }
        }
        return maxPosition;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = 0;
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getMaxPosition(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // If the total item count drops below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // Only an empty list puts loading back to true; with a smaller non-empty list, loading
            // keeps whatever value it had.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // Called on every scroll before the paging checks, even while a load is still pending.
        onCurrentLastIndex(lastVisibleItemPosition);
        BALog.e("endlessScrollListener", "loading  :  " + loading + "    (totalItemCount > previousTotalItemCount) : (" + totalItemCount + " > " + previousTotalItemCount + ")");
        // A grown count means the last request delivered, so the new total is recorded and
        // requests are allowed again. For example, with 20 recorded and 40 now present, loading
        // becomes false and 40 is stored.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        BALog.e("endlessScrollListener", "loading  :  " + loading + "     " + (visibleThreshold + lastVisibleItemPosition) + "  > " + (totalItemCount - 10));
        // With threshold 5 and 40 items, a last visible position of 36 gives 41 > 40, so page 2 is
        // requested; at 35 the sum is 40, which is not greater than 40, so nothing happens.
        if (!loading && (visibleThreshold + lastVisibleItemPosition) > totalItemCount) {
            currentPage++;
            BALog.e("endlessScrollListener onLoadMore", "currentPage  :  " + currentPage + "  lastVisibleItemPosition :  " + lastVisibleItemPosition + "   visibleThreshold  :  " + visibleThreshold + "   totalItemCount  :  " + totalItemCount);
            onLoadMore(currentPage, totalItemCount);
            // Stays true until a later scroll sees the count grow, so repeated scroll events do
            // not request the same page twice.
            loading = true;
        }
    }

    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    public abstract void onCurrentLastIndex(int index);
}
