/*
 * Shows the exchangeable gifts of a "more" list, reusing the item_gift_free_all card layout. The
 * list comes only from the constructor and is never replaced. onBindViewHolder looks up each view
 * by id, fills in the name, star point, review count, view count, thumbnail and sold-out overlay,
 * and then hides the view count. A tap opens GiftShopProductDetailActivity with the product
 * sequence and shop type "G" but no brand code.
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
import com.alvobex.beautynus.api.GiftShopEcgList;
import com.alvobex.beautynus.screen.gift.GiftShopProductDetailActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

//교환가능한 Gift 더보기
public class FreeExchangeableMoreRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<GiftShopEcgList> itemList;

    public FreeExchangeableMoreRVAdapter(Context context, ArrayList<GiftShopEcgList> list) {
        this.context = context;
        itemList = list;
    }

    public static Context getContext(FreeExchangeableMoreRVAdapter listAdapter) {
        return listAdapter.context;
    }


    @Override
    public int getItemCount() {
        // Calls size directly, so the list passed to the constructor must not be null.
        return itemList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The listener below captures this item for the row's click.
        final GiftShopEcgList regList = itemList.get(position);

        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        TextView tv_thumb_up = holder.itemView.findViewById(R.id.tv_thumb_up);
        TextView tv_review_cnt = holder.itemView.findViewById(R.id.tv_review_cnt);
        TextView tv_view_cnt = holder.itemView.findViewById(R.id.tv_view_cnt);
        ImageView iv_gift_free = holder.itemView.findViewById(R.id.iv_gift_free);
        ImageView iv_ic_view = holder.itemView.findViewById(R.id.iv_ic_view);
        ImageView iv_ic_thumb_up = holder.itemView.findViewById(R.id.iv_ic_thumb_up);
        ImageView iv_ic_review = holder.itemView.findViewById(R.id.iv_ic_review);
        ConstraintLayout cl_soldout_area = holder.itemView.findViewById(R.id.cl_soldout_area);
        ConstraintLayout cl_item = holder.itemView.findViewById(R.id.cl_item);

        // On tablets the four texts get larger dp sizes, and the thumb-up and view icons become 17
        // dp squares. The review icon is set to 19 by 17 dp through setChangeDpSize.
        try {
            //태블릿 대응
            if (ScreenUtils.isTabletDevice(context)) {
                tv_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                tv_thumb_up.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tv_review_cnt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tv_view_cnt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

                ScreenUtils.setChangeDpRectSize(context, iv_ic_thumb_up.getLayoutParams(), 17);
                ScreenUtils.setChangeDpRectSize(context, iv_ic_view.getLayoutParams(), 17);
                ScreenUtils.setChangeDpSize(context, iv_ic_review.getLayoutParams(), 19, 17);
            }

            tv_name.setText(regList.getProductNm());
            // String.valueOf turns the star point into text before it is shown.
            tv_thumb_up.setText(String.valueOf(regList.getStarPoint()));
            tv_review_cnt.setText(regList.getReviewCnt());
            tv_view_cnt.setText(regList.getViewCnt());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The view count and its icon are always hidden. INVISIBLE keeps their space in the
        // layout.
        iv_ic_view.setVisibility(View.INVISIBLE);
        tv_view_cnt.setVisibility(View.INVISIBLE);

        try {
            Glide.with(context).load(regList.getThumbImg()).into(iv_gift_free);
        } catch (Exception e) {
            BALog.e(e.toString());
        }

        if ("Y".equals(regList.getSoldoutYn())) {
            cl_soldout_area.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE here keeps the sold-out area's space, so cards keep the same layout
            // whether or not an item is sold out.
            cl_soldout_area.setVisibility(View.INVISIBLE);
        }
        // A new listener is attached on each bind; unlike the other gift adapter it sends no
        // brandCode extra.
        cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/adapter/FreeExchangeableMoreRVAdapter$1", "onClick");
                Intent intent = new Intent(FreeExchangeableMoreRVAdapter.getContext(FreeExchangeableMoreRVAdapter.this),
                        GiftShopProductDetailActivity.class);
                intent.putExtra("productSeq", regList.getProductSeq());
                intent.putExtra("shopType", "G");
                FreeExchangeableMoreRVAdapter.getContext(FreeExchangeableMoreRVAdapter.this).startActivity(intent);
                if (FreeExchangeableMoreRVAdapter.getContext(FreeExchangeableMoreRVAdapter.this) instanceof Activity) {
                    ((Activity) FreeExchangeableMoreRVAdapter.getContext(FreeExchangeableMoreRVAdapter.this))
                            .overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                }
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/adapter/FreeExchangeableMoreRVAdapter$1", "onClick");
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        LayoutInflater vi = LayoutInflater.from(context);
        View rootView = vi.inflate(R.layout.item_gift_free_all, parent, false);
        return new FreeExchangeableMoreRVHolder(rootView);
    }

    /**
     * Has no fields; the adapter finds every view again on each bind.
     */
    public class FreeExchangeableMoreRVHolder extends RecyclerView.ViewHolder {
        public FreeExchangeableMoreRVHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
