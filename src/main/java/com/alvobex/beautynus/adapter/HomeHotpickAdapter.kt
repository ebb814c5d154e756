/*
 * Feeds a looping ViewPager of gift shop hot-pick pages on the home screen, each built from one
 * MainHomeHpList_item as one large image, three small images and a message. When there are two or
 * more items, getCount reports an effectively endless page count, and instantiateItem folds the
 * pager position back into the list with modulo, so swiping wraps around. Each image keeps its
 * list index in its tag; a tap reads it back, routes through openGiftShop to a screen chosen by
 * that image's type code, and logs a tracking event. openGiftShop navigates only when a stored
 * preference enables the gift shop; otherwise showPopup shows a one-button dialog. setList and
 * getItemPosition together make the pager rebuild its pages for new data.
 */
package com.alvobex.beautynus.adapter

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
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.api.model.MainHomeHpList_item
import com.alvobex.beautynus.common.CommonUtils
import com.alvobex.beautynus.preference.PrefData
import com.alvobex.beautynus.screen.gift.GiftShopGateActivity
import com.alvobex.beautynus.screen.gift.GiftShopProductDetailActivity
import com.alvobex.beautynus.screen.gift.PremiumShopActivity
import com.alvobex.beautynus.screen.gift.SampleShopActivity
import com.alvobex.beautynus.utils.BtnOneImgDialog
import com.alvobex.beautynus.utils.ScreenUtils
import com.squareup.picasso.Picasso

/**
 * 메인 화면 > 기프트샵 핫픽 어댑터
 */
