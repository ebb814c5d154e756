/*
 * Binds the reservation entries of one calendar day to RecyclerView rows. The date given at
 * construction becomes a header that only the first row shows. Each row shows the title, contents
 * and shop name, a brand image chosen from the brand code, a formatted visit time, and a status
 * label, color and icon chosen from the status code. Every bind stores the entry in the row's tag,
 * and the holder's click handler only records start and end performance events.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.MyCalendarEventListObject;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class MyCalendarRecyclerAdapter extends RecyclerView.Adapter<MyCalendarRecyclerAdapter.ViewHolder> {

    public ArrayList<MyCalendarEventListObject> list;
    public Activity activity;
    /**
     * Expected as an 8-character string whose characters at index 4-5 hold the month and from
     * index 6 the day.
     */
    public String date = "";

    public MyCalendarRecyclerAdapter(ArrayList<MyCalendarEventListObject> _list, Activity activity, String date){
        this.list = _list;
        this.activity = activity;
        this.date = date;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyCalendarEventListObject temp = list.get(position);

        // Rows are recycled, so visibility is set in both branches; only position 0 carries the
        // date header.
        if(position == 0) {
            holder.dateText.setVisibility(View.VISIBLE);
        } else {
            holder.dateText.setVisibility(View.GONE);
        }

        if(date.length() == 8) {
            // An 8-character value ending in 0315 yields "03월 15일"; leading zeros are kept because
            // the substrings are used as they are.
            holder.dateText.setText(date.substring(4, 6) + "월 " + date.substring(6) + "일");
        }
        holder.titleText.setText(temp.getTitle());
        holder.subTitleText.setText(temp.getContents());

        // Four codes map to brand images, and two of them, "CD001002" and "HERAONAIR", share the
        // same image; a null code skips the mapping.
        if(temp.getBrandCd() != null) {
            if(temp.getBrandCd().equals("CD001001")){
                holder.brandImage.setBackgroundResource(R.mipmap.calendar_brand_sulwhasoo);
            }else if(temp.getBrandCd().equals("CD001004")){
                holder.brandImage.setBackgroundResource(R.mipmap.calendar_brand_primera);
            }else if(temp.getBrandCd().equals("CD001003")){
                holder.brandImage.setBackgroundResource(R.mipmap.calendar_brand_ap);
            }else if(temp.getBrandCd().equals("CD001002") || temp.getBrandCd().equals("HERAONAIR")){
                holder.brandImage.setBackgroundResource(R.mipmap.calendar_brand_hera);
            }
        }

        // With no visit time the icon is hidden and the time text is cleared.
        if(temp.getVisitTime() == null) {
            holder.timeImage.setVisibility(View.INVISIBLE);
            holder.timeText.setText("");
        } else {
            // A 4-character time such as "0930" is shown as "09:30"; any other length is shown
            // unchanged.
            if(temp.getVisitTime().length() == 4) {
                holder.timeText.setText(temp.getVisitTime().substring(0 , 2) + ":" + temp.getVisitTime().substring(2));
            } else {
                holder.timeText.setText(temp.getVisitTime());
            }
            holder.timeImage.setVisibility(View.VISIBLE);
        }

        holder.locationText.setText(temp.getShopNm());

        // getStatus must not be null, or equals throws; the four codes W, N, Y and V each set a
        // matching label, text color and status icon.
        if(temp.getStatus().equals("W")) {
            holder.statusText.setText("예약 대기");
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.app_common_txt_999999));
            holder.statusImage.setBackgroundResource(R.drawable.icon_reservation_status_wait);
        } else if(temp.getStatus().equals("N")) {
            holder.statusText.setText("예약 취소");
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.color_ff6666));
            holder.statusImage.setBackgroundResource(R.drawable.icon_reservation_status_cancel);
        } else if(temp.getStatus().equals("Y")) {
            holder.statusText.setText("예약 승인");
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.color_239f43));
            holder.statusImage.setBackgroundResource(R.drawable.icon_reservation_status_ok);
        } else if(temp.getStatus().equals("V")) {
            holder.statusText.setText("방문 완료");
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.color_EB8A18));
            holder.statusImage.setBackgroundResource(R.drawable.icon_reservation_status_visit);
        }

        // The bound entry is kept in the row's tag so that code holding only the view can recover
        // the entry.
        holder.itemView.setTag(temp);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate your layout and pass it to view holder
        final View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_calendar_list,parent,false);
        // The activity is passed in, but the holder constructor only uses the view.
        ViewHolder viewHolder = new ViewHolder(view, activity);
        return viewHolder;
    }

    //holder class extending RecyclerView.ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

        public TextView dateText, titleText, locationText, timeText, subTitleText, statusText;
        public ImageView brandImage, statusImage, timeImage;

        /**
         * Looks up every child view once, so each later bind reuses these references instead of
         * searching the layout again.
         */
        public ViewHolder(View item , Activity activity) {
            super(item);

            dateText = (TextView) item.findViewById(R.id.tv_item_my_calendar);

            brandImage = (ImageView)item.findViewById(R.id.iv_item_img);
            titleText = (TextView)item.findViewById(R.id.tv_item_title);
            subTitleText = (TextView)item.findViewById(R.id.tv_item_sub_title);
            locationText = (TextView)item.findViewById(R.id.tv_item_location);
            timeText = (TextView)item.findViewById(R.id.tv_item_time);
            statusImage = (ImageView)item.findViewById(R.id.iv_item_status_img);
            timeImage = (ImageView)item.findViewById(R.id.iv_item_time_img);
            statusText = (TextView)item.findViewById(R.id.tv_item_status);
        }

        @Override
        public void onClick(View v) {
            IMQAMpmAgent.getInstance()
                    .startEvent("com/alvobex/beautynus/adapter/MyCalendarRecyclerAdapter$ViewHolder", "onClick");
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/beautynus/adapter/MyCalendarRecyclerAdapter$ViewHolder", "onClick");
        }
    }
}
