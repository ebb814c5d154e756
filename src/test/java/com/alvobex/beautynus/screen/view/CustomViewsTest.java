/*
 * Checks four custom views in isolation with timing under test control: the auto-scrolling pager,
 * the list that wraps an adapter with a header and a footer, the expandable layout, and the
 * rolling digit text. Time passes only through idle, which moves the main looper's clock forward,
 * so every delay and animation end is reached at an exact moment.
 */
package com.alvobex.beautynus.screen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alvobex.beautynus.screen.view.expand.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    /**
     * Every view in these tests is built on the test application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper clock by exactly millis and runs every task that comes due within
     * that span.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void autoScrollAdvancesEachIntervalAndWrapsToFirstPage() {
        AutoScrollViewPager pager = new AutoScrollViewPager(context);
        // A three-page adapter with no page views is enough, because paging works on the page
        // count alone.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        pager.setInterval(3000);
        pager.startAutoScroll();

        // With a 3000 ms interval the first step is due at 3000 ms, so one millisecond earlier the
        // pager is still on page 0.
        idle(2999);
        assertEquals(0, pager.getCurrentItem());
        idle(1);
        assertEquals(1, pager.getCurrentItem());
        // Another 6000 ms brings two more steps, page 1 to 2 and then 2 back to 0, so the last
        // page wraps to the first.
        idle(6000);
        assertEquals(0, pager.getCurrentItem());

        pager.stopAutoScroll();
        assertFalse(pager.getIsAutoScroll());
        // Once auto-scroll is stopped, 9000 ms would have brought three more steps, but the page
        // stays at 0.
        idle(9000);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void headerAndFooterSurroundTheAdapterWhichKeepsItsOwnPositions() {
        HeaderAndFooterRecyclerView list = new HeaderAndFooterRecyclerView(context);
        // A one-element array lets the anonymous adapter record the last bound position where the
        // test can read it.
        final int[] bound = {-1};
        RecyclerView.Adapter<RecyclerView.ViewHolder> items = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bound[0] = position;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };
        View header = new View(context);
        View footer = new View(context);
        list.addHeaderView(header);
        list.addFooterView(footer);
        list.setAdapter(items);
        // getAdapter returns the wrapping adapter, not the items adapter passed in.
        RecyclerView.Adapter wrapped = list.getAdapter();

        // One header plus two items plus one footer gives four positions.
        assertEquals(4, wrapped.getItemCount());
        RecyclerView.ViewHolder first = wrapped.createViewHolder(list, wrapped.getItemViewType(0));
        assertEquals(header, first.itemView);
        RecyclerView.ViewHolder last = wrapped.createViewHolder(list, wrapped.getItemViewType(3));
        assertEquals(footer, last.itemView);
        // Position 2 in the wrapper is the second item, so binding it must pass position 2 minus 1
        // header, which is 1, to the items adapter.
        RecyclerView.ViewHolder item = wrapped.createViewHolder(list, wrapped.getItemViewType(2));
        wrapped.bindViewHolder(item, 2);
        assertEquals(1, bound[0]);
    }

    @Test
    public void expandableLayoutToggleClosesAndReopensItsHeight() {
        ExpandableLayout layout = new ExpandableLayout(context);
        layout.addView(new View(context), new ViewGroup.LayoutParams(100, 80));
        // An UNSPECIFIED spec lets the child's fixed 80 px height decide the measured height.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        assertTrue(layout.isExpanded());
        layout.measure(spec, spec);
        assertEquals(80, layout.getMeasuredHeight());

        // Passing false as the second argument makes the collapse visible at the next measure
        // without idling.
        layout.setExpanded(false, false);
        layout.measure(spec, spec);
        assertEquals(0, layout.getMeasuredHeight());
        assertFalse(layout.isExpanded());

        // toggle reopens the layout, and 1000 ms of idling lets that change finish before the
        // height is measured.
        layout.toggle();
        idle(1000);
        layout.measure(spec, spec);
        assertTrue(layout.isExpanded());
        assertEquals(80, layout.getMeasuredHeight());
    }

    @Test
    public void rollingCounterEndsOnItsTextKeepingTheZeroPadding() {
        // Type 0 and a 1500 ms rolling duration are set before the text, so the roll uses them.
        RollDigitalTextView view = new RollDigitalTextView(context);
        view.setDigitalType(0);
        view.setRollingDuration(1500);
        view.setText("07");
        view.startRolling(true);
        // Rolling starts from zeros and keeps the two-digit width of the text.
        assertEquals("00", view.getText().toString());
        idle(2000);
        // At 2000 ms the 1500 ms roll is over and the view shows exactly its text.
        assertEquals("07", view.getText().toString());
    }
}
