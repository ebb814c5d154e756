/*
 * Lists point-exchange products in a RecyclerView, each row showing a thumbnail, a name and a
 * price with a "P" suffix. Data arrives through setParsingItem, which replaces the list and
 * refreshes. Tapping a row opens ProductDetailActivity for the product stored in that row's view
 * tag. Until a list is set, getItemCount reports zero, so no row is bound.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.PointProductList;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.webview.ProductDetailActivity;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.DecimalFormat;
import java.util.List;

public class PointExchangeListAdapter extends RecyclerView.Adapter<PointExchangeListAdapter.PointProductViewHolder>{
    public Context context;
    public List<PointProductList> products;

    public PointExchangeListAdapter(Context context){
        this.context = context;
      }

    @Override
    public int getItemCount(){
        return  products == null ? 0 : products.size();
    }

    /**
     * Keeps the current list when CommonUtils.isListEmpty reports the new one as empty, but calls
     * notifyDataSetChanged in either case.
     */
    public void setParsingItem(List<PointProductList> parsingProductList){
        if(!CommonUtils.isListEmpty(parsingProductList)) {
            products = parsingProductList;
        }
        try{
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PointProductViewHolder holder, int position) {
        PointProductList item = products.get(position);
        // 제품데이터 세팅..
        holder.rootView.setTag(item);
        // The listener reads the product from the view tag set just above, so a tap always opens
        // the product currently bound to that row.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/PointExchangeListAdapter$1", "onClick");
                PointProductList data = (PointProductList) v.getTag();
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("productCd", data.getProductCd());
                intent.putExtra("angelTalkTalk", "N");
                intent.putExtra("brandCd", data.getBrandCd());
                intent.putExtra("productNm", data.getProductNm());
                context.startActivity(intent);
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/PointExchangeListAdapter$1", "onClick");
            }
        });
        // Any exception from image loading, text setting or price parsing is swallowed, leaving
        // the remaining views as an earlier bind left them.
        try {
            // thumbnail 세팅.
            Glide.with(context).load(item.getImagePath())
                    .error(CommonUtils.getSaveMainBrand(context))
                    .into(holder.thumbImage);
            holder.nameText.setText(item.getProductNm());
            //가격 세팅.
            holder.priceText.setText(formatPrice(item.getPrice()) + "P");
        }catch (Exception e){
        }

    }

    //가격을 천 단위 구분 형식의 문자열로 변환
    public final String formatPrice(String strPrice){
        // Null or empty input gives an empty string, so the row shows only "P".
        if(strPrice == null || strPrice.equals("")){
            return "";
        }

        // Integer.parseInt throws NumberFormatException for text that is not a whole number within
        // int range; the catch in onBindViewHolder absorbs it.
        int price = Integer.parseInt(StringUtil.chkValidNumberStrTrim(strPrice));
        // Groups digits in thousands with no decimals, so 1234567 becomes "1,234,567".
        final DecimalFormat df = new DecimalFormat("#,###");
        String s_price = df.format(price);
        return s_price;
    }



    @NonNull
    @Override
    public PointProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_point_product_information, parent, false);
        PointProductViewHolder holder = new PointProductViewHolder(v);
        return holder;

    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class PointProductViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView thumbImage;
        public TextView nameText;
        public TextView priceText;

        public PointProductViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            thumbImage = (ImageView) itemView.findViewById(R.id.iv_item_product_information);
            nameText = (TextView) itemView.findViewById(R.id.tv_item_product_information);
            priceText = (TextView) itemView.findViewById(R.id.tv_item_product_information_price);
        }
    }
}
