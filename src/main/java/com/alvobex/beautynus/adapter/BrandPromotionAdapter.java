/*
 * Binds brand promotions into RecyclerView rows, each with a title, a subtitle, a parallax image
 * and a nested list of product rows that is rebuilt on every bind. The constructor drops the first
 * promotion whenever there is more than one, so only the remaining promotions are shown. Tapping a
 * promotion opens the event detail screen, and tapping a product row opens the product detail
 * screen. Both launches cast the stored context to Activity to set the transition animation, so
 * the context must be an Activity.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.model.BrandData_Products;
import com.alvobex.beautynus.api.model.BrandData_PromotionItem;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.screen.webview.ProductDetailActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.ScrollParallaxImageView;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

public class BrandPromotionAdapter extends RecyclerView.Adapter<BrandPromotionAdapter.PromotionViewHolder> {

    /**
     * Used for inflation, Glide loading and starting activities, and also read by the holder
     * constructor.
     */
    public Context                  context;
    public List<BrandData_PromotionItem> promotions;
    /**
     * Non-static inner class so that its constructor can reach the adapter's context when sizing
     * the image.
     */
    public class PromotionViewHolder extends RecyclerView.ViewHolder {
        public ButtonWrap layout;
        public TextView titleView;
        public TextView subTitleView;
        public ScrollParallaxImageView imageView;
        public LinearLayout itemsContainer;

        public PromotionViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout_promotion);
            titleView = itemView.findViewById(R.id.tv_main_brand_news_promoTitle);
            subTitleView = itemView.findViewById(R.id.tv_main_brand_news_promoSubTitle);
            imageView = itemView.findViewById(R.id.iv_main_brand_news_image);
            itemsContainer = itemView.findViewById(R.id.ll_main_brand_news_items_container);

            // Runs once per holder at creation, so the image height is fixed before any bind; the
            // two numbers are passed to ScreenUtils unchanged.
            ScreenUtils.setResolutionParallaxHeight(context,imageView, 274, 231);
        }
    }


    public BrandPromotionAdapter(Context context ,  List<BrandData_PromotionItem> promotions ) {
        this.context = context;
        this.promotions = promotions;


        // With four promotions, subList(1, 4) keeps items 1 to 3, and a single promotion is kept
        // whole. subList is a view backed by the caller's list, so that list must not be
        // structurally changed afterwards.
        if(promotions.size()>1)
        {
            this.promotions = promotions.subList(1, promotions.size()) ;
        }

    }

    @Override
    public int getItemCount() {
        if(promotions == null) {
            return 0;
        }
        return promotions.size();
    }

    @NonNull
    @Override
    public PromotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take layout params from the
        // RecyclerView.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_main_brand_news, parent, false);
        return new PromotionViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionViewHolder holder, int position) {
        BrandData_PromotionItem promo = promotions.get(position);

        holder.titleView.setText(promo.promoTitle);
        holder.subTitleView.setText(promo.promoSubTitle);
        // Only tablets get larger sizes; other devices keep the sizes from the layout XML.
        if(ScreenUtils.isTabletDevice(context)){
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34.f);
        holder.subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.f);
        }

        String imagePath = promo.imagePath;
        Log.e("gitImagePath",imagePath);
        // The match is a case-insensitive substring test, so "Banner.GIF?x=1" counts as a GIF.
        // GIFs load animated with their source cached on disk, while other images load a 10%
        // thumbnail first, without animation or transformation.
        if(imagePath.toLowerCase().contains(".gif")){
            Glide.with(context)
                    .load(imagePath)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageView);
        }else{
            Glide.with(context)
                    .load(imagePath)
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .dontTransform()
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageView);
        }



        // The listener is replaced on each bind and captures this position's promo, so a recycled
        // holder never opens the previous item.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/BrandPromotionAdapter$1", "onClick");
                Intent intent = new Intent(context, EventDetailActivity.class);
                intent.putExtra("eventSeq", promo.eventSeq);
                intent.putExtra("commentYn", promo.commentYn);
                // The event's eventGbn value is sent under the key "category".
                intent.putExtra("category",promo.eventGbn);
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/BrandPromotionAdapter$1", "onClick");
            }
        });

        // Holders are recycled, so without this clear the product rows of earlier promotions would
        // pile up under the new one.
        holder.itemsContainer.removeAllViews();
        for (BrandData_Products pro : promotions.get(position).products) {
            // The inflated root must be a ButtonWrap because of the cast. Inflating with a null
            // parent drops the root's XML layout params, so addView gives the row LinearLayout
            // defaults.
            RelativeLayout newItemLayout = (ButtonWrap)((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_main_brand_news_product, null);
            holder.itemsContainer.addView(newItemLayout);

            TextView productNm = newItemLayout.findViewById(R.id.tv_main_brand_news_productNm);
            TextView price = newItemLayout.findViewById(R.id.tv_main_brand_news_price);
            TextView likeCnt = newItemLayout.findViewById(R.id.tv_main_brand_news_likeCnt);

            productNm.setText(pro.productNm);

            // The price goes through StringUtil.getPoint and then gets the won suffix "원".
            price.setText(StringUtil.getPoint(pro.price) + "원");
            likeCnt.setText(pro.likeCnt);

            if(ScreenUtils.isTabletDevice(context)) {
                productNm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.f);
                price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.f);
                likeCnt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.f);
            }
            // Each product row gets its own listener that captures that row's product.
            newItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/BrandPromotionAdapter$2", "onClick");
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    // The product screen always receives "N" under this key when it is opened from
                    // a promotion.
                    intent.putExtra("angelTalkTalk","N");
                    intent.putExtra("productCd", pro.productCd);
                    intent.putExtra("productNm", pro.productNm);
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/BrandPromotionAdapter$2", "onClick");
                }
            });

        }
    }

}
