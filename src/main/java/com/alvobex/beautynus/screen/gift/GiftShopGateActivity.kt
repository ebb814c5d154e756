/*
 * Shows a gift-shop gate screen with four brand tiles: total, sulwhasoo, hera and ap. Each time
 * the screen resumes it queues an API call for brand data. A "200" result records which brands are
 * active, shows or hides each tile's inactive overlay, stores the brand codes and, for logged-in
 * users, shows member prices. A tile click opens the gift shop only when its flag is true. The
 * flags start false and are set in the same method that assigns the lateinit brand codes, so
 * clicks before the first successful load do nothing. Results "402" and "403" show a one-button
 * dialog that closes the screen.
 */
package com.alvobex.beautynus.screen.gift

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alvobex.beautynus.R
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.api.APICallRuller
import com.alvobex.beautynus.api.ActionResponseListener
import com.alvobex.beautynus.api.call.CallGiftshopBrandsData
import com.alvobex.beautynus.api.model.GiftShop_BrandList
import com.alvobex.beautynus.api.model.GiftShop_Brand_memberinfo
import com.alvobex.beautynus.api.model.GiftShop_Brand_promotioninfo
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity
import com.alvobex.beautynus.utils.BtnOneImgDialog
import com.alvobex.beautynus.utils.ScreenUtils
import com.alvobex.beautynus.utils.StringUtil

class GiftShopGateActivity : BaseAppCompatActivity() {

    /**
     * Replaced on each showAlertError call. Its button listener dismisses whichever instance is
     * current when clicked.
     */
    lateinit var alertDialog: BtnOneImgDialog

    /**
     * Assigned only in applyPromotionInfo. They are read only behind the matching active flag,
     * which that same method sets.
     */
    private lateinit var sulwhasooBrandCd: String
    private lateinit var heraBrandCd: String
    private lateinit var apBrandCd: String
    private lateinit var totalBrandCd: String

    /**
     * False until a successful response, which keeps the tile clicks inert before any brand code
     * exists.
     */
    private var sulwhasooActive = false
    private var heraActive = false
    private var apActive = false
    private var totalActive = false

    override fun initData() {
        super.initData()

        findViewById<TextView>(R.id.tv_2depth_head).setOnClickListener {
            finish()
        }

        // ly_menu00 is the total tile. ly_menu01 to ly_menu03 are sulwhasoo, hera and ap, matching
        // the ly_inActive and tv_brand suffixes below.
        findViewById<LinearLayout>(R.id.ly_menu00).setOnClickListener {
            if (totalActive) {
                openGiftShop(totalBrandCd)
            }
        }

        findViewById<LinearLayout>(R.id.ly_menu01).setOnClickListener {
            if (sulwhasooActive) {
                openGiftShop(sulwhasooBrandCd)
            }
        }


        findViewById<LinearLayout>(R.id.ly_menu02).setOnClickListener {
            if (heraActive) {
                openGiftShop(heraBrandCd)
            }
        }

        findViewById<LinearLayout>(R.id.ly_menu03).setOnClickListener {
            if (apActive) {
                openGiftShop(apBrandCd)
            }
        }



        // Small tablets pass 140 and other devices pass 160 to setResolutionResize for each of the
        // four tiles' layout params.
        if(ScreenUtils.isSmallTabletDevice(mActivity)){
            ScreenUtils.setResolutionResize(mContext, findViewById<LinearLayout>(R.id.ly_menu00).layoutParams , 140)
            ScreenUtils.setResolutionResize(mContext, findViewById<LinearLayout>(R.id.ly_menu01).layoutParams , 140)
            ScreenUtils.setResolutionResize(mContext, findViewById<LinearLayout>(R.id.ly_menu02).layoutParams , 140)
            ScreenUtils.setResolutionResize(mContext, findViewById<LinearLayout>(R.id.ly_menu03).layoutParams , 140)
        }
        else{
            ScreenUtils.setResolutionResize(mContext, findViewById<LinearLayout>(R.id.ly_menu00).layoutParams , 160)
            ScreenUtils.setResolutionResize(mContext, findViewById<LinearLayout>(R.id.ly_menu01).layoutParams , 160)
            ScreenUtils.setResolutionResize(mContext, findViewById<LinearLayout>(R.id.ly_menu02).layoutParams , 160)
            ScreenUtils.setResolutionResize(mContext, findViewById<LinearLayout>(R.id.ly_menu03).layoutParams , 160)
        }
    }

    override fun initParam() {
        super.initParam()
        TrackingHelper.logScreen("뷰티엔젤>기프트샵>브랜드선택", "select brands")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so active states and prices are refreshed whenever
        // the screen comes back to the foreground.
        loadBrands()
    }

