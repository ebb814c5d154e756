/*
 * Binds a home section shown as a horizontal RecyclerView of items, with a row of indicator bars
 * that follows the user's scrolling. The two-argument onBindView stores the list and the item id
 * as viewType, then setLayout sets up the title, decoration, layout manager, adapter and scroll
 * listener. The listener tracks drag state in a shared field and, while dragging, moves the
 * highlighted bar to the first or last fully visible item. setLayout reads viewType, so it must
 * run after onBindView has set it.
 */
package com.alvobex.beautynus.adapter.holder

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvobex.beautynus.R
import com.alvobex.beautynus.adapter.HomeHorzPrdAdapter
import com.alvobex.beautynus.api.model.MainHomeBestReview
import com.alvobex.beautynus.api.model.MainMergeModel
import com.alvobex.beautynus.screen.view.ItemHorizontalDecoration
import com.alvobex.beautynus.utils.ScreenUtils

import java.util.ArrayList

class HomeHorzViewHolder(itemView: View?) : BaseViewHolder<MainMergeModel<*>>(itemView) {
    private val titleView: TextView? = itemView?.findViewById(R.id.tv_title)
    private val recyclerView: RecyclerView? = itemView?.findViewById(R.id.rv_horizontal)
    private val indicatorContainer: LinearLayout? = itemView?.findViewById(R.id.indicator_container)
    var mList : List<MainHomeBestReview> = ArrayList()
    /**
     * Set only in onBindView; reading it before a bind with a non-null item throws.
     */
    lateinit var viewType :String
    /**
     * Written by onScrollStateChanged and read by onScrolled, so indicator updates follow user
     * gestures only.
     */
    private var dragging = false
    /**
     * Kept so the next bind can remove this listener before adding its own.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Left empty; only the two-argument bind fills this holder.
     */
    override fun onBindView(context: Context?, item: MainMergeModel<*>?, refreshState: Boolean, totalCount: Int) {

    }

    override fun onBindView(context: Context?, item: MainMergeModel<*>?) {
        mContext = context

        if(item != null){
            mList = item.getData<List<MainHomeBestReview>>()
            viewType = item.id
            setLayout()
        }
    }

    /**
     * The first-visible lookup returns RecyclerView.NO_POSITION (-1) when no item is fully
     * visible, and this check leaves the row as it was in that case. Otherwise maxCnt is the last
     * index and maxCnt+1 bars are drawn; one item hides the row.
     */
    fun setIndicator(maxCnt: Int, pos: Int) {
        if(pos<0){
            return
        }
        val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)

        if (maxCnt == 0) {
            indicatorContainer!!.visibility = View.GONE
            return
        } else {
            indicatorContainer!!.visibility = View.VISIBLE
            indicatorContainer.removeAllViews()
        }

        for (i in 0..maxCnt) {
            val imageView = ImageView(mContext)
            imageView.layoutParams = lp
            if (i == pos) {
                imageView.setBackgroundResource(R.drawable.home_scrollbar_horizontal_thumb_black)
            } else {
                imageView.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent))
            }

            indicatorContainer.addView(imageView)
        }
    }

    fun setLayout() {
        // tablet setting
        if (ScreenUtils.isTabletDevice(mContext)) {
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.topMargin = ScreenUtils.convertDpToPixel(mContext, 80)
            titleView?.layoutParams = lp
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40f)
        }

        if(viewType == "hot_review"){
            titleView?.text = "베스트 리뷰 상품"
        }

        try {
            // Removing the earlier decoration keeps spacing from stacking up each time a reused
            // holder is bound.
            if (recyclerView!!.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
            val hPadding = ScreenUtils.convertDpToPixel(mContext, 20)
            val hMargin = ScreenUtils.convertDpToPixel(mContext, 15)

            recyclerView.addItemDecoration(ItemHorizontalDecoration(hPadding, hMargin))
            val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            recyclerView.layoutManager = linearLayoutManager
        } catch (e: Exception) {
            e.printStackTrace()
        }

        recyclerView!!.adapter = HomeHorzPrdAdapter(mContext, mList, viewType)
        // Draws the starting state with the first bar lit before any scrolling happens.
        setIndicator(mList.size-1, 0)
        // The listener from an earlier bind is removed before a new one is added, so a reused
        // holder keeps only one.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleView = (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastCompletelyVisibleItemPosition()
                val itemTotalCount = recyclerView.adapter!!.itemCount - 1
                val curPos = (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstCompletelyVisibleItemPosition()

                // update the indicator only while the user drags
                if(dragging){
                    // At the end of the list the first fully visible item can never reach the last
                    // index, so the last one is used instead; e.g. 5 items with items 3 and 4
                    // fully visible light bar 4, not 3.
                    if (lastVisibleView == itemTotalCount) {
                        setIndicator(mList.size-1, lastVisibleView)
                    }else{
                        setIndicator(mList.size-1, curPos)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // SETTLING changes nothing, so a fling that follows a drag keeps updating the bars
                // until the list stops; scrolls not started by a drag never set the flag.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        dragging = false
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        dragging = true
                    }
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener!!)
    }
}
