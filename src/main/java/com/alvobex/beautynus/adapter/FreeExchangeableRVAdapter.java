/*
 * Shows a list of gift products, followed by a trailing "more" cell when the list has at least 5
 * entries and totalCount exceeds 5. getItemCount and getItemViewType use the same test to add that
 * extra slot, and onCreateViewHolder inflates a different layout for it. onBindViewHolder fills
 * each product cell and, after layout, stores the width of the first measured product cell in the
 * shared itemWidth/measured fields. The more cell reads those fields to widen its right margin,
 * and when there is no more cell the last product cell is padded instead. Tapping a product opens
 * its detail screen, and tapping the more cell opens the full list.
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
import com.alvobex.beautynus.api.GiftShopEcgList;
import com.alvobex.beautynus.screen.gift.FreeGiftEcgListShowMoreActivity;
import com.alvobex.beautynus.screen.gift.GiftShopProductDetailActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class FreeExchangeableRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<GiftShopEcgList> items;

    /**
     * View type codes; the "more" code is only returned for the single extra slot at position
     * items.size().
     */
    public int viewTypeItem = 0;
    public int viewTypeMore = 1;
    /**
     * Total number of products available, which can exceed items.size(); it decides whether the
     * more cell appears.
     */
    public int totalCount;

    /**
     * Width in pixels of the first product cell measured after layout, written from a posted
     * runnable and read by the more cell's runnable; it stays 0 until measured is true.
     */
    public int itemWidth = 0;
    public boolean measured = false;

    public FreeExchangeableRVAdapter(Context context, ArrayList<GiftShopEcgList> items, int totalCount) {
        super();
        this.context = context;
        this.items = items;
        this.totalCount = totalCount;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with totalCount 8 gives 6 slots, the last one being the more cell; 4
        // items, or 7 items with totalCount 5, give exactly items.size() slots.
        if (items.size() < 5 || totalCount <= 5) {
            return items.size();
        }
        return items.size() + 1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors the condition in getItemCount, so the more type is returned only for the extra
        // slot that getItemCount adds.
        if (position == items.size() && items.size() >= 5 && totalCount > 5) {
            return viewTypeMore;
        } else {
            return viewTypeItem;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FreeExchangeableItemHolder) {
            FreeExchangeableItemHolder itemHolder = (FreeExchangeableItemHolder) holder;
            // Here position is always below items.size(), because the extra slot is the only
            // position mapped to the more holder.
            final GiftShopEcgList item = items.get(position);

            // Views are looked up by id on every bind, since the holders keep no references of
            // their own.
            TextView tvName = itemHolder.itemView.findViewById(R.id.tv_name);
            TextView tvThumbUp = itemHolder.itemView.findViewById(R.id.tv_thumb_up);
            TextView tvReviewCnt = itemHolder.itemView.findViewById(R.id.tv_review_cnt);
            ImageView ivExchangeableGift = itemHolder.itemView.findViewById(R.id.iv_exchangeable_gift);
            ImageView ivThumbUp = holder.itemView.findViewById(R.id.iv_ic_thumb_up);
            ImageView ivReview = holder.itemView.findViewById(R.id.iv_ic_review);
            ConstraintLayout clSoldout = holder.itemView.findViewById(R.id.cl_soldout_area);
            ImageView ivMdpick = holder.itemView.findViewById(R.id.iv_mdpick);
            ImageView ivSoldout = holder.itemView.findViewById(R.id.iv_soldout);
            ConstraintLayout clItem = itemHolder.itemView.findViewById(R.id.cl_item);

            // Tablet text and icon sizes are applied first; an exception anywhere in this block is
            // only printed, so the name, counts and image below are still bound.
            try {
                if (ScreenUtils.isTabletDevice(context)) {
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    tvThumbUp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    tvReviewCnt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    ScreenUtils.setChangeDpRectSize(context, ivSoldout.getLayoutParams(), 46);
                    ScreenUtils.setChangeDpRectSize(context, ivMdpick.getLayoutParams(), 46);
                    ScreenUtils.setChangeDpRectSize(context, ivThumbUp.getLayoutParams(), 17);
                    ScreenUtils.setChangeDpSize(context, ivReview.getLayoutParams(), 19, 17);
                }
                // Comparing against the "Y" literal first means a null flag hides the sold-out
                // overlay instead of throwing.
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

            // A failed image load is logged and does not stop the rest of the bind.
            try {
                Glide.with(context)
                        .load(item.getThumbImg())
                        .fitCenter()
                        .into(ivExchangeableGift);
            } catch (Exception e) {
                BALog.e(e.toString());
            }

            // The list is shorter than the item count only when the more cell exists; each product
            // cell then posts a width read after layout, and only the first runnable to run
            // records it.
            if (items.size() < getItemCount()) {
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!measured) {
                            itemWidth = holder.itemView.getWidth();
                            measured = true;
                        }
                    }
                });
            } else if (position == getItemCount() - 1) {
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Integer division truncates before scaling: 1080 px gives 3 * 265 = 795,
                        // while 1000 px gives 2 * 265 = 530.
                        int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
                        int margin = (deviceWidth / 360 * 265);
                        // In this branch there is no more cell, so itemWidth is normally still 0
                        // and the test reduces to whether the cell is narrower than the target.
                        if (margin > itemWidth + holder.itemView.getWidth()) {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clItem.getLayoutParams();
                            // Example: a target of 795 and a 300 px cell add 495 to whatever right
                            // margin the cell already has, so the last cell can scroll fully into
                            // view.
                            params.rightMargin = params.rightMargin + (margin - holder.itemView.getWidth());
                            clItem.setLayoutParams(params);
                        }
                    }
                });
            }
            // Logs the tap with the product name, then opens the detail screen with the product
            // sequence and shop type "G"; the transition animation is applied only when the
            // context is an Activity.
            clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The start and end calls use the same two strings, and together they wrap the
                    // whole click handler.
                    IMQAMpmAgent.getInstance()
                            .startEvent("com/alvobex/beautynus/adapter/FreeExchangeableRVAdapter$3", "onClick");
                    TrackingHelper.logEvent("뷰티엔젤>사은품샵",
                            "giftshop",
                            "MY PAGE",
                            "사은품 모두보기",
                            item.getProductNm());
                    Intent intent = new Intent(context, GiftShopProductDetailActivity.class);
                    intent.putExtra("productSeq", item.getProductSeq());
                    intent.putExtra("shopType", "G");
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    }
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/beautynus/adapter/FreeExchangeableRVAdapter$3", "onClick");
                }
            });
        } else if (holder instanceof FreeExchangeableMoreHolder) {
            FreeExchangeableMoreHolder moreHolder = (FreeExchangeableMoreHolder) holder;
            final ImageView ivViewMore = moreHolder.itemView.findViewById(R.id.iv_view_more);
            ivViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMQAMpmAgent.getInstance()
                            .startEvent("com/alvobex/beautynus/adapter/FreeExchangeableRVAdapter$4", "onClick");
                    // The show-more screen is started only from an Activity context; with any
                    // other context the tap does nothing besides the two event calls.
                    if (context instanceof Activity) {
                        Intent intent = new Intent(context, FreeGiftEcgListShowMoreActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    }
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/beautynus/adapter/FreeExchangeableRVAdapter$4", "onClick");
                }
            });
            // Runs after layout and pads only once a product width has been recorded; if no
            // product cell has been measured by then, the margin is left unchanged.
            moreHolder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (measured) {
                        if (itemWidth != 0) {
                            int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
                            int margin = (deviceWidth / 360 * 265);
                            if (margin > itemWidth + moreHolder.itemView.getWidth()) {
                                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivViewMore.getLayoutParams();
                                // Example on a 1080 px screen: itemWidth 300 and a 150 px more
                                // cell give 795 > 450, so the right margin grows by 345.
                                params.rightMargin = params.rightMargin + (margin - (itemWidth + moreHolder.itemView.getWidth()));
                                ivViewMore.setLayoutParams(params);
                            }
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only produces these two codes, so the null return is reached only for a
        // code that does not come from this adapter.
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_gift_free_exchangeable, parent, false);
            return new FreeExchangeableItemHolder(view);
        } else if (viewType == viewTypeMore) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_gift_free_more, parent, false);
            return new FreeExchangeableMoreHolder(view);
        }
        return null;
    }

    /**
     * Empty holders; onBindViewHolder tells the two kinds of cell apart by holder class.
     */
    public class FreeExchangeableItemHolder extends RecyclerView.ViewHolder {
        public FreeExchangeableItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class FreeExchangeableMoreHolder extends RecyclerView.ViewHolder {
        public FreeExchangeableMoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
