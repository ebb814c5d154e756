/*
 * Shows reservation brands as a list of image rows. Each row is hidden when its model's openYn is
 * "N"; otherwise its image loads through Glide. Tapping a visible row opens ReservationActivity
 * with that brand's code, taken from the model stored on the row.
 */
package com.alvobex.beautynus.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.alvobex.beautynus.R
import com.alvobex.beautynus.api.model.ReservMainItemModel
import com.alvobex.beautynus.screen.reservation.ReservationActivity
import com.bumptech.glide.Glide

class ReservationListAdapter(
        context: Context,
        subList: List<ReservMainItemModel>
) : RecyclerView.Adapter<ReservationListAdapter.Holder>(){

    /**
     * setList replaces this reference without copying it, so the adapter reads the caller's list
     * directly.
     */
    var mList: List<ReservMainItemModel> = subList
    val mContext: Context = context

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(mList[position], mContext)
    }

    fun setList(subList: List<ReservMainItemModel>) {
        this.mList = subList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder  {
        val V: View = LayoutInflater.from(mContext).inflate(R.layout.item_reservation, parent, false)
        return Holder(V)
    }


    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ly_item : RelativeLayout = itemView.findViewById(R.id.ly_item)
        val iv_image : ImageView = itemView.findViewById(R.id.iv_image)

        fun bind(item: ReservMainItemModel, context: Context) {
            // Only the exact string "N" hides the row, and every other value, null included, shows
            // it.
            if (item.openYn == "N") {
                // A hidden row still counts in getItemCount, so positions stay aligned with the
                // list.
                ly_item.visibility = View.GONE
            } else {
                ly_item.visibility = View.VISIBLE

                Glide.with(context)
                    .load(item.imgUrl)
                    .thumbnail(0.1f)
                    .dontTransform()
                    .dontAnimate()
                    .into(iv_image)

                // Storing the model as the tag lets the click handler read whichever item was
                // bound last, even after the holder is recycled for another row.
                ly_item.tag = item
                ly_item.setOnClickListener {
                    val model = it.tag as ReservMainItemModel

                    // The intent is started from the adapter's context, not the context passed to
                    // bind.
                    val intent = Intent(this@ReservationListAdapter.mContext, ReservationActivity::class.java)
                    intent.putExtra("BRAND_CODE", model.brandCd)
                    this@ReservationListAdapter.mContext.startActivity(intent)
                }

            }
        }

    }

}
