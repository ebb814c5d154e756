/*
 * Lists gift-shop products as cards showing name, star rating, review and view counts, remaining
 * stock, a sold-out overlay and a recommendation badge. The list arrives through a constructor,
 * setList or updateItemList; each stores the reference, and the two setters redraw. The holder
 * keeps no views, so onBindViewHolder looks up every view by id on each bind and then fills it
 * from the item. A tap opens GiftShopProductDetailActivity with the product sequence, shop type
 * "G" and the adapter's brand code.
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
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.GiftShopRegList;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.gift.GiftShopProductDetailActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class FreeAllRVAdapter extends RecyclerView.Adapter<FreeAllRVAdapter.FreeAllRVViewHolder> {
    public Context context;
    public ArrayList<GiftShopRegList> itemList;
    /**
     * Set only by the two-argument constructor. With the other constructors it stays null and is
     * still sent as the brandCode extra.
     */
    public String brandCode;

    public FreeAllRVAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        if (CommonUtils.isListEmpty(this.itemList)) {
            return 0;
        }
        return this.itemList.size();
    }

    /**
     * Stores the list as given, with no empty-list substitution, and redraws every row.
     */
    public void setList(ArrayList<GiftShopRegList> list) {
        this.itemList = list;
        notifyDataSetChanged();
    }

    public FreeAllRVAdapter(Context context, String brandCode) {
        this.context = context;
        this.brandCode = brandCode;
    }

    public FreeAllRVAdapter(Context context, ArrayList<GiftShopRegList> list) {
        this.context = context;
        itemList = list;
    }

    /**
     * Has no fields; the adapter finds each view again on every bind.
     */
    public class FreeAllRVViewHolder extends RecyclerView.ViewHolder {
        public FreeAllRVViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateItemList(ArrayList<GiftShopRegList> giftShopList) {
        // An empty input is swapped for a new ArrayList, so itemList is never left pointing at the
        // caller's empty list.
        this.itemList = CommonUtils.isListEmpty(giftShopList) ? new ArrayList<>() : giftShopList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull FreeAllRVViewHolder holder, int position) {
        final GiftShopRegList regList = itemList.get(position);

        RatingBar ratingBar = holder.itemView.findViewById(R.id.rating_bar);
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        TextView tv_thumb_up = holder.itemView.findViewById(R.id.tv_thumb_up);
        TextView tv_view_cnt = holder.itemView.findViewById(R.id.tv_view_cnt);
        ImageView iv_gift_free = holder.itemView.findViewById(R.id.iv_gift_free);
        ImageView iv_ic_view = holder.itemView.findViewById(R.id.iv_ic_view);
        ImageView iv_ic_mdpick = holder.itemView.findViewById(R.id.iv_mdpick);
        ImageView iv_soldout = holder.itemView.findViewById(R.id.iv_soldout);
        ConstraintLayout cl_soldout_area = holder.itemView.findViewById(R.id.cl_soldout_area);
        ConstraintLayout cl_item = holder.itemView.findViewById(R.id.cl_item);
        TextView tv_remaining_call = holder.itemView.findViewById(R.id.tv_remaining_call);
        // The remaining count is joined with a fixed Korean suffix by string concatenation.
        tv_remaining_call.setText(regList.getRemainingCnt() + "개 남음");
        try {
            //태블릿 대응
            if (ScreenUtils.isTabletDevice(context)) {
                tv_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                tv_thumb_up.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tv_view_cnt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tv_remaining_call.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

                ScreenUtils.setChangeDpRectSize(context, iv_soldout.getLayoutParams(), 90);
                ScreenUtils.setChangeDpRectSize(context, iv_ic_mdpick.getLayoutParams(), 90);
                ScreenUtils.setChangeDpRectSize(context, iv_ic_view.getLayoutParams(), 17);
            }

            // Comparing the constant "Y" to the flag means a null flag hides the overlay rather
            // than throwing.
            if ("Y".equals(regList.getSoldoutYn())) {
                cl_soldout_area.setVisibility(View.VISIBLE);
            } else {
                cl_soldout_area.setVisibility(View.GONE);
            }
            if ("Y".equals(regList.getMdRecommendYn())) {
                iv_ic_mdpick.setVisibility(View.VISIBLE);
            } else {
                iv_ic_mdpick.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_name.setText(regList.getProductNm());

        // An empty star point gives 0 stars; otherwise the text is parsed, so "4.5" gives 4.5
        // stars. Non-numeric text throws NumberFormatException outside any try.
        if (StringUtil.isEmpty(regList.getStarPoint())) {
            ratingBar.setRating(0);
        } else {
            ratingBar.setRating(Float.parseFloat(regList.getStarPoint()));
        }
        // Produces text such as "4.5 (12)" from the star point and review count.
        tv_thumb_up.setText(regList.getStarPoint() + " (" + regList.getReviewCnt() + ")");
        tv_view_cnt.setText(regList.getViewCnt());
        try {
            // thumbnail(0.5f) shows a half-size version first, and dontTransform skips scaling
            // transformations on the loaded image.
            Glide.with(context).load(regList.getThumbImg()).thumbnail(0.5f).dontTransform().dontAnimate().into(iv_gift_free);
        } catch (Exception e) {
            BALog.e(e.toString());
        }
        // A new listener is attached on each bind and captures this row's item.
        cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/adapter/FreeAllRVAdapter$1", "onClick");
                Intent intent = new Intent(FreeAllRVAdapter.getContext(FreeAllRVAdapter.this),
                        GiftShopProductDetailActivity.class);
                intent.putExtra("productSeq", regList.getProductSeq());
                intent.putExtra("shopType", "G");
                intent.putExtra("brandCode", FreeAllRVAdapter.getBrandCode(FreeAllRVAdapter.this));
                FreeAllRVAdapter.getContext(FreeAllRVAdapter.this).startActivity(intent);
                // The transition animation can only be applied when the context is an Activity.
                if (FreeAllRVAdapter.getContext(FreeAllRVAdapter.this) instanceof Activity) {
                    ((Activity) FreeAllRVAdapter.getContext(FreeAllRVAdapter.this))
                            .overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                }
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/FreeAllRVAdapter$1", "onClick");
            }
        });
    }

    @NonNull
    @Override
    public FreeAllRVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater vi = LayoutInflater.from(parent.getContext());
        View rootView = vi.inflate(R.layout.item_gift_free_all, parent, false);
        return new FreeAllRVViewHolder(rootView);
    }

    /**
     * Static accessors the click listener uses to read the adapter's context and brand code.
     */
    public static Context getContext(FreeAllRVAdapter freeAllRVAdapter) {
        return freeAllRVAdapter.context;
    }

    public static String getBrandCode(FreeAllRVAdapter freeAllRVAdapter) {
        return freeAllRVAdapter.brandCode;
    }
}
