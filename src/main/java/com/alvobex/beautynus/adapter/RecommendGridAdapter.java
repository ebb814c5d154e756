/*
 * Fills a grid of beauty contents. Each cell gets a Glide-loaded image, a title, a view count,
 * optional new and coupon badges, a video marker and a colored label. For video content ("V") the
 * label comes from the brand name; for "C" content it comes from the category name. The brandName
 * and categoryName fields start from the constructor and are overwritten by each item that carries
 * a valid value, so later items without one reuse the last value seen. addList only swaps the
 * list; the host must call notifyDataSetChanged itself.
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
import com.alvobex.beautynus.api.BeautyContentsList;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class RecommendGridAdapter extends BaseAdapter {

    private ArrayList<BeautyContentsList> products;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Fallback brand and category names. getView overwrites them as rows are bound, so their
     * values depend on which rows were drawn before.
     */
    private String categoryName, brandName;

    public RecommendGridAdapter(Context context, ArrayList<BeautyContentsList> arrayList, String categoryName, String brandName) {
        this.products = arrayList;
        this.context = context;
        this.categoryName = categoryName;
        this.brandName = brandName;
        inflater = LayoutInflater.from(context);
    }

    public void addList(ArrayList<BeautyContentsList> items) {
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
     * Shows the label with the given text on a solid background. The color must be a string that
     * Color.parseColor accepts, such as "#d27e3b", or the call throws.
     */
    private void bindLabel(String brandName, TextView label, String color) {
        label.setVisibility(View.VISIBLE);
        label.setText(brandName);
        label.setBackgroundColor( Color.parseColor(color) );
    }

    /**
     * Caches a cell's views so findViewById runs only when a new cell is inflated. Each setter
     * stores the view it receives and returns it.
     */
    private class ViewHolder {
        private ImageView image, newBadge, couponBadge, video;
        private TextView name, likeCount, label;

        public ImageView getImage() {
            return image;
        }

        public ImageView setImage(ImageView image) {
            this.image = image;
            return this.image;
        }

        public TextView getLabel() {
            return label;
        }

        public TextView setLabel(TextView label) {
            this.label = label;
            return this.label;
        }

        public ImageView getVideo() {
            return video;
        }

        public ImageView setVideo(ImageView video) {
            this.video = video;
            return this.video;
        }

        public ImageView getNewBadge() {
            return newBadge;
        }

        public ImageView setNewBadge(ImageView newBadge) {
            this.newBadge = newBadge;
            return this.newBadge;
        }

        public ImageView getCouponBadge() {
            return couponBadge;
        }

        public ImageView setCouponBadge(ImageView couponBadge) {
            this.couponBadge = couponBadge;
            return this.couponBadge;
        }

        public TextView getName() {
            return name;
        }

        public TextView setName(TextView name) {
            this.name = name;
            return this.name;
        }

        public TextView getLikeCount() {
            return likeCount;
        }

        public TextView setLikeCount(TextView likeCount) {
            this.likeCount = likeCount;
            return this.likeCount;
        }
    }

    /**
     * Builds or reuses a cell and binds the item at position. If an exception occurs, binding
     * stops at that step and the cell is returned partly filled.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        PrefData.getInstance(context);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommend, parent, false);

            holder = new ViewHolder();
            holder.setImage(convertView.findViewById(R.id.iv_recommend_image));
            holder.setLabel(convertView.findViewById(R.id.tv_contents_label));
            holder.setVideo(convertView.findViewById(R.id.iv_recommend_video));
            holder.setNewBadge(convertView.findViewById(R.id.iv_recommend_new));
            holder.setCouponBadge(convertView.findViewById(R.id.iv_recommend_coupon));
            holder.setName(convertView.findViewById(R.id.tv_recommend_name));
            holder.setLikeCount(convertView.findViewById(R.id.tv_recommend_like));
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        try {
            // If the image fails to load, the drawable from CommonUtils.getSaveMainBrand is shown
            // instead.
            Glide.with(context).load(products.get(position).getImagePath())
                    .error( CommonUtils.getSaveMainBrand(context) )
                    .into(holder.getImage());


            BALog.d("ImagePath : "+products.get(position).getImagePath());

            // Only names that StringUtil.isValidString accepts replace the stored ones. For
            // example, if item A has a brand and item B lacks one, B's label shows A's brand.
            if (StringUtil.isValidString(products.get(position).getBrandNm())) {
                brandName = products.get(position).getBrandNm();
            }
            if (StringUtil.isValidString(products.get(position).getCategoryNm())) {
                categoryName = products.get(position).getCategoryNm();
            }

            // Content type "V" shows the video marker and a brand label. A brand outside the five
            // listed names leaves the label as the reused cell had it.
            if ("V".equals(products.get(position).getContentGbn())) {
                BALog.d("is rec grid adapter2 : "+brandName);
                holder.getVideo().setVisibility(View.VISIBLE);

                if ("설화수".equals(brandName)) {
                    bindLabel( brandName, holder.getLabel(), "#d27e3b" );
                } else if ("헤라".equals(brandName)) {
                    bindLabel( brandName, holder.getLabel(), "#5c276e" );
                } else if ("ALVOBEX".equals(brandName)) {
                    // For this brand, the label shows different text from the stored name.
                    bindLabel( "예시브랜드", holder.getLabel(), "#0b2317" );
                } else if ("프리메라".equals(brandName)) {
                    bindLabel( brandName, holder.getLabel(), "#719883" );
                } else if ("통합".equals(brandName)) {
                    bindLabel( brandName, holder.getLabel(), "#0b2560" );
                }
            } else if ("C".equals(products.get(position).getContentGbn())) {
                BALog.d("is rec grid adapter3 : "+products.get(position).getContentGbn());
                holder.getVideo().setVisibility(View.GONE);

                if ("생활".equals(categoryName) || "뷰티".equals(categoryName) || "패션".equals(categoryName)
                        || "뷰티it슈".equals(categoryName)) {
                    bindLabel( categoryName, holder.getLabel(), "#0b2560" );
                } else {
                    holder.getLabel().setVisibility(View.GONE);
                }
            }

            holder.getName().setText(products.get(position).getTitle());
            // The like-count field shows the item's view count.
            holder.getLikeCount().setText(products.get(position).getViewCnt());




            // Only the exact value "Y" shows the badge; null or any other value hides it. Each
            // badge is therefore set explicitly on every bind.
            if ("Y".equals(products.get(position).getCouponYn())) {
                holder.getCouponBadge().setVisibility(View.VISIBLE);
            } else {
                holder.getCouponBadge().setVisibility(View.GONE);
            }

            if ("Y".equals(products.get(position).getNewYn())) {
                holder.getNewBadge().setVisibility(View.VISIBLE);
            } else {
                holder.getNewBadge().setVisibility(View.GONE);
            }

        } catch(Exception ex) {

        }

        return convertView;
    }

}
