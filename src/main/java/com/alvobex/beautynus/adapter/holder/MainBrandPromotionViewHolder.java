/*
 * Shows main-screen brand promotions as a vertical nested list under a month title, with a button
 * that opens BrandMainActivity. onBindView stores the context and list, then setLayout sets up the
 * list, the title and a new MainBrandPromotionAdapter. The button listener is set once in
 * bindViews but calls findBrandCode at click time, so it uses whichever list was bound last.
 */
package com.alvobex.beautynus.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.MainBrandPromotionAdapter;
import com.alvobex.beautynus.api.model.MainData_Promotion;
import com.alvobex.beautynus.api.model.MainMergeModel;
import com.alvobex.beautynus.screen.brand.BrandMainActivity;
import com.alvobex.beautynus.screen.view.CustomLayoutManager;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

public class MainBrandPromotionViewHolder extends BaseViewHolder<MainMergeModel<?>> {


    public TextView titleView;
    public RecyclerView recyclerView;

    public List<MainData_Promotion> items = new ArrayList<>();

    public MainBrandPromotionViewHolder(View view) {
        super(view);
        mRootViewBase = view;
        bindViews(view);
    }


    public static MainBrandPromotionViewHolder newInstance(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_brand_promotion, parent, false);
        return new MainBrandPromotionViewHolder(view);
    }



    // Returns "CD001001" if present, otherwise a random brand code from the collected ones, or an
    // empty string when none were collected.
    public final String findBrandCode() {

        String brandCd = "";
        ArrayList<String> list = new ArrayList<>();

        for( int i = 0; i < items.size(); i++ ){
            MainData_Promotion item = items.get(i);
            // The scan stops at the first "CD001001"; e.g. codes A, B, CD001001 return CD001001,
            // while A, B alone go to the random pick.
            if(!"CD001001".equals(item.brandCd))
                list.add(item.brandCd);
            else {
                brandCd = item.brandCd;
                break;
            }
        }

        if( TextUtils.isEmpty(brandCd) && !list.isEmpty() ) {
            // A new Random per call, so repeated clicks may open different brands.
            int randomIdx = new Random().nextInt(list.size());
            brandCd = list.get(randomIdx);
        }


        return brandCd;
    }

    public final void bindViews(View view) {
        titleView = view.findViewById(R.id.tv_bnd_news_title);

        recyclerView = view.findViewById(R.id.rcv_inner);
        // Set once per holder since bindViews runs only in the constructor.
        recyclerView.setHasFixedSize(true);

        ButtonWrap buttonWrap = view.findViewById(R.id.bt_bnd_news);
        buttonWrap.setOnClickListener(this::onMoreClick);
    }

    private void onMoreClick(View view) {

        String brandCd = findBrandCode();

        Intent intent = new Intent(mContext, BrandMainActivity.class);
        // The extra is an empty string when the bound list had no items.
        intent.putExtra("brandCd", brandCd);
        mContext.startActivity(intent);
    }

    public final void setLayout() {

        CustomLayoutManager layoutManager = new CustomLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        //month format
        GregorianCalendar calendar = new GregorianCalendar();
        // Calendar.MONTH counts from 0, so +1 gives the calendar month, e.g. March yields 2 + 1 =
        // 3 in the title.
        int nowMonth = calendar.get(Calendar.MONTH)+1;
        titleView.setText(nowMonth+"월의 브랜드 소식");

        // Tablets get the title enlarged to 50 dip.
        if (ScreenUtils.isTabletDevice(mContext)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
        }

        MainBrandPromotionAdapter adapter = new MainBrandPromotionAdapter(mContext, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBindView(Context context, MainMergeModel<?> item) {

        mContext = context;
        if (item != null) {
            // Unchecked cast; setLayout then rebuilds the list setup for this bind.
            items = (List<MainData_Promotion>) item.getData();
            this.setLayout();
        }
    }

    /**
     * Empty overload: binding through it leaves title and list unchanged.
     */
    @Override
    public void onBindView(Context context, MainMergeModel<?> item, boolean isLastItem, int position) {

    }
}
