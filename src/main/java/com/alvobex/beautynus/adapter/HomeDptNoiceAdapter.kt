/*
 * Supplies pages for a ViewPager of news banners, each with an image and optional title and
 * message text. getCount reports Int.MAX_VALUE for two or more items, and instantiateItem folds
 * the position with a modulo and keeps the folded index in the view's tag. A tap reads that tag
 * and calls openDetail. openDetail opens EventDetailActivity for the item when the stored login
 * state is true, and the login page otherwise.
 */
package com.alvobex.beautynus.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.alvobex.beautynus.R
import com.alvobex.beautynus.api.model.MainHomeNews_item
import com.alvobex.beautynus.common.CommonUtils
import com.alvobex.beautynus.preference.PrefData
import com.alvobex.beautynus.screen.brand.BrandMainActivity
import com.alvobex.beautynus.screen.main.event.EventDetailActivity
import com.alvobex.beautynus.utils.BALog
import com.alvobex.beautynus.utils.ScreenUtils
import com.alvobex.beautynus.utils.StringUtil
import com.bumptech.glide.Glide

class HomeDptNoiceAdapter(val mContext: Context,
                          val mList: List<MainHomeNews_item>): PagerAdapter() {

    var prefData: PrefData? = PrefData.getInstance(mContext)

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        if (CommonUtils.isListEmpty(mList))
            return 0

        // One item gives a single page. With more, positions run far past the list and are wrapped
        // in instantiateItem; for example, 5 items and position 12 give index 2.
        return if (mList.size == 1) mList.size else Int.MAX_VALUE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val pos = position % mList.size
        BALog.i("HomeTopViewPagerAdapter :"+mList[pos].imagePath)
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_dpt, null)

        val largeImage = view.findViewById<ImageView>(R.id.large_image)
        ScreenUtils.setResolutionHeight(mContext, largeImage.layoutParams, 360)

        Glide.with(mContext)
                .load(mList[pos].imagePath)
                .thumbnail(0.1f)
                .dontTransform()
                .dontAnimate()
                .into(largeImage)

        // Reads the index from the tag at tap time. The tag is set further down, before the view
        // is returned.
        view.setOnClickListener {
            val sPos = it.tag as Int
            openDetail(mContext, mList[sPos].evtSeq, mList[sPos].commentYn)
        }

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val viewBottomShadow = view.findViewById<View>(R.id.view_bottom_shadow)

        val evtText = mList[pos].evtText
        if(!StringUtil.isEmpty(evtText)) {
            var text1 = ""
            var text2 = ""
            // Text before the first ':::' becomes the title and the part after it the message, so
            // 'Sale:::Today only' gives title 'Sale' and message 'Today only'. Anything after a
            // second ':::' is dropped. Without the separator, the title is blank and the whole
            // text is the message.
            if (evtText.contains(":::")) {
                text1 = evtText.split(":::")[0]
                text2 = evtText.split(":::")[1]

                tvTitle.text = text1
                tvMsg.text = text2
            } else {
                tvTitle.text = ""
                tvMsg.text = evtText
            }

            // The bottom shadow shows only when some text is present, so an evtText of just ':::'
            // hides it, as an empty one does.
            if(tvTitle.text == "" && tvMsg.text == "") {
                viewBottomShadow.visibility = View.GONE
            } else {
                viewBottomShadow.visibility = View.VISIBLE
            }

        } else {
            viewBottomShadow.visibility = View.GONE
        }

        // Only tablets get larger text. Phones keep the sizes from the layout, which is freshly
        // inflated for each page.
        if(ScreenUtils.isTabletDevice(mContext)) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45F)
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25F)
        }

        container.addView(view, 0)
        view.setTag(pos)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * 이벤트 상세화면으로 이동한다.
     */
    fun openDetail(context: Context, eventSeq: String, commentYn: String) {
        // Comparing with true also sends a missing PrefData to the login page, the same as a
        // logged-out user.
        if(prefData?.getPREF_LOGIN_STATE() == true) {
            val intent = Intent(context, EventDetailActivity::class.java)
            intent.putExtra("eventSeq", eventSeq)
            intent.putExtra("commentYn", commentYn)
            intent.putExtra("category", "")
            context.startActivity(intent)

        } else {
            CommonUtils.moveToLoginPage(context as Activity)
        }
    }

    /**
     * Maps positions 0 to 3 to four brand codes and any other position to the first code, then
     * opens BrandMainActivity with it.
     */
    fun openBrand(pos: Int) {
        val brandCdAsString = when(pos) {
            0 -> "CD001001"
            1 -> "CD001002"
            2 -> "CD001003"
            3 -> "CD001004"
            else -> "CD001001"
        }

        val intent = Intent(mContext, BrandMainActivity::class.java)
            intent.putExtra("brandCd", brandCdAsString)
        mContext.startActivity(intent)
    }
}
