/*
 * Builds and runs the home screen: a recycler list whose header holds the auto-scrolling brand
 * banner pager, the login and membership card and the shortcut menu, whose footer holds the login
 * and terms links, and whose body shows sections from the main-data call. initData wires the list,
 * header, footer and adapter, then calls requestMainData. The response saves feature flags to
 * prefs, rebuilds the banner list, fills mergeList with the non-empty sections only, and hands it
 * to mAdapter. checkLoginState redraws the card and the footer label from prefs. onPause sets
 * pendingMainReload, so the next checkLoginState, called from onResume, fetches the data again.
 */
package com.alvobex.beautynus.screen.main

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.garnolor.mvvm.bus.EventModel
import com.garnolor.mvvm.bus.RxBus
import com.alvobex.beautynus.R
import com.alvobex.beautynus.adapter.HomeTopPagerAdapter
import com.alvobex.beautynus.adapter.HomeViewAdapter
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.api.APICallRuller
import com.alvobex.beautynus.api.ActionResponseListener
import com.alvobex.beautynus.api.call.CallLogoutData
import com.alvobex.beautynus.api.call.CallMainData
import com.alvobex.beautynus.api.model.BaseDataModel
import com.alvobex.beautynus.api.model.MainDataModel
import com.alvobex.beautynus.api.model.MainData_Product
import com.alvobex.beautynus.api.model.MainHomeMagazine
import com.alvobex.beautynus.api.model.MainMergeModel
import com.alvobex.beautynus.common.CommonUtils
import com.alvobex.beautynus.imqa.IMQAExtension
import com.alvobex.beautynus.screen.base.BaseFragment
import com.alvobex.beautynus.screen.gift.PremiumShopActivity
import com.alvobex.beautynus.screen.menu.BeautyPointProductActivity
import com.alvobex.beautynus.screen.view.AutoScrollViewPager
import com.alvobex.beautynus.screen.view.CustomLayoutManager
import com.alvobex.beautynus.screen.view.HeaderAndFooterRecyclerView
import com.alvobex.beautynus.utils.BALog
import com.alvobex.beautynus.utils.ScreenUtils
import com.alvobex.beautynus.utils.StringUtil
import com.caverock.androidsvg.SVGImageView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Every lateinit view field is bound in initHeaderView or initFooterView, which initData calls.
 * Until initData has run, reading any of them throws. onPause and onResume catch that inside their
 * try blocks.
 */
class HomeFragment : BaseFragment() {
    /**
     * Ordered sections for mAdapter, each pairing a section id string with its data. The add order
     * is the order handed to the adapter. requestMainData clears and refills it, and refreshList
     * and MagazineResponseListener append to it.
     */
    val mergeList = ArrayList<MainMergeModel<*>>()

    lateinit var tv_mystore: TextView
    lateinit var iv_my_store: SVGImageView
    lateinit var ly_bottom_menu: LinearLayout

    lateinit var tv_name: TextView
    lateinit var tv_point: TextView
    lateinit var tv_mem_level: TextView
    lateinit var btn_login_card_t: View
    lateinit var ly_login_card_t: View
    lateinit var ly_login_card_b: View
    lateinit var iv_mem_level: SVGImageView
    lateinit var tv_login_card_t: TextView
    lateinit var ly_card: LinearLayout
    lateinit var tv_logout_card_b_msg: TextView
    lateinit var iv_login_card_arrow: ImageView

    lateinit var mViewPager: AutoScrollViewPager
    lateinit var indicator_container: LinearLayout
    /**
     * Replaced on each main response with four image URLs. Its size drives the indicator slot
     * count and the modulo in the page listener, so it must be set before any page is selected.
     */
    lateinit var topBrandBannerList: ArrayList<String>
    lateinit var autoPager: HomeTopPagerAdapter
    private lateinit var layoutInflater: LayoutInflater
    private lateinit var headerView: View
    private lateinit var footerView: View
    private var layoutManager: CustomLayoutManager? = null
    private lateinit var tvLogin: TextView
    /**
     * Set by onPause and cleared by checkLoginState right after it calls requestMainData.
     * Returning to the screen therefore refetches once per pause. The first resume after creation
     * does not refetch, because onPause has not run yet.
     */
    private var pendingMainReload = false
    private var productModel: MainMergeModel<List<MainData_Product>>? = null
    lateinit var iv_menu00: ImageView
    lateinit var iv_menu01: ImageView
    lateinit var iv_menu02: ImageView
    lateinit var iv_menu03: ImageView
    lateinit var tv_menu00: TextView
    lateinit var tv_menu01: TextView
    lateinit var tv_menu02: TextView
    lateinit var tv_menu03: TextView
    lateinit var v_b_padding: View
    lateinit var v_t_padding: View
    lateinit var mAdapter: HomeViewAdapter


