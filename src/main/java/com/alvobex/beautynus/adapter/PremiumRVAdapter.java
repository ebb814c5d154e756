/*
 * Shows gift-shop premium products in a RecyclerView, binding a title, subtitle, thumbnail and
 * sold-out overlay for each PremiumList item. PremiumRVHolder keeps no view fields, so
 * onBindViewHolder looks the views up on every bind. Each tap logs a tracking event and then
 * carries the tab value into GiftShopProductDetailActivity, along with the product's seq and shop
 * type "P". That tab value comes from construction or from updateItemList.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.PremiumList;
import com.alvobex.beautynus.screen.gift.GiftShopProductDetailActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

/**
 * 프리미엄관 recyclerview adapter
 */
public class PremiumRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<PremiumList> items;
    /**
     * The initial "300" is overwritten by the constructor's argument.
     */
    public String tab = "300";

    public PremiumRVAdapter(Context context, ArrayList<PremiumList> items, String tab) {
        this.context = context;
        this.items = items;
        this.tab = tab;
    }

    private Context getContext() {
        return context;
    }

    private String getTab(){
        return tab;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PremiumRVHolder holder;
        View v = LayoutInflater.from(context).inflate(R.layout.item_gift_prim, parent, false);
        holder = new PremiumRVHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PremiumList item = items.get(position);
        // Views are found on every bind because the holder caches none.
        TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) holder.itemView.findViewById(R.id.tv_contents);
        ImageView img = (ImageView) holder.itemView.findViewById(R.id.iv_prim);
        ConstraintLayout linearLayout = (ConstraintLayout) holder.itemView.findViewById(R.id.cl_soldout_area);

        tv_title.setText(item.getProductNm());
        tv_content.setText(item.getSubTitle());
        try{
            // On tablets the title and subtitle are enlarged to 30 and 22 dp; on other devices the
            // layout's sizes are kept.
            if (ScreenUtils.isTabletDevice(context)){
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                tv_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        try {
            Glide.with(context).load(item.getThumbImg()).into(img);
        }catch (Exception e){
            BALog.e(e.toString());
        }

        // The overlay shows only for exactly "Y". INVISIBLE rather than GONE keeps its space in
        // the layout.
        if("Y".equals(item.getSoldoutYn())){
            linearLayout.setVisibility(View.VISIBLE);
        }else{
            linearLayout.setVisibility(View.INVISIBLE);
        }

        // The listener captures this bind's item, so a tap opens the product most recently bound
        // to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/PremiumRVAdapter$1", "onClick");
                TrackingHelper.logEvent("뷰티엔젤>사은품샵", "giftshop", "MY PAGE", "프리미엄관", item.getProductNm());
                Intent intent = new Intent(getContext(), GiftShopProductDetailActivity.class);
                intent.putExtra("productSeq", item.getProductSeq());
                intent.putExtra("shopType", "P");
                intent.putExtra("tab", getTab());

                // Starts the detail screen only when the context is an Activity, since
                // overridePendingTransition exists only there. With any other context, a tap logs
                // tracking but opens nothing.
                if(getContext() instanceof Activity){
                    getContext().startActivity(intent);
                    ((Activity)getContext()).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                }
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/PremiumRVAdapter$1", "onClick");
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Returns the position itself as the item id.
        return i;
    }

    /**
     * Replaces the list and tab together and redraws every row; the new tab applies to taps made
     * after this call.
     */
    public void updateItemList(ArrayList<PremiumList> mItems, String tab) {
        this.items = mItems;
        this.tab = tab;
        notifyDataSetChanged();
    }


    /**
     * PRIMIUM
     */
    public class PremiumRVHolder extends RecyclerView.ViewHolder {
        public PremiumRVHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
