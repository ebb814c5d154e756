/*
 * Binds a list of stamp history entries to rows showing a name, a date and a status icon, and
 * marks the first and last rows by toggling top and bottom decoration layouts. The ViewHolder
 * looks up its five views once, so onBindViewHolder only sets content and visibility for each
 * position.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.APStampHistoryList;

import java.util.List;

public class StampAPHistoryRVAdapter extends RecyclerView.Adapter<StampAPHistoryRVAdapter.ViewHolder> {

    public List<APStampHistoryList> historyList;
    public Activity activity;

    public StampAPHistoryRVAdapter(List<APStampHistoryList> historyList, Activity activity) {
        this.historyList = historyList;
        this.activity = activity;
    }

    @Override
    public StampAPHistoryRVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hera_stamp_saving_history, parent, false);
        StampAPHistoryRVAdapter.ViewHolder viewHolder = new StampAPHistoryRVAdapter.ViewHolder(view, activity);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    @Override
    public void onBindViewHolder(StampAPHistoryRVAdapter.ViewHolder holder, int position) {
        holder.getDeptNameView().setText(historyList.get(position).getStampSavigName());
        holder.getDateView().setText(historyList.get(position).getStampDate());
        // The first three status values pick the saving icon and the next two pick the return
        // icon; any other value sets no icon, so a recycled row keeps the icon of the entry it
        // showed before.
        if ("적립".equals(historyList.get(position).getStampState()) || "발급".equals(historyList.get(position).getStampState()) || "발행".equals(historyList.get(position).getStampState())) {
            holder.getStatusIcon().setImageResource(R.mipmap.icon_amore_saving);
        } else if ("환불".equals(historyList.get(position).getStampState()) || "회수".equals(historyList.get(position).getStampState())) {
            holder.getStatusIcon().setImageResource(R.mipmap.icon_amore_return);
        }
        // Every branch sets both layouts because holders are recycled. With three items, row 0
        // shows only the top, row 1 shows neither and row 2 shows only the bottom; a single item
        // matches position 0 first, so it gets the top layout but not the bottom.
        if (position == 0) { // 맨처음 위치
            holder.getTopLayout().setVisibility(View.VISIBLE);
            holder.getBottomLayout().setVisibility(View.GONE);
        } else if (position == historyList.size() - 1) { // 맨끝 위치
            holder.getTopLayout().setVisibility(View.GONE);
            holder.getBottomLayout().setVisibility(View.VISIBLE);
        } else {
            holder.getTopLayout().setVisibility(View.GONE);
            holder.getBottomLayout().setVisibility(View.GONE);
        }

        // Stores the bound entry on the row view so code holding only the view can reach its data.
        holder.itemView.setTag(historyList.get(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout topLayout;
        public RelativeLayout bottomLayout;
        public TextView deptNameView;
        public TextView dateView;
        public ImageView statusIcon;

        /**
         * Resolves each child once per holder; each id must exist in the inflated item layout, or
         * findViewById returns null and the matching getter hands back null.
         */
        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.rl_item_hera_stamp_top);
            bottomLayout = itemView.findViewById(R.id.rl_item_hera_stamp_bottom);
            deptNameView = itemView.findViewById(R.id.tv_dept_name);
            dateView = itemView.findViewById(R.id.tv_date);
            statusIcon = itemView.findViewById(R.id.iv_status);
        }

        public TextView getDeptNameView() {
            return deptNameView;
        }

        public TextView getDateView() {
            return dateView;
        }

        public ImageView getStatusIcon() {
            return statusIcon;
        }

        public RelativeLayout getTopLayout() {
            return topLayout;
        }

        public RelativeLayout getBottomLayout() {
            return bottomLayout;
        }
    }
}
