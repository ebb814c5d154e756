/*
 * Fills a grid of movie-style content cells, each with a Glide-loaded image, a title, a video
 * marker and a colored label. Each cell's container carries its position as a tag and shares one
 * click listener given at construction, so the listener reads the tag to tell which item was
 * tapped. For "V" content the label uses the brand name, and for "C" content it uses the category
 * name. Both names are overwritten by items that carry valid values and carry over to later items
 * that do not. addList replaces the list without redrawing.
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

public class RecommendGridMovieAdapter extends BaseAdapter {

    private ArrayList<BeautyContentsList> products;
    private LayoutInflater inflater;
    private Context context;
    /**
     * One listener shared by every cell. It learns the tapped position from the container's tag,
     * not from its own state.
     */
    private View.OnClickListener clickListener;
    /**
     * Fallback names that getView overwrites as rows are bound, so their values depend on which
     * rows were drawn before.
     */
    private String categoryName, brandName;

    public RecommendGridMovieAdapter(Context context, ArrayList<BeautyContentsList> arrayList, String categoryName, String brandName, View.OnClickListener clickListener) {
        this.products = arrayList;
        this.context = context;
        this.categoryName = categoryName;
        this.brandName = brandName;
        this.clickListener = clickListener;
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
     * Shows the label with the given text on a solid background. The color string must parse with
     * Color.parseColor, or the call throws.
     */
    private void bindLabel(String brandName, TextView label, String color) {
        label.setVisibility(View.VISIBLE);
        label.setText(brandName);
        label.setBackgroundColor( Color.parseColor(color) );
    }

    /**
     * Caches a cell's views so lookups run only when a cell is first inflated. Each setter stores
     * the view it receives and returns it.
     */
    private class ViewHolder {
        private ImageView image, video;
        private View container;
        private TextView info, label;

        public View getContainer() {
            return container;
        }

        public View setContainer(View container) {
            this.container = container;
            return this.container;
        }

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

        public TextView getInfo() {
            return info;
        }

        public TextView setInfo(TextView info) {
            this.info = info;
            return this.info;
        }

    }

    /**
     * Builds or reuses a cell and binds the item at position. Every field is set again on each
     * call because cells are recycled.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        PrefData.getInstance(context);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommend_movie, parent, false);

            holder = new ViewHolder();
            holder.setContainer(convertView.findViewById(R.id.ly_item));
            holder.setImage(convertView.findViewById(R.id.iv_recommend_movie_image));
            holder.setLabel(convertView.findViewById(R.id.tv_contents_label));
            holder.setVideo(convertView.findViewById(R.id.iv_recommend_movie_video));
            holder.setInfo(convertView.findViewById(R.id.iv_recommend_movie_info));

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {

            // The tag is reset on every bind, including reused cells, so the listener sees the
            // current position rather than the one the cell was built for.
            holder.getContainer().setTag(position);
            holder.getContainer().setOnClickListener(clickListener);

            // If loading fails, the drawable from CommonUtils.getSaveMainBrand is shown instead.
            Glide.with(context).load(products.get(position).getImagePath())
                    .error( CommonUtils.getSaveMainBrand(context) )
                    .into(holder.getImage());

            BALog.d("ImagePath : "+products.get(position).getImagePath());

            // Only values that StringUtil.isValidString accepts replace the stored names. An item
            // without a brand therefore shows the brand of the last item that had one.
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

            holder.getInfo().setText(products.get(position).getTitle());

        } catch(Exception ex) {
            // The stack trace is printed, and the cell is returned with whatever was bound before
            // the failure.
            ex.printStackTrace();
        }

        return convertView;
    }

}
