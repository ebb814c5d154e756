/*
 * Shows store reviews as rows with a masked author name, a timestamp, a round profile photo, an
 * optional review image and a brand-specific best badge, and opens StoreVisitDetailActivity when a
 * row's button is tapped. onBindViewHolder uses the list size and the row position to decide which
 * header, trailing blank and divider layouts are visible, then fills in content, hiding posts
 * whose postYn is not Y behind a fixed notice. getChangeName masks names for display, and the
 * shared activity field serves both image loading and starting the detail screen.
 */
package com.alvobex.beautynus.adapter;

import android.annotation.SuppressLint;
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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class StoreReviewRecyclerAdapter extends RecyclerView.Adapter<StoreReviewRecyclerAdapter.ViewHolder> {
    public List<StoreReviewList> reviewList;
    public Activity activity;
    public String brandCd;

    public StoreReviewRecyclerAdapter(List<StoreReviewList> reviewList, Activity activity, String brandCd) {
        this.reviewList = reviewList;
        this.activity = activity;
        this.brandCd = brandCd;
    }

    /**
     * Percent-decodes with UTF-8, so a%20b becomes a b; the null return is reached only when the
     * checked encoding exception is thrown, which UTF-8 support on every Java platform rules out.
     */
    public String DecodingUTF8(String utf){
        try {
            return URLDecoder.decode(utf, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces the backing list reference without notifying, so the caller must trigger a notify
     * call for the new rows to appear.
     */
    public void addList(ArrayList<StoreReviewList> list) {
        this.reviewList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_review, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, activity);
        return viewHolder;
    }

    /**
     * Keeps the first character and masks the rest. Names of three or more characters also keep
     * the last one, so ABCD becomes A**D and ABC becomes A*C, while shorter ones become the first
     * character plus one star, so AB and A both become A*.
     */
    public String getChangeName(String contentName){
        String changeName = "";

        try{
            StringBuffer strBuff = new StringBuffer(contentName);

            if (strBuff.length()<3) {
                changeName = strBuff.replace(1, strBuff.length(), "*").toString();
            } else {
                // The inner bound skips the last index, so only positions 1 through length-2 are
                // replaced, one character at a time, which keeps the length unchanged.
                for (int i = 1; i < strBuff.length(); i++) {
                    if(i < strBuff.length()-1){
                        strBuff.replace(i, i + 1, "*");
                    }
                }

                changeName = strBuff.toString();
            }
        }catch (Exception e){
            // Reached when the input is null or empty, since the buffer constructor or replace(1,
            // 0) throws; both cases end up with an empty string through the length check below.
            BALog.e(e.getMessage());
            StringBuffer strBuff = new StringBuffer(contentName == null ? "" : contentName);

            changeName = strBuff.length() < 2 ? strBuff.toString() : strBuff.replace(1, strBuff.length()-1, "*").toString();
        }

        return changeName;
    }

    @Override
    public int getItemCount() {
        return reviewList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Any exception during binding is swallowed, leaving the row with whatever views were set
        // before the failure.
        try {
            // With more than one review, only the first row shows the info header and only the
            // last row shows the trailing blank; with four rows, row 0 gets the header, rows 1 and
            // 2 get neither, and row 3 gets the blank.
            if (reviewList.size() > 1) { //2개 이상의 데이터가 있을 때의 상황, 위치, 크기에 따른 조율
                if (position == reviewList.size() - 1) {
                    holder.infoLayout.setVisibility(View.GONE);
                    holder.blankLayout.setVisibility(View.VISIBLE);
                } else if (position == 0) {
                    holder.infoLayout.setVisibility(View.VISIBLE);
                    holder.blankLayout.setVisibility(View.GONE);
                } else {
                    holder.infoLayout.setVisibility(View.GONE);
                    holder.blankLayout.setVisibility(View.GONE);
                }
                // The divider and blank container follow every row except the last, so rows 0 to 2
                // of four get them.
                if (position == (reviewList.size() - 1)) { // 마지막 칸을 빼고 구분선 추가(0, 1, 2, 3 ->0,1,2) 조율
                    holder.blankContainer.setVisibility(View.GONE);
                    holder.profileLine.setVisibility(View.GONE);
                } else {
                    holder.blankContainer.setVisibility(View.VISIBLE);
                    holder.profileLine.setVisibility(View.VISIBLE);
                }
                // This listener sends the review's own brand code, and it is replaced further down
                // when the post is visible; the captured position assumes rows are rebound after
                // the list changes.
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/StoreReviewRecyclerAdapter$1", "onClick");
                        Intent intent = new Intent(getActivity(), StoreVisitDetailActivity.class);
                        intent.putExtra("reviewSeq", reviewList.get(position).getSeq());
                        intent.putExtra("brandCd", reviewList.get(position).getBrandCd());
                        intent.putExtra("linkYn", "Y");
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/StoreReviewRecyclerAdapter$1", "onClick");
                    }
                });
            } else {
                // With one review, position 0 is also the last row, so it gets both the header and
                // the trailing blank but no divider.
                if (position == (reviewList.size() - 1)) {
                    holder.infoLayout.setVisibility(View.VISIBLE);
                    holder.blankLayout.setVisibility(View.VISIBLE);
                    holder.blankContainer.setVisibility(View.GONE);
                    holder.profileLine.setVisibility(View.GONE);
                } else {
                    holder.infoLayout.setVisibility(View.VISIBLE);
                }
            }

            // A null profile path loads the default profile image; otherwise Glide decodes a
            // bitmap and the callback rounds it.
            if (reviewList.get(position).getProfileImagePath() != null) {
                Glide.with(activity).load(reviewList.get(position).getProfileImagePath())
                        .asBitmap()
                        .centerCrop().into(new BitmapImageViewTarget(holder.profileImage) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                        super.onResourceReady(resource, animation);
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                        // A corner radius of half the larger side makes the bitmap round; a 200 by
                        // 100 image gets radius 100.0.
                        drawable.setCornerRadius(Math.max(resource.getWidth(), resource.getHeight()) / 2.0f);
                        drawable.setAntiAlias(true);
                        holder.profileImage.setImageDrawable(drawable);
                    }
                });
            } else {
                Glide.with(activity).load(R.mipmap.mymenu_profile_default).into(holder.profileImage);
            }

            if ("Y".equals(reviewList.get(position).getBestYn())) { //BEST 리뷰
                holder.bestIcon.setVisibility(View.VISIBLE);

                // Each of the four known brand codes selects its own best badge; any other code
                // keeps the icon visible with whatever background it already had.
                if ("CD001001".equals(brandCd)) {
                    holder.bestIcon.setBackgroundResource(R.mipmap.common_best);
                } else if ("CD001002".equals(brandCd)) {
                    holder.bestIcon.setBackgroundResource(R.mipmap.hera_common_best);
                } else if ("CD001003".equals(brandCd)) {
                    holder.bestIcon.setBackgroundResource(R.mipmap.ap_common_best);
                } else if ("CD001004".equals(brandCd)) {
                    holder.bestIcon.setBackgroundResource(R.mipmap.primera_common_best);
                }
            } else {
                holder.bestIcon.setVisibility(View.GONE);
            }

            holder.nameView.setText(getChangeName(reviewList.get(position).getUserNm()));
            BALog.e("매장후기 등록자명:",reviewList.get(position).getUserNm());
            holder.timeView.setText(reviewList.get(position).getRegDtm());

            // Only posts flagged Y show their text, optional image and detail link; this listener
            // overrides the earlier one and passes the adapter's brandCd instead of the review's.
            if ("Y".equals(reviewList.get(position).getPostYn())) {
                holder.contentView.setText(reviewList.get(position).getContent());
                // A null review image path hides the image view so a recycled row does not show a
                // previous picture.
                if (reviewList.get(position).getReviewImagePath() != null ) {
                    holder.reviewImage.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(reviewList.get(position).getReviewImagePath()).centerCrop().into(holder.reviewImage);
                } else {
                    holder.reviewImage.setVisibility(View.GONE);
                }
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/StoreReviewRecyclerAdapter$3", "onClick");
                        Intent intent = new Intent(getActivity(), StoreVisitDetailActivity.class);
                        intent.putExtra("reviewSeq", reviewList.get(position).getSeq());
                        intent.putExtra("brandCd", brandCd);
                        intent.putExtra("linkYn", "Y");
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/StoreReviewRecyclerAdapter$3", "onClick");
                    }
                });
            } else { //게시 불가 글에 대한 비노출 처리
                // Blocked posts show a fixed notice in place of the content and turn off the
                // button's clickability, so an earlier listener no longer fires; a later
                // setOnClickListener on the recycled holder makes it clickable again.
                holder.contentView.setText("해당 글은 관리자에 의해 규제된 게시글입니다.");
                holder.reviewImage.setVisibility(View.GONE);
                holder.button.setClickable(false);
            }
        }catch (Exception e){}
    }

    private Activity getActivity() {
        return activity;
    }

    /**
     * Holds direct references to the row's views, looked up once when the holder is created, so
     * binding never searches the view tree.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout blankContainer;
        public LinearLayout infoLayout;
        public LinearLayout profileLine;
        public LinearLayout blankLayout;
        public ImageView profileImage;
        public TextView nameView;
        public TextView timeView;
        public TextView contentView;
        public ImageView reviewImage;
        public ImageView bestIcon;
        public ButtonWrap button;
        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            PrefData.getInstance(activity);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_store_review_info);
            profileLine = (LinearLayout) itemView.findViewById(R.id.ll_item_store_profile_line);
            blankLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_store_review_blank);
            blankContainer = (RelativeLayout) itemView.findViewById(R.id.rl_item_store_blank);
            nameView = (TextView)itemView.findViewById(R.id.tv_item_store_review_name);
            timeView = (TextView)itemView.findViewById(R.id.tv_item_store_review_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_item_store_review_content);
            button = (ButtonWrap) itemView.findViewById(R.id.bt_item_store_review);
            bestIcon = (ImageView) itemView.findViewById(R.id.iv_store_review_best);

            profileImage = (ImageView) itemView.findViewById(R.id.iv_item_store_profile);
            reviewImage = (ImageView) itemView.findViewById(R.id.iv_item_store_image);
        }

        /**
         * The handler is bracketed by start and end calls to the performance agent, keyed by class
         * path and method name, so both calls must pass the same strings; the button case performs
         * no action here.
         */
        @Override
        public void onClick(View v) {
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/StoreReviewRecyclerAdapter$ViewHolder", "onClick");
            switch (v.getId()) {
                case R.id.bt_item_store_review:
                    break;
            }
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/StoreReviewRecyclerAdapter$ViewHolder", "onClick");
        }
    }
}
