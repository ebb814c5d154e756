/*
 * Shows store reviews in a RecyclerView, one row per StoreReviewList entry held in reviewList.
 * onCreateViewHolder inflates a row, and ViewHolder caches its views. onBindViewHolder then sets
 * spacer visibility from the row's position, loads a circular profile picture, masks the reviewer
 * name with getChangeName, and fills in either the content or a fixed notice for regulated posts.
 * Tapping the review button of a postable row opens StoreVisitDetailActivity with that review's
 * seq and brand code. Every row uses the one activity passed in for Glide loads, resources and
 * starting screens.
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
import com.alvobex.beautynus.api.StoreReviewList;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.store.StoreVisitDetailActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class MyStoreReviewRecyclerAdapter extends RecyclerView.Adapter<MyStoreReviewRecyclerAdapter.ViewHolder> {

    /**
     * Must be non-null before the list is laid out, because getItemCount and onBindViewHolder call
     * size() and get() on it directly.
     */
    public List<StoreReviewList> reviewList;
    public Activity activity;

    public MyStoreReviewRecyclerAdapter(List<StoreReviewList> reviewList, Activity activity){
        this.reviewList = reviewList;
        this.activity = activity;
    }

    /**
     * Only swaps the list reference. The caller has to call a notify method afterwards, since
     * nothing here tells RecyclerView that the data changed.
     */
    public void addList(ArrayList<StoreReviewList> reviewList){
        this.reviewList = reviewList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_review_my, parent, false);
        ViewHolder holder = new ViewHolder(v, activity);
        return holder;
    }

    /**
     * Caches every view of one row so onBindViewHolder can change visibility and content without
     * looking views up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout profileLine, topBlank, bottomBlank;
        public RelativeLayout blankLayout;
        public ImageView profileImage, bestImage, reviewImage;
        public TextView nameText, timeText, contentText;
        public ButtonWrap reviewButton;

        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            PrefData.getInstance(activity);
            profileLine = (LinearLayout) itemView.findViewById(R.id.ll_item_store_profile_line);
            blankLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_store_blank);
            topBlank = (LinearLayout) itemView.findViewById(R.id.ll_item_store_review_my_topblank);
            bottomBlank = (LinearLayout) itemView.findViewById(R.id.ll_item_store_review_my_bottomblank);
            reviewButton = (ButtonWrap) itemView.findViewById(R.id.bt_item_store_review);
            bestImage = (ImageView) itemView.findViewById(R.id.iv_store_review_best);
            profileImage = (ImageView) itemView.findViewById(R.id.iv_item_store_profile);
            reviewImage = (ImageView) itemView.findViewById(R.id.iv_item_store_image);
            nameText = (TextView) itemView.findViewById(R.id.tv_item_store_review_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_item_store_review_time);
            contentText = (TextView) itemView.findViewById(R.id.tv_item_store_review_content);
        }

        /**
         * The handler only records start and end events around an empty switch, so it changes no
         * views.
         */
        @Override
        public void onClick(View v) {
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/MyStoreReviewRecyclerAdapter$ViewHolder", "onClick");
            switch (v.getId()){
            }
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/MyStoreReviewRecyclerAdapter$ViewHolder", "onClick");
        }
    }

    private Activity getActivity(){
        return activity;
    }

    /**
     * Masks a name by keeping the first character, and the last one when there are three or more,
     * and replacing every character between them with "*". For example, "ABCD" becomes "A**D" and
     * "ABC" becomes "A*C".
     */
    public String getChangeName(String name){
        StringBuffer sb;
        try{
            sb = new StringBuffer(name);
            // Short names keep only the first character plus one star. "AB" becomes "A*", and "A"
            // also becomes "A*" because replace with start equal to length inserts the star.
            if(sb.length() < 3){
                return sb.replace(1, sb.length(), "*").toString();
            }
            // Replaces one character at a time so the length is kept; the i < length-1 test leaves
            // the last character visible.
            for(int i=1; i <sb.length(); i++){
                if(i < sb.length()-1) sb.replace(i, (i+1), "*");
            }
            return sb.toString();
        }catch(Exception e){
            BALog.e(e.getMessage());
            sb = new StringBuffer(name == null ? "" : name);
            return sb.length() < 2 ? sb.toString() : sb.replace(1, sb.length()-1, "*").toString();
        }

    }

    @Override
    public void onBindViewHolder(MyStoreReviewRecyclerAdapter.ViewHolder holder, final int position) {
        // Any exception during binding is swallowed, so a failing step leaves the rest of this
        // row's views as an earlier bind left them.
        try{
            // With two or more rows, the last row shows only the bottom spacer, the first shows
            // the separator area, profile line and top spacer, and middle rows show the separator
            // area and profile line with no spacers. For a list of three, position 0 gets the top
            // spacer, position 1 gets none and position 2 gets the bottom one.
            if(reviewList.size() > 1){
                if(position == reviewList.size()-1){
                    holder.blankLayout.setVisibility(View.GONE);
                    holder.profileLine.setVisibility(View.GONE);
                    holder.topBlank.setVisibility(View.GONE);
                    holder.bottomBlank.setVisibility(View.VISIBLE);
                }else if(position == 0){
                    holder.blankLayout.setVisibility(View.VISIBLE);
                    holder.profileLine.setVisibility(View.VISIBLE);
                    holder.topBlank.setVisibility(View.VISIBLE);
                    holder.bottomBlank.setVisibility(View.GONE);
                }else{
                    holder.blankLayout.setVisibility(View.VISIBLE);
                    holder.profileLine.setVisibility(View.VISIBLE);
                    holder.bottomBlank.setVisibility(View.GONE);
                    holder.topBlank.setVisibility(View.GONE);
                }
            }else{
                // A list of one row, or none, hides the separator area and profile line and shows
                // only the top spacer.
                holder.blankLayout.setVisibility(View.GONE);
                holder.profileLine.setVisibility(View.GONE);
                holder.bottomBlank.setVisibility(View.GONE);
                holder.topBlank.setVisibility(View.VISIBLE);
            }

            // When the path is null no load starts and the image view is cleared, so a recycled
            // holder does not keep the previous row's profile picture.
            if(reviewList.get(position).getProfileImagePath() != null){
                // Loads the image as a bitmap so the result can be wrapped in a
                // RoundedBitmapDrawable instead of being shown as is.
                Glide.with(activity).load(reviewList.get(position).getProfileImagePath()).asBitmap().centerCrop().into(new BitmapImageViewTarget(holder.profileImage) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                        super.onResourceReady(resource, animation);
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                        // A radius of half the larger side turns a square bitmap into a circle;
                        // for example, a 200x200 bitmap gets radius 100.
                        circularBitmapDrawable.setCornerRadius(Math.max(resource.getWidth(), resource.getHeight()) / 2.0f);
                        circularBitmapDrawable.setAntiAlias(true);
                        holder.profileImage.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }else{
                Glide.clear(holder.profileImage);
                holder.profileImage.setImageDrawable(null);
            }

            // The best badge shows only for exactly "Y". Null or any other value hides it, which
            // also resets rows that are recycled.
            if("Y".equals(reviewList.get(position).getBestYn())){
                holder.bestImage.setVisibility(View.VISIBLE);
            }else{
                holder.bestImage.setVisibility(View.GONE);
            }

            // The name passes through getChangeName, so only its first character shows, plus its
            // last for names of three or more characters.
            holder.nameText.setText(getChangeName(reviewList.get(position).getUserNm()));
            holder.timeText.setText(reviewList.get(position).getRegDtm());

            //게시글 가능.
            if("Y".equals(reviewList.get(position).getPostYn())){
                // The review image is shown only when a path exists. Otherwise the view is hidden,
                // so a recycled row does not show the previous row's picture.
                if(reviewList.get(position).getReviewImagePath()!=null){
                    holder.reviewImage.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(reviewList.get(position).getReviewImagePath()).centerCrop().into(holder.reviewImage);
                }else{
                    holder.reviewImage.setVisibility(View.GONE);
                }
                holder.contentText.setText(reviewList.get(position).getContent());

                // A new listener is set on every bind and captures this bind's position, which it
                // uses to read seq and brand code when tapped.
                holder.reviewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/MyStoreReviewRecyclerAdapter$2", "onClick");
                        Intent intent = new Intent(getActivity(), StoreVisitDetailActivity.class);
                        intent.putExtra("reviewSeq", reviewList.get(position).getSeq());
                        intent.putExtra("brandCd", reviewList.get(position).getBrandCd());
                        intent.putExtra("linkYn", "");
                        getActivity().startActivity(intent);
                        // Applies the custom enter and exit animation right after the screen is
                        // started.
                        getActivity().overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/MyStoreReviewRecyclerAdapter$2", "onClick");
                    }
                });
            }
            //게시글 불가능.
            else{
                // Regulated posts replace the content with a fixed notice and hide the review
                // image.
                holder.contentText.setText("해당 글은 관리자에 의해 규제된 게시글입니다.");
                holder.reviewImage.setVisibility(View.GONE);
                holder.reviewButton.setClickable(false);
            }

            // Picks the badge background by brand code. Codes other than these four leave the
            // background set by the layout or an earlier bind, and a null brand code throws here
            // and is swallowed by the catch.
            if(reviewList.get(position).getBrandCd().equals("CD001001")){
                holder.bestImage.setBackgroundResource(R.mipmap.common_best);
            }else if(reviewList.get(position).getBrandCd().equals("CD001002")){
                holder.bestImage.setBackgroundResource(R.mipmap.hera_common_best);
            }else if(reviewList.get(position).getBrandCd().equals("CD001003")){
                holder.bestImage.setBackgroundResource(R.mipmap.ap_common_best);
            }else if(reviewList.get(position).getBrandCd().equals("CD001004")){
                holder.bestImage.setBackgroundResource(R.mipmap.primera_common_best);
            }

        }catch(Exception e){

        }
    }

    @Override
    public int getItemCount() {
        // Throws if reviewList is null; see that field.
        return reviewList.size();
    }

}
