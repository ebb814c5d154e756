package com.alvobex.beautynus.screen.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal list: edgePadding before the first and after the last item, and
 * itemSpacing between neighbouring items.
 */
public class ItemHorizontalDecoration extends RecyclerView.ItemDecoration {

    private final int edgePadding;
    private final int itemSpacing;

    public ItemHorizontalDecoration(int edgePadding, int itemSpacing) {
        this.edgePadding = edgePadding;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        // With a single item, both edges get edgePadding: left as position 0, right as the last
        // item.
        outRect.left = position == 0 ? edgePadding : 0;
        // Only the right side carries itemSpacing, so each gap between items is counted once.
        outRect.right = position == count - 1 ? edgePadding : itemSpacing;
    }
}
