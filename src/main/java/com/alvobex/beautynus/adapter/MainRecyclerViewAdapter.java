/*
 * Feeds the main screen's RecyclerView from a list of section models, turning each model's string
 * id into a view type, building the matching holder in onCreateViewHolder and passing the model to
 * that holder's onBindView. An empty list is shown as a single empty row. setParsingItem swaps in
 * new data and redraws, and attachedPosition records where the last attached row sits.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.adapter.holder.BaseViewHolder;
import com.alvobex.beautynus.adapter.holder.EmptyViewHolder;
import com.alvobex.beautynus.adapter.holder.MainBrandEventPagerViewHolder;
import com.alvobex.beautynus.adapter.holder.MainBrandPromotionViewHolder;
import com.alvobex.beautynus.adapter.holder.MainEventPagerViewHolder;
import com.alvobex.beautynus.adapter.holder.MainReservationViewHolder;
import com.alvobex.beautynus.adapter.holder.MainSingleHorzViewHolder;
import com.alvobex.beautynus.api.model.MainMergeModel;
import com.alvobex.beautynus.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MainRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    public List<MainMergeModel<?>> items = new ArrayList<>();
    public int attachedPosition = -1;

    public MainRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // An empty or null list still counts as one row so the empty holder appears; zero items
        // give 1, three items give 3.
        return !CommonUtils.isListEmpty(items) ? items.size() : 1;
    }

    @Override
    public long getItemId(int i) {
        // The id is the model's hashCode, so models with equal hash codes share an id.
        return items.get(i).hashCode();
    }

    // View types: 18 promotion, 19 event, 20 brand event, 21 hot review,
    // 22 fresh item, 23 reservation banner, 131 empty
    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: with no items, the single row at position 0 is the empty type.
        if (CommonUtils.isListEmpty(items))
            return 131;

        MainMergeModel<?> item = items.get(position);
        if (item == null) {
            return 131;
        } else {
            if (item.getId().equals("promotion"))
                return 18;
            if (item.getId().equals("event"))
                return 19;
            if (item.getId().equals("brand_event"))
                return 20;
            if (item.getId().equals("reservation_banner"))
                return 23;
            if (item.getId().equals("hot_review"))
                return 21;
            if (item.getId().equals("fresh_item"))
                return 22;
        }

        // Any id outside the six known strings falls back to the empty type.
        return 131;
    }

    /**
     * Returns the value written by onViewAttachedToWindow, or -1 before any row has been attached.
     */
    public int getListPoisiton() {
        return attachedPosition;
    }

    public void setParsingItem(List<MainMergeModel<?>> items) {
        // An empty or null argument keeps the current items, but the redraw below still runs.
        if (!CommonUtils.isListEmpty(items))
            this.items = items;

        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (CommonUtils.isListEmpty(items)) {
            // In the empty state the empty holder receives null instead of a model.
            holder.onBindView(context, null);
        } else {
            holder.onBindView(context, items.get(position));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 19) {
            return MainEventPagerViewHolder.newInstance(parent);
        } else if (viewType == 18) {
            return MainBrandPromotionViewHolder.newInstance(parent);
        } else if (viewType == 20) {
            return MainBrandEventPagerViewHolder.newInstance(parent);
        } else if (viewType == 21) {
            return MainSingleHorzViewHolder.newInstance(parent);
        } else if (viewType == 22) {
            // Hot review and fresh item sections share one holder class; only the bound model
            // differs.
            return MainSingleHorzViewHolder.newInstance(parent);
        } else if (viewType == 23) {
            return MainReservationViewHolder.newInstance(parent);
        }

        return EmptyViewHolder.newInstance(parent);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Overwritten on every attach, so it holds the most recently attached row rather than the
        // first visible one; getAdapterPosition gives -1 when the position is unknown.
        attachedPosition = holder.getAdapterPosition();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
}
