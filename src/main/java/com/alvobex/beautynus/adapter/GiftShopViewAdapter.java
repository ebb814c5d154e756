/*
 * Builds one ViewPager page per title. Each page is a vertical RecyclerView with a new
 * FreeAllRVAdapter, fed from the same shared regList, plus an empty-state layout that shows when
 * that list is empty. setData replaces the list, and because getItemPosition returns
 * POSITION_NONE, every page is then rebuilt from it. All pages' scroll listeners share the single
 * reachedEnd flag.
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

public class GiftShopViewAdapter extends PagerAdapter {

    public Context context = null;
    public ArrayList<GiftShopRegList> regList = new ArrayList<>();
    /**
     * Shared by every page and never reset in this class. Once any page reaches its last item, the
     * flag stays true.
     */
    public boolean reachedEnd = Boolean.FALSE;
    public String[] titles;


    public GiftShopViewAdapter(Context context, String[] titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // Null titles give zero pages. getPageTitle indexes titles directly, so it assumes
        // getCount was positive.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public void destroyItem(View pager, int position, Object view) {
        ((ViewPager) pager).removeView((View) view);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // viewpager로 inflate 되는 (각각의 페이지) 기존 레이아웃을 여기서 정의하면됩니다.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with the container but attachToRoot false applies the XML root's layout params
        // without attaching. addView below attaches it.
        View view = (View) inflater.inflate(R.layout.layout_giftshop, container, false);


        final FreeAllRVAdapter freeAllRVAdapter = new FreeAllRVAdapter(context);
        // Stable ids must be set before setAdapter registers an observer, otherwise RecyclerView
        // throws IllegalStateException.
        freeAllRVAdapter.setHasStableIds(true);

        // recyclerview
        final RecyclerView recyclerView = view.findViewById(R.id.giftshop_recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(freeAllRVAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Despite the name, this is the last completely visible position, or -1
                // (NO_POSITION) when none is fully visible.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();

                // With an empty adapter, count - 1 is -1, which matches a -1 from the layout
                // manager, so reachedEnd becomes true.
                if (firstVisibleItem == recyclerView.getAdapter().getItemCount() - 1) {
                    reachedEnd = Boolean.TRUE;
                }

                // After the end has been reached, any scroll that leaves position 0 as the last
                // fully visible row jumps back to the top.
                if (reachedEnd && firstVisibleItem == 0) {
                    recyclerView.scrollToPosition(0);
                }

            }
        });


        // Skipped for a null or empty list, so the new adapter keeps its initial contents.
        if (regList != null && regList.size() > 0) {
            freeAllRVAdapter.updateItemList(regList);
        }


        // 데이터가 있는 경우 없는 경우 ui 구성
        ConstraintLayout layout_empty = view.findViewById(R.id.giftshop_empty_layout);
        // INVISIBLE keeps the empty layout's space in the page, unlike GONE.
        if (CommonUtils.isListEmpty(regList)) {
            layout_empty.setVisibility(View.VISIBLE);
        } else {
            layout_empty.setVisibility(View.INVISIBLE);
        }

        container.addView(view, 0);
        return view;
    }


    public void setData(ArrayList<GiftShopRegList> regList) {
        this.regList = regList;
        notifyDataSetChanged();
    }

}
