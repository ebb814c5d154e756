/*
 * Shows products as rows with an image and name, and lets the user single-select one row by
 * tapping its button. Each row's click handler toggles selectPosition and calls
 * notifyDataSetChanged. The redraw then marks only the matching row's button as selected, and
 * callers read the choice through getSelectPosition.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.ProductList;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class ReservationSearchProductListGridAdapter extends BaseAdapter {

    public ArrayList<ProductList> products;
    public Context context;
    public LayoutInflater layoutInflater;
    /**
     * -1 means no row is selected; otherwise this is an index into products.
     */
    public int selectPosition = -1;

    public ReservationSearchProductListGridAdapter(Context context, ArrayList<ProductList> products) {
        super();
        this.products = products;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        PrefData.getInstance(this.context);
    }

    /**
     * Replaces the list without redrawing and without resetting selectPosition, so the old index
     * stays selected against the new list.
     */
    public void addList(ArrayList<ProductList> products) {
        this.products = products;
    }

    @Override
    public int getCount() {
        return this.products.size();
    }

    @Override
    public Object getItem(int i) {
        return this.products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReservationSearchProductListGridAdapter.ViewHolder holder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_reservation_product, parent, false);
            holder = new ReservationSearchProductListGridAdapter.ViewHolder();

            holder.productButton = convertView.findViewById(R.id.bt_item_product_layout);
            holder.recommendedLabel = convertView.findViewById(R.id.iv_recommended_product_label);
            holder.informationIcon = convertView.findViewById(R.id.iv_item_product_information);
            holder.productInfo = convertView.findViewById(R.id.tv_item_product_information);

            convertView.setTag(holder);
        } else {
            holder = (ReservationSearchProductListGridAdapter.ViewHolder) convertView.getTag();
        }

        try {
            holder.productButton.setTag(position);
            // A fresh listener is attached on every bind; it reads the row from the button's tag
            // set just above.
            holder.productButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click handling is bracketed by startEvent and endEvent on the agent, keyed
                    // by this listener's class path and method name.
                    IMQAMpmAgent.getInstance()
                            .startEvent("com/alvobex/beautynus/adapter/ReservationSearchProductListGridAdapter$1",
                            "onClick");
                    // Tapping the selected item again clears the selection
                    if (selectPosition == Integer.parseInt(v.getTag().toString())) {
                        selectPosition = -1;
                    } else {
                        selectPosition = Integer.parseInt(v.getTag().toString());
                    }
                    // All rows must be redrawn so the previously selected row loses its selected
                    // state while the tapped one gains it.
                    notifyDataSetChanged();
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/beautynus/adapter/ReservationSearchProductListGridAdapter$1",
                            "onClick");
                }
            });

            // Every row's button stays VISIBLE, and only the selected row's button is marked
            // selected. The listener is attached to this same button.
            holder.productButton.setVisibility(View.VISIBLE);
            holder.productButton.setSelected(position == selectPosition);

            // Loads the product's image path into the icon with fitCenter scaling; on failure it
            // shows what CommonUtils.getSaveMainBrand returns for the context.
            Glide.with(context)
                    .load(this.products.get(position).getImagePath())
                    .fitCenter()
                    .error(CommonUtils.getSaveMainBrand(context))
                    .into(holder.informationIcon);

            holder.productInfo.setText(this.products.get(position).getProductNm());
        } catch (Exception e) {
        }

        return convertView;
    }

    /**
     * Selected index into products, or -1 when none is selected.
     */
    public int getSelectPosition() {
        return selectPosition;
    }

    public class ViewHolder {
        public ButtonWrap productButton;
        public ImageView recommendedLabel;
        public ImageView informationIcon;
        public TextView productInfo;
    }
}
