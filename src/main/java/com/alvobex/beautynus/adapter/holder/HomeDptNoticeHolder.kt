/*
 * Shows a fixed-title pager of news items, with scrolling set off through setScrollEnable(false),
 * and a segmented indicator bar under it. onBindView stores the context and item list, then
 * setLayout attaches a new adapter, configures the auto-scrolling pager and replaces its page
 * listener. Each page change maps the pager position back onto the item list and redraws the
 * indicator so the matching cell is lit.
 */
package com.alvobex.beautynus.adapter.holder

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.alvobex.beautynus.R
import com.alvobex.beautynus.adapter.HomeDptNoiceAdapter
import com.alvobex.beautynus.api.model.MainHomeNews_item
import com.alvobex.beautynus.api.model.MainMergeModel
import com.alvobex.beautynus.screen.view.AutoScrollViewPager
import com.alvobex.beautynus.utils.ScreenUtils

class HomeDptNoticeHolder(itemView: View?) : BaseViewHolder<MainMergeModel<*>>(itemView) {

    var mList : List<MainHomeNews_item> = ArrayList()
    private val pager: AutoScrollViewPager? = itemView?.findViewById(R.id.pager_dpt)
    private val indicatorContainer: LinearLayout? = itemView?.findViewById(R.id.indicator_container)
    private val titleView: TextView? = itemView?.findViewById(R.id.tv_title)

    /**
     * As in the brand row, maxCnt is the last index, so maxCnt + 1 equal-width cells are drawn and
     * only the one at pos gets the black thumb; a single item (maxCnt 0) hides the bar. The
     * container is emptied first so redraws never add cells.
     */
    fun setIndicator(maxCnt : Int,pos:Int){
        if(maxCnt == 0){
            indicatorContainer?.visibility = View.GONE
        }else{
            indicatorContainer?.visibility = View.VISIBLE
            indicatorContainer!!.removeAllViews()
            val params = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1F
            )

            for(i in 0..maxCnt){
                val imageView = ImageView(mContext)
                imageView.layoutParams = params
                if(i==pos){
                    imageView.setBackgroundResource(R.drawable.home_scrollbar_horizontal_thumb_black)
                }else{
                    imageView.setBackgroundColor(ContextCompat.getColor(mContext,android.R.color.transparent))
                }
                indicatorContainer.addView(imageView)
            }
        }
    }

    fun setLayout(){
        if(ScreenUtils.isTabletDevice(mContext)){
            /* tablet */
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = ScreenUtils.convertDpToPixel(mContext,80)
            titleView?.layoutParams = params
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,40f)
        }
        titleView?.text = "\ubc31\ud654\uc810 \uc18c\uc2dd"

        // A new adapter is built on each bind from the current mList.
        val adapter = HomeDptNoiceAdapter(mContext,mList)
        pager!!.adapter = adapter
        pager.setInterval(3000)
        pager.setScrollDurationFactor(3.0)
        // Old page listeners are cleared before one is added below, so a recycled holder redraws
        // the indicator only once per page change.
        pager.clearOnPageChangeListeners()
        pager.setScrollEnable(false)
        // Starts with the first cell lit, matching page 0.
        setIndicator(mList.size -1 , 0)
        pager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The modulo keeps the index inside the item list even when the pager position
                // runs past it, e.g. position 7 with 3 items lights cell 1.
                val pos = position % mList.size
                setIndicator(mList.size -1 , pos)
            }

        })
    }

    /**
     * A null item keeps the previous list and skips setLayout.
     */
    override fun onBindView(context: Context?, item: MainMergeModel<*>?) {
        mContext = context
        if (item != null){
            mList = item.getData<List<MainHomeNews_item>>()
            setLayout()
        }
    }

    override fun onBindView(
        context: Context?,
        item: MainMergeModel<*>?,
        refreshState: Boolean,
        totalCount: Int
    ) {
    }

}
