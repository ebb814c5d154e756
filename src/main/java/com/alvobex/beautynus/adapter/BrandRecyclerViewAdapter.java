/*
 * Builds a mixed brand feed in which the id string of each BrandMergeModel chooses one of four
 * holder types: promotion, recommended items, YouTube or event. Unknown ids, null entries and an
 * empty list all map to an empty-state holder. An empty list is reported as one row so that this
 * holder appears, and it is bound with a null model. Each holder fills itself in onBindView from
 * the stored context and its model. listPosition records the adapter position of the holder most
 * recently attached to the window.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.adapter.holder.BaseViewHolder;
import com.alvobex.beautynus.adapter.holder.BrandEventViewHolder;
import com.alvobex.beautynus.adapter.holder.BrandPromotionViewHolder;
import com.alvobex.beautynus.adapter.holder.BrandRecmmViewHolder;
import com.alvobex.beautynus.adapter.holder.BrandYoutubeViewHolder;
import com.alvobex.beautynus.adapter.holder.EmptyViewHolder;
import com.alvobex.beautynus.api.model.BrandMergeModel;
import com.alvobex.beautynus.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    /**
     * These are arbitrary distinct ints; they only need to match between getItemViewType and
     * onCreateViewHolder.
     */
    private static final int TYPE_PROMOTION = 18;
    private static final int TYPE_EVENT = 19;
    private static final int TYPE_BRAND_NEWS_ITEMS = 20;
    private static final int TYPE_BRAND_NEWS_YOUTUBE = 21;
    private static final int TYPE_EMPTY = 131;


    public Context context;
    /**
     * Stays -1 until a holder is attached.
     */
    public int listPosition = -1;
    public List<BrandMergeModel<?>> items = new ArrayList<>();

    public int getListPoisiton(){

        return listPosition;
    }


    /**
     * A null or empty list leaves the current items in place but still notifies, so sending an
     * empty list after a full one keeps the old rows.
     */
    public void setParsingItem (List<BrandMergeModel<?>>  itemsModel){

        if(!CommonUtils.isListEmpty(itemsModel)){

            this.items = itemsModel;
        }


        try {
            this.notifyDataSetChanged();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public BrandRecyclerViewAdapter(Context context) {
    this.context = context;
    }

    public BrandRecyclerViewAdapter(Context context, List<BrandMergeModel<?>> items){
        this.context = context;
        if(!CommonUtils.isListEmpty(items)){
            this.items = items;
       }

    }

    // getItemViewType이 null값일 시 viewtype을 Empty 화면으로 던져줌.
    @Override
    public int getItemViewType(int position) {


        // Matches getItemCount's single placeholder row for an empty list.
        if(CommonUtils.isListEmpty(items)){

            return TYPE_EMPTY;

        }

        // 해당 model data에 따라 화면 분기
        BrandMergeModel<?> model = items.get(position);
        if(model == null){

            return TYPE_EMPTY;
        }

        // Ids are compared case-sensitively, so "Promotion" falls through to TYPE_EMPTY.
        if (model.getId().equals("promotion")){

            return TYPE_PROMOTION;
        }
        else if (model.getId().equals("RecommendItem")){


            return TYPE_BRAND_NEWS_ITEMS;

        }

        else if(model.getId().equals("youtube")){

            return TYPE_BRAND_NEWS_YOUTUBE;

        }
        else if(model.getId().equals("event")){

            return TYPE_EVENT;

        }


        return TYPE_EMPTY;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {


        if(CommonUtils.isListEmpty(items)){

            // The placeholder row is bound with a null model, so the holder must accept null.
            holder.onBindView(context,null);

        }
        else {

            holder.onBindView(context,items.get(position));

        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each branch pairs one view type from getItemViewType with its holder, and any other
        // value falls back to the empty holder.
        if (viewType == TYPE_PROMOTION){

        return BrandPromotionViewHolder.newInstance(parent);
        }
        else if(viewType == TYPE_BRAND_NEWS_ITEMS){

            return BrandRecmmViewHolder.newInstance(parent);

        }
       else if(viewType == TYPE_BRAND_NEWS_YOUTUBE){
            return BrandYoutubeViewHolder.newInstance(parent);


        }
        else if(viewType == TYPE_EVENT){

            return BrandEventViewHolder.newInstance(parent);

        }


        return EmptyViewHolder.newInstance(parent);
    }

    /**
     * Attach order follows scrolling, so listPosition holds the position of the last attached row,
     * which is not always the top one. It can be RecyclerView.NO_POSITION when the holder has no
     * position.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //현재 리스트 Position을 잠시 저장함.
        listPosition  = holder.getAdapterPosition();


    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    // 항목 model의 hashCode를 ID로 사용함.
    @Override
    public long getItemId(int position) {


        return items.get(position).hashCode();
    }

    @Override
    public int getItemCount() {

        // An empty list gives 1, for the placeholder, and three items give 3.
        return CommonUtils.isListEmpty(items) ? 1 : items.size();
    }


}
