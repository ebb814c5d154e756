/*
 * Shows a horizontal row of products, where the string passed as brandYn picks the mode:
 * "hot_review" shows like and review counts, "fresh_item" shows a price. Each item loads its image
 * through Glide and opens ProductDetailActivity on tap, with that click wrapped in start and end
 * events of the IMQA agent. The inner view holder sizes its views with the adapter's context, so
 * onCreateViewHolder sets that context before building a holder.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.model.MainData_Product;
import com.alvobex.beautynus.screen.webview.ProductDetailActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class Main_Horizontal_Produt_Adapter extends RecyclerView.Adapter<Main_Horizontal_Produt_Adapter.itemViewHolder> {

    public Context context;
    public List<MainData_Product> products = new ArrayList<>();
    public String viewType;

    public Main_Horizontal_Produt_Adapter(Context context, List<MainData_Product> products, String brandYn) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it appear after the next
        // redraw.
        this.products = products;
        // Despite the parameter name, this string is compared with section ids in
        // onBindViewHolder.
        this.viewType = brandYn;
    }

    @Override
    public int getItemCount() {
        if( products == null ) return 0;
        return products.size();
    }

    @NonNull
    @Override
    public itemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set before the holder is built because the holder's constructor reads context for its
        // ScreenUtils sizing.
        context = parent.getContext();
        return new itemViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_main_horizontal_list, null ) );
    }

    @Override
    public void onBindViewHolder(@NonNull final itemViewHolder holder, final int position) {
        final MainData_Product product = products.get( position );
        holder.title.setText(product.productNm);

        // Each branch sets both the price and the like block visibility, so a recycled holder
        // never keeps the other mode's layout; any other viewType leaves them as the layout or
        // last bind left them.
        if ("hot_review".equals(viewType)) {
            holder.price.setVisibility(View.GONE);

            holder.likeLayout.setVisibility(View.VISIBLE);
            // Missing counts show as "0"; a null or empty likeCnt displays 0.
            holder.likeCount.setText(TextUtils.isEmpty(product.likeCnt) ? "0" : product.likeCnt);
            holder.viewCount.setText(TextUtils.isEmpty(product.reviewCnt) ? "0" : product.reviewCnt);
        }else if("fresh_item".equals(viewType)){
            holder.likeLayout.setVisibility(View.GONE);

            holder.price.setVisibility(View.VISIBLE);
            // Appends the 원 suffix to whatever StringUtil.getPoint returns for the price.
            holder.price.setText(StringUtil.getPoint(product.price) + "원");
        }

        // Only tablets get these fixed dip sizes; phones keep the layout's sizes.
        if (ScreenUtils.isTabletDevice(context)) {
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
            holder.price.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
            holder.likeCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
            holder.viewCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
        }

        Glide.with(context)
                .load(product.imagePath)
                .placeholder(R.drawable.placeholder)
                .thumbnail(0.1f)
                .dontTransform()
                .dontAnimate()
                .into(holder.image);

        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start and end calls bracket the whole handler, including the activity
                // launch, under the same class and method labels.
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/adapter/Main_Horizontal_Produt_Adapter$1", "onClick");
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // The detail screen gets a fixed "N" for angelTalkTalk plus the product's code and
                // name.
                intent.putExtra("angelTalkTalk", "N");
                intent.putExtra("productCd", product.productCd);
                intent.putExtra("productNm", product.productNm);
                context.startActivity(intent);
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/adapter/Main_Horizontal_Produt_Adapter$1", "onClick");
            }
        });
    }

    public class itemViewHolder extends RecyclerView.ViewHolder {

        public ButtonWrap button;
        public ImageView image;
        public TextView title;
        public TextView likeCount;
        public TextView viewCount;
        public TextView price;
        public View likeLayout;

        public itemViewHolder(View itemView) {
            super( itemView );
            button          = itemView.findViewById( R.id.btn_item );
            image           = itemView.findViewById( R.id.iv_main_beauty_contents_image );
            title           = itemView.findViewById( R.id.tv_main_beauty_contents_title );
            likeCount       = itemView.findViewById( R.id.tv_main_beauty_contents_like );
            viewCount       = itemView.findViewById( R.id.tv_main_beauty_contents_view );
            price           = itemView.findViewById( R.id.tv_main_beauty_contents_price );
            likeLayout      = itemView.findViewById(R.id.ly_main_beauty_contents_like);

            // Title width is scaled from 140 and the image from 120 through ScreenUtils, using the
            // outer adapter's context.
            ScreenUtils.setResolutionWidth(context,title.getLayoutParams(),140);

            ScreenUtils.setResolutionResize(context,image.getLayoutParams(),120);//이미지 120
        }
    }
}
