/*
 * Builds one ViewPager page per coupon book entry, showing its image, a brand-specific button
 * background and a download-status label, and wiring up a detail button and a download button. The
 * detail button opens a web view whose URL carries the coupon's identifiers. The download button
 * either reports the coupon's status or, for a downloadable coupon, passes the publish sequence
 * and shop code to the CouponUpdateClick callback. The host swaps data through setData, and every
 * page is rebuilt on the next notifyDataSetChanged.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.CouponBookList;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class CouponBookPagerAdapter extends PagerAdapter {

    public LayoutInflater inflater = null;
    public ArrayList<CouponBookList> couponBooks = null;

    public Activity activity = null;
    public CouponUpdateClick updateClick = null;

    public final PrefData prefData;

    /**
     * Brand and login state are read from the PrefData instance each time a page is built or
     * clicked, so preference changes show up on the next rebuild.
     */
    public CouponBookPagerAdapter(Activity activity, ArrayList<CouponBookList> couponBooks, CouponUpdateClick updateClick) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.couponBooks = couponBooks;
        this.updateClick = updateClick;
        this.prefData = PrefData.getInstance(activity);
    }

    /**
     * Removes the page view that instantiateItem returned as this page's key, so the container
     * must be a ViewPager.
     */
    @Override
    public void destroyItem(View view, int position, Object o) {
        ((ViewPager)view).removeView((View)o);
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public int getCount() {
        return this.couponBooks.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflates with no parent; the view is attached later by container.addView.
        View view = inflater.inflate(R.layout.fragment_couponbook_page, null);
        ImageView couponImage = (ImageView)view.findViewById(R.id.iv_couponbook_coupon_img);
        ImageView pageButton = (ImageView)view.findViewById(R.id.iv_couponbook_page_bt);
        ImageView pageDown = (ImageView)view.findViewById(R.id.iv_couponbook_page_down);
        TextView pageDownText = (TextView)view.findViewById(R.id.tv_couponbook_page_down);
        RelativeLayout detailButton = (ButtonWrap)view.findViewById(R.id.bt_couponbook_detail);
        RelativeLayout downButton = (ButtonWrap)view.findViewById(R.id.bt_couponbook_down);
        this.couponBooks.get(position).getImagePath();

        // Picks a brand-specific button background from the saved brand; any other brand keeps the
        // layout's default.
        if("sulwhasoo".equals(prefData.getPREF_VIEW_BRAND())) {
            pageButton.setBackgroundResource(R.mipmap.couponbook_coupon_btn);
        } else if("hera".equals(prefData.getPREF_VIEW_BRAND())) {
            pageButton.setBackgroundResource(R.mipmap.hera_couponbook_coupon_btn);
        } else if("alvobex".equals(prefData.getPREF_VIEW_BRAND())) {
            pageButton.setBackgroundResource(R.mipmap.ap_couponbook_coupon_btn);
        } else if("primera".equals(prefData.getPREF_VIEW_BRAND())) {
            pageButton.setBackgroundResource(R.mipmap.primera_couponbook_coupon_btn);
        }

        // Only the pass where i equals position does anything, so the current page's entry is
        // applied once.
        for(int i = 0; i < couponBooks.size(); i++) {
            if(position == i) {
                // Any status other than "D" (downloadable) hides the download icon and dims the
                // label; downGbn must not be null here.
                if(!this.couponBooks.get(position).getDownGbn().equals("D")) {
                    pageDown.setVisibility(View.GONE);
                    pageDownText.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite_40));
                }
                pageDownText.setText(getDownStatusText(couponBooks.get(position).getDownGbn()));
                // If the image URL fails to load, a resource chosen by
                // CommonUtils.getSaveMainBrand is shown instead.
                Glide.with(activity).load(this.couponBooks.get(position).getImagePath()).error(CommonUtils.getSaveMainBrand(activity)).into(couponImage);
            }
        }

        detailButton.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startEvent and endEvent mark the start and end of the click handler for the
                // performance agent.
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/CouponBookPagerAdapter$1", "onClick");
                Intent intent = new Intent(activity, PublicWebviewActivity.class);
                intent.putExtra("view_type", "WV_TYPE_BOOK_DETAIL");
                // Query values are appended as they are, so the detail page gets this coupon's
                // publish sequence, shop and brand plus the user's ucstmId.
                intent.putExtra("url", Common.AppCouponBookDetail + "?cpPublishSeq=" + couponBooks.get(position).getCpPublishSeq() + "&ucstmId=" + prefData.getPREF_UCSTMID() + "&shopCd=" + couponBooks.get(position).getShopCd() + "&brandCd=" + couponBooks.get(position).getBrandCd());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_start_enter,R.anim.anim_start_exit);
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/CouponBookPagerAdapter$1", "onClick");
            }
        });

        downButton.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/CouponBookPagerAdapter$2", "onClick");
                // Users who are not logged in are sent to the login page, whatever the coupon's
                // status.
                if(prefData.getPREF_LOGIN_STATE()) {
                    if(couponBooks.get(position).getDownGbn().equals("D")){
                        // Only status "D" triggers issuing, via the host callback; with no
                        // callback set, the tap does nothing.
                        if(updateClick!=null) updateClick.couponUpdateClick(couponBooks.get(position).getCpPublishSeq() , couponBooks.get(position).getShopCd());
                    } else if (couponBooks.get(position).getDownGbn().equals("S")) {
                        Toast.makeText(activity,"쿠폰이 모두 소진되었습니다.", Toast.LENGTH_SHORT).show();
                    } else if (couponBooks.get(position).getDownGbn().equals("Y")) {
                        Toast.makeText(activity,"이미 발급 받은 쿠폰입니다.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CommonUtils.moveToLoginPage(activity);
                }
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/CouponBookPagerAdapter$2", "onClick");
            }
        });

        // The returned view is the page key that isViewFromObject and destroyItem compare against.
        container.addView(view, 0);
        return view;
    }

    /**
     * Maps a download status code to its label: "S" sold out, "D" downloadable, "Y" already
     * downloaded; any other code gives an empty string.
     */
    public final String getDownStatusText(String downGbn) {
        if(downGbn.equals("S")) {
            return "쿠폰수량소진";
        } else if (downGbn.equals("D")) {
            return "쿠폰다운";
        } else if (downGbn.equals("Y")) {
            return "다운완료";
        }
        return "";
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity check works because instantiateItem uses the page view itself as the key.
        return view == o;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

    }

    @Override
    public void startUpdate(View view) {

    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, so new statuses appear after setData.
        return POSITION_NONE;
    }

    /**
     * Implemented by the host to issue the coupon identified by publish sequence and shop code.
     */
    public interface CouponUpdateClick {
        void couponUpdateClick(String cpPublishSeq, String shopCd);
    }

    /**
     * Replaces the list reference; the caller is expected to call notifyDataSetChanged so
     * ViewPager picks up the new count.
     */
    public void setData(ArrayList<CouponBookList> CouponBooks) {
        this.couponBooks = CouponBooks;
    }
}
