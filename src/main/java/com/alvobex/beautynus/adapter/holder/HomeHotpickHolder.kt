/*
 * Binds the gift shop hot pick section as an auto-scrolling pager with a row of indicator bars.
 * onBindView stores the context, preferences and list, then setLayout sets a fixed title, builds
 * the adapter, sets up the pager and adds a page listener that redraws the indicator on each page
 * change. setIndicator rebuilds the whole bar row on every call, and the pager height is sized
 * last.
 */
package com.alvobex.beautynus.adapter.holder

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.alvobex.beautynus.R
import com.alvobex.beautynus.adapter.HomeHotpickAdapter
import com.alvobex.beautynus.api.model.MainHomeHpList_item
import com.alvobex.beautynus.api.model.MainMergeModel
import com.alvobex.beautynus.preference.PrefData
import com.alvobex.beautynus.screen.view.AutoScrollViewPager
import com.alvobex.beautynus.utils.ScreenUtils

import java.util.ArrayList

class HomeHotpickHolder(itemView: View?) : BaseViewHolder<MainMergeModel<*>>(itemView) {
    private val pager: AutoScrollViewPager? = itemView?.findViewById(R.id.pager_dpt)
    private val indicatorContainer: LinearLayout? = itemView?.findViewById(R.id.indicator_container)
    private val titleView: TextView? = itemView?.findViewById(R.id.tv_title)
    var mList : List<MainHomeHpList_item> = ArrayList()
    /**
     * Set by setLayout; reading it before a bind with a non-null item throws.
     */
    lateinit var autoPager: HomeHotpickAdapter
    lateinit var prefData: PrefData

    override fun onBindView(context: Context?, item: MainMergeModel<*>?) {
        mContext = context
        prefData = PrefData.getInstance(context)

        if(item != null){
            mList = item.getData<List<MainHomeHpList_item>>()
            setLayout()
        }
    }

    /**
     * Left empty; only the two-argument bind fills this holder.
     */
    override fun onBindView(context: Context?, item: MainMergeModel<*>?, refreshState: Boolean, totalCount: Int) {
    }

    /**
     * maxCnt is the last index, so maxCnt+1 equal bars are drawn and only pos gets the thumb
     * drawable; e.g. 3 items give bars 0 to 2. A single item gives maxCnt 0 and hides the row; an
     * empty list gives -1, adding no bars while the row stays visible.
     */
    fun setIndicator(maxCnt: Int, pos: Int) {
        val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)

        if (maxCnt == 0) {
            indicatorContainer?.visibility = View.GONE
            return
        } else {
            indicatorContainer?.visibility = View.VISIBLE
            // Old bars are cleared so each call replaces the row rather than appending to it.
            indicatorContainer!!.removeAllViews()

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

        titleView?.text = "기프트샵 핫픽"

        autoPager = HomeHotpickAdapter(mContext, mList)
        pager!!.adapter = autoPager

        pager.setInterval(3000)  // Auto Scroll
        pager.setScrollDurationFactor(3.0) // Slower page transition; a smaller factor scrolls faster.
        // Clearing first keeps a rebound holder from collecting one page listener per bind.
        pager.clearOnPageChangeListeners()
        pager.setScrollEnable(false)

        // Draws the starting state with the first bar lit.
        setIndicator(mList.size-1, 0)
        pager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The modulo maps any pager position back into the list range, e.g. 4 items and
                // position 6 light bar 2.
                val curPos = position%(mList.size)
                setIndicator(mList.size-1, curPos)
            }
        })

        ScreenUtils.setResolutionHeight(mContext, pager.layoutParams, 360, 350)
    }
}
