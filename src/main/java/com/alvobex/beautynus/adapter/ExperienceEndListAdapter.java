/*
 * Shows finished experience-group events as image tiles in a RecyclerView. setListData stores the
 * list and redraws, onCreateViewHolder inflates a tile through ProductViewHolder.newInstance, and
 * onBindViewHolder hands each item to bindItem. bindItem loads the image with Glide and sets a
 * click handler. On a click the handler logs a tracking event, then shows the item's coupon-sold
 * text as an alert if there is one; otherwise it opens the detail screen for a logged-in user or
 * the login page for anyone else.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.ExperienceList;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.main.experience.ExperienceDetailActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

public class ExperienceEndListAdapter extends RecyclerView.Adapter<ExperienceEndListAdapter.ProductViewHolder> {
    public Context context;
    public List<ExperienceList> experienceList;

    /**
     * Holds the value last computed by getItemCount; it is recomputed on every call.
     */
    public int itemCount;

    public ExperienceEndListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, an empty list gives 1 row and a list of 3 gives 3 rows. The
        // single row for an empty list is only bound if CommonUtils.isListEmpty lets
        // onBindViewHolder through.
        if (experienceList != null) {
            if (experienceList.size() == 0) {
                itemCount = 1;
            } else {
                itemCount = experienceList.size();
            }
        } else {
            itemCount = 0;
        }
        return itemCount;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row.
     */
    public void setListData(List<ExperienceList> dataList) {
        try {
            this.experienceList = dataList;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Using the position as the view type gives each position its own type, so RecyclerView never
     * reuses a holder from one position at another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Row ids are positions, so they move when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // Guards the get call, so no item is read from an empty list.
        if (!CommonUtils.isListEmpty(experienceList)) {
            ProductViewHolder.bindHolder(holder, context, experienceList.get(position), position);
        }
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ProductViewHolder.newInstance(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(ProductViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.getAdapterPosition();
    }

    /**
     * Holds the tile's background image; the static helpers delegate to its instance methods.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView eventBgImage;

        public ProductViewHolder(View itemView, int vType) {
            super(itemView);
            eventBgImage = itemView.findViewById(R.id.iv_item_mystore_event_bg);
        }

        public static void bindHolder(ProductViewHolder holder, Context context, ExperienceList product, int position) {
            holder.bindItem(context, product, position);
        }

        public static Boolean isLoggedIn(ProductViewHolder holder, Context c) {
            return holder.checkLoginState(c);
        }

        /**
         * Reads the stored login flag through PrefData.
         */
        public final Boolean checkLoginState(Context c) {
            return PrefData.getInstance(c).getPREF_LOGIN_STATE();
        }

        public static ProductViewHolder newInstance(ViewGroup parent, int vType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exprience_list, parent, false);
            return new ProductViewHolder(rootView, vType);
        }

        /**
         * A null product leaves the holder's views as they are. The main brand image from
         * CommonUtils serves as both placeholder and error image.
         */
        public final void bindItem(Context context, final ExperienceList product, int position) {
            if (product == null) {
                return;
            }

            try {
                Glide.with(context)
                        .load(product.getImagePath())
                        .dontAnimate()
                        .error(CommonUtils.getSaveMainBrand(context))
                        .placeholder(CommonUtils.getSaveMainBrand(context))
                        .into(eventBgImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener captures this product, so each bind replaces the previous listener with
            // one for the new item.
            eventBgImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMQAMpmAgent.getInstance()
                            .startEvent("com/alvobex/beautynus/adapter/ExperienceEndListAdapter$ProductViewHolder$1",
                            "onClick");
                    //step 1 수집
                    TrackingHelper.logEvent("뷰티엔젤>체험단", "experience group", "체험단", "종료된 체험단", product.getEventSeq());

                    //step 2 application 로직
                    if (StringUtil.isValidString(product.getCouponSold())) {
                        AndroidUtil.showAlert(context, product.getCouponSold());
                    } else {
                        // The logged-in check runs only when there is no coupon-sold message.
                        if (isLoggedIn(ProductViewHolder.this, context)) {
                            Intent intent = new Intent(context, ExperienceDetailActivity.class);
                            // The detail screen receives the event sequence and comment flag as
                            // extras named eventSeq and commentYn.
                            intent.putExtra("eventSeq", product.getEventSeq());
                            intent.putExtra("commentYn", product.getCommentYn());
                            context.startActivity(intent);
                        } else {
                            // The cast requires the adapter's context to be an Activity; any other
                            // Context throws ClassCastException here.
                            CommonUtils.moveToLoginPage((Activity) context);
                        }
                    }
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/beautynus/adapter/ExperienceEndListAdapter$ProductViewHolder$1",
                            "onClick");
                }
            });
        }
    }
}
