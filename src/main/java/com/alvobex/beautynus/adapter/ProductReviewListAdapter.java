/*
 * Shows a scrolling list of product reviews, each row with a product thumbnail, brand and product
 * names, a price and the review text rendered from HTML. The host screen supplies rows through a
 * constructor, addList or setParsingItem, and of these only setParsingItem asks the RecyclerView
 * to redraw. onCreateViewHolder inflates one row layout into a ViewHolder that looks up its views
 * once, and onBindViewHolder fills them from the row at the given position, loading the thumbnail
 * through Glide with the stored Activity.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.ProductReviewList;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class ProductReviewListAdapter extends RecyclerView.Adapter<ProductReviewListAdapter.ViewHolder> {
    /**
     * Starts empty so that a holder built with the Activity-only constructor reports zero rows;
     * the other constructor and both setters replace this reference.
     */
    public List<ProductReviewList> reviewList = new ArrayList<ProductReviewList>();
    public Activity activity;

    public ProductReviewListAdapter(Activity activity) {
        this.activity = activity;
    }

    public ProductReviewListAdapter(List<ProductReviewList> reviewList, Activity activity) {
        this.reviewList = reviewList;
        this.activity = activity;
    }

    /**
     * Swaps in the list without notifying the RecyclerView, so rows already on screen keep their
     * old content until a later notify call.
     */
    public void addList(ArrayList<ProductReviewList> list) {
        this.reviewList = list;
    }

    @Override
    public int getItemCount() {
        // A null list, which the two-argument constructor accepts, counts as zero rows.
        if (reviewList == null) {
            return 0;
        } else {
            return reviewList.size();
        }
    }

    public void setParsingItem(List<ProductReviewList> resultList) {
        // When CommonUtils.isListEmpty reports the result empty, the current rows are kept, yet
        // notifyDataSetChanged still runs and redraws the unchanged list.
        if (!CommonUtils.isListEmpty(resultList))
            this.reviewList = resultList;

        try {
            notifyDataSetChanged();   //화면출력갱신
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception is swallowed, so a row that fails partway keeps in its remaining views
        // whatever the recycled holder showed before.
        try {
            Glide.with(activity).load(reviewList.get(position).getThumbImg()).asBitmap().centerCrop().into(holder.thumbImage);
            holder.brandName.setText(reviewList.get(position).getBrandNm());
            holder.productName.setText(reviewList.get(position).getProductNm());
            holder.priceText.setText(StringUtil.getPoint(reviewList.get(position).getPrice()) + "원");

            // FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the
            // single-argument fromHtml.
            if(Build.VERSION.SDK_INT >= 24){
                holder.contentText.setText(Html.fromHtml(reviewList.get(position).getContent(), Html.FROM_HTML_MODE_COMPACT));
            }else{
                holder.contentText.setText(Html.fromHtml(reviewList.get(position).getContent()));
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public ProductReviewListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_review_list, parent, false);
        return new ProductReviewListAdapter.ViewHolder(view, activity);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbImage; // thumb image
        public TextView brandName;
        public TextView productName;
        public TextView priceText;
        public TextView contentText;


        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            PrefData.getInstance(activity);

            thumbImage = (ImageView) itemView.findViewById(R.id.iv_product_thumb);
            brandName = (TextView) itemView.findViewById(R.id.tv_product_brand_name);
            productName = (TextView) itemView.findViewById(R.id.tv_product_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_product_price);
            contentText = (TextView) itemView.findViewById(R.id.tv_review_content);
        }

        @Override
        public void onClick(View v) {
            IMQAMpmAgent.getInstance()
                    .startEvent("com/alvobex/beautynus/adapter/ProductReviewListAdapter$ViewHolder", "onClick");
            v.getId();
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/beautynus/adapter/ProductReviewListAdapter$ViewHolder", "onClick");
        }
    }
}
