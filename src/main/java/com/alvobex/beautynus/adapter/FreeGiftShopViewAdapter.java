/*
 * Pages through one screen per title, each page a vertical list of gift products built by
 * instantiateItem. Every page gets a new FreeAllRVAdapter fed from the same shared items list.
 * setData replaces that list and calls notifyDataSetChanged; because getItemPosition always
 * returns POSITION_NONE, the pager then destroys and re-creates each page, so the pages pick up
 * the new list. A scroll listener on each page sets the adapter-wide wrapToStart flag and scrolls
 * back to the top once it is set.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.GiftShopRegList;
import com.alvobex.beautynus.common.CommonUtils;

import java.util.ArrayList;

public class FreeGiftShopViewAdapter extends PagerAdapter {
    public String[] titles;
    public Context context = null;
    public ArrayList<GiftShopRegList> items;
    /**
     * Shared by every page, set once any page shows its last item fully, and never cleared here.
     */
    public boolean wrapToStart = false;

    public FreeGiftShopViewAdapter(Context context, String[] titles) {
        super();
        items = new ArrayList<>();
        this.context = context;
        this.titles = titles;
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // With no titles the pager has no pages.
        if (titles == null) {
            return 0;
        } else {
            return titles.length;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Each page title is the title string with a fixed suffix appended.
        return titles[position] + "만원이상";
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as changed, so notifyDataSetChanged rebuilds all pages instead of
        // keeping stale lists.
        return POSITION_NONE;
    }

    /**
     * Saved pager state is not restored, so pages are always built from the current items.
     */
    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the page view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.fragment_free_gift_all, container, false);
        final FreeAllRVAdapter adapter = new FreeAllRVAdapter(context);
        // Stable ids are set before the adapter is attached, because RecyclerView rejects this
        // change once the adapter has observers.
        adapter.setHasStableIds(true);
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set above; the result is -1 when no
                // item is fully visible.
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                // With an empty list the count minus 1 is also -1, so a scroll event with nothing
                // fully visible sets the flag as well.
                if (lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                    wrapToStart = true;
                }
                // After the flag is set, a scroll that leaves the first item as the last fully
                // visible one jumps to the top.
                if (wrapToStart && lastVisibleItemPosition == 0) {
                    recyclerView.scrollToPosition(0);
                }
            }
        });
        // The new page's adapter is filled only when there are products; the empty layout below is
        // toggled from the same list.
        if (items != null && items.size() > 0) {
            adapter.updateItemList(items);
        }
        ConstraintLayout emptyLayout = view.findViewById(R.id.cl_empty);
        if (CommonUtils.isListEmpty(items)) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.INVISIBLE);
        }
        // The page is added at index 0 of the container.
        container.addView(view, 0);
        return view;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to it show up on pages built
     * afterwards.
     */
    public void setData(ArrayList<GiftShopRegList> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
