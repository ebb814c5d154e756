/*
 * Backs a ListView of the user's coupons in one of two modes chosen by couponType. In TYPE_USED
 * mode every row is covered by an overlay layout. In TYPE_NOT_USED mode a D-day badge appears when
 * the coupon's end date is 0 to 7 days from today. Rows reuse views through a ViewHolder kept in
 * the view's tag. Tapping a row reads its position back from the layout's tag and opens the coupon
 * detail web view with that coupon's fields. daysBetween and getTodayString share the yyyyMMdd
 * format used for the day count.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.MyCouponList;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MyCouponListAdapter extends BaseAdapter {

    public ArrayList<MyCouponList> coupons;
    public Context context;
    public LayoutInflater inflater = null;
    /**
     * Compared against TYPE_USED and TYPE_NOT_USED; any other value hides the overlay and skips
     * the D-day badge.
     */
    public int couponType = 0;
    public static int TYPE_NOT_USED = 1000;
    public static int TYPE_USED = 2000;
    /**
     * -1 means no selection, in which case getProductNm returns an empty string.
     */
    public int selectPosition = -1;
    public PrefData prefData;


    public MyCouponListAdapter(Context context, ArrayList<MyCouponList> coupons, int couponType) {
        this.coupons = coupons;
        this.context = context;
        inflater = LayoutInflater.from(context);
        prefData = PrefData.getInstance(this.context);

        this.couponType = couponType;

    }

    /**
     * Only swaps the list reference; the caller has to call notifyDataSetChanged for the ListView
     * to redraw.
     */
    public void addList(ArrayList<MyCouponList> coupons) {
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

        // A null convertView means a new row, so the layout is inflated and its holder is stored
        // in the tag; otherwise the holder is taken from the recycled view.
        if (view == null) {
            view = inflater.inflate(R.layout.item_my_coupon_list, viewGroup, false);
            holder = new ViewHolder();


            holder.transLayout = (View)view.findViewById(R.id.item_my_coupon_list_trans_layout);
            holder.layout = (RelativeLayout)view.findViewById(R.id.item_my_coupon_list_layout);
            holder.dDayLayout = (LinearLayout)view.findViewById(R.id.item_my_coupon_list_d_day_layout);
            holder.dDayText = (TextView)view.findViewById(R.id.item_my_coupon_list_d_day_txt);
            holder.image = (ImageView)view.findViewById(R.id.item_my_coupon_list_img);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The position is stored on the layout on every bind, so the click handler reads the row's
        // current position even after the view is recycled.
        holder.layout.setTag(i);

        if(couponType == TYPE_USED) {
            holder.transLayout.setVisibility(View.VISIBLE);
        } else {
            holder.transLayout.setVisibility(View.GONE);
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/adapter/MyCouponListAdapter$1", "onClick");
                Intent i = new Intent(context, PublicWebviewActivity.class);
                // The position is parsed back from the clicked view's tag, and the publish seq,
                // brand code, download time and product code all come from that one coupon,
                // together with the stored customer id.
                i.putExtra("url",  Common.AppCouponDetail +"?cpPublishSeq=" + coupons.get(Integer.parseInt(view.getTag().toString())).getCpPublishSeq()  + "&ucstmId=" + prefData.getPREF_UCSTMID()
                + "&brandCd=" + coupons.get(Integer.parseInt(view.getTag().toString())).getBrandCd() + "&downDtm=" + coupons.get(Integer.parseInt(view.getTag().toString())).getDownDtm()
                + "&prdCd=" + coupons.get(Integer.parseInt(view.getTag().toString())).getPrdCd());

                i.putExtra("view_type", "WV_TYPE_COUPON_BOX");
                context.startActivity(i);
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/adapter/MyCouponListAdapter$1", "onClick");
            }
        });

        try {
            // If loading fails, Glide falls back to the main brand image from CommonUtils;
            // exceptions thrown while starting the load are ignored.
            Glide.with(context)
                    .load(coupons.get(i).getImagePath())
                    .error(CommonUtils.getSaveMainBrand(context))
                    .into(holder.image);


        }catch (Exception e) {
        }


        if(couponType == TYPE_NOT_USED) { //사용가능한 쿠폰일 경우에만 디데이 표출
            String validity = coupons.get(i).getValidityEdtm();
            // Dots are removed so that a "yyyy.MM.dd" value becomes the 8 digits that daysBetween
            // expects; values of any other length get no badge update.
            validity = validity.replaceAll("[.]","");

            if(validity.length() == 8) {
                try {
                    // This is a negative number when the end date has already passed.
                    int dayOfCoupon = (int) daysBetween(getTodayString(), validity);

                    // For example, 3 shows "D-3" and 0 shows "D-" and "DAY" on two lines; 8 or -1
                    // hides the badge.
                    if(dayOfCoupon <= 7 && dayOfCoupon >= 0) {
                        holder.dDayLayout.setVisibility(View.VISIBLE);

                        if(dayOfCoupon == 0) {
                            holder.dDayText.setText("D-\nDAY");
                        } else {
                            holder.dDayText.setText("D-" + dayOfCoupon);
                        }

                    } else {
                        holder.dDayLayout.setVisibility(View.GONE);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return view;
    }

    /**
     * Both strings are parsed as yyyyMMdd at local midnight, and the millisecond difference is
     * divided by 86,400,000 and truncated toward zero, so dates one day apart give 1. Throws
     * ParseException if either string cannot be parsed.
     */
    public final long daysBetween(String cusTaday, String couponDay) throws Exception{
        long ret = 0;
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyyMMdd");
        Date d1 = sdformat.parse(cusTaday);
        Date d2 = sdformat.parse(couponDay);

        long diff = d2.getTime() - d1.getTime();

        ret = diff / (24*60*60*1000);
        return ret;
    }

    /**
     * Formats the current local date as yyyyMMdd, the same pattern daysBetween parses, so the two
     * can be compared directly.
     */
    public final String getTodayString() {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd");

        Date time = Calendar.getInstance().getTime();

        return format1.format(time);

    }

    public class ViewHolder {
        public View transLayout = null; // 사용완료 덮는 레이아웃

        public RelativeLayout layout = null; // 아이템 클릭시 이동되는 레이아웃

        public LinearLayout dDayLayout = null; // d-day 쿠폰처리 표출 레이아웃
        public TextView dDayText = null; // 쿠폰 사용 기간 표기

        public ImageView image = null; // 쿠폰의 이미지
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Returns the coupon name at selectPosition, or an empty string while selectPosition is -1.
     */
    public String getProductNm() {
        String productNm = "";
        if(selectPosition != -1) {
            productNm = coupons.get(selectPosition).getCpNm();
        }


        return productNm;
    }
}
