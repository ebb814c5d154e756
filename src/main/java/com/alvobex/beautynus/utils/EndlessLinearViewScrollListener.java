package com.alvobex.beautynus.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the visible window nears the end of the list. The loading flag
 * blocks repeat requests until the item count grows.
 */
public abstract class EndlessLinearViewScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = "EndlessScrollListener";

        public int visibleThreshold = 3;           // The minimum amount of items to have below your current scroll position before loading more.
        public int currentPage = 1;                // The current offset index of data you have loaded
        public int previousTotalItemCount = 0;     // The total number of items in the dataset after the last load
        public boolean loading = true;             // True if we are still waiting for the last set of data to load.
        public int visibleItemCount, totalItemCount, firstVisibleItem;
        public RecyclerViewPositionHelper positionHelper;

        public EndlessLinearViewScrollListener() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The helper is rebuilt on every scroll event from the view's current layout manager.
            positionHelper = RecyclerViewPositionHelper.createHelper(recyclerView);

            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = positionHelper.getItemCount();
            firstVisibleItem = positionHelper.findFirstVisibleItemPosition();

            if (loading) {
                // A load counts as finished only when the total exceeds the last recorded count.
                // If a load adds nothing, loading stays true and no further page is requested.
                if (totalItemCount > previousTotalItemCount) {
                    loading = false;
                    previousTotalItemCount = totalItemCount;
                }
            }
            if(!loading){
                onLoadCurrentPosition(firstVisibleItem + visibleItemCount);
            }

            // Example: with a total of 20, 5 visible and the first at 12, 15 <= 15, so page 2 is
            // requested.
            if (!loading && totalItemCount - visibleItemCount<= (firstVisibleItem + visibleThreshold)) {
                onLoadMore(++currentPage);
                loading = true;
            }
        }

        public abstract void onLoadMore(int page);
        public abstract void onLoadCurrentPosition(int position);
}
