/*
 * Binds a list of recommended gift products to the same cell layout used for exchangeable gifts,
 * with one view type and no trailing cell. Each bind applies tablet sizing and the sold-out and
 * recommendation badges, loads the thumbnail, and sets a click that opens the product detail
 * screen. The cell's original right margin is cached in a view tag the first time the cell is
 * bound. A posted runnable then pads the last position from that base, and any other position is
 * reset to it, so recycled cells do not keep padding from an earlier bind.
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
import com.alvobex.beautynus.api.GiftShopRegList;
import com.alvobex.beautynus.screen.gift.GiftShopProductDetailActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class FreeGiftRcmdRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<GiftShopRegList> items;

    public FreeGiftRcmdRVAdapter(Context context, ArrayList<GiftShopRegList> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // One cell per product; unlike the exchangeable adapter, no extra slot is added.
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // getItemCount equals items.size(), so position always indexes an existing product.
        final GiftShopRegList item = items.get(position);

        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        TextView tvThumbUp = holder.itemView.findViewById(R.id.tv_thumb_up);
        TextView tvReviewCnt = holder.itemView.findViewById(R.id.tv_review_cnt);
        ImageView ivMdpick = holder.itemView.findViewById(R.id.iv_mdpick);
        ImageView ivThumbUp = holder.itemView.findViewById(R.id.iv_ic_thumb_up);
        ImageView ivReview = holder.itemView.findViewById(R.id.iv_ic_review);
        ConstraintLayout clSoldout = holder.itemView.findViewById(R.id.cl_soldout_area);
        ImageView ivExchangeableGift = holder.itemView.findViewById(R.id.iv_exchangeable_gift);
        ConstraintLayout clItem = holder.itemView.findViewById(R.id.cl_item);

        // Exceptions while sizing or toggling badges are only printed, so the text and image are
        // still set; a null sold-out or recommendation flag hides the badge.
        try {
            if (ScreenUtils.isTabletDevice(context)) {
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                tvThumbUp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tvReviewCnt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                ScreenUtils.setChangeDpRectSize(context, ivMdpick.getLayoutParams(), 46);
                ScreenUtils.setChangeDpRectSize(context, ivThumbUp.getLayoutParams(), 17);
                ScreenUtils.setChangeDpSize(context, ivReview.getLayoutParams(), 19, 17);
            }
            if ("Y".equals(item.getSoldoutYn())) {
                clSoldout.setVisibility(View.VISIBLE);
            } else {
                clSoldout.setVisibility(View.GONE);
            }

            if ("Y".equals(item.getMdRecommendYn())) {
                ivMdpick.setVisibility(View.VISIBLE);
            } else {
                ivMdpick.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvName.setText(item.getProductNm());
        tvThumbUp.setText(item.getStarPoint());
        tvReviewCnt.setText(item.getReviewCnt());

        // A failed image load is only logged.
        try {
            Glide.with(context)
                    .load(item.getThumbImg())
                    .fitCenter()
                    .into(ivExchangeableGift);
        } catch (Exception e) {
            BALog.e(e.toString());
        }

        // Posted so the width is read after layout. If the last cell is narrower than deviceWidth
        // / 360 * 265 (e.g. 795 px on a 1080 px screen), its right margin grows by the difference
        // so it can scroll fully into view. The margin is set from the cell's original value, so
        // rebinding or recycling the holder does not enlarge it.
        final ViewGroup.MarginLayoutParams itemParams = (ViewGroup.MarginLayoutParams) clItem.getLayoutParams();
        // The tag key reuses the cl_item id, and the tag is written only on a view's first bind,
        // so it keeps the margin from the inflated layout.
        if (clItem.getTag(R.id.cl_item) == null) {
            clItem.setTag(R.id.cl_item, itemParams.rightMargin);
        }
        final int baseRightMargin = (Integer) clItem.getTag(R.id.cl_item);
        // A recycled view that was last padded as the final cell is reset to its base margin when
        // bound to any other position.
        if (position != getItemCount() - 1 && itemParams.rightMargin != baseRightMargin) {
            itemParams.rightMargin = baseRightMargin;
            clItem.setLayoutParams(itemParams);
        }
        if (position == getItemCount() - 1) {
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // The holder may have been rebound or moved before the runnable runs; padding
                    // is applied only if it still holds the last position.
                    if (holder.getAdapterPosition() != getItemCount() - 1) {
                        return;
                    }
                    int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
                    int margin = (deviceWidth / 360 * 265);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) clItem.getLayoutParams();
                    // The padding already added is removed from the measured width. Example: base
                    // 10, current margin 505, width 800 gives a content width of 305, and with a
                    // target of 795 the new margin is 10 + 490 = 500.
                    int contentWidth = holder.itemView.getWidth() - (params.rightMargin - baseRightMargin);
                    // Math.max keeps the margin at its base when the cell is already at least as
                    // wide as the target.
                    int newMargin = baseRightMargin + Math.max(0, margin - contentWidth);
                    // setLayoutParams requests a new layout, so it is called only when the margin
                    // actually changes.
                    if (params.rightMargin != newMargin) {
                        params.rightMargin = newMargin;
                        clItem.setLayoutParams(params);
                    }
                }
            });
        }
        // Logs the tap, then opens the detail screen for this product with shop type "G"; the
        // animation runs only for an Activity context.
        clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/adapter/FreeGiftRcmdRVAdapter$2", "onClick");
                TrackingHelper.logEvent("뷰티엔젤>사은품샵",
                        "giftshop",
                        "MY PAGE",
                        "사은품샵",
                        item.getProductNm());
                Intent intent = new Intent(context, GiftShopProductDetailActivity.class);
                intent.putExtra("productSeq", item.getProductSeq());
                intent.putExtra("shopType", "G");
                context.startActivity(intent);
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                }
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/adapter/FreeGiftRcmdRVAdapter$2", "onClick");
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored because this adapter has a single cell type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_free_exchangeable, parent, false);
        return new FreeGiftRcmdRVHolder(view);
    }

    public class FreeGiftRcmdRVHolder extends RecyclerView.ViewHolder {
        public FreeGiftRcmdRVHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