    private fun onServiceCenterClick(view: View) {
        openCustomerCenter()
    }

    private fun onServiceTermsClick(view: View) {
        openServiceTerms()
    }

    private fun onPersonalTermsClick(view: View) {
        openPersonTerms()
    }

    /**
     * One footer control toggles. If prefs say logged in, it logs out; otherwise it opens the
     * login page. mContext is cast to Activity, so the fragment must be hosted by one.
     */
    private fun onLoginClick(view: View) {
        if (prefData.preF_LOGIN_STATE) {
            logout()
        } else {
            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
        }
    }

    private fun onBeautyPointClick(view: View) {
        val intent = Intent(mContext, BeautyPointProductActivity::class.java)
        startActivity(intent)
    }

    private fun onMembershipClick(view: View) {
        TrackingHelper.logEvent("뷰티엔젤>메인", "main", "메인화면", "로그인배너", "멤버십 바로가기")
        openMembership()
    }

    private fun onMyStoreClick(view: View) {
        TrackingHelper.logEvent("뷰티엔젤>메인", "main", "메인화면", "로그인배너", "나의매장 바로가기")
        // The same three stored values that checkLoginState uses to pick the store label and icon.
        val shopName: String = prefData.preF_MYSTORE
        val shopCD: String = prefData.preF_MYSTORE_CD
        val shopBrand: String = prefData.preF_MYSTORE_BRAND
        openFavoriteStore(shopName, shopCD, shopBrand)
    }

    private fun onExperienceClick(view: View) {
        TrackingHelper.logEvent("뷰티엔젤>메인", "main", "메인화면", "소메뉴", "체험단")
        openExp()
    }

    private fun onPremiumClick(view: View) {
        // The flag defaults to "Y" when absent and is rewritten by every main response. Only the
        // exact value "Y" opens the premium shop. Any other value shows the stored message, whose
        // default matches the one requestMainData writes when the server sends none.
        val isEnabled = prefData.getString("PREFERENCE_KEY_ENABLE_PREMIUM_MSG", "Y")
        TrackingHelper.logEvent("뷰티엔젤>메인", "main", "메인화면", "소메뉴", "프리미엄관")
        if ("Y" == isEnabled) {
            val intent = Intent(mContext, PremiumShopActivity::class.java)
            startActivity(intent)
        } else {
            val message = prefData.getString("PREFERENCE_KEY_ENABLE_GIFTSHOP_MSG", "프로모션 기간이 아닙니다.")
            showAlert(message)
        }
    }

    private fun onGiftShopClick(view: View) {
        TrackingHelper.logEvent("뷰티엔젤>메인", "main", "메인화면", "소메뉴", "기프트샵")
        openGiftShop()
    }

    private fun onMyPageClick(view: View) {
        TrackingHelper.logEvent("뷰티엔젤>메인", "main", "메인화면", "소메뉴", "마이페이지")
        openMypage()
    }

    private fun onLoginCardClick(view: View) {
        CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
    }

    private fun onScrollNextClick(view: View) {
        // Nothing scrolls here; the move is left to whatever subscribes to this bus event.
        RxBus.getDefault().post(EventModel("EVENT_BUS_SCROLL_NEXT_PAGE"))
    }

