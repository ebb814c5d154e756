/*
 * Backs a ListView of recommended coupons, where each row has a background image and a download
 * button. The download flag downGbn controls the button: "D" shows the download icon with dark
 * text, and any other value hides the icon and dims the text. The label comes from
 * getDownStatusText. Tapping a row opens the coupon detail web view for that coupon's publish seq
 * and the stored customer id. Tapping the button sends logged-out users to the login page, and for
 * logged-in users it shows a toast for "S" (sold out) or "Y" (already issued) and does nothing for
 * "D".
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.MyCouponRecommendList;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class MyCouponRecommendListAdapter extends BaseAdapter {

    /**
     * This empty list is replaced by the list passed to the constructor.
     */
    public ArrayList<MyCouponRecommendList> coupons = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater = null;
    public PrefData prefData;
    public CouponUpdateClick couponUpdateListener = null;

    public MyCouponRecommendListAdapter(Context context, ArrayList<MyCouponRecommendList> listData, CouponUpdateClick listener) {
        this.coupons = listData;
        this.context = context;
        this.couponUpdateListener = listener;
        inflater = LayoutInflater.from(context);
        prefData = PrefData.getInstance(this.context);
    }

    /**
     * Only swaps the list reference; the caller has to call notifyDataSetChanged for the rows to
     * change.
     */
    public void addList(ArrayList<MyCouponRecommendList> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int i) {
        return coupons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.item_my_coupon_recommend_list, viewGroup, false);
            holder = new ViewHolder();

            holder.layout = (LinearLayout)view.findViewById(R.id.li_item_recommend_coupon_layout);
            holder.bgImage = (ImageView)view.findViewById(R.id.iv_item_recommend_coupon_bg);
            holder.downButton = (LinearLayout)view.findViewById(R.id.bt_item_recommend_coupon_down);
            holder.downImage = (ImageView) view.findViewById(R.id.iv_item_recommend_coupon_down);
            holder.downText = (TextView) view.findViewById(R.id.tv_item_recommend_coupon_down);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The position is stored on every bind so that the row click reads the current index from
        // the view after recycling.
        holder.layout.setTag(i);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/adapter/MyCouponRecommendListAdapter$1", "onClick");
                Intent i = new Intent(context, PublicWebviewActivity.class);

                // Only the publish seq and customer id are filled in; brandCd, downDtm and prdCd
                // are sent as empty parameters.
                i.putExtra("url",  Common.AppCouponDetail +"?cpPublishSeq=" + coupons.get(Integer.parseInt(v.getTag().toString())).getCpPublishSeq() + "&ucstmId=" + prefData.getPREF_UCSTMID()
                + "&brandCd=&downDtm=&prdCd=");

                i.putExtra("view_type", "WV_TYPE_COUPON_BOX");
                context.startActivity(i);
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/adapter/MyCouponRecommendListAdapter$1", "onClick");
            }
        });

        try {
            // fitCenter scales the image to fit inside the view, and a failed load falls back to
            // the main brand image.
            Glide.with(context)
                    .load(coupons.get(i).getImagePath())
                    .fitCenter()
                    .error(CommonUtils.getSaveMainBrand(context))
                    .into(holder.bgImage);

        }catch (Exception e) {
            e.printStackTrace();
        }

        // getDownGbn must not be null, or equals throws; only "D" counts as downloadable for
        // styling.
        if(coupons.get(i).getDownGbn().equals("D")){
            holder.downImage.setVisibility(View.VISIBLE);
            holder.downText.setTextColor(ContextCompat.getColor(context,R.color.app_common_txt_333333));
        }else{
            holder.downImage.setVisibility(View.GONE);
            holder.downText.setTextColor(ContextCompat.getColor(context,R.color.app_common_txt_666666_60));
        }

        holder.downText.setText(getDownStatusText(coupons.get(i).getDownGbn()));

        // A new listener is set on every bind, so it captures the position i of the current bind
        // rather than the position of the row that first used this view.
        holder.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/adapter/MyCouponRecommendListAdapter$2", "onClick");
                if(prefData.getPREF_LOGIN_STATE()) {
                    if(coupons.get(i).getDownGbn().equals("D")){
                        // a downloadable coupon triggers nothing here
                    }else if(coupons.get(i).getDownGbn().equals("S")) {
                       Toast.makeText(context,"쿠폰이 모두 소진되었습니다.",Toast.LENGTH_SHORT).show();
                    }else if(coupons.get(i).getDownGbn().equals("Y")){
                        Toast.makeText(context,"이미 발급 받은 쿠폰입니다.",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // The context is cast to an Activity here, so an adapter built with any other
                    // kind of Context throws ClassCastException when a logged-out user taps the
                    // button.
                    CommonUtils.moveToLoginPage((Activity) context);
                }
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/adapter/MyCouponRecommendListAdapter$2", "onClick");

            }
        });

        return view;
    }

    /**
     * Maps "S", "D" and "Y" to their button labels and returns an empty string for any other code;
     * a null code throws.
     */
    public final String getDownStatusText(String downGbn){
        if(downGbn.equals("S"))
            return "쿠폰수량소진";
        else if(downGbn.equals("D"))
            return "쿠폰다운";
        else if(downGbn.equals("Y"))
            return "다운완료";
        else
            return "";
    }

    /**
     * A callback taking a coupon name and an index; the adapter only stores the instance it is
     * given.
     */
    public interface CouponUpdateClick{
        void couponUpdateClick(String cpNm, String cpidx);
    }

    public class ViewHolder {

        public LinearLayout layout = null; // 쿠폰아이템 전체레이아웃

        public ImageView bgImage = null; // 쿠폰의 배경 이미지

        public LinearLayout downButton = null; // 쿠폰 다운로드 레이아웃
        public ImageView downImage = null; // 쿠폰 받기 텍스트 이미지
        public TextView downText = null; // 쿠폰 받기 텍스트

    }

}
