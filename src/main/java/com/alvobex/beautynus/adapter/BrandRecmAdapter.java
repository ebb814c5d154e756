/*
 * Shows recommended brand products as cards with a title and an image, and each card opens the
 * product detail screen when tapped. setList swaps the list and posts notifyDataSetChanged through
 * a Handler on the calling thread. onCreateViewHolder overwrites the stored context with the
 * parent's context. Click handlers read that context through getContext when tapped and cast it to
 * Activity.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.model.BrandData_RecommendItem;
import com.alvobex.beautynus.screen.webview.ProductDetailActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class BrandRecmAdapter extends RecyclerView.Adapter<BrandRecmAdapter.itemViewHolder>
{

    public Context                   context;
    /**
     * The constructor replaces this initial list with its argument, and a null list makes
     * getItemCount report zero rows.
     */
    public List<BrandData_RecommendItem> items = new ArrayList<>();
    public BrandRecmAdapter(Context context, List<BrandData_RecommendItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Lets the anonymous click listener read the adapter's context at click time, which by then is
     * the context set in onCreateViewHolder.
     */
    public static Context getContext(BrandRecmAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount()
    {
        if(items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * The refresh is posted rather than run directly. Handler() binds to the calling thread's
     * Looper and throws if that thread has none; the catch then only prints the error, so the list
     * is swapped without a refresh.
     */
    public void setList(List<BrandData_RecommendItem> items) {
        this.items = items;

        try {
            Handler handler = new Handler();
            handler.post(()-> {
                this.notifyDataSetChanged();
            });
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    public itemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Later binds and clicks use the RecyclerView's own context instead of the one passed to
        // the constructor.
        this.context = parent.getContext();

        // With a null root the card's XML layout params are dropped, so the RecyclerView assigns
        // default params.
        return new itemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_main_hot_items,null));
    }

    @Override
    public void onBindViewHolder(@NonNull itemViewHolder holder,
                                 int position)
    {
        BrandData_RecommendItem item = items.get(position);

        holder.getTitle().setText(item.productNm);
        if (ScreenUtils.isTabletDevice(context)) {
            holder.getTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.f);
        }

        String imagePath = item.imagePath;
        Log.e("gitImagePath",imagePath);
        // Uses the same case-insensitive ".gif" test: GIFs animate with their source cached on
        // disk, and other images load a 10% thumbnail first.
        if(imagePath.toLowerCase().contains(".gif")){
            Glide.with(context)
                    .load(imagePath)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.getImage());
        }else{
            Glide.with(context)
                    .load(imagePath)
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .dontTransform()
                    .placeholder(R.drawable.placeholder)
                    .into(holder.getImage());
        }

        // The listener is set again on each bind and captures the item at this position, so a
        // recycled card opens the right product.
        holder.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/BrandRecmAdapter$1", "onClick");
                Intent intent = new Intent(getContext(BrandRecmAdapter.this), ProductDetailActivity.class);
                intent.putExtra("angelTalkTalk", "N");
                intent.putExtra("productCd", item.productCd);
                intent.putExtra("productNm", item.productNm);
                getContext(BrandRecmAdapter.this).startActivity(intent);
                ((Activity)getContext(BrandRecmAdapter.this)).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/BrandRecmAdapter$1", "onClick");
            }
        });
    }

    /**
     * Looks up the card's button, title and image once, and binding reads them through the
     * getters.
     */
    public class itemViewHolder extends RecyclerView.ViewHolder
    {
        public ButtonWrap button;
        public TextView   title;
        public ImageView  image;

        public itemViewHolder(View view)
        {
            super(view);

            button = view.findViewById(R.id.btn_item);
            title = view.findViewById(R.id.tv_main_beauty_contents_title);
            image = view.findViewById(R.id.iv_main_beauty_contents_image);
        }

        public TextView getTitle() { return title; }
        public ImageView getImage() { return image; }
        public ButtonWrap getButton() { return button; }
    }

}
