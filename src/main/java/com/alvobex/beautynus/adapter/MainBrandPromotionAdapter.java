/*
 * Binds a list of brand promotions into RecyclerView rows. Each row shows the promotion's banner
 * image, title and subtitle above a container that gets one inflated row per product.
 * onCreateViewHolder builds a holder once, and onBindViewHolder refills it for each position,
 * rebuilding the product rows on every bind. Tapping the banner opens EventDetailActivity for the
 * promotion, and tapping a product row opens ProductDetailActivity for that product. The shared
 * context is used for inflation, image loading and starting activities, and it is cast to Activity
 * for the transition animation, so it must be an Activity.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.model.MainData_Product;
import com.alvobex.beautynus.api.model.MainData_Promotion;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.screen.webview.ProductDetailActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.ScrollParallaxImageView;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

public class MainBrandPromotionAdapter extends RecyclerView.Adapter<MainBrandPromotionAdapter.PromotionViewHolder> {

    /**
     * The list is read on every count and bind; a null list gives zero rows, while a promotion
     * with an empty products list still gets a row, just with no product entries.
     */
    public List<MainData_Promotion> promotions = null;
    public Context context;

    public MainBrandPromotionAdapter(Context context, List<MainData_Promotion> promotions) {
        this.context = context;
        this.promotions = promotions;
    }

    @Override
    public int getItemCount() {
        return null == promotions ? 0 : promotions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final PromotionViewHolder holder, int position) {
        // itemsContainer is cleared before the product loop below adds views, so a recycled
        // holder does not keep the product rows from its previous binding.
        final MainData_Promotion promotion = promotions.get(position);
        holder.titleView.setText(promotion.promoTitle);
        holder.subTitleView.setText(promotion.promoSubTitle);
        // An exception from the Glide chain is caught and logged here, and it also skips the
        // tablet text sizing that follows it in the same block.
        try {
            // Shows the placeholder until the load finishes and requests a thumbnail at one tenth
            // of full size first; the image is set without a transform or a fade animation.
            Glide.with(context)
                    .load(promotion.imagePath)
                    .placeholder(R.drawable.placeholder)
                    .thumbnail(0.1f)
                    .dontTransform()
                    .dontAnimate()
                    .into(holder.imageView);

            // Tablet sizes are only set here, never reset; a phone never enters this branch, so
            // its holders keep the sizes from the layout.
            if (ScreenUtils.isTabletDevice(context)) {
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34f);
                holder.subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 이벤트 상세로 이동
        holder.promoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start and end calls use the same class and method key, so the agent can pair
                // them around the navigation.
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/adapter/MainBrandPromotionAdapter$1", "onClick");
                Intent intent = new Intent(context, EventDetailActivity.class);
                intent.putExtra("eventSeq", promotion.eventSeq);
                intent.putExtra("commentYn", promotion.commentYn);
                intent.putExtra("category", promotion.eventGbn);
                // The activity is started before overridePendingTransition so that the custom
                // enter and exit animations apply to this transition.
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.anim_start_enter,R.anim.anim_start_exit);
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/adapter/MainBrandPromotionAdapter$1", "onClick");
            }
        });

        // 화장품 아이템
        holder.itemsContainer.removeAllViews();
        // Products are read from the list again rather than from promotion, and one row is added
        // per entry in list order; for example, three products give three rows.
        for (MainData_Product product : promotions.get(position).products) {
            // Inflated without a parent, so the root's XML layout params are dropped and the
            // container's default params apply when the view is added.
            ButtonWrap productWrap = (ButtonWrap) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_main_brand_news_product, null);
            holder.itemsContainer.addView(productWrap);
            TextView productNmTv = (TextView) productWrap.findViewById(R.id.tv_main_brand_news_productNm);
            TextView priceTv = (TextView) productWrap.findViewById(R.id.tv_main_brand_news_price);
            TextView likeCntTv = (TextView) productWrap.findViewById(R.id.tv_main_brand_news_likeCnt);

            if (ScreenUtils.isTabletDevice(context)) {
                productNmTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);
                priceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f);
                likeCntTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
            }

            // 이름
            productNmTv.setText(product.productNm);
            //가격
            priceTv.setText(StringUtil.getPoint(product.price) + "원");

            likeCntTv.setText(product.likeCnt);
            // Each listener captures its own loop product, so every row opens the detail screen
            // with that row's product code and name.
            productWrap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMQAMpmAgent.getInstance()
                            .startEvent("com/alvobex/beautynus/adapter/MainBrandPromotionAdapter$2", "onClick");
                    Intent detailIngredientIntent = new Intent(context, ProductDetailActivity.class);
                    // angelTalkTalk is always sent as N from this adapter.
                    detailIngredientIntent.putExtra("angelTalkTalk", "N");
                    detailIngredientIntent.putExtra("productCd", product.productCd);
                    detailIngredientIntent.putExtra("productNm", product.productNm);
                    context.startActivity(detailIngredientIntent);
                    ((Activity)context).overridePendingTransition(R.anim.anim_start_enter,R.anim.anim_start_exit);
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/beautynus/adapter/MainBrandPromotionAdapter$2", "onClick");
                }
            });
        }
    }

    @NonNull
    @Override
    public PromotionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row layout params suited to the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_brand_promotion, parent, false);
        return new PromotionViewHolder(view);
    }

    /**
     * Not static, so its constructor can read the adapter's context for sizing the image.
     */
    public class PromotionViewHolder extends RecyclerView.ViewHolder {

        public ButtonWrap promoLayout;
        public TextView titleView;
        public TextView subTitleView;
        public ScrollParallaxImageView imageView;
        public LinearLayout itemsContainer;

        public PromotionViewHolder(View itemView) {
            super(itemView);
            promoLayout = (ButtonWrap) itemView.findViewById(R.id.layout_promotion);
            titleView = (TextView) itemView.findViewById(R.id.tv_main_brand_news_promoTitle);
            subTitleView = (TextView) itemView.findViewById(R.id.tv_main_brand_news_promoSubTitle);
            imageView = (ScrollParallaxImageView) itemView.findViewById(R.id.iv_main_brand_news_image);
            itemsContainer = (LinearLayout) itemView.findViewById(R.id.ll_main_brand_news_items_container);
            // Sizes the parallax image once per holder, not once per bind, using ScreenUtils with
            // the fixed pair 274 and 231.
            ScreenUtils.setResolutionParallaxHeight(context, imageView, 274, 231);
        }
    }
}
