/*
 * Supplies pages for a ViewPager of special-benefit event banners that can be swiped onward
 * without running out of pages. getCount reports Int.MAX_VALUE once there are two or more events.
 * instantiateItem folds each page position back into mList with a modulo, inflates a banner, loads
 * its image and stores the folded index as the view's tag. A tap reads that tag and calls
 * openEvent, which logs a tracking event and then, depending on the event's codes and the stored
 * login state, opens the login page or an event screen.
 */
package com.alvobex.beautynus.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.alvobex.beautynus.R
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.api.EventList
import com.alvobex.beautynus.common.CommonUtils
import com.alvobex.beautynus.preference.PrefData
import com.alvobex.beautynus.screen.main.event.EventRouletteActivity
import com.alvobex.beautynus.screen.main.event.mission.BeautyConsultingActivity
import com.alvobex.beautynus.screen.main.event.mission.EventCardGameActivity
import com.alvobex.beautynus.utils.BALog
import com.alvobex.beautynus.utils.ScreenUtils
import com.bumptech.glide.Glide

class HomeBrandDayAdapter(val mContext: Context,
                          val mList: List<EventList>): PagerAdapter() {

    /**
     * Read by openEvent at tap time to choose between the login page and an event screen.
     */
    var prefData: PrefData? = PrefData.getInstance(mContext)

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        if (CommonUtils.isListEmpty(mList))
            return 0

        // A single event yields exactly one page, so it cannot be swiped. With more, the huge
        // count lets the pager keep scrolling, while instantiateItem wraps positions back into
        // range.
        return if (mList.size == 1) mList.size else Int.MAX_VALUE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Maps the pager position into the list; for example, with 3 events, position 7 gives 7 %
        // 3 = 1.
        val pos = position % mList.size
        BALog.i("HomeTopViewPagerAdapter :", "position:"+pos+"   thumb : "+mList[pos].toString())
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_brand, null)

        val largeImage = view.findViewById<ImageView>(R.id.large_image)
        Glide.with(mContext)
                .load(mList[pos].imagePath)
                .thumbnail(0.1f)
                .dontTransform()
                .dontAnimate()
                .into(largeImage)

        // The listener reads the tag only when tapped, so the tag set a few lines below is in
        // place before any tap.
        view.setOnClickListener { openEvent(it.tag as Int) }
        ScreenUtils.setResolutionHeight(mContext, largeImage.layoutParams, 274)

        container.addView(view, 0)
        view.setTag(pos)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }


    /**
     * 이벤트를 tracking하고 이벤트 타입에 따라 적당한 페이지로 이동한다.
     */
    fun openEvent(i: Int) {
        // Logged before the login check, so taps by logged-out users are recorded too.
        TrackingHelper.logEvent("뷰티엔젤>메인", "main", "메인화면", "스페셜혜택", mList[i].eventGbn)

        // RG and R2 are checked first. Each opens the roulette screen with the same code passed
        // on, and both need a login.
        if(mList[i].eventGbn == "RG") {
            if(!prefData?.getPREF_LOGIN_STATE()!!) {
                CommonUtils.moveToLoginPage(mContext as Activity)
            } else {
                var intent = Intent(mContext, EventRouletteActivity::class.java)
                intent.putExtra("eventSeq", mList[i].eventSeq)
                intent.putExtra("eventGbn", "RG")
                mContext.startActivity(intent)
            }

        } else if(mList[i].eventGbn == "R2") {
            if(!prefData?.getPREF_LOGIN_STATE()!!) {
                CommonUtils.moveToLoginPage(mContext as Activity)
            } else {
                var intent = Intent(mContext, EventRouletteActivity::class.java)
                intent.putExtra("eventSeq", mList[i].eventSeq)
                intent.putExtra("eventGbn", "R2")
                mContext.startActivity(intent)
            }


        } else if("MS".equals(mList[i].postGbn)) {
            if(!prefData?.getPREF_LOGIN_STATE()!!) {
                CommonUtils.moveToLoginPage(mContext as Activity)
            } else {
                if(mList[i].eventGbn == "AC") {
                    var intent = Intent(mContext, BeautyConsultingActivity::class.java)
                    mContext.startActivity(intent)
                } else if(mList[i].eventGbn == "CG") {
                    var intent = Intent(mContext, EventCardGameActivity::class.java)
                    mContext.startActivity(intent)
                }
            }
        }
    }
}
