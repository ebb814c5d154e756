package com.alvobex.beautynus.screen.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a vertical grid of spanCount columns: verticalSpacing above every row but the first,
 * and horizontalSpacing between neighbouring columns, shared so all cells keep the same width.
 */
public class GridVerticalItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int verticalSpacing;
    private final int horizontalSpacing;

    public GridVerticalItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Deriving the column from the position assumes every item takes one span.
        int column = position % spanCount;
        // Column c gives away c/spanCount of a gap on its left and the rest on its right.
        outRect.left = column * horizontalSpacing / spanCount;
        // For example, spanCount 3 and spacing 30 give column 0 left 0 right 20, column 1 left 10
        // right 10, column 2 left 20 right 0. Every cell gives up 20 and each gap is 30.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // The first row is the positions below spanCount.
        outRect.top = position >= spanCount ? verticalSpacing : 0;
    }
}
