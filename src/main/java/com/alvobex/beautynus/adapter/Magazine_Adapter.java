/*
 * Binds a list of BeautyContentsList entries into magazine cards with a cover, title, brand or
 * category label, video icon, coupon and new badges, and like and view counts. setList appends
 * items rather than replacing them. Every card shares one click listener supplied at construction,
 * and that listener gets the card's bind-time position through the view tag. onCreateViewHolder
 * replaces the context field with the RecyclerView's context before the holder constructor uses it
 * for sizing.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.BeautyContentsList;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class Magazine_Adapter extends RecyclerView.Adapter<Magazine_Adapter.itemViewHolder> {
    public Context context;

    public List<BeautyContentsList> items = new ArrayList<>();
    public View.OnClickListener clickListener;

    /**
     * Holds the given list by reference, so later setList calls append into the caller's own list.
     */
    public Magazine_Adapter(Context context, List<BeautyContentsList> items, View.OnClickListener clickListener) {
        this.context = context;
        this.items = items;
        PrefData.getInstance(context);
        this.clickListener = clickListener;
    }

    /**
     * Leaves items as the empty ArrayList from its initializer, so setList can append from the
     * first page onward.
     */
    public Magazine_Adapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        PrefData.getInstance(context);
        this.clickListener = clickListener;
    }

    public BeautyContentsList getData(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list, possible only through the first constructor, is reported as empty so no
        // bind is attempted.
        if (null == items) {
            return 0;
        }
        return items.size();
    }

    public class itemViewHolder extends RecyclerView.ViewHolder {
        public View magazineView;          //매거진 뷰
        public View bottomLayout;          //차트, 좋아요, 조회수 부분 레이어

        public ImageView imageView;        // 표지
        public TextView labelView;         // 라벨
        public ImageView videoIcon;        //아이콘
        public ImageView newBadge;         //뉴 뱃지
        public ImageView couponBadge;         //쿠폰 뱃지
        public TextView viewCountView;     //조회수
        public TextView titleView;         //타이틀
        public TextView likeCountView;     //좋아요수

        /**
         * Runs once per holder, after onCreateViewHolder has set context: ScreenUtils fixes the
         * cover's height, and the bottom bar gets a 5dp left padding converted to pixels.
         */
        public itemViewHolder(View itemView) {
            super(itemView);

            this.magazineView = itemView.findViewById(R.id.view_magazine);
            bottomLayout = itemView.findViewById(R.id.ly_bottom);
            this.imageView = (ImageView) itemView.findViewById(R.id.iv_item_beauty_contents_image);
            this.labelView = (TextView) itemView.findViewById(R.id.tv_contents_label);
            this.videoIcon = (ImageView) itemView.findViewById(R.id.iv_item_beauty_contents_video);
            this.newBadge = (ImageView) itemView.findViewById(R.id.iv_item_beauty_contents_new);
            this.couponBadge = (ImageView) itemView.findViewById(R.id.iv_item_beauty_contents_coupon);
            this.viewCountView = (TextView) itemView.findViewById(R.id.tv_item_beauty_contents_view);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_item_beauty_contents_title);
            this.likeCountView = (TextView) itemView.findViewById(R.id.tv_item_beauty_contents_like);

            ScreenUtils.setResolutionHeight(context, imageView.getLayoutParams(), 195);
            bottomLayout.setPadding(ScreenUtils.convertDpToPixel(context, 5), 0, 0, 0);
        }

    }

    /**
     * Appends rather than replaces: calling it with 10 items and then with 10 more makes
     * getItemCount return 20. data must be non-null, because addAll runs before the try.
     */
    public void setList(List<BeautyContentsList> data) {
        items.addAll(data);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ItemViewHolder 에 View 설정
     */
    @Override
    public void onBindViewHolder(@NonNull Magazine_Adapter.itemViewHolder itemViewHolder, int position) {
        BeautyContentsList item = items.get(position);
        // thumbnail(0.1f) first shows a copy at a tenth of the target size while the full image
        // loads; if loading fails, the saved main brand image is shown.
        Glide.with(context).load(item.getImagePath()).thumbnail(0.1f).error(CommonUtils.getSaveMainBrand(context)).dontTransform().dontAnimate().into(itemViewHolder.imageView);

        // Content type "V" picks the label from the brand name and "C" from the category name; any
        // other type changes neither the video icon nor the label.
        if ("V".equals(item.getContentGbn())) {
            itemViewHolder.videoIcon.setVisibility(View.VISIBLE);
            if ("설화수".equals(item.getBrandNm())) {
                showLabel(item.getBrandNm(), itemViewHolder.labelView, "#d27e3b");
            } else if ("헤라".equals(item.getBrandNm())) {
                showLabel(item.getBrandNm(), itemViewHolder.labelView, "#5c276e");
            } else if ("ALVOBEX".equals(item.getBrandNm())) {
                showLabel("아모레퍼시픽", itemViewHolder.labelView, "#0b2317");
            } else if ("프리메라".equals(item.getBrandNm())) {
                showLabel(item.getBrandNm(), itemViewHolder.labelView, "#719883");
            } else if ("통합".equals(item.getBrandNm())) {
                showLabel( item.getBrandNm(), itemViewHolder.labelView, "#0b2560");
            }
        } else if ("C".equals(item.getContentGbn())) {
            // Category cards hide the video icon explicitly because holders are reused for video
            // and category items.
            itemViewHolder.videoIcon.setVisibility(View.GONE);
            if ("생활".equals(item.getCategoryNm())) {
                showLabel(item.getCategoryNm(), itemViewHolder.labelView, "#0b2560");
            } else if ("뷰티".equals(item.getCategoryNm())) {
                showLabel( item.getCategoryNm(), itemViewHolder.labelView, "#0b2560");
            } else if ("패션".equals(item.getCategoryNm())) {
                showLabel(item.getCategoryNm(), itemViewHolder.labelView, "#0b2560");
            } else if ("뷰티it슈".equals(item.getCategoryNm())) {
                showLabel(item.getCategoryNm(), itemViewHolder.labelView, "#0b2560");
            } else {
                itemViewHolder.labelView.setVisibility(View.GONE);
            }
        }

        itemViewHolder.titleView.setText(item.getTitle());
        itemViewHolder.likeCountView.setText(item.getLikeCnt());
        itemViewHolder.viewCountView.setText(item.getViewCnt());

        // Both badges are set in both branches because a recycled holder keeps the visibility left
        // by its previous item.
        if ("Y".equals(item.getCouponYn())) {
            //쿠폰 있음.
            itemViewHolder.couponBadge.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.couponBadge.setVisibility(View.GONE);
        }

        if ("Y".equals(item.getNewYn())) {
            //신규
            itemViewHolder.newBadge.setVisibility(View.VISIBLE);
        } else {
            //구
            itemViewHolder.newBadge.setVisibility(View.GONE);
        }

        // The shared clickListener can read this tag as an Integer and pass it to getData; if the
        // listener is null, the card has no click handler.
        itemViewHolder.magazineView.setTag(position);
        itemViewHolder.magazineView.setOnClickListener(clickListener);
    }

    /**
     * Color.parseColor throws on a malformed string; every caller passes a fixed "#rrggbb"
     * literal.
     */
    public final void showLabel(String label, TextView tv, String color) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(label);
        tv.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * ItemViewHolder 생성
     */
    @NonNull
    @Override
    public Magazine_Adapter.itemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with no parent, so the layout params come from the RecyclerView rather than
        // from the item layout root's XML attributes.
        Magazine_Adapter.itemViewHolder holder = new Magazine_Adapter.itemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beauty_contents, null));
        return holder;
    }
}
