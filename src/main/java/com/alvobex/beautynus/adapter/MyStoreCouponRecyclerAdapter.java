/*
 * Shows a store's coupon list as RecyclerView rows built from item_mystore_coupon, each with a
 * background image, a download button and a status label. Each CouponBookList's download state
 * code picks the button art, icon visibility, text color and label; "D" marks a coupon that can
 * still be taken. The detail button opens PublicWebviewActivity on a coupon detail URL built from
 * the item and the stored customer id. The download button sends a logged-out user to login, and
 * otherwise either passes the coupon to the CouponUpdateClick callback or shows a toast.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.CouponBookList;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

public class MyStoreCouponRecyclerAdapter extends RecyclerView.Adapter<MyStoreCouponRecyclerAdapter.ViewHolder>{

    public List<CouponBookList> couponList;

    public Activity activity;

    /**
     * Gets the coupon publish seq and shop code when a logged-in user taps download on a "D"
     * coupon. It may be null, and then that tap does nothing.
     */
    public CouponBookPagerAdapter.CouponUpdateClick updateClickListener = null;

    /**
     * Shared PrefData instance that the detail click reads for the customer id.
     */
    public final PrefData prefData;



    public MyStoreCouponRecyclerAdapter(List<CouponBookList> couponList, Activity activity, CouponBookPagerAdapter.CouponUpdateClick updateClickListener) {
        prefData = PrefData.getInstance(activity);
        this.couponList = couponList;
        this.activity = activity;
        this.updateClickListener = updateClickListener;
    }

    public static Activity getActivity(MyStoreCouponRecyclerAdapter adapter){
        return adapter.activity;
    }

    /**
     * Returns the raw List, so the click handlers cast each element back to CouponBookList.
     */
    public static List getCouponList(MyStoreCouponRecyclerAdapter adapter){
        return adapter.couponList;
    }

    public static PrefData getPrefData(MyStoreCouponRecyclerAdapter adapter){
        return adapter.prefData;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public PrefData prefData;
        public ImageView backgroundImage;
        public ImageView downImage;
        public TextView downText;

        public ButtonWrap detailButton;
        public ButtonWrap downButton;

        /**
         * Sets the brand-coloured download button once per holder from the view-brand preference.
         * Values other than the four matched strings keep the background from the layout.
         */
        public ViewHolder(View view, Activity activity){
            super(view);
            prefData = PrefData.getInstance(activity);
            backgroundImage = view.findViewById(R.id.iv_item_mystore_coupon_bg);
            downImage = view.findViewById(R.id.iv_item_mystore_coupon_down);
            downText = view.findViewById(R.id.tv_item_mystore_coupon_down);

            detailButton = view.findViewById(R.id.bt_item_mystore_coupon_detail);
            downButton = view.findViewById(R.id.bt_item_mystore_coupon_down);

            if("sulwhasoo".equals(prefData.getPREF_VIEW_BRAND())){
                downButton.setBackgroundResource(R.mipmap.couponbook_list_btn_down_sul);
            } else if("hera".equals(prefData.getPREF_VIEW_BRAND())){
                downButton.setBackgroundResource(R.mipmap.couponbook_list_btn_down_hera);
            } else if("alvobex".equals(prefData.getPREF_VIEW_BRAND())){
                downButton.setBackgroundResource(R.mipmap.couponbook_list_btn_down_ap);
            }  else if("primera".equals(prefData.getPREF_VIEW_BRAND())){
                downButton.setBackgroundResource(R.mipmap.couponbook_list_btn_down_pri);
            }
        }
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // If the image path fails to load, Glide shows the error image that
        // CommonUtils.getSaveMainBrand gives for the activity.
        Glide.with(activity).load(couponList.get(position).getImagePath()).error(CommonUtils.getSaveMainBrand(activity)).into(holder.backgroundImage);

        // getDownGbn must not be null, because equals is called on it here, in getDownGbnText and
        // in the click handler. Both branches set every state because holders are recycled, and a
        // holder last bound to an unavailable coupon still carries the crossed-out button art.
        if(!couponList.get(position).getDownGbn().equals("D")){
            holder.downButton.setBackgroundResource(R.mipmap.couponbook_list_btn_down_x);
            holder.downImage.setVisibility(View.GONE);
            holder.downText.setTextColor(ContextCompat.getColor(activity, R.color.app_common_txt_666666_60));
        } else {
            PrefData prefData = PrefData.getInstance(activity);
            if("sulwhasoo".equals(prefData.getPREF_VIEW_BRAND())){
                holder.downButton.setBackgroundResource(R.mipmap.couponbook_list_btn_down_sul);
            } else if("hera".equals(prefData.getPREF_VIEW_BRAND())){
                holder.downButton.setBackgroundResource(R.mipmap.couponbook_list_btn_down_hera);
            } else if("alvobex".equals(prefData.getPREF_VIEW_BRAND())){
                holder.downButton.setBackgroundResource(R.mipmap.couponbook_list_btn_down_ap);
            }  else if("primera".equals(prefData.getPREF_VIEW_BRAND())){
                holder.downButton.setBackgroundResource(R.mipmap.couponbook_list_btn_down_pri);
            }
            holder.downImage.setVisibility(View.VISIBLE);
            holder.downText.setTextColor(ContextCompat.getColor(activity, R.color.app_common_txt_333333));
        }

        holder.downText.setText(getDownGbnText(couponList.get(position).getDownGbn()));

        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/MyStoreCouponRecyclerAdapter$1", "onClick");
                // 디테일 페이지로 이동
                Intent intent = new Intent(getActivity(MyStoreCouponRecyclerAdapter.this), PublicWebviewActivity.class);
                intent.putExtra("view_type", "WV_TYPE_BOOK_DETAIL");
                // Appends cpPublishSeq, ucstmId, shopCd and brandCd as query parameters to the
                // detail base URL. With seq 12 the query begins "?cpPublishSeq=12&ucstmId=", and
                // the customer id is read from preferences at tap time.
                intent.putExtra("url",  Common.AppCouponBookDetail + "?cpPublishSeq=" + ((CouponBookList) getCouponList(MyStoreCouponRecyclerAdapter.this).get(position)).getCpPublishSeq() + "&ucstmId=" + getPrefData(MyStoreCouponRecyclerAdapter.this).getPREF_UCSTMID() + "&shopCd=" + ((CouponBookList) getCouponList(MyStoreCouponRecyclerAdapter.this).get(position)).getShopCd()+ "&brandCd=" + ((CouponBookList) getCouponList(MyStoreCouponRecyclerAdapter.this).get(position)).getBrandCd() );
                getActivity(MyStoreCouponRecyclerAdapter.this).startActivity(intent);
                getActivity(MyStoreCouponRecyclerAdapter.this).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/MyStoreCouponRecyclerAdapter$1", "onClick");
            }
        });

        holder.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/MyStoreCouponRecyclerAdapter$2", "onClick");
                // 다운받기 처리
                if(holder.prefData.getPREF_LOGIN_STATE()){
                    // A "D" coupon goes to the callback. "S" and "Y" only show a toast saying the
                    // coupons are exhausted or already issued, and any other code does nothing.
                    if(couponList.get(position).getDownGbn().equals("D")){
                        if(updateClickListener != null){
                            updateClickListener.couponUpdateClick(couponList.get(position).getCpPublishSeq(), couponList.get(position).getShopCd());
                        }
                    } else if(couponList.get(position).getDownGbn().equals("S")){
                        Toast.makeText(getActivity(MyStoreCouponRecyclerAdapter.this), "쿠폰이 모두 소진되었습니다.", Toast.LENGTH_SHORT).show();
                    } else if(couponList.get(position).getDownGbn().equals("Y")){
                        Toast.makeText(getActivity(MyStoreCouponRecyclerAdapter.this), "이미 발급 받은 쿠폰입니다.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CommonUtils.moveToLoginPage(getActivity(MyStoreCouponRecyclerAdapter.this));
                }
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/MyStoreCouponRecyclerAdapter$2", "onClick");
            }
        });

        // Tags the row with its coupon so that code holding only the view can get the bound item
        // back.
        holder.itemView.setTag(couponList.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mystore_coupon, parent, false);

        return new ViewHolder(v, activity);
    }

    /**
     * Maps the state code to its label: "S" for exhausted, "D" for download and "Y" for done. Any
     * other code gives an empty label, and a null code throws.
     */
    public final String getDownGbnText(String downGbn){
        String result = "";

        if(downGbn.equals("S")){
            result = "쿠폰수량소진";
        } else if(downGbn.equals("D")){
            result = "쿠폰다운";
        } else if(downGbn.equals("Y")){
            result = "다운완료";
        }

        return result;
    }
}
