/*
 * Shows a horizontally scrolling list of best-review products on the home screen, one card per
 * MainHomeBestReview. The RecyclerView calls onCreateViewHolder, which inflates a card and has
 * Holder look up its child views once. onBindViewHolder then hands each item and the adapter's
 * fixed viewType string to Holder.bind. bind fills the texts, sizes the card and loads the image,
 * and it wires a click that logs a tracking event and opens the product detail screen.
 */
package com.alvobex.beautynus.adapter

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvobex.beautynus.R
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.api.model.MainHomeBestReview
import com.alvobex.beautynus.screen.webview.ProductDetailActivity
import com.alvobex.beautynus.utils.ScreenUtils
import com.bumptech.glide.Glide

/**
 * viewType is a string fixed for the whole adapter, not RecyclerView's per-row int view type; bind
 * uses it only to decide whether the like and review counters are shown.
 */
class HomeHorzPrdAdapter(
    val mContext: Context,
    val mList: List<MainHomeBestReview>,
    val viewType: String
) :
    RecyclerView.Adapter<HomeHorzPrdAdapter.Holder>() {
    /**
     * Every row uses the same layout, so the int viewType argument is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view =
            LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_horizontal_list, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = mList[position]

        holder.bind(data, viewType, mContext)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Looks up the card's child views once per holder, so bind can reuse them each time the row is
     * recycled.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btn_item: LinearLayout
        val iv_main_beauty_contents_image: ImageView
        val tv_main_beauty_contents_title: TextView
        val tv_main_beauty_contents_like: TextView
        val tv_main_beauty_contents_view: TextView
        val ly_main_beauty_contents_like: View

        init {
            btn_item = itemView.findViewById(R.id.btn_item)
            iv_main_beauty_contents_image =
                itemView.findViewById(R.id.iv_main_beauty_contents_image)
            tv_main_beauty_contents_title =
                itemView.findViewById(R.id.tv_main_beauty_contents_title)
            tv_main_beauty_contents_like =
                itemView.findViewById(R.id.tv_main_beauty_contents_like)
            tv_main_beauty_contents_view =
                itemView.findViewById(R.id.tv_main_beauty_contents_view)
            ly_main_beauty_contents_like =
                itemView.findViewById(R.id.ly_main_beauty_contents_like)
        }

        fun bind(item: MainHomeBestReview, viewType: String, context: Context) {
            // On each bind, ScreenUtils resizes the card width from a design value of 140, editing
            // the existing layout params in place.
            ScreenUtils.setResolutionWidth(context, btn_item.layoutParams, 140)

            tv_main_beauty_contents_title.text = item.productNm
            // With exactly "hot_review" the counter row is shown and filled. Any other value hides
            // it with GONE, so it takes no space.
            if ("hot_review" == viewType) {
                ly_main_beauty_contents_like.visibility = View.VISIBLE
                tv_main_beauty_contents_like.text = item.likeCnt
                tv_main_beauty_contents_view.text = item.reviewCnt
            } else {
                ly_main_beauty_contents_like.visibility = View.GONE
            }
            // Only tablets get larger text sizes; other devices keep the sizes set in the layout.
            if (ScreenUtils.isTabletDevice(context)) {
                tv_main_beauty_contents_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f)
                tv_main_beauty_contents_like.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                tv_main_beauty_contents_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            }
            // Glide shows the placeholder first, then a tenth-size thumbnail, then the full image,
            // with transformations and animations turned off.
            Glide.with(context)
                .load(item.imagePath)
                .placeholder(R.drawable.placeholder)
                .thumbnail(0.1f)
                .dontTransform().dontAnimate()
                .into(iv_main_beauty_contents_image)
            // The listener captures this bind's item, so rebinding a recycled holder replaces it
            // with the new product.
            btn_item.setOnClickListener {
                TrackingHelper.logEvent(
                    "뷰티엔젤>메인",
                    "main",
                    "메인화면",
                    "베스트 리뷰 상품",
                    item.productNm
                )
                // The detail screen receives a fixed title from resources, angelTalkTalk set to
                // "N", and the product code and name of the tapped item.
                val intent = Intent(
                    context,
                    ProductDetailActivity::class.java
                )
                intent.putExtra(
                    "TITLE",
                    mContext.getString(R.string.str_menu_review_new)
                );
                intent.putExtra("angelTalkTalk", "N")
                intent.putExtra("productCd", item.productCd)
                intent.putExtra(
                    "productNm",
                    item.productNm
                )
                context.startActivity(intent)
            }
        }
    }
}
