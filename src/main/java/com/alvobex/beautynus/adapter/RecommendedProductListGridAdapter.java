/*
 * Fills a grid of recommended products, each with an image, a product name and a brand label.
 * Unlike the content grids, the brand name is read fresh from each item, so no name carries over
 * from one row to the next. Images load through Glide scaled to fit, with a fallback when loading
 * fails. addList only swaps the list; the host must call notifyDataSetChanged.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.RecommendedProductListObject;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class RecommendedProductListGridAdapter extends BaseAdapter {

    private ArrayList<RecommendedProductListObject> products;
    private LayoutInflater inflater;
    private Context context;

    public RecommendedProductListGridAdapter(Context context, ArrayList<RecommendedProductListObject> arrayList) {
        this.products = arrayList;
        this.context = context;
        inflater = LayoutInflater.from(context);

        PrefData.getInstance(this.context);
    }

    public void addList(ArrayList<RecommendedProductListObject> items) {
        this.products = items;
    }

    // 데이터 세트 안에 있는 수를 리턴합니다.
    @Override
    public int getCount() {
        return products.size();
    }

    // position에 위치한 데이터를 반환합니다.
    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    // 지정한 위치에 있는 데이터와 관계된 아이템의 ID를 반환합니다.
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shows the label with the given text on a solid background. The color string must parse with
     * Color.parseColor.
     */
    private void bindLabel(String brandName, TextView label, String color) {

        label.setVisibility(View.VISIBLE);
        label.setText(brandName);
        label.setBackgroundColor( Color.parseColor(color) );
    }

    /**
     * Holds the cell's views so lookups happen only when a new cell is inflated.
     */
    private class ViewHolder {
        private ImageView image;
        private TextView title, label;
    }

    /**
     * Builds or reuses a cell and binds the item at position. If an exception occurs, binding
     * stops at that step and the cell is returned partly filled.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommended_product, parent, false);

            holder = new ViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.tv_contents_label);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_item_product_information);
            holder.title = (TextView) convertView.findViewById(R.id.tv_item_product_information);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
			
			// Read from the current item only. A null or unlisted name matches no branch below, so
			// the label keeps what the layout or a reused cell left.
			String brandName = products.get(position).getBrandNm();
			
            if ( "설화수".equals(brandName) ) {
                bindLabel( brandName, holder.label, "#d27e3b" );
            } else if ( "헤라".equals(brandName) ) {
                bindLabel( brandName, holder.label, "#5c276e" );
            } else if ( "ALVOBEX".equals(brandName) ) {
                // For this brand, the label shows different text from the stored name.
                bindLabel( "예시브랜드", holder.label, "#0b2317" );
            } else if ( "프리메라".equals(brandName) ) {
                bindLabel( brandName, holder.label, "#719883" );
            } else if ( "통합".equals(brandName) ) {
                bindLabel( brandName, holder.label, "#0b2560" );
            }
			
            // On failure the image from CommonUtils.getSaveMainBrand is shown.
            Glide.with(context).load(products.get(position).getImagePath())
                    .fitCenter()
                    .error( CommonUtils.getSaveMainBrand(context) )
                    .into(holder.image);

            // The product name is set after the image request, so a failure earlier in the block
            // leaves the previous title in a reused cell.
            holder.title.setText(products.get(position).getProductNm());

        } catch(Exception ex) {

        }

        return convertView;
    }

}
