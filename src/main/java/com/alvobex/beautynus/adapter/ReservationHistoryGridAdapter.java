/*
 * Binds a list of reservation records to rows of a list or grid, inflating
 * item_reservation_history once per row view and reusing it through a ViewHolder kept in the
 * view's tag. For each position, getView turns the brand code into an icon via getBrandDrawable
 * and the visit date and time into display text via formatVisitDateTime, then fills in the shop
 * and visit type fields. The reserve state picks the status label, color and icon, and also the
 * label and background of the row's button. That button carries its row position as a tag and uses
 * one click listener supplied by the caller.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.ReservationHistoryObject;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.ButtonWrap;

import java.util.ArrayList;

public class ReservationHistoryGridAdapter extends BaseAdapter {

    /**
     * Backing list read directly by getCount, getItem and getView, and replaced as a whole by
     * addList.
     */
    public ArrayList<ReservationHistoryObject> reservations;
    public Context context;
    public LayoutInflater layoutInflater;
    /**
     * Caller's listener, attached to every row's button; the clicked button's tag holds the row
     * position.
     */
    public View.OnClickListener itemClickListener;

    public ReservationHistoryGridAdapter(Context context, ArrayList<ReservationHistoryObject> reservations, View.OnClickListener itemClickListener) {
        super();
        this.reservations = reservations;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.layoutInflater = LayoutInflater.from(context);
        PrefData.getInstance(this.context);
    }

    /**
     * Splits a 12-character string into four characters of year and two each of month, day, hour
     * and minute, then joins them with the 년, 월 and 일 markers and hour:minute. Null, empty or any
     * other length returns an empty string.
     */
    public final String formatVisitDateTime(String visitDateTime) {
        String formattedDate = "";

        if(!TextUtils.isEmpty(visitDateTime) && visitDateTime.length() == 12) {
            String year = visitDateTime.substring(0, 4);
            String month = visitDateTime.substring(4, 6);
            String day = visitDateTime.substring(6, 8);
            String hour = visitDateTime.substring(8, 10);
            String minute = visitDateTime.substring(10, 12);

            formattedDate = year + "년 " + month + "월 " + day + "일 " + hour + ":" + minute;
        }

        return formattedDate;
    }

    /**
     * Only swaps the reference and redraws nothing, so callers must call notifyDataSetChanged
     * afterwards.
     */
    public void addList(ArrayList<ReservationHistoryObject> reservations) {
        this.reservations = reservations;
    }

    @Override
    public int getCount() {
        return this.reservations.size();
    }

    @Override
    public Object getItem(int i) {
        return this.reservations.get(i);
    }

    /**
     * The position doubles as the id, so ids do not follow a record when the list changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Starts from the first code's drawable, so null or an unrecognized code still yields an icon;
     * each of the five known codes replaces it with its own drawable.
     */
    public final Drawable getBrandDrawable(String brandCode) {
        Drawable d = context.getResources().getDrawable(R.drawable.btn_sulwhasoo);

        if ("CD001001".equals(brandCode)) {
            d = context.getResources().getDrawable(R.drawable.btn_sulwhasoo);
        } else if ("CD001002".equals(brandCode)) {
            d = context.getResources().getDrawable(R.drawable.btn_hera);
        } else if ("CD001003".equals(brandCode)) {
            d = context.getResources().getDrawable(R.drawable.btn_ap);
        } else if ("CD001004".equals(brandCode)) {
            d = context.getResources().getDrawable(R.drawable.btn_primera);
        } else if ("HERAONAIR".equals(brandCode)) {
            d = context.getResources().getDrawable(R.drawable.btn_heraonair);
        }

        return d;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // No recycled view: inflate a row without attaching it to parent, look up each child once,
        // and store them in a holder on the view's tag so later calls skip findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_reservation_history, parent, false);
            holder = new ViewHolder();

            ConstraintLayout brandLayout = convertView.findViewById(R.id.ll_item_brand_circle);
            holder.brandImage = convertView.findViewById(R.id.iv_item_brand_name);
            holder.storeName = convertView.findViewById(R.id.tv_item_store_name);
            holder.reservationTypeName = convertView.findViewById(R.id.tv_item_reservation_type_name);
            holder.reservationContent = convertView.findViewById(R.id.tv_item_reservation_content);
            holder.eventDate = convertView.findViewById(R.id.tv_item_event_date);
            holder.statusImage = convertView.findViewById(R.id.iv_item_event_status);
            holder.statusText = convertView.findViewById(R.id.tv_item_event_status);

            holder.cancelText = convertView.findViewById(R.id.tv_item_reservation_cancel);
            holder.cancelButton = convertView.findViewById(R.id.bt_item_reservation_cancel);

            convertView.setTag(holder);
        } else {
            // Recycled view: every field written below overwrites what this row showed for its
            // previous position.
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            String brandCode = this.reservations.get(position).getBrandCd();

            // Brand Name
            Drawable brandIcon = getBrandDrawable(brandCode);
            holder.brandImage.setImageDrawable(brandIcon);

            // Store Name
            String storeName = this.reservations.get(position).getShopNm();
            holder.storeName.setText(storeName);

            // Reservation Type
            String visitTypeName = this.reservations.get(position).getVisitGbnNm();
            holder.reservationTypeName.setText(visitTypeName);

            // Reservation Type Detail
            String visitTypeDetail = this.reservations.get(position).getVisitGbnDetail();
            holder.reservationContent.setText(visitTypeDetail);

            // Event Date
            String visitDate = this.reservations.get(position).getVisitDate(); // yyyyMMdd
            String visitTime = this.reservations.get(position).getVisitTime(); // HHmm
            // An 8-character date plus a 4-character time gives the 12 characters
            // formatVisitDateTime needs; any other combined length shows blank text.
            holder.eventDate.setText(formatVisitDateTime(visitDate + visitTime));

            // Event Status
            this.reservations.get(position).getVstCnclYn();
            this.reservations.get(position).getVstConfirmYn();
            this.reservations.get(position).getWatingYn();
            // State codes handled below are W waiting, N cancelled, Y approved and V visited, each
            // with its own text, color and icon.
            String visitStatus = this.reservations.get(position).getReserveState();
            if ("W".equals(visitStatus)) { // 예약 대기
                holder.statusText.setText("예약 대기");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.app_common_txt_999999));
                holder.statusImage.setImageResource(R.drawable.icon_reservation_status_wait);
            } else if ("N".equals(visitStatus)) { // 예약 취소
                holder.statusText.setText("예약 취소");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.color_ff6666));
                holder.statusImage.setImageResource(R.drawable.icon_reservation_status_cancel);
            }  else if ("Y".equals(visitStatus)) { // 예약 승인
                holder.statusText.setText("예약 승인");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.color_239f43));
                holder.statusImage.setImageResource(R.drawable.icon_reservation_status_ok);
            } else if ("V".equals(visitStatus)) { // 방문 완료
                holder.statusText.setText("방문 완료");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.color_EB8A18));
                holder.statusImage.setImageResource(R.drawable.icon_reservation_status_visit);
            }

            // Cancel Reservation Button
            if ("N".equals(visitStatus)) { // 예약 취소
                holder.cancelButton.setVisibility(View.INVISIBLE);
            } else if ("W".equals(visitStatus)) { // 예약 대기
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.cancelText.setText("예약취소");
                holder.cancelButton.setBackgroundColor(context.getResources().getColor(R.color.app_common_txt_666666));
            } else if ("Y".equals(visitStatus) || "V".equals(visitStatus)) { // 예약 승인, 방문 완료
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.cancelText.setText("빠른예약");
                holder.cancelButton.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));
            }

            // The shared listener tells rows apart only by this tag, which is rewritten on each
            // bind because recycled buttons move between positions.
            holder.cancelButton.setTag(position);
            holder.cancelButton.setOnClickListener(itemClickListener);
        } catch (Exception e) {
        }

        return convertView;
    }

    public class ViewHolder {
        public ImageView brandImage;
        public TextView storeName;
        public TextView reservationTypeName;
        public TextView reservationContent;
        public TextView eventDate;
        public ImageView statusImage;
        public TextView statusText;
        public TextView cancelText;
        public ButtonWrap cancelButton;
    }
}
