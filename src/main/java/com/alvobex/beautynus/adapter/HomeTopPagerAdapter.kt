/*
 * Shows a swipeable banner of images from a list of URLs and opens a brand screen when a banner is
 * tapped. When the list has more than one URL, getCount reports a hundred times its size, and
 * instantiateItem folds each pager position back onto a real index with a modulo. Each page loads
 * its image through Glide and stores that index as the view's tag. The click handler reads the tag
 * back, and openBrand turns it into a brand code. setList swaps in a new list and refreshes the
 * pager.
 */
package com.alvobex.beautynus.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.alvobex.beautynus.R
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.common.CommonUtils
import com.alvobex.beautynus.preference.PrefData
import com.alvobex.beautynus.screen.brand.BrandMainActivity
import com.alvobex.beautynus.utils.BALog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class HomeTopPagerAdapter(context: Context) : PagerAdapter() {
    val mContext: Context = context
    var mList = ArrayList<String>()
    var prefData: PrefData? = null

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        // More than one page is repeated so the pager can be swiped around in a loop
        return if (CommonUtils.isListEmpty(mList)) {
            0
        } else if (mList.size == 1) {
            mList.size
        } else {
            // With 4 URLs the pager reports 400 pages, while a single URL stays at exactly one
            // page.
            mList.size * 100
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Maps the virtual position onto a real list index, so position 205 with 4 URLs loads
        // index 1.
        val po = position % mList.size
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.item_home_top_brand, null)

        val largeImg = view.findViewById<ImageView>(R.id.large_image)

        Glide.with(mContext)
            .load(mList[po])
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .thumbnail(0.1f)
            .dontTransform()
            .dontAnimate()
            .into(largeImg)

        view.setOnClickListener { v -> openBrand(v.tag as Int) }

        container.addView(view, 0)
        view.tag = po
        return view
    }

    init {
        prefData = PrefData.getInstance(context)
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * Indexes 0 to 3 each select their own code, and any other index keeps the default first code.
     */
    fun openBrand(pos : Int) {
        var brandCd = "CD001001"
        when (pos){
            0 -> brandCd = "CD001001"
            1 -> brandCd = "CD001002"
            2 -> brandCd = "CD001003"
            3 -> brandCd = "CD001004"
        }

        BALog.i("openBrand :", brandCd)
        // The event carries the brand code after CommonUtils.changeBrandCd converts it, not the
        // raw code that is sent in the intent.
        TrackingHelper.logEvent("뷰티엔젤>메인","main", "메인화면", "히어로배너", CommonUtils.changeBrandCd(brandCd))

        val intent = Intent(mContext, BrandMainActivity::class.java)
        intent.putExtra("brandCd", brandCd)
        mContext.startActivity(intent)
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up here after the next refresh.
     */
    fun setList(list: ArrayList<String>) {
        this.mList = list
        try {
            notifyDataSetChanged()
        } catch (e:java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