class HomeHotpickAdapter(val mContext: Context, var mList: List<MainHomeHpList_item>) :
    PagerAdapter() {
    /**
     * Preference store read by openGiftShop and showPopup for the gift shop switch, the message
     * and the popup image.
     */
    var prefData: PrefData = PrefData.getInstance(mContext)

    /**
     * An empty list gives 0 pages, so instantiateItem is never asked for a page and its modulo
     * never divides by zero. One item gives a single fixed page. Two or more items give
     * Int.MAX_VALUE, so the pager can keep moving without reaching an end.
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
        // Maps the pager position onto the list. For example, with 3 items, position 7 becomes 7 %
        // 3 = 1, so that page shows the second item.
        val position: Int = position % mList.size

        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_home_hotpick, null)

        val largeImage = view.findViewById<ImageView>(R.id.large_image)
        val ivSmall00 = view.findViewById<ImageView>(R.id.iv_small00)
        val ivSmall01 = view.findViewById<ImageView>(R.id.iv_small01)
        val ivSmall02 = view.findViewById<ImageView>(R.id.iv_small02)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)

        val pad00 = view.findViewById<View>(R.id.padding00)
        val pad01 = view.findViewById<View>(R.id.padding01)
        val pad02 = view.findViewById<View>(R.id.padding02)

        // The message is the left and right texts joined by one space.
        tvMsg.text = "${mList[position].hpLeftText} ${mList[position].hpRightText}"

        if (ScreenUtils.isTabletDevice(mContext)) {
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f)
        }

        // ScreenUtils sizes the padding views and images from design values: the spacers by width
        // or height, the large image by height, and the small images by the Resize variant.
        ScreenUtils.setResolutionWidth(mContext, pad00.layoutParams, 10)
        ScreenUtils.setResolutionHeight(mContext, pad01.layoutParams, 10)
        ScreenUtils.setResolutionHeight(mContext, pad02.layoutParams, 10)

        ScreenUtils.setResolutionHeight(mContext, largeImage.layoutParams, 307)
        ScreenUtils.setResolutionResize(mContext, ivSmall00.layoutParams, 96)
        ScreenUtils.setResolutionResize(mContext, ivSmall01.layoutParams, 96)
        ScreenUtils.setResolutionResize(mContext, ivSmall02.layoutParams, 96)

        // The tags hold the folded list index, so each click listener can find which item was
        // tapped.
        largeImage.tag = position
        ivSmall00.tag = position
        ivSmall01.tag = position
        ivSmall02.tag = position

        // Images load with no fade and no placeholder, so each view keeps its current content
        // until its picture arrives.
        Picasso.get().load(mList[position].hpMainImgURL)
            .noFade()
            .noPlaceholder()
            .into(largeImage)

        Picasso.get().load(mList[position].hpSub1ImgURL)
            .noFade()
            .noPlaceholder()
            .into(ivSmall00)

        Picasso.get().load(mList[position].hpSub2ImgURL)
            .noFade()
            .noPlaceholder()
            .into(ivSmall01)

        Picasso.get().load(mList[position].hpSub3ImgURL)
            .noFade()
            .noPlaceholder()
            .into(ivSmall02)

        // Each of the four images opens the target given by its own type and seq fields and logs
        // its own name. The large image uses the main fields; the small ones use sub1 to sub3 in
        // order.
        largeImage.setOnClickListener {
            val pos = it.tag as Int
            openGiftShop(
                mContext,
                mList[pos].hpMainType,
                mList[pos].hpMainSeq
            )
            TrackingHelper.logEvent(
                "뷰티엔젤>메인",
                "main",
                "메인화면",
                "기프트샵 핫픽",
                mList[position].hpMainNm
            )
        }

        ivSmall00.setOnClickListener {
            val pos = it.tag as Int
            openGiftShop(
                mContext,
                mList[pos].hpSub1Type,
                mList[pos].hpSub1Seq
            )
            TrackingHelper.logEvent(
                "뷰티엔젤>메인",
                "main",
                "메인화면",
                "기프트샵 핫픽",
                mList[position].hpSub1Nm
            )
        }

        ivSmall01.setOnClickListener {
            val pos = it.tag as Int
            openGiftShop(
                mContext,
                mList[pos].hpSub2Type,
                mList[pos].hpSub2Seq
            )
            TrackingHelper.logEvent(
                "뷰티엔젤>메인",
                "main",
                "메인화면",
                "기프트샵 핫픽",
                mList[position].hpSub2Nm
            )
        }

        ivSmall02.setOnClickListener {
            val pos = it.tag as Int
            openGiftShop(
                mContext,
                mList[pos].hpSub3Type,
                mList[pos].hpSub3Seq
            )
            TrackingHelper.logEvent(
                "뷰티엔젤>메인",
                "main",
                "메인화면",
                "기프트샵 핫픽",
                mList[position].hpSub3Nm
            )
        }

        // The page view itself is the key object returned to the pager. That is why
        // isViewFromObject compares by equality and destroyItem casts the object back to a View to
        // remove it.
        container.addView(view, 0)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * Kept in a field so the dialog's own button callback can reach it and dismiss it.
     */
    private var dialog: BtnOneImgDialog? = null

    /**
     * The gift shop counts as enabled only when the stored flag is exactly "Y". Types P, S and G
     * open the premium, sample and gate screens. GD and PD both open the product detail screen,
     * passing seq as productSeq and the type as shopType. Any other type, including null, falls
     * back to the gate screen.
     */
    private fun openGiftShop(context: Context, type: String?, seq: String?) {
        if ("Y" == prefData.getString("PREFERENCE_KEY_ENABLE_GIFTSHOP")) {
            when (type) {
                "P" -> {
                    context.startActivity(
                        Intent(
                            context,
                            PremiumShopActivity::class.java
                        )
                    )
                }

                "S" -> {
                    context.startActivity(
                        Intent(
                            context,
                            SampleShopActivity::class.java
                        )
                    )
                }

                "G" -> {
                    context.startActivity(
                        Intent(
                            context,
                            GiftShopGateActivity::class.java
                        )
                    )
                }

                "GD" -> {
                    val giftShopDetail = Intent(
                        context,
                        GiftShopProductDetailActivity::class.java
                    )
                    giftShopDetail.putExtra("productSeq", seq)
                    giftShopDetail.putExtra(
                        "shopType",
                        "GD"
                    )
                    context.startActivity(giftShopDetail)
                }

                "PD" -> {
                    val premiumShopDetail = Intent(
                        context,
                        GiftShopProductDetailActivity::class.java
                    )
                    premiumShopDetail.putExtra("productSeq", seq)
                    premiumShopDetail.putExtra(
                        "shopType",
                        "PD"
                    )
                    context.startActivity(premiumShopDetail)
                }

                else -> {
                    context.startActivity(
                        Intent(
                            context,
                            GiftShopGateActivity::class.java
                        )
                    )
                }
            }
        } else {
            // Shows the stored message, or the built-in default when none is stored.
            showPopup(
                prefData.getString(
                    "PREFERENCE_KEY_ENABLE_GIFTSHOP_MSG",
                    "프로모션 기간이 아닙니다."
                )
            )
        }
    }

    /**
     * Any exception while building or showing the dialog is printed and not rethrown, so it does
     * not propagate out of the click handler.
     */
    private fun showPopup(message: String) {
        try {
            dialog = BtnOneImgDialog(
                mContext,
                prefData.getString("PREFERENCE_KEY_ENABLE_POP_IMG", ""),
                message
            ) {
                dialog!!.dismiss()
            }
            dialog!!.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Replaces the list reference and asks the pager to refresh; the new list size also changes
     * what getCount returns.
     */
    fun setList(list: List<MainHomeHpList_item>) {
        mList = list
        notifyDataSetChanged()
    }

    /**
     * POSITION_NONE makes the pager treat every existing page as gone after notifyDataSetChanged,
     * so all pages are rebuilt from the new list instead of keeping old views.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
