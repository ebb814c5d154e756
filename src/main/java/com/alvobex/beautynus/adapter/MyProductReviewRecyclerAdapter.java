/*
 * Binds a list of the user's own product reviews into RecyclerView rows built from
 * item_my_product_review. onCreateViewHolder inflates a row and the ViewHolder caches its views.
 * onBindViewHolder then fills them from reviewList: a circular profile picture and a product
 * picture through Glide, a masked user name from getChangeName, a brand label and badge, and
 * either the review body with a tap-through to ProductReviewDetailActivity or a fixed notice. The
 * bind ends by toggling spacer views by the row's place in the list. reviewList is read at every
 * count, bind and click, so those calls see whatever list addList last set.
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

public class MyProductReviewRecyclerAdapter extends RecyclerView.Adapter<MyProductReviewRecyclerAdapter.ViewHolder>{

    /**
     * Backing list. Its size is the item count, and each index is read again on bind and on click,
     * so its order must match the adapter positions.
     */
    public List<ProductReviewList> reviewList;

    /**
     * Activity that owns the Glide loads, supplies resources for the rounded drawable and starts
     * the detail screen.
     */
    public Activity activity;

    public MyProductReviewRecyclerAdapter(List<ProductReviewList> reviewList, Activity activity) {
        this.reviewList = reviewList;
        this.activity = activity;
    }

    /**
     * Static accessor that the anonymous Glide target and click listener use to reach the
     * adapter's activity.
     */
    public static Activity getActivity(MyProductReviewRecyclerAdapter adapter){
        return adapter.activity;
    }

    /**
     * Returns the raw List, so callers cast each element back to ProductReviewList.
     */
    public static List getReviewList(MyProductReviewRecyclerAdapter adapter){
        return adapter.reviewList;
    }

    /**
     * Replaces the list reference rather than appending, so items from the old list are no longer
     * counted or bound.
     */
    public void addList(ArrayList<ProductReviewList> list){
        reviewList = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public LinearLayout profileLine;
        public RelativeLayout blankLayout;
        public LinearLayout topBlank ;
        public LinearLayout  bottomBlank;

        public ImageView bestImage;
        public ImageView profileImage;
        public ImageView productImage;
        public ImageView contentImage;

        public TextView nameText;
        public TextView timeText;
        public TextView productNameText;
        public TextView brandText;
        public TextView contentText;

        public ButtonWrap reviewButton;

        /**
         * Looks up each row view once per holder so that later binds reuse them. The profile image
         * starts as the default picture and keeps it until the Glide load in the bind replaces it.
         */
        public ViewHolder(View view, Activity activity){
            super(view);
            PrefData.getInstance(activity);
            profileLine = view.findViewById(R.id.ll_item_product_review_profile_line);
            blankLayout = view.findViewById(R.id.rl_item_product_review_blank);
            topBlank = view.findViewById(R.id.ll_item_product_review_topblank);
            bottomBlank = view.findViewById(R.id.ll_item_product_review_bottomblank);

            bestImage = view.findViewById(R.id.iv_item_product_review_best);
            profileImage = view.findViewById(R.id.iv_item_product_review_profile);
            productImage = view.findViewById(R.id.iv_item_product_review_imageproduct);
            contentImage = view.findViewById(R.id.iv_item_product_review_imagecontent);

            nameText = view.findViewById(R.id.tv_item_product_review_name);
            timeText = view.findViewById(R.id.tv_item_product_review_time);
            productNameText = view.findViewById(R.id.tv_item_product_review_productnm);
            brandText = view.findViewById(R.id.tv_item_product_review_brandcd);
            contentText = view.findViewById(R.id.tv_item_product_review_content);

            reviewButton = view.findViewById(R.id.bt_item_my_product_review);

            profileImage.setImageResource(R.mipmap.mymenu_profile_default);
        }

        @Override
        public void onClick(View view) {
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/MyProductReviewRecyclerAdapter$ViewHolder", "onClick");
            switch (view.getId()){
                default:
                    break;
            }
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/MyProductReviewRecyclerAdapter$ViewHolder", "onClick");
        }
    }

    /**
     * Masks a user name by keeping the first character, plus the last one for names of three or
     * more, and turning the rest into asterisks. For example, "abcd" runs the loop at i = 1 and 2
     * and becomes "a**d". "ab" becomes "a*", and a single "a" also becomes "a*" because replace(1,
     * 1, "*") inserts at the end.
     */
    public String getChangeName(String userNm){
        String changeNm = "";
        try{
            StringBuffer buffer = new StringBuffer(userNm);
            if(buffer.length() < 3){
                changeNm = buffer.replace(1,buffer.length(),"*").toString();
            } else {
                // Each replace swaps one character for one asterisk, so the length and the loop
                // bound stay fixed, and the inner check leaves the last index alone.
                for(int i = 1 ;  i < buffer.length(); i++){
                    if(i < buffer.length() - 1){
                        buffer.replace(i, i + 1, "*");
                    }
                }
                changeNm = buffer.toString();
            }
        }catch (Exception e){
            BALog.e(e.getMessage());
            StringBuffer buffer = new StringBuffer(userNm == null ? "" : userNm);
            changeNm = buffer.length() < 2 ? buffer.toString() : buffer.replace(1,buffer.length() - 1,"*").toString();
        }
        return changeNm;
    }

    @Override
    public int getItemCount() {
        return reviewList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // All reads of the review fields sit in this try, so a failing field such as a null brand
        // code stops the rest of the content binding. The spacer step after the catch still runs.
        try{
            // Loads the picture as a Bitmap so the target can wrap it; centerCrop fills the view
            // before rounding.
            Glide.with(activity).load(reviewList.get(position).getProfileImagePath()).asBitmap().centerCrop()
                    .into(new BitmapImageViewTarget(holder.profileImage) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // super shows the plain bitmap first, and it is then replaced by a
                            // rounded copy whose radius is half the larger side. A 200 x 200 image
                            // gets radius 100, which turns a square into a full circle.
                            super.onResourceReady(resource, glideAnimation);
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getActivity(MyProductReviewRecyclerAdapter.this).getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(Math.max(resource.getWidth(), resource.getHeight()) / 2.0f);
                            circularBitmapDrawable.setAntiAlias(true);
                            holder.profileImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            Glide.with(activity).load(reviewList.get(position).getProductImagePath()).centerCrop().into(holder.productImage);

            // Only the exact string "Y" shows the best badge; null or any other value hides it
            // without taking space.
            if("Y".equals(reviewList.get(position).getBestYn())){
                holder.bestImage.setVisibility(View.VISIBLE);
            } else {
                holder.bestImage.setVisibility(View.GONE);
            }
            holder.nameText.setText(getChangeName(reviewList.get(position).getUserNm()));
            holder.timeText.setText(reviewList.get(position).getRegDtm());
            holder.productNameText.setText(reviewList.get(position).getProductNm());

            // Four brand codes each set a brand label and the matching best-badge background. Any
            // other code leaves both as a recycled holder last had them.
            if(reviewList.get(position).getBrandCd().equals("CD001001")){//설화수
                holder.brandText.setText("Sulwhasoo");
                holder.bestImage.setBackgroundResource(R.mipmap.common_best);
            } else if(reviewList.get(position).getBrandCd().equals("CD001002")){ //헤라
                holder.brandText.setText("HERA");
                holder.bestImage.setBackgroundResource(R.mipmap.hera_common_best);
            } else if(reviewList.get(position).getBrandCd().equals("CD001003")){
                holder.brandText.setText("ORIVELLE");
                holder.bestImage.setBackgroundResource(R.mipmap.ap_common_best);
            }else if(reviewList.get(position).getBrandCd().equals("CD001004")){
                holder.brandText.setText("primera");
                holder.bestImage.setBackgroundResource(R.mipmap.primera_common_best);
            }

            // Only posts marked "Y" show their body and get a tap-through. Others show a fixed
            // notice, hide the review image and are set non-clickable.
            if("Y".equals(reviewList.get(position).getPostYn())){
                if(reviewList.get(position).getReviewImagePath() != null){
                    holder.contentImage.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(reviewList.get(position).getReviewImagePath()).asBitmap().centerCrop().into(holder.contentImage);
                } else {
                    holder.contentImage.setVisibility(View.GONE);
                }

                holder.contentText.setText(reviewList.get(position).getContent());

                holder.reviewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/MyProductReviewRecyclerAdapter$2", "onClick");
                        //리뷰상세로
                        Intent intent = new Intent(getActivity(MyProductReviewRecyclerAdapter.this), ProductReviewDetailActivity.class);
                        // The item is fetched from the current list at tap time using the
                        // bind-time position. The seq and brand code identify the review for the
                        // detail screen, and the type extra tags where it was opened from.
                        intent.putExtra("reviewSeq", ((ProductReviewList) getReviewList(MyProductReviewRecyclerAdapter.this).get(position)).getSeq());
                        intent.putExtra("brandCd", ((ProductReviewList) getReviewList(MyProductReviewRecyclerAdapter.this).get(position)).getBrandCd());
                        intent.putExtra("type", "나의상품리뷰");
                        getActivity(MyProductReviewRecyclerAdapter.this).startActivity(intent);
                        getActivity(MyProductReviewRecyclerAdapter.this).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/MyProductReviewRecyclerAdapter$2", "onClick");
                    }
                });

            } else {
                holder.contentText.setText("해당 글은 관리자에 의해 규제된 게시글입니다.");
                holder.contentImage.setVisibility(View.GONE);
                holder.reviewButton.setClickable(false);
            }

        }catch (Exception e){
        }

        // With several rows, the last row shows only the bottom spacer and the first shows the top
        // spacer, blank area and divider. Middle rows show the blank area and divider. A lone row
        // shows only the top spacer.
        if(reviewList.size() > 1){
            if(position == reviewList.size() - 1){
                holder.blankLayout.setVisibility(View.GONE);
                holder.topBlank.setVisibility(View.GONE);
                holder.profileLine.setVisibility(View.GONE);
                holder.bottomBlank.setVisibility(View.VISIBLE);
            } else if(position == 0){
                holder.blankLayout.setVisibility(View.VISIBLE);
                holder.topBlank.setVisibility(View.VISIBLE);
                holder.profileLine.setVisibility(View.VISIBLE);
                holder.bottomBlank.setVisibility(View.GONE);
            } else{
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
    public MyProductReviewRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_product_review, parent, false);

        return new MyProductReviewRecyclerAdapter.ViewHolder(v, activity);
    }
}
