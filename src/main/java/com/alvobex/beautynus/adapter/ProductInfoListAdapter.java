/*
 * Lists products in RecyclerView rows that show a thumbnail, a brand label, the name, a short
 * comment and a price in won. Products come from the constructor or from setParsingItem. Each row
 * stores its ProductList in the root view's tag, so openProductDetail can build the
 * ProductDetailActivity intent from the tapped view alone. The title from the two-argument
 * constructor is passed along as the "TITLE" extra and is null when another constructor was used.
 * On tablets, each holder enlarges its thumbnail once when it is created.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.ProductList;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.webview.ProductDetailActivity;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/* 제품 정보액션질 관련 어댑터 */
public class ProductInfoListAdapter extends RecyclerView.Adapter<ProductInfoListAdapter.ProductInfoViewHolder> {
    public Context context;
    public List<ProductList> products;
    /**
     * Set only by the (Context, String) constructor, and sent unchanged as the "TITLE" extra on
     * every tap.
     */
    public String title;

    public ProductInfoListAdapter(Context context){
        super();
        this.context = context;
    }

    public ProductInfoListAdapter(Context context, String title){
        super();
        this.context = context;
        this.title = title;
    }

    public ProductInfoListAdapter(Context context, List<ProductList> products){
        super();
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return  products == null ? 0 : products.size();
    }

    /* 제품 액션질 결과데이터 세팅*/
    public void setParsingItem(List<ProductList> parsingProducts){
        // A list that CommonUtils.isListEmpty reports as empty keeps the previous products;
        // notifyDataSetChanged runs either way.
        if(!CommonUtils.isListEmpty(parsingProducts)) {
            products = parsingProducts;
        }
        try{
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ProductInfoViewHolder holder, int position) {
        ProductList item = products.get(position);
        // Any exception is printed, and the rest of the row keeps the values from an earlier bind.
        try {
            // 제품 thumbnail 세팅.
                Glide.with(context).load(item.getImagePath())
                        .fitCenter()
                        .error(CommonUtils.getSaveMainBrand(context))
                        .into(holder.thumbImage);
            //제품 라벨 세팅
            String brandCode = item.getBrandCd();
            // A null brand code leaves the label as the layout or an earlier bind set it. The four
            // known codes each get their brand name and color, and any other non-null code gets
            // the combined label.
            if (brandCode != null) {
                if ("CD001001".equals(brandCode)) {
                    bindLabel("설화수", holder.labelText, "#d27e3b");
                } else if ("CD001002".equals(brandCode)) {
                    bindLabel("헤라", holder.labelText, "#5c276e");
                } else if ("CD001003".equals(brandCode)) {
                    bindLabel("한빛코스메틱", holder.labelText, "#0b2317");
                } else if ("CD001004".equals(brandCode)) {
                    bindLabel("프리메라", holder.labelText, "#719883");
                } else {
                    bindLabel("통합", holder.labelText, "#0b2560");
                }
            }
            // 제품데이터 세팅..
            holder.rootView.setTag(item);

            // Each bind installs a listener that reads the product from the tag rather than
            // capturing item.
            holder.rootView.setOnClickListener(v -> openProductDetail(v));

            // 제품명 Text.
            if (!StringUtil.isEmpty(item.getProductNm())) {
                // Empty names are written as "" rather than skipped, so a recycled row never shows
                // the previous product's name.
                holder.nameText.setText(item.getProductNm());
            } else {
                holder.nameText.setText("");
            }
            //제품 설명 text.
            if (!StringUtil.isEmpty(item.getSimpleComment())) {
                holder.simpleCommentText.setText(item.getSimpleComment());
            } else {
                holder.simpleCommentText.setText("");
            }

            //제품가격 Text.
            if (!StringUtil.isEmpty(item.getPrice())) {
                // The price text is StringUtil.getPoint's result with a "원" suffix. An empty price
                // clears the text so a recycled row does not keep the old price.
                holder.priceText.setText(StringUtil.getPoint(item.getPrice()) + "원");
            } else {
                holder.priceText.setText("");
            }
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    /* 제품태그 설정. */
    public final void bindLabel(String title, TextView tvTag, String colorCode){
        // Makes the label visible each time. Color.parseColor throws IllegalArgumentException for
        // a color string it cannot parse, and the catch in the bind absorbs that.
        tvTag.setVisibility(View.VISIBLE);
        tvTag.setText(title);
        tvTag.setBackgroundColor(Color.parseColor(colorCode));
    }

    @NonNull
    @Override
    public ProductInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_product_infor_list, parent, false);
        ProductInfoViewHolder holder = new ProductInfoViewHolder(v);
        return holder;
    }

    /**
     * Declared as an inner class so the constructor can reach the adapter's context for the tablet
     * check.
     */
    public class ProductInfoViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameText;
        public TextView priceText;
        public TextView labelText;
        public TextView simpleCommentText;
        public ImageView thumbImage;

        public ProductInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            labelText = itemView.findViewById(R.id.tv_contents_label);
            thumbImage = (ImageView) itemView.findViewById(R.id.iv_item_product_thumb);
            nameText = (TextView) itemView.findViewById(R.id.tv_item_product_name);
            simpleCommentText = itemView.findViewById(R.id.tv_item_product_simpleComment);
            priceText = (TextView) itemView.findViewById(R.id.tv_item_product_price);
            //태블릿에서는 썸네일 크기 변경
            if (ScreenUtils.isTabletDevice(context)) {
                // Runs once per holder when it is created, passing 250 as the thumbnail size,
                // rather than resizing on each bind.
                ScreenUtils.setChangeDpRectSize(context, thumbImage.getLayoutParams(), 250);
            }

        }
    }

    /**
     * v is the row's root view, whose tag was set in onBindViewHolder. A view without a
     * ProductList tag would make data null and fail at getProductCd.
     */
    private void openProductDetail(View v){
        ProductList data = (ProductList) v.getTag();
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("angelTalkTalk", "N");
        intent.putExtra("productCd", data.getProductCd());
        intent.putExtra("productNm", data.getProductNm());
        intent.putExtra("brandCd", data.getBrandCd());

        context.startActivity(intent);
    }
}
