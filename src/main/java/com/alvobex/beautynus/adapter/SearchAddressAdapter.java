/*
 * Lists address search results as road and lot-number pairs and lets the user pick one. Tapping a
 * row records its position and copies its zip code, road address and lot-number address into a map
 * that getSelectItem returns. It then redraws the list so only the tapped row is highlighted.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.SearchAddressObject;
import com.alvobex.beautynus.common.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.SearchAddressViewHolder> {

    /**
     * A value of -1 means nothing is selected, so no row matches during binding and every row gets
     * the default colour.
     */
    public int selectedPosition = -1;
    public ArrayList<SearchAddressObject> addresses;
    public Activity activity;

    /**
     * Null until the first tap. Each tap replaces it with a new map keyed addresszip, addressroad
     * and addressnumber.
     */
    public Map<String, String> selectedItem;

    public SearchAddressAdapter(ArrayList<SearchAddressObject> addresses, Activity act) {
        super();

        this.addresses = addresses;
        this.activity = act;

    }

    public Map<String, String> getSelectItem() {
        return this.selectedItem;
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();

    }

    public void setSelectedFlag(String code) {

    }

    @Override
    public void onBindViewHolder(SearchAddressViewHolder holder, final int position) {

        holder.roadText.setText(addresses.get(position).getAddrrd());
        holder.numberText.setText(addresses.get(position).getAddrnum());
        
        // Both branches set the colours because holders are reused, so a recycled row never keeps
        // an old highlight.
        if (selectedPosition == position) {
            holder.roadText.setTextColor(activity.getResources().getColor(R.color.color_497ae7));
            holder.numberText.setTextColor(activity.getResources().getColor(R.color.color_497ae7));
        }
        else {
            holder.roadText.setTextColor(activity.getResources().getColor(R.color.app_common_txt_333333));
            holder.numberText.setTextColor(activity.getResources().getColor(R.color.app_common_txt_333333));
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. The full redraw rebinds every row, so
                // the captured positions match the list again. The map is built only while the
                // list is non-empty and still holds that position.
                selectedPosition = position;
                if (!CommonUtils.isListEmpty(addresses) && addresses.size() > position) {
                    selectedItem = new HashMap<>();
                    selectedItem.put("addresszip", addresses.get(position).getZipcode() ); // 우편번호
                    selectedItem.put("addressroad", addresses.get(position).getAddrrd());            // 도로명주소
                    selectedItem.put("addressnumber", addresses.get(position).getAddrnum());            // 지번주소
                    notifyDataSetChanged();

                }
            }
        });
    }

    @Override
    public SearchAddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View viewHolder = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_address, viewGroup, false);
        return new SearchAddressViewHolder(viewHolder);
    }


    public static class SearchAddressViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout itemLayout;
        public TextView roadText;
        public TextView numberText;

        public SearchAddressViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.cl_item);
            // The label views are looked up here, but only the row layout and the two data views
            // are stored on the holder.
            TextView roadLabelTextView = itemView.findViewById(R.id.tv_road);
            roadText = itemView.findViewById(R.id.tv_road_data);
            TextView numberLabelTextView = itemView.findViewById(R.id.tv_number);
            numberText = itemView.findViewById(R.id.tv_number_data);
        }
    }

}
