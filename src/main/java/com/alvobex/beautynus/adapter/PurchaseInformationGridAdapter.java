/*
 * Drives a selectable product grid for a purchase screen. getView inflates or reuses each cell
 * through a ViewHolder, fills in its image and name, and tints a detail layout by brand code. A
 * tap on a cell toggles the shared selectPosition and redraws the grid, so at most one cell shows
 * its detail layout. The host reads the current choice through getProductCd and getSelectPosition.
 * addList swaps the backing list but does not redraw, so the host must call notifyDataSetChanged
 * afterwards.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.ProductList;
import com.alvobex.beautynus.preference.PrefData;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class PurchaseInformationGridAdapter extends BaseAdapter {

    private ArrayList<ProductList> products;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Index of the selected cell, or -1 when nothing is selected. Replacing the list through
     * addList does not reset it.
     */
    private int selectPosition = -1;

    /**
     * Brand code given at construction. It fixes the placeholder image and the detail-layout color
     * for every cell.
     */
    private String brandCode = "";

    public PurchaseInformationGridAdapter(Context context, ArrayList<ProductList> arrayList, int userBrandCode, String brandCode) {
        this.products = arrayList;
        this.context = context;
        this.brandCode = brandCode;
        inflater = LayoutInflater.from(context);

        PrefData.getInstance(this.context);
    }

    /**
     * Replaces the list reference without redrawing. selectPosition keeps its old value, which is
     * why getSelectPosition checks that it still falls inside the new list.
     */
    public void addList(ArrayList<ProductList> items) {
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

    private class ViewHolder {
        private TextView title;
        private ImageView image;
        private RelativeLayout totalLayout, layout;
    }

    /**
     * Returns the code of the selected product, or an empty string when there is no valid
     * selection. It goes through getSelectPosition so that an index left over from a longer list
     * is never used.
     */
    public String getProductCd() {
        if (getSelectPosition() != -1) {
            return products.get(selectPosition).getProductCd();
        } else {
            return "";
        }
    }

    public int getSelectPosition() {
        // A stored index at or past the current size reads as -1. For example, with selectPosition
        // 4 and a list shrunk to 3 items, 4 < 3 is false, so -1 is returned.
        return selectPosition < products.size() ? selectPosition : -1;
    }


    /**
     * Reuses convertView's holder when one is given. Because cells are recycled, visibility, click
     * target and content are all set again for the current position below.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_information, parent, false);

            holder = new ViewHolder();
            holder.totalLayout = convertView.findViewById(R.id.bt_item_product_total_layout);
            holder.layout = convertView.findViewById(R.id.bt_item_product_layout);
            holder.image = convertView.findViewById(R.id.iv_item_product_information);
            holder.title = convertView.findViewById(R.id.tv_item_product_information);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Stores the position on the clickable layout so the click handler can recover which cell
        // was tapped.
        holder.totalLayout.setTag(position);
        holder.totalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start and end event calls around the handler report this click to the
                // monitoring agent as one event.
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/adapter/PurchaseInformationGridAdapter$1", "onClick");
                // Tapping the selected cell again clears the choice (2 then 2 gives -1). Tapping
                // another cell moves the selection (2 then 5 gives 5).
                if (selectPosition == Integer.parseInt(view.getTag().toString())) {
                    selectPosition = -1;
                } else {
                    selectPosition = Integer.parseInt(view.getTag().toString());
                }
                // Redraws every cell so the previously selected cell hides its detail layout and
                // the new one shows it.
                notifyDataSetChanged();
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/adapter/PurchaseInformationGridAdapter$1", "onClick");
            }
        });

        if ( position == selectPosition) { // 버튼을 눌렀을때만 보여주기
            holder.layout.setVisibility(View.VISIBLE);
        } else {
            holder.layout.setVisibility(View.GONE);
        }

        try {

            // Stays 0 when brandCode matches none of the four codes below. In that case the detail
            // layout's background is also left unchanged.
            int errImage = 0;

            //해당 브랜드 색상 지정 && 해당 이미지(브랜드별 대체 이미지)
            if ("CD001001".equals(brandCode)) {
                errImage = R.mipmap.product_noimg_sulwhasoo;
                holder.layout.setBackgroundColor(context.getResources().getColor(R.color.app_color_sulwhasoo_50));
            } else if ("CD001002".equals(brandCode)) {
                errImage = R.mipmap.product_noimg_hera;
                holder.layout.setBackgroundColor(context.getResources().getColor(R.color.app_color_hera_50));
            } else if ("CD001003".equals(brandCode)) {
                errImage = R.mipmap.product_noimg_ap;
                holder.layout.setBackgroundColor(context.getResources().getColor(R.color.app_color_alvobex_50));
            } else if ("CD001004".equals(brandCode)) {
                errImage = R.mipmap.product_noimg_primera;
                holder.layout.setBackgroundColor(context.getResources().getColor(R.color.app_color_primera_50));
            }

            // Glide shows the brand placeholder while the image path loads, then scales the result
            // to fit inside the view.
            Glide.with(context).load(products.get(position).getImagePath())
                    .fitCenter()
                    .placeholder(errImage)
                    .into(holder.image);

            holder.title.setText(products.get(position).getProductNm());

        } catch(Exception ex) {

        }

        return convertView;
    }

}
