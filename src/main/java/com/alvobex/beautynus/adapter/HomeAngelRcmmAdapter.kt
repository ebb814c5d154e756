/*
 * Shows recommended promotion items in a RecyclerView, one row per item in mList, each with a
 * banner image and a promotion title. onCreateViewHolder inflates a row and Holder caches its
 * views. onBindViewHolder hands the item and the adapter's context to Holder.bind, which sizes the
 * views for tablet or phone, loads the image, and wires a tap that logs a tracking event and opens
 * EventDetailActivity.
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
import com.alvobex.beautynus.api.model.MainHomeAngelPrd_item
import com.alvobex.beautynus.common.CommonUtils
import com.alvobex.beautynus.screen.main.event.EventDetailActivity
import com.alvobex.beautynus.utils.ScreenUtils
import com.bumptech.glide.Glide

class HomeAngelRcmmAdapter(val mContext: Context, var mList: List<MainHomeAngelPrd_item>) : RecyclerView.Adapter<HomeAngelRcmmAdapter.Holder>() {

    override fun getItemCount(): Int {
        return this.mList.size
    }

    /**
     * Swaps in the new list reference and redraws every row. No per-item change is reported, so
     * unchanged rows are rebound too.
     */
    fun setList(subList: List<MainHomeAngelPrd_item>) {
        this.mList = subList
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(this.mList[position], this.mContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Passing parent with attachToRoot false gives the row layout params from parent and
        // leaves attaching to the RecyclerView.
        return  Holder(LayoutInflater.from(this.mContext).inflate(R.layout.item_angel_rcmm, parent, false))
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ly_item: LinearLayout = itemView.findViewById(R.id.ly_item)
        val large_image: ImageView = itemView.findViewById(R.id.large_image)
        val tv_msg: TextView = itemView.findViewById(R.id.tv_msg)

        fun bind(item: MainHomeAngelPrd_item, context: Context) {
            tv_msg.text = item.promoTitle

            // Tablets get 25dp text and a size argument of 200, phones 240. On phones the text
            // size stays as the layout sets it.
            if (ScreenUtils.isTabletDevice(context)) {
                tv_msg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25F)
                ScreenUtils.setResolutionResize(context, large_image.layoutParams, 200)
                ScreenUtils.setResolutionWidth(context, tv_msg.layoutParams, 200)
            } else {
                ScreenUtils.setResolutionResize(context, large_image.layoutParams, 240)
                ScreenUtils.setResolutionWidth(context, tv_msg.layoutParams, 240)
            }
            // thumbnail(0.1f) shows a tenth-size load first. dontTransform and dontAnimate skip
            // Glide transformations and the fade-in.
            Glide.with(context)
                    .load(item.bannerImg)
                    .thumbnail(0.1f)
                    .dontTransform()
                    .dontAnimate()
                    .into(large_image)
            // The tap handler reads the item back from the tag, so it acts on whatever item was
            // bound to this row last.
            ly_item.tag = item
            ly_item.setOnClickListener { view: View ->
                val prdItem = view.tag as MainHomeAngelPrd_item
                TrackingHelper.logEvent("뷰티엔젤>메인", "main", "메인화면", "엔젤 추천 상품 - " + CommonUtils.changeBrandCd(prdItem.brandCd), prdItem.promoTitle)
                val intent = Intent(context, EventDetailActivity::class.java)
                intent.putExtra("eventSeq", prdItem.evtSeq)
                intent.putExtra("commentYn", prdItem.commentYn)
                intent.putExtra("category", prdItem.evtGbn)
                context.startActivity(intent)
            }
        }
    }
}
