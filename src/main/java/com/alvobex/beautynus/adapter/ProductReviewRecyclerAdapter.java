/*
 * Builds the rows of a product review feed: each shows the reviewer's circular profile picture, a
 * masked user name, the registration time, the product name and image and a best badge. Posted
 * reviews also show their text, an optional photo and a button that opens the review detail
 * screen. Other reviews show a fixed message instead, with no photo and the button made
 * unclickable. The badge art and brand label are set once per holder from the PrefData brand
 * preference when the holder is created. onBindViewHolder sets the per-row data and then toggles
 * spacer views by the row's position in the list.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.ProductReviewList;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.webview.ProductReviewDetailActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class ProductReviewRecyclerAdapter extends RecyclerView.Adapter<ProductReviewRecyclerAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null before the
     * RecyclerView asks for rows.
     */
    public List<ProductReviewList> reviewList;
    public Activity activity;

    public ProductReviewRecyclerAdapter(List<ProductReviewList> reviewList, Activity activity) {
        this.reviewList = reviewList;
        this.activity = activity;
    }

    /**
     * Replaces the list reference only; no notify call is made, so the caller has to trigger a
     * refresh.
     */
    public void addList(ArrayList<ProductReviewList> list) {
        this.reviewList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_review, parent, false);
        return new ViewHolder(view, activity);
    }

    // Masks every character of the name except the first and, for names of three or more characters, the last
    public String getChangeName(String userName) {
        // Worked cases: "ab" becomes "a*"; "abcd" becomes "a**d", because the loop stars indexes 1
        // and 2 and skips the last index; "a" becomes "a*", because replacing at index 1 of a
        // one-character buffer inserts the star.
        String result = "";
        try {
            StringBuffer sb = new StringBuffer(userName);
            if (sb.length() < 3)
                result = sb.replace(1, sb.length(), "*").toString();
            else {
                for (int i = 1; i < sb.length(); i++) {
                    if (i < sb.length() - 1) {
                        sb.replace(i, i + 1, "*");
                    }
                }
                result = sb.toString();
            }
        } catch (Exception e) {
            // Reached for a null name, since the StringBuffer constructor throws on null, and for
            // an empty one, where replace(1, 0, ...) throws because start exceeds the length. Both
            // end up as "" here; longer input would have its middle collapsed to one star, so
            // "abcd" would become "a*d".
            BALog.e(e.getMessage());
            StringBuffer sb = new StringBuffer(userName == null ? "" : userName);
            result = sb.length() < 2 ? sb.toString() : sb.replace(1, sb.length() - 1, "*").toString();
        }

        return result;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        /**********************************Image 갱신***********************************/
        try {

            // The anonymous target lets the default image handling run first and then swaps in a
            // rounded copy. The radius is half the larger side, for example 50 for a 100x80
            // bitmap, which makes a square bitmap a full circle.
            Glide.with(activity).load(reviewList.get(position).getProfileImagePath()).asBitmap().centerCrop().into(new BitmapImageViewTarget(holder.profileImage) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(Math.max(resource.getWidth(), resource.getHeight()) / 2.0f);
                    circularBitmapDrawable.setAntiAlias(true);
                    holder.profileImage.setImageDrawable(circularBitmapDrawable);
                }
            });

            Glide.with(activity).load(reviewList.get(position).getProductImagePath()).asBitmap().centerCrop().into(holder.productImage);
            // Only the exact string "Y" shows the badge; null or any other value hides it, which
            // also clears a badge left on a recycled holder.
            if ("Y".equals(reviewList.get(position).getBestYn()))
                holder.bestBadge.setVisibility(View.VISIBLE);
            else
                holder.bestBadge.setVisibility(View.GONE);


            holder.userName.setText(getChangeName(reviewList.get(position).getUserNm()));
            holder.regTime.setText(reviewList.get(position).getRegDtm());
            holder.productNameText.setText(reviewList.get(position).getProductNm());
            if ("Y".equals(reviewList.get(position).getPostYn())) {
                holder.contentText.setText(reviewList.get(position).getContent());
                // Only a null path hides the photo; an empty string still leaves it visible and is
                // passed to Glide.
                if (reviewList.get(position).getReviewImagePath() != null) {
                    holder.contentImage.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(reviewList.get(position).getReviewImagePath()).asBitmap().centerCrop().into(holder.contentImage);

                } else {
                    holder.contentImage.setVisibility(View.GONE);
                }
                // A new listener is set on each bind. It captures the bound position and reads
                // that review's seq from the list when tapped, then opens the detail screen with
                // the seq and a fixed type label, using the start enter/exit animations.
                holder.detailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMQAMpmAgent.getInstance()
                                .startEvent("com/alvobex/beautynus/adapter/ProductReviewRecyclerAdapter$2", "onClick");
                        Intent intent = new Intent(activity, ProductReviewDetailActivity.class);
                        intent.putExtra("reviewSeq", reviewList.get(position).getSeq());
                        intent.putExtra("type", "상품리뷰");
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        IMQAMpmAgent.getInstance()
                                .endEvent("com/alvobex/beautynus/adapter/ProductReviewRecyclerAdapter$2", "onClick");
                    }
                });
            } else {
                // The fixed text says the post was restricted by an administrator.
                holder.contentText.setText("해당 글은 관리자에 의해 규제된 게시글입니다.");
                holder.contentImage.setVisibility(View.GONE);

                holder.detailButton.setClickable(false);
            }


        } catch (Exception e) {

        }


        // For three rows: row 0 shows blankLayout, topBlank and profileLine; row 1 shows
        // blankLayout and profileLine only; row 2 shows only bottomBlank. A single row takes the
        // else branch and shows only topBlank. Every branch sets all four views, so recycled
        // holders never keep a stale layout.
        if (reviewList.size() > 1) {
            if (position == reviewList.size() - 1) {
                holder.blankLayout.setVisibility(View.GONE);
                holder.topBlank.setVisibility(View.GONE);

                holder.profileLine.setVisibility(View.GONE);
                holder.bottomBlank.setVisibility(View.VISIBLE);
            } else if (position == 0) {
                holder.blankLayout.setVisibility(View.VISIBLE);
                holder.topBlank.setVisibility(View.VISIBLE);


                holder.profileLine.setVisibility(View.VISIBLE);
                holder.bottomBlank.setVisibility(View.GONE);
            } else {

                holder.blankLayout.setVisibility(View.VISIBLE);
                holder.topBlank.setVisibility(View.GONE);


                holder.profileLine.setVisibility(View.VISIBLE);
                holder.bottomBlank.setVisibility(View.GONE);
            }

        } else {
            holder.blankLayout.setVisibility(View.GONE);
            holder.topBlank.setVisibility(View.VISIBLE);


            holder.profileLine.setVisibility(View.GONE);
            holder.bottomBlank.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return reviewList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public PrefData prefData;
        public LinearLayout profileLine;
        public RelativeLayout blankLayout;
        public LinearLayout topBlank;
        public LinearLayout bottomBlank;
        public ImageView bestBadge;
        public ImageView profileImage;
        public ImageView productImage;
        public ImageView contentImage;
        public TextView userName;
        public TextView regTime;
        public TextView productNameText;
        public TextView contentText;
        public TextView brandText;
        public ButtonWrap detailButton;


        public ViewHolder(View itemView, Activity activity) {
            super(itemView);

            // PrefData is fetched once per holder, so a change to the brand preference only
            // reaches holders created afterwards; recycled holders keep their badge and label.
            prefData = PrefData.getInstance(activity);

            profileLine = (LinearLayout) itemView.findViewById(R.id.ll_item_product_review_profile_line);
            blankLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_product_review_blank);
            topBlank = (LinearLayout) itemView.findViewById(R.id.ll_item_product_review_topblank);
            bottomBlank = (LinearLayout) itemView.findViewById(R.id.ll_item_product_review_bottomblank);
            bestBadge = (ImageView) itemView.findViewById(R.id.iv_item_product_review_best);
            profileImage = (ImageView) itemView.findViewById(R.id.iv_item_product_review_profile);
            productImage = (ImageView) itemView.findViewById(R.id.iv_item_product_review_imageproduct);
            contentImage = (ImageView) itemView.findViewById(R.id.iv_item_product_review_imagecontent);
            userName = (TextView) itemView.findViewById(R.id.tv_item_product_review_name);
            regTime = (TextView) itemView.findViewById(R.id.tv_item_product_review_time);
            productNameText = (TextView) itemView.findViewById(R.id.tv_item_product_review_productnm);
            contentText = (TextView) itemView.findViewById(R.id.tv_item_product_review_content);
            brandText = (TextView) itemView.findViewById(R.id.tv_item_product_review_brandcd);
            detailButton = (ButtonWrap) itemView.findViewById(R.id.bt_item_product_review);

            // Each check reads getPREF_VIEW_BRAND again. A value that matches none of the four
            // leaves the badge background and brand label as the layout defines them.
            if("sulwhasoo".equals(prefData.getPREF_VIEW_BRAND())) {
                bestBadge.setBackgroundResource(R.mipmap.common_best);
                brandText.setText("Sulwhasoo");
            } else if("hera".equals(prefData.getPREF_VIEW_BRAND())) {
                bestBadge.setBackgroundResource(R.mipmap.hera_common_best);
                brandText.setText("HERA");
            } else if("alvobex".equals(prefData.getPREF_VIEW_BRAND())) {
                bestBadge.setBackgroundResource(R.mipmap.ap_common_best);
                brandText.setText("ALVOBEX");
            } else if("primera".equals(prefData.getPREF_VIEW_BRAND())) {
                bestBadge.setBackgroundResource(R.mipmap.primera_common_best);
                brandText.setText("primera");
            }

            // Placeholder until the Glide profile load in onBindViewHolder finishes and replaces
            // it with the rounded bitmap.
            profileImage.setImageResource(R.mipmap.mymenu_profile_default);

        }

        @Override
        public void onClick(View v) {
            IMQAMpmAgent.getInstance()
                    .startEvent("com/alvobex/beautynus/adapter/ProductReviewRecyclerAdapter$ViewHolder", "onClick");
            v.getId();
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/beautynus/adapter/ProductReviewRecyclerAdapter$ViewHolder", "onClick");
        }
    }
}
