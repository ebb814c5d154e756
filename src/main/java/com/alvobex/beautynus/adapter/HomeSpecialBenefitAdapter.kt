/*
 * Feeds a looping ViewPager of special-benefit banner images on the home screen, one image URL per
 * page. Counting and position folding work as in a looping pager: two or more URLs report
 * Int.MAX_VALUE pages, and instantiateItem takes the position modulo the list size. Tapping a page
 * reads its list index from the view tag, and openBrand maps that index to a brand code for
 * BrandMainActivity.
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
import com.alvobex.beautynus.common.CommonUtils
import com.alvobex.beautynus.preference.PrefData
import com.alvobex.beautynus.screen.brand.BrandMainActivity
import com.alvobex.beautynus.utils.BALog
import com.bumptech.glide.Glide

/**
 * 메인화면의 특별한 혜택 부분에 대한 로직을 담당하는 어댑터
 */
class HomeSpecialBenefitAdapter(val mContext: Context, val mList: ArrayList<String>) : PagerAdapter() {
    var prefData: PrefData? = PrefData.getInstance(mContext)

    /**
     * An empty list gives 0 pages, so the modulo in instantiateItem is never reached with a size
     * of zero.
     */
    override fun getCount(): Int {
        return if (CommonUtils.isListEmpty(mList)) {
            0
        } else {
            if (mList.size == 1) {
                mList.size
            } else {
                Int.MAX_VALUE
            }
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // For example, with 4 URLs, pager position 9 becomes 9 % 4 = 1.
        val position: Int = position % mList.size
        BALog.i("HomeTopViewPagerAdapter :", "position:$position   thumb : ${mList.get(position)}")

        val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_brand, null)

        val largeImage = view.findViewById<ImageView>(R.id.large_image)

        Glide.with(mContext)
            .load(mList[position])
            .thumbnail(0.1f)
            .dontTransform().dontAnimate()
            .into(largeImage)

        // The tag is set after addView, but a tap can only arrive once the page is on screen, by
        // which time the tag holds the folded index.
        view.setOnClickListener(View.OnClickListener {
            val pos = it.tag as Int
            openBrand(pos)
        })

        container.addView(view, 0)

        view.tag = position

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * Indexes 1, 2 and 3 each pick their own brand code. Index 0 and any index above 3 keep the
     * default code, so with five banners the fifth one (index 4) opens the same brand as the
     * first.
     */
    fun openBrand(pos: Int) {
        var brandCode = "CD001001"

        when(pos){
            1 -> {
                brandCode = "CD001002"
            }
            2 -> {
                brandCode = "CD001003"
            }
            3 -> {
                brandCode = "CD001004"
            }
        }

        val intent = Intent(mContext, BrandMainActivity::class.java)
        intent.putExtra("brandCd", brandCode)

        mContext.startActivity(intent)
    }
}
