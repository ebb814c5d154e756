package com.alvobex.beautynus.utils;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snap helper that settles a list with an item's start edge on the list's start edge
 * (Gravity.START, or TOP for vertical lists) or its end edge on the list's end (Gravity.END,
 * BOTTOM), instead of LinearSnapHelper's centring. The last item can still settle at the end.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final boolean snapToStart;

    public GravitySnapHelper(int gravity) {
        // Any other gravity, such as END, BOTTOM, RIGHT or CENTER, snaps to the end.
        snapToStart = gravity == Gravity.START || gravity == Gravity.TOP || gravity == Gravity.LEFT;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // An entry stays 0 on an axis the layout manager can't scroll, so there is no move along
        // it.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance(targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distance(targetView, OrientationHelper.createVerticalHelper(layoutManager));
        }
        return out;
    }

    private int distance(View view, OrientationHelper helper) {
        if (snapToStart) {
            // Item start 40 px and padding 16 px give 24, so the list scrolls 24 px forward. A
            // negative value scrolls back.
            return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
        }
        return helper.getDecoratedEnd(view) - helper.getEndAfterPadding();
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = lm.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(lm) : OrientationHelper.createVerticalHelper(lm);
        // This is the item nearest the snap edge; when snapping to the end, first holds the last
        // visible position.
        int first = snapToStart ? lm.findFirstVisibleItemPosition() : lm.findLastVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // At the far end of the list the last item stays put rather than pulling back.
        if (snapToStart && lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
            return null;
        }
        // Mirror of the case above: at the very start of the list the first item is left where it
        // is.
        if (!snapToStart && lm.findFirstCompletelyVisibleItemPosition() == 0) {
            return null;
        }
        View view = lm.findViewByPosition(first);
        if (view == null) {
            return null;
        }
        // Snap to this item when at least half of it shows, else to its neighbour.
        boolean mostlyShown = snapToStart
                ? helper.getDecoratedEnd(view) - helper.getStartAfterPadding() >= helper.getDecoratedMeasurement(view) / 2
                : helper.getEndAfterPadding() - helper.getDecoratedStart(view) >= helper.getDecoratedMeasurement(view) / 2;
        // An item 200 px wide whose end lies 120 px past the padded start shows 120 >= 100, so it
        // is chosen.
        if (mostlyShown) {
            return view;
        }
        // May be null when the neighbour isn't laid out or is past the list's end; then nothing
        // snaps.
        return lm.findViewByPosition(snapToStart ? first + 1 : first - 1);
    }
}