    /**
     * The dialog is made non-cancelable, so its button is the only way out, and that button both
     * dismisses the dialog and finishes the activity.
     */
    fun showAlertError(msg: String?) {
        try {
            alertDialog = BtnOneImgDialog(mContext, msg, View.OnClickListener {
                alertDialog.dismiss()
                finish()
            })
            alertDialog.show()
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 기프트 샵 enter api call
     */
    private fun loadBrands() {
        // The progress indicator shown here is hidden in both onFailure and onResponse, so it
        // clears whatever the outcome.
        showProgress()
        // The call is queued first, and runNext then starts the queue; without runNext this
        // request would not be sent from here.
        APICallRuller.getInstance().addCall(
            CallGiftshopBrandsData(
                mContext,
                object : ActionResponseListener<GiftShop_BrandList?> {
                    override fun onFailure() {
                        hideProgress()
                    }

                    override fun onResponse(response: GiftShop_BrandList?) {
                        hideProgress()
                        if (response != null) {
                            try {
                                // resultCode is compared as a string. Any code other than "200",
                                // "402" or "403", or a null response, only hides progress and
                                // leaves the screen unchanged.
                                if (response.resultCode == "200") {
                                    val promotionInfo = response.promotionInfo
                                    // Runs before showMemberPrices and the notice text. If it
                                    // throws, the catch below skips the rest and leaves the
                                    // earlier tile state.
                                    applyPromotionInfo(promotionInfo) // apply visible
                                    val memberInfo = response.memberInfo
                                    showMemberPrices(memberInfo) // show prices
                                    findViewById<TextView>(R.id.tv_notice).text = response.chooseBrandMainMsg
                                } else if (response.resultCode == "402") {
                                    showAlertError("\n고객님의 뷰티엔젤 데이터를 가져오는데\n실패하였습니다.\n")
                                } else if (response.resultCode == "403") {
                                    showAlertError("\n현재 진행 중인 프로모션이 없습니다.\n")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        )
        APICallRuller.getInstance().runNext()
    }

    /**
     * visible setting
     */
    private fun applyPromotionInfo(promotionInfo: GiftShop_Brand_promotioninfo) {

        // active check -------------------------
        sulwhasooActive = promotionInfo.sulwhasoo.activeYn.equals("Y", ignoreCase = true)
        // An activeYn of "Y" or "y" marks a brand active, and any other value marks it inactive.
        heraActive = promotionInfo.hera.activeYn.equals("Y", ignoreCase = true)
        apActive = promotionInfo.ap.activeYn.equals("Y", ignoreCase = true)
        totalActive = promotionInfo.total.activeYn.equals("Y", ignoreCase = true)

        // total -------------------------
        if (totalActive) {
            // The inactive overlay is hidden for active brands and shown for inactive ones,
            // following the same 00 to 03 order as the tiles.
            findViewById<LinearLayout>(R.id.ly_inActive00).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ly_inActive00).visibility = View.VISIBLE
        }

        // sulwhasooActive -------------------------
        if (sulwhasooActive) {
            findViewById<LinearLayout>(R.id.ly_inActive01).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ly_inActive01).visibility = View.VISIBLE
        }


        // heraActive -------------------------
        if (heraActive) {
            findViewById<LinearLayout>(R.id.ly_inActive02).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ly_inActive02).visibility = View.VISIBLE
        }

        // apActive -------------------------
        if (apActive) {
            findViewById<LinearLayout>(R.id.ly_inActive03).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ly_inActive03).visibility = View.VISIBLE
        }

        // brand codes -------------------------
        sulwhasooBrandCd = promotionInfo.sulwhasoo.brandCd
        // The codes are assigned after the flags. The tile listeners read them only once a flag is
        // true.
        heraBrandCd = promotionInfo.hera.brandCd
        apBrandCd = promotionInfo.ap.brandCd
        totalBrandCd = promotionInfo.total.brandCd
    }

    /**
     * member price showing
     */
    private fun showMemberPrices(memberInfo: GiftShop_Brand_memberinfo) {
        // Prices are filled only for a logged-in user, and otherwise the tv_brand texts stay as
        // the layout defines them. Each price goes through StringUtil.addComma and then gets "원"
        // appended.
        if (prefData!!.getPREF_LOGIN_STATE()) {
            findViewById<TextView>(R.id.tv_brand00).text =
                StringUtil.addComma(memberInfo.priceTotal) + "원"
            findViewById<TextView>(R.id.tv_brand01).text =
                StringUtil.addComma(memberInfo.priceSulwhasoo) + "원"
            findViewById<TextView>(R.id.tv_brand02).text =
                StringUtil.addComma(memberInfo.priceHera) + "원"
            findViewById<TextView>(R.id.tv_brand03).text =
                StringUtil.addComma(memberInfo.priceAP) + "원"
        }
    }

    /**
     * The layout resource id for this screen, returned to BaseAppCompatActivity.
     */
    override fun initContentView(): Int {
        return R.layout.activity_giftshop_gate
    }
}