    // 로그아웃
    fun logout() {
        // Progress is hidden on both outcomes, but local state changes only on a response. Prefs
        // are reset, the card and footer are redrawn, and a login-status event carrying true is
        // posted. A failure leaves the user logged in locally. checkLoginState may also start a
        // pending main reload.
        showProgress()
        val call = CallLogoutData(mContext, object : ActionResponseListener<BaseDataModel?> {
            override fun onFailure() {
                hideProgress()
            }

            override fun onResponse(response: BaseDataModel?) {
                hideProgress()
                try {
                    // Prefs must be cleared first, because checkLoginState reads preF_LOGIN_STATE
                    // to choose the logged-out layout.
                    prefData.setPREF_LOGOUT()
                    checkLoginState()
                    RxBus.getDefault().post(EventModel("EVENT_BUS_CHANGE_LOGIN_STATUS", true))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // The call is queued and then the queue is told to run its next entry; requestMainData
        // uses the same two steps.
        APICallRuller.getInstance().addCall(call)
        APICallRuller.getInstance().runNext()
    }

    // 메인 데이터 요청 후 상단 배너와 섹션 목록 갱신
    fun requestMainData() {
        // Reads two per-customer values from stored lists, stops the banner, shows progress and
        // queues the main call. On a null response or an exception, it only hides progress and the
        // previous sections stay. On failure, auto-scroll stays stopped until onResume restarts
        // it.
        BALog.e("HOME reqMainData")
        // Entries have the form "customerId||value". The split is on the literal "||". The last
        // entry for the current customer wins, and an empty string is
        // sent when none matches.
        var myFitDate = ""
        val pref_mgfhistList = prefData.preF_NAV_TIME_EVENT
        for (i in pref_mgfhistList.indices) {
            // Example: "C1||X" splits into [C1, X], and X is kept when C1 equals preF_UCSTMID.
            // "C1||X||Y" gives three fields and is skipped. An entry without "||" gives one field
            // and is skipped.
            val array = pref_mgfhistList[i].split("||").toTypedArray()
            if (array.size == 2 && array[0] == prefData.preF_UCSTMID) myFitDate = array[1]
        }
        var myfitweek = ""
        val pref_mgfhistList1 = prefData.preF_NAV_TIME_CONTENTS
        for (i in pref_mgfhistList1.indices) {
            val array = pref_mgfhistList1[i].split("||").toTypedArray()
            // This compares the first field with the customer id and sends the second field, the
            // stored visit time.
            if (array.size == 2 && array[0] == prefData.preF_UCSTMID) myfitweek = array[1]
        }
        // Auto-scroll restarts only from the posted banner runnable below or from onResume.
        mViewPager.stopAutoScroll()
        showProgress()
        val call = CallMainData(mContext, myFitDate, myfitweek, object : ActionResponseListener<MainDataModel?> {
            override fun onFailure() {
                hideProgress()
            }

            override fun onResponse(response: MainDataModel?) {
                try {
                    if (response != null) {
                        // Empty values fall back. Premium, sample shop, gift shop and freebie
                        // become "Y", the pop image becomes empty, and the message takes the
                        // default that onPremiumClick also uses. The freebie flag is taken from
                        // enableGiftShop2.
                        prefData.putString("PREFERENCE_KEY_ENABLE_PREMIUM_MSG", if (StringUtil.isEmpty(response.enablePremium)) "Y" else response.enablePremium)
                        prefData.putString("PREFERENCE_KEY_ENABLE_SAMPLESHOP", if (StringUtil.isEmpty(response.enableSampleShop)) "Y" else response.enableSampleShop)
                        prefData.putString("PREFERENCE_KEY_ENABLE_GIFTSHOP", if (StringUtil.isEmpty(response.enableGiftShop)) "Y" else response.enableGiftShop)
                        prefData.putString("PREFERENCE_KEY_ENABLE_POP_IMG", if (StringUtil.isEmpty(response.enablePopImg)) "" else response.enablePopImg)
                        prefData.putString("PREFERENCE_KEY_ENABLE_FREEBIE", if (!StringUtil.isEmpty(response.enableGiftShop2)) response.enableGiftShop2 else "Y")
                        prefData.putString("PREFERENCE_KEY_ENABLE_GIFTSHOP_MSG", if (StringUtil.isEmpty(response.enableGiftShopMsg)) "프로모션 기간이 아닙니다." else response.enableGiftShopMsg)

                        // Any value other than the string "0" posts true, so the coupon badge is
                        // marked new.
                        if(response.couponCnt != "0") RxBus.getDefault().post(EventModel("EVENT_BUS_COUPON_ISNEW", true))
                        else RxBus.getDefault().post(EventModel("EVENT_BUS_COUPON_ISNEW", false))

                        // Cleared only after a non-null response arrives, so a failed call keeps
                        // the sections already shown.
                        mergeList.clear()

                        val sulImgURL = response.brandMainImgInfo.sulImgURL
                        if (sulImgURL != null || sulImgURL != "") {
                            // Fixed order of four URLs. The adapter update, indicator and
                            // auto-scroll restart run in a runnable posted to the pager, so they
                            // happen on its message queue after the current work.
                            topBrandBannerList = ArrayList<String>()
                            topBrandBannerList.add(response.brandMainImgInfo.sulImgURL)
                            topBrandBannerList.add(response.brandMainImgInfo.heImgURL)
                            topBrandBannerList.add(response.brandMainImgInfo.apImgURL)
                            topBrandBannerList.add(response.brandMainImgInfo.priImgURL)

                            mViewPager.post(object : Runnable {
                                override fun run() {
                                    autoPager.setList(topBrandBannerList)
                                    var curPage = mViewPager.currentItem
                                    // Example: with currentItem 9 and four banners, 9 % 4 = 1, so
                                    // setIndicator(3, 1) lights the second of four slots.
                                    curPage %= topBrandBannerList.size
                                    setIndicator(topBrandBannerList.size - 1, curPage)
                                    mViewPager.startAutoScroll()
                                }
                            })
                        }

                        // Each section is added only when its list is non-empty. The order is
                        // news, special benefits, hot pick, magazine, angel products, then best
                        // reviews, and an absent section leaves no gap.
                        if (response.newsList.size > 0) mergeList.add(MainMergeModel("ID_DEPARTMENT_NEWS", response.newsList))

                        // The four image lists are saved only when rgImgList is non-empty. Within
                        // that, each list is stored only if it is non-empty, so an empty list
                        // keeps whatever value was stored before.
                        if (response.specialBenefitsImgInfo.rgImgList!= null && response.specialBenefitsImgInfo.rgImgList.size > 0) {
                            if (response.specialBenefitsImgInfo.rgImgList != null && response.specialBenefitsImgInfo.rgImgList.size > 0) prefData.setRGHECK_LIST(response.specialBenefitsImgInfo.rgImgList)
                            if (response.specialBenefitsImgInfo.acImgList != null && response.specialBenefitsImgInfo.acImgList.size > 0) prefData.setACHECK_LIST(response.specialBenefitsImgInfo.acImgList)
                            if (response.specialBenefitsImgInfo.srImgList != null && response.specialBenefitsImgInfo.srImgList.size > 0) prefData.setSR_LIST(response.specialBenefitsImgInfo.srImgList)
                            if (response.specialBenefitsImgInfo.cgImgList != null && response.specialBenefitsImgInfo.cgImgList.size > 0) prefData.setCG_LIST(response.specialBenefitsImgInfo.cgImgList)
                        }

                        if (response.specialBenefitsList.size > 0) mergeList.add(MainMergeModel("ID_SPECIAL_BENEFIT", response.specialBenefitsList))
                        if (response.hpList.size > 0) mergeList.add(MainMergeModel("ID_GIFT_HOT_PICK", response.hpList))
                        // The magazine section bundles its list, image URL and two texts into one
                        // MainHomeMagazine under the magazine id.
                        if (response.magazineList.size > 0) mergeList.add(MainMergeModel("ID_MONTHLY_MAGAZINE", MainHomeMagazine(response.magazineList, response.magazineImgURL, response.magazineMainText, response.magazineSubText)))
                        if (response.angelProdList.size > 0) mergeList.add(MainMergeModel("ID_ANGEL_PRD", response.angelProdList))
                        if (response.bestReviewList.size > 0) mergeList.add(MainMergeModel("hot_review", response.bestReviewList))

                        // Handed to the adapter only after every section has been added, so the
                        // list is pushed once per response.
                        mAdapter.setList(mergeList)
                    }
                    // Reached for both null and non-null responses, so the progress indicator
                    // never stays up after a completed call.
                    hideProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                    hideProgress()
                }
            }
        })
        APICallRuller.getInstance().addCall(call)
        APICallRuller.getInstance().runNext()
    }

    /**
     * Does nothing when the view has no layout params at that moment. Reassigning the params makes
     * the view lay out again. initData uses this to make the header one screen tall.
     */
    fun setViewHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        if (layoutParams != null) {
            layoutParams.height = height
            view.layoutParams = layoutParams
        }
    }

    /**
     * Sets the resource as the left drawable at its intrinsic size and clears the top, right and
     * bottom drawables.
     */
    fun TextView.addDrawable(drawable: Int) {
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.context, drawable), null, null, null)
    }

    /**
     * Redraws login-dependent UI from prefs alone. Logged in shows the name, points, grade and
     * store in the card; logged out shows the login prompt. The footer label switches between its
     * two texts. It is called from onResume and after logout, and finally runs a pending main
     * reload.
     */
    fun checkLoginState() {
        BALog.e("checkLoginState")
        if (prefData.preF_LOGIN_STATE) {
            tvLogin.text = "로그아웃"

            val shopName: String = prefData.preF_MYSTORE
            val shopCD: String = prefData.preF_MYSTORE_CD
            val shopBrand: String = prefData.preF_MYSTORE_BRAND
            var displayName: String
            // An empty stored store name means no store is registered; the label then invites
            // registration, with the unregistered icon.
            if ("" == shopName) {
                iv_my_store.setImageAsset("unregistered_icon.svg")
                displayName = "매장 등록하기"
            } else {
                BALog.e("MY Store : $shopName     shopCD : $shopCD    shopBrand : $shopBrand")
                // Each known brand code picks its own icon asset; any other code, including an
                // empty one, falls back to the integration asset.
                when (shopBrand) {
                    "CD001001" -> iv_my_store.setImageAsset("brand_icon_sulwhasoo.svg")
                    "CD001002" -> iv_my_store.setImageAsset("brand_icon_hera.svg")
                    "CD001003" -> iv_my_store.setImageAsset("brand_icon_ap.svg")
                    "CD001004" -> iv_my_store.setImageAsset("brand_icon_primera.svg")
                    else -> iv_my_store.setImageAsset("brand_icon_integration.svg")
                }
                // Strips each listed word from the name. The spaced variants are removed before
                // the bare ones, so the space goes too. Example: "X 통합" becomes "X" rather than "X
                // ".
                displayName = shopName.replace("설화수", "").replace("헤라", "").replace("프리메라", "").replace("아모레퍼시픽", "").replace("백화점", "").replace("(주) ", "").replace("(주)", "").replace(" 통합", "").replace("통합", "")
            }
            tv_mystore.text = displayName
            tv_name.text = prefData.preF_NAME + "님"
            tv_point.text = StringUtil.getPoint(prefData.preF_BEAUTYPOINT) + "P"
            // A grade of "-" means no membership. Any other grade is shown as stored, and only the
            // five listed names get their own icon; the rest get the unregistered one.
            if ("-" == prefData.preF_MEMBERSHIP_GRADE) {
                tv_mem_level.text = "멤버십 확인하기"
                iv_mem_level.setImageAsset("unregistered_icon.svg")
            } else {
                val grade = prefData.preF_MEMBERSHIP_GRADE
                tv_mem_level.text = grade
                if (grade != null) {
                    when (grade) {
                        "LUXURY" -> iv_mem_level.setImageAsset("membership_icon_luxury.svg")
                        "PRESTIGE" -> iv_mem_level.setImageAsset("membership_icon_prestige.svg")
                        "LOYAL" -> iv_mem_level.setImageAsset("membership_icon_loyal.svg")
                        "HIGHEND" -> iv_mem_level.setImageAsset("membership_icon_high_end.svg")
                        "FAMILY" -> iv_mem_level.setImageAsset("membership_icon_family.svg")
                        else -> iv_mem_level.setImageAsset("unregistered_icon.svg")
                    }
                } else {
                    iv_mem_level.setImageAsset("unregistered_icon.svg")
                }
            }
            // Each branch sets all four visibilities, so logged-in and logged-out parts of the
            // card never show together.
            btn_login_card_t.visibility = View.GONE
            ly_login_card_t.visibility = View.VISIBLE
            tv_logout_card_b_msg.visibility = View.GONE
            ly_login_card_b.visibility = View.VISIBLE

            // The user id and name are passed on login; both are reset to empty strings in the
            // logged-out branch.
            IMQAExtension.setUserData(prefData.preF_USER_ID, prefData.preF_NAME)
        } else {
            tvLogin.text = "로그인"
            btn_login_card_t.visibility = View.VISIBLE
            ly_login_card_t.visibility = View.GONE
            tv_logout_card_b_msg.visibility = View.VISIBLE
            ly_login_card_b.visibility = View.GONE

            IMQAExtension.setUserData("", "")
        }

        // At most one reload per pause. The flag is cleared after the call, so a second
        // checkLoginState in the same resume does not refetch.
        if (pendingMainReload) {
            requestMainData()
            pendingMainReload = false
        }
    }

    /**
     * Only inflates the layout; the list, header and footer are wired later in initData.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_main_fragment, container, false)
    }

    /**
     * The flag is set before mViewPager is touched. If the pager is still uninitialized and the
     * catch fires, the next resume still reloads.
     */
    override fun onPause() {
        super.onPause()
        try {
            pendingMainReload = true
            BALog.e("HOME onPause")
            if (mViewPager.getIsAutoScroll()) {
                mViewPager.stopAutoScroll()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Auto-scroll restarts only if it is stopped. Both calls share one try, so if the pager access
     * throws, checkLoginState and any pending reload are skipped.
     */
    override fun onResume() {
        super.onResume()
        try {
            BALog.e("HOME onResume")
            if (!mViewPager.getIsAutoScroll()) {
                mViewPager.startAutoScroll()
            }
            checkLoginState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates the header with no parent and binds every header field; it must run before
     * checkLoginState or setIndicator touch them. The pager scrolls every 5000 ms with a duration
     * factor of 3.0 and gets one page listener. The method then wires the clicks, starts the arrow
     * animation and sizes views for tablet or phone.
     */
    @SuppressLint("InflateParams")
    fun initHeaderView() {
        headerView = layoutInflater!!.inflate(R.layout.layout_home_header, null)
        iv_my_store = headerView.findViewById(R.id.iv_my_store)
        tv_mystore = headerView.findViewById(R.id.tv_mystore)
        tv_mystore.setHorizontallyScrolling(true)
        tv_mystore.setSelected(true)
        ly_bottom_menu = headerView.findViewById(R.id.ly_bottom_menu)
        ly_card = headerView.findViewById(R.id.ly_card)
        tv_name = headerView.findViewById(R.id.tv_name)
        tv_point = headerView.findViewById(R.id.tv_point)
        tv_mem_level = headerView.findViewById(R.id.tv_mem_level)
        iv_mem_level = headerView.findViewById(R.id.iv_mem_level)
        btn_login_card_t = headerView.findViewById(R.id.btn_login_card_t)
        tv_login_card_t = headerView.findViewById(R.id.tv_login_card_t)
        iv_login_card_arrow = headerView.findViewById(R.id.iv_login_card_arrow)
        ly_login_card_t = headerView.findViewById(R.id.ly_login_card_t)
        tv_logout_card_b_msg = headerView.findViewById(R.id.tv_logout_card_b_msg)
        ly_login_card_b = headerView.findViewById(R.id.ly_login_card_b)
        iv_menu00 = headerView.findViewById(R.id.iv_menu00)
        iv_menu01 = headerView.findViewById(R.id.iv_menu01)
        iv_menu02 = headerView.findViewById(R.id.iv_menu02)
        iv_menu03 = headerView.findViewById(R.id.iv_menu03)
        tv_menu00 = headerView.findViewById(R.id.tv_menu00)
        tv_menu01 = headerView.findViewById(R.id.tv_menu01)
        tv_menu02 = headerView.findViewById(R.id.tv_menu02)
        tv_menu03 = headerView.findViewById(R.id.tv_menu03)
        v_b_padding = headerView.findViewById(R.id.v_b_padding)
        v_t_padding = headerView.findViewById(R.id.v_t_padding)

        MaterialShapeDrawable().shapeAppearanceModel = ShapeAppearanceModel()

        indicator_container = headerView.findViewById(R.id.indicator_container)
        mViewPager = headerView.findViewById(R.id.pager_top)
        mViewPager.measure(-1, -2)
        autoPager = HomeTopPagerAdapter(mContext)
        mViewPager.adapter = autoPager
        mViewPager.setInterval(5000L)
        mViewPager.setScrollDurationFactor(3.0)
        // Cleared first, so this is the only page listener and the indicator is set once per page
        // change.
        mViewPager.clearOnPageChangeListeners()

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                var curPage = position
                // Uses the same modulo as the response runnable. Example: position 6 with four
                // banners gives 6 % 4 = 2, so the third slot is lit.
                curPage %= topBrandBannerList!!.size
                setIndicator(topBrandBannerList!!.size - 1, curPage)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        tv_point.setOnClickListener { onBeautyPointClick(it) } // 뷰티 포인트

        // 멤버십 바로가기 및 매장 바로가기
        headerView.findViewById<Button>(R.id.btn_go_membership).setOnClickListener { onMembershipClick(it) }
        headerView.findViewById<Button>(R.id.btn_go_store).setOnClickListener { onMyStoreClick(it) }

        // 체험단, 프리미엄관, 기프트샵, 마이페이지 바로가기
        headerView.findViewById<LinearLayout>(R.id.btn_exper).setOnClickListener { onExperienceClick(it) }
        headerView.findViewById<LinearLayout>(R.id.btn_premium).setOnClickListener { onPremiumClick(it) }
        headerView.findViewById<LinearLayout>(R.id.btn_go_giftshop).setOnClickListener { onGiftShopClick(it) }
        headerView.findViewById<LinearLayout>(R.id.btn_my_page).setOnClickListener { onMyPageClick(it) }

        // 로그인 카드 클릭 및 아래 화살표 애니메이션
        btn_login_card_t.setOnClickListener { onLoginCardClick(it) }
        val iv_more_down_login = headerView.findViewById<ImageView>(R.id.iv_more_down_login)
        // Moves the arrow 14 px down over 800 ms, then reverses back up. A repeat count of -1
        // repeats it indefinitely.
        val objectAnimator = ObjectAnimator.ofFloat(iv_more_down_login, "translationY", 14.0f)
        objectAnimator.setDuration(800L)
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE)
        objectAnimator.setRepeatCount(-1)
        objectAnimator.start()
        val bt_more_down_login = headerView.findViewById<RelativeLayout>(R.id.bt_more_down_login)
        bt_more_down_login.setOnClickListener { onScrollNextClick(it) }

        // Tablets get fixed dp text sizes, resized icons, button heights, card margins and padding
        // heights. Phones only adjust the two buttons, two icons and two heights. The numbers are
        // passed to the ScreenUtils helpers as given.
        if (ScreenUtils.isTabletDevice(mContext)) {
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33.0f)
            tv_point.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33.0f)
            tv_mem_level.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27.0f)
            tv_mystore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27.0f)
            tv_logout_card_b_msg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27.0f)
            tv_login_card_t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33.0f)

            tv_menu00.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f)
            tv_menu01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f)
            tv_menu02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f)
            tv_menu03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f)

            // Icon Size
            ScreenUtils.setResolutionResize(mContext, iv_login_card_arrow.layoutParams, 13)
            ScreenUtils.setResolutionResize(mContext, iv_menu00.layoutParams, 20)
            ScreenUtils.setResolutionResize(mContext, iv_menu01.layoutParams, 20)
            ScreenUtils.setResolutionResize(mContext, iv_menu02.layoutParams, 20)
            ScreenUtils.setResolutionResize(mContext, iv_menu03.layoutParams, 20)
            ScreenUtils.setResolutionResize(mContext, iv_mem_level.layoutParams, 23)
            ScreenUtils.setResolutionResize(mContext, iv_my_store.layoutParams, 23)

            // Button Height
            ScreenUtils.setResolutionHeight(mContext, headerView.findViewById<Button>(R.id.btn_go_membership).layoutParams, 28)
            ScreenUtils.setResolutionHeight(mContext, headerView.findViewById<Button>(R.id.btn_go_store).layoutParams, 28)
            headerView.findViewById<Button>(R.id.btn_go_membership).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25.0f)
            headerView.findViewById<Button>(R.id.btn_go_store).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25.0f)

            // Replaces the card's params with match width, wrap height and dp margins of 20 left,
            // 15 top, 20 right and 10 bottom.
            val layoutParams = LinearLayout.LayoutParams(-1, -2)
            layoutParams.setMargins(ScreenUtils.convertDpToPixel(mContext, 20), ScreenUtils.convertDpToPixel(mContext, 15), ScreenUtils.convertDpToPixel(mContext, 20), ScreenUtils.convertDpToPixel(mContext, 10))
            ly_card.setLayoutParams(layoutParams)

            ScreenUtils.setResolutionHeight(mContext, bt_more_down_login.layoutParams, 34)
            ScreenUtils.setResolutionHeight(mContext, v_b_padding.layoutParams, 15)
            ScreenUtils.setResolutionHeight(mContext, v_t_padding.layoutParams, 15)
        } else {
            ScreenUtils.setResolutionRectangle(mContext, headerView.findViewById<Button>(R.id.btn_go_membership).layoutParams, 29)
            ScreenUtils.setResolutionRectangle(mContext, headerView.findViewById<Button>(R.id.btn_go_store).layoutParams, 29)

            ScreenUtils.setResolutionResize(mContext, iv_mem_level.layoutParams, 19)
            ScreenUtils.setResolutionResize(mContext, iv_my_store.layoutParams, 19)

            ScreenUtils.setResolutionHeight(mContext, bt_more_down_login.layoutParams, 74)
            ScreenUtils.setResolutionHeight(mContext, v_b_padding.layoutParams, 25)
        }

        // These two heights apply on both tablets and phones, after the branch above.
        ScreenUtils.setResolutionHeight(mContext, tv_logout_card_b_msg.layoutParams, 45)
        ScreenUtils.setResolutionHeight(mContext, mViewPager.layoutParams,435)
    }

    /**
     * Inflates the footer with no parent and binds tvLogin, which checkLoginState writes. It wires
     * the login link and the three info links, then sets the login and terms area heights and the
     * last message height. On tablets the footer also gets larger text and extra margins.
     */
    fun initFooterView() {
        footerView = layoutInflater!!.inflate(R.layout.layout_home_footer, null)
        tvLogin = footerView.findViewById(R.id.footer_login)
        tvLogin!!.setOnClickListener { onLoginClick(it) }
        val footer_service_center = footerView!!.findViewById<TextView>(R.id.footer_service_center)
        footer_service_center.setOnClickListener { onServiceCenterClick(it) }
        val footer_service_terms = footerView!!.findViewById<TextView>(R.id.footer_agreement)
        footer_service_terms.setOnClickListener { onServiceTermsClick(it) }
        val footer_personal_terms = footerView!!.findViewById<TextView>(R.id.footer_personal_data)
        footer_personal_terms.setOnClickListener { onPersonalTermsClick(it) }
        val ly_footer_terms = footerView!!.findViewById<LinearLayout>(R.id.footer_terms_area)
        val ly_footer_login = footerView!!.findViewById<LinearLayout>(R.id.footer_login_area)
        val ly_footer_top = footerView!!.findViewById<LinearLayout>(R.id.footer_top_area)
        val tv_ft_msg00 = footerView!!.findViewById<TextView>(R.id.tv_msg00)
        val tv_ft_msg01 = footerView!!.findViewById<TextView>(R.id.tv_msg01)
        val tv_ft_msg02 = footerView!!.findViewById<TextView>(R.id.tv_msg02)
        ScreenUtils.setResolutionHeight(mContext, ly_footer_login!!.layoutParams, 28)
        ScreenUtils.setResolutionHeight(mContext, ly_footer_terms!!.layoutParams, 28)
        ScreenUtils.setResolutionHeight(mContext, tv_ft_msg02!!.layoutParams, 104)
        // The margin casts below need each of these views to have LinearLayout params; any other
        // params type throws ClassCastException.
        if (ScreenUtils.isTabletDevice(mContext)) {
            tvLogin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0f)
            footer_service_center.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0f)
            footer_service_terms.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0f)
            footer_personal_terms.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0f)
            (ly_footer_top.layoutParams as LinearLayout.LayoutParams).topMargin = ScreenUtils.convertDpToPixel(mContext, 40)
            (tv_ft_msg00.layoutParams as LinearLayout.LayoutParams).topMargin = ScreenUtils.convertDpToPixel(mContext, 40)
            (tv_ft_msg01.layoutParams as LinearLayout.LayoutParams).topMargin = ScreenUtils.convertDpToPixel(mContext, 20)
            (tv_ft_msg01.layoutParams as LinearLayout.LayoutParams).bottomMargin = ScreenUtils.convertDpToPixel(mContext, 40)
            (tv_ft_msg02.layoutParams as LinearLayout.LayoutParams).topMargin = ScreenUtils.convertDpToPixel(mContext, 40)
            tv_ft_msg00.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0f)
            tv_ft_msg01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0f)
            tv_ft_msg02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0f)
        }
    }

    override fun initParam() {
        super.initParam()
    }

    /**
     * Order matters. The inflater must exist before header and footer inflate, and both are added
     * before the adapter is set. The header is made one screen tall after addHeaderView.
     * requestMainData comes last because it uses mViewPager, autoPager and mAdapter.
     */
    override fun initData() {
        super.initData()
        layoutInflater = LayoutInflater.from(activity)
        requireView().findViewById<HeaderAndFooterRecyclerView>(R.id.list_view)!!.setHasFixedSize(false)
        layoutManager = CustomLayoutManager(context, 1, false)
        requireView().findViewById<HeaderAndFooterRecyclerView>(R.id.list_view)!!.layoutManager = layoutManager
        requireView().findViewById<HeaderAndFooterRecyclerView>(R.id.list_view)!!.setNestedScrollingEnabled(false)

        initHeaderView()
        initFooterView()
        requireView().findViewById<HeaderAndFooterRecyclerView>(R.id.list_view)!!.addHeaderView(headerView)
        requireView().findViewById<HeaderAndFooterRecyclerView>(R.id.list_view)!!.addFooterView(footerView)
        setViewHeight(headerView, ScreenUtils.getScreenHeight(mContext))

        mAdapter = HomeViewAdapter(mContext)
        requireView().findViewById<HeaderAndFooterRecyclerView>(R.id.list_view)!!.adapter = mAdapter
        requestMainData()
    }

    /**
     * maxCnt is the last index, not the count: the loop adds maxCnt + 1 equal-weight slots and
     * highlights pos. Example: maxCnt 3 and pos 1 give four slots, with the second showing the
     * thumb drawable and the rest transparent. maxCnt 0 means a single banner, so the bar is
     * hidden. Slots are rebuilt on every call, and all of them share one params object.
     */
    fun setIndicator(maxCnt: Int, pos: Int) {
        if (maxCnt == 0) {
            indicator_container!!.visibility = View.GONE
        } else {
            indicator_container!!.visibility = View.VISIBLE
            indicator_container!!.removeAllViews()

            val param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
            for (i in 0..maxCnt) {
                val imageView = ImageView(mContext)
                imageView.layoutParams = param

                if (i == pos) {
                    imageView.setBackgroundResource(R.drawable.home_scrollbar_horizontal_thumb_white)
                } else {
                    imageView.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent))
                }
                indicator_container!!.addView(imageView)
            }
        }
    }


    /**
     * An instance member, so calling it needs an existing fragment. It returns a new fragment with
     * no arguments set.
     */
    fun newInstance(): HomeFragment? {
        val fragment = HomeFragment()
        return fragment
    }

    /**
     * Does not clear mergeList. Each call appends productModel again when it is set, then passes
     * the list to the adapter.
     */
    fun refreshList() {
        if (productModel != null) mergeList.add(productModel!!)
        mAdapter.setList(mergeList)
    }
}
