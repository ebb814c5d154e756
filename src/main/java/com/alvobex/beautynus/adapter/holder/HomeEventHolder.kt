/*
 * Binds a home section whose items show in an auto-scrolling pager with a row of indicator bars
 * below it. The two-argument onBindView stores the list and section id, then setLayout builds the
 * adapter, sets up the pager and draws the first indicator state. Each page change calls
 * setIndicator again, which rebuilds the whole bar row. The section id decides the title text and
 * whether the subtitle shows.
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
import com.alvobex.beautynus.adapter.HomeBrandDayAdapter
import com.alvobex.beautynus.api.EventList
import com.alvobex.beautynus.api.model.MainMergeModel
import com.alvobex.beautynus.screen.view.AutoScrollViewPager
import com.alvobex.beautynus.utils.ScreenUtils

import java.util.ArrayList

class HomeEventHolder(itemView: View?) : BaseViewHolder<MainMergeModel<*>>(itemView) {
    private val pager: AutoScrollViewPager? = itemView?.findViewById(R.id.pager_dpt)
    private val indicatorContainer: LinearLayout? = itemView?.findViewById(R.id.indicator_container)
    private val titleView: TextView? = itemView?.findViewById(R.id.tv_title)
    private val subTitleView: TextView? = itemView?.findViewById(R.id.tv_sub_title)
    /**
     * Empty until a bind with a non-null item; setLayout and the page listener both read it.
     */
    var mList : List<EventList> = ArrayList()
    private var sectionId: String? = null

    /**
     * Left empty; only the two-argument bind fills this holder.
     */
    override fun onBindView(context: Context?, item: MainMergeModel<*>?, refreshState: Boolean, totalCount: Int) {
    }

    override fun onBindView(context: Context?, item: MainMergeModel<*>?) {
        mContext = context
        if(item != null){
            mList = item.getData<List<EventList>>()
            sectionId = item.id
            setLayout()
        }
    }

    /**
     * maxCnt is the last index, so the row gets maxCnt+1 equal bars and only the one at pos uses
     * the thumb drawable; e.g. 4 items give maxCnt 3 and bars 0 to 3. With one item maxCnt is 0
     * and the row is hidden; with no items it is -1, the loop adds nothing and the row stays
     * visible but empty.
     */
    fun setIndicator(maxCnt: Int, pos: Int) {
        // Brand day shows its period in the subtitle
        if(sectionId == "ID_BRAND_DAY") {
            this.subTitleView?.visibility = View.VISIBLE
            this.subTitleView?.text = "기간 : 10월 1일-10월 1${pos}일"
        }

        // Width 0 with weight 1, shared by every bar, splits the row width evenly among them.
        val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)

        if (maxCnt == 0) {
            indicatorContainer!!.visibility = View.GONE
            return
        } else {
            indicatorContainer!!.visibility = View.VISIBLE
            // Clearing first makes each call replace the row rather than append to it.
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

        if(sectionId == "ID_SPECIAL_BENEFIT") {
            titleView?.text = "스페셜 혜택"
        }


        val adapter = HomeBrandDayAdapter(mContext, mList)
        pager!!.adapter = adapter
        pager.setInterval(3000)
        pager.setScrollDurationFactor(3.0)
        // Clearing before adding keeps a rebound holder from collecting one page listener per
        // bind.
        pager.clearOnPageChangeListeners()
        pager.setScrollEnable(false)

        setIndicator(mList.size-1, 0)
        pager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The modulo maps the pager position back into the list range, e.g. 3 items and
                // position 7 light bar 1.
                val curPos = position%(mList.size)
                setIndicator(mList.size-1, curPos)
            }
        })
    }
}
