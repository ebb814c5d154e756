/*
 * The layout manager is read once at construction. Each attached child's decorated edges are
 * compared with the padded bounds along the scroll axis through an OrientationHelper. createHelper
 * is the entry that rejects a null RecyclerView.
 */
package com.alvobex.beautynus.utils;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Positions of a RecyclerView's items whatever its layout manager: the item count and the first
 * item that shows inside the padded area.
 */
public class RecyclerViewPositionHelper {

    private final RecyclerView.LayoutManager layoutManager;

    RecyclerViewPositionHelper(RecyclerView recyclerView) {
        this.layoutManager = recyclerView.getLayoutManager();
    }

    public static RecyclerViewPositionHelper createHelper(RecyclerView recyclerView) {
        if (recyclerView == null) {
            throw new NullPointerException("Recycler View is null");
        }
        return new RecyclerViewPositionHelper(recyclerView);
    }

    public int getItemCount() {
        return layoutManager == null ? 0 : layoutManager.getItemCount();
    }

    public int findFirstVisibleItemPosition() {
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION;
        }
        // A manager that cannot scroll vertically is measured along x, so a layout that scrolls in
        // neither direction is also treated as horizontal.
        OrientationHelper helper = layoutManager.canScrollVertically()
                ? OrientationHelper.createVerticalHelper(layoutManager)
                : OrientationHelper.createHorizontalHelper(layoutManager);
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // Children are checked in child-index order, and the first that overlaps the padded
            // area by even one pixel wins. For example, a child spanning 0 to 120 with a padded
            // start of 100 counts, since 120 > 100.
            if (helper.getDecoratedStart(child) < helper.getEndAfterPadding()
                    && helper.getDecoratedEnd(child) > helper.getStartAfterPadding()) {
                return layoutManager.getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
