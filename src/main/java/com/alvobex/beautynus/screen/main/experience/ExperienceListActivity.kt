/*
 * Lists experience entries in a header-and-footer RecyclerView. Its header holds an auto-scrolling
 * banner pager, a bar indicator and an empty-state layout. initData sets up the layout manager,
 * header, adapter and an endless-scroll listener, then requests the banner list. The banner
 * response sets currentPage to 1 and chains the first list request, and the scroll listener asks
 * for later pages. Both requests go through the shared APICallRuller queue, each added and then
 * started with runNext. experienceList builds up across pages and is handed whole to the adapter,
 * while currentPage decides which page is fetched and when the list is reset.
 */
package com.alvobex.beautynus.screen.main.experience

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alvobex.beautynus.R
import com.alvobex.beautynus.adapter.ExperienceEndListAdapter
import com.alvobex.beautynus.adapter.ExperiencePagerAdapter
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.api.APICallRuller
import com.alvobex.beautynus.api.ActionResponseListener
import com.alvobex.beautynus.api.ExperienceBannerList
import com.alvobex.beautynus.api.ExperienceBannerObject
import com.alvobex.beautynus.api.ExperienceList
import com.alvobex.beautynus.api.ExperienceListObject
import com.alvobex.beautynus.api.call.CallEndExperienceData
import com.alvobex.beautynus.api.call.CallExperienceData
import com.alvobex.beautynus.common.CommonUtils
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity
import com.alvobex.beautynus.screen.view.AutoScrollViewPager
import com.alvobex.beautynus.screen.view.CustomLayoutManager
import com.alvobex.beautynus.screen.view.HeaderAndFooterRecyclerView
import com.alvobex.beautynus.utils.EndlessLinearViewScrollListener
import com.alvobex.beautynus.utils.ScreenUtils
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import java.util.ArrayList

class ExperienceListActivity : BaseAppCompatActivity(), View.OnClickListener {
    private lateinit var endlessScrollListener: EndlessLinearViewScrollListener
    /**
     * This is the last page number requested. It stays 0 until the banner response sets it to 1,
     * and onLoadMore fetches only a page number above it.
     */
    private var currentPage = 0
    private lateinit var customLayoutManager: CustomLayoutManager
    private lateinit var headerView: View
    private lateinit var noExperienceLayout: RelativeLayout
    /**
     * Holds every loaded page's items in arrival order, and is cleared only when page 1 returns
     * items.
     */
    private var experienceList: ArrayList<ExperienceList> = ArrayList()
    private lateinit var endListAdapter: ExperienceEndListAdapter
    private lateinit var eventBannerPager: AutoScrollViewPager
    private lateinit var eventLayout: View
    private lateinit var viewPadding: View
    private lateinit var indicatorContainer: LinearLayout
    /**
     * Assigned only in the banner response. setupBannerPager, the page listener and
     * updateIndicators read it, and all of them run after that assignment.
     */
    private lateinit var experienceBannerList: ArrayList<ExperienceBannerList>

    override fun initContentView(): Int {
        return R.layout.activity_experience
    }

    override fun initParam() {
        super.initParam()
        TrackingHelper.logScreen("\ubdf0\ud2f0\uc5d4\uc824>\uccb4\ud5d8\ub2e8", "experience group")
    }

    override fun initData() {
        super.initData()

        findViewById<TextView>(R.id.tv_2depth_head).text = getString(R.string.str_experience_title)

        findViewById<HeaderAndFooterRecyclerView>(R.id.sgv_experience).setHasFixedSize(true)
        customLayoutManager = CustomLayoutManager(mContext, LinearLayout.VERTICAL, false)

        findViewById<HeaderAndFooterRecyclerView>(R.id.sgv_experience).layoutManager = customLayoutManager
        findViewById<HeaderAndFooterRecyclerView>(R.id.sgv_experience).isNestedScrollingEnabled = false

        // Must run before addHeaderView below, because headerView is lateinit and is assigned in
        // initHeaderViews.
        initHeaderViews()

        findViewById<HeaderAndFooterRecyclerView>(R.id.sgv_experience).addHeaderView(headerView)

        endListAdapter = ExperienceEndListAdapter(this)
        findViewById<HeaderAndFooterRecyclerView>(R.id.sgv_experience).adapter = endListAdapter

        findViewById<LinearLayout>(R.id.bt_2depth_head_back).setOnClickListener(this)

        // Example: after the first load currentPage is 1, so onLoadMore(2) sets it to 2 and
        // fetches page 2, while a repeated onLoadMore(2) or an onLoadMore(1) is ignored.
        endlessScrollListener = object : EndlessLinearViewScrollListener(){
            override fun onLoadMore(page: Int) {
                if (page > currentPage) {
                    currentPage = page
                    requestExperienceList()
                }
            }

            override fun onLoadCurrentPosition(currentVisiblePosition: Int) {
            }
        }

        // Removes any earlier scroll listeners, so only this endless listener drives paging.
        findViewById<HeaderAndFooterRecyclerView>(R.id.sgv_experience).clearOnScrollListeners()
        findViewById<RecyclerView>(R.id.sgv_experience).addOnScrollListener(endlessScrollListener)

        // Only the banner request starts here; the first list page is chained from its response.
        requestBannerList()
    }

    private fun initHeaderViews() {
        // The root is null, so the header is inflated detached and addHeaderView attaches it
        // later.
        headerView = layoutInflater.inflate(R.layout.header_experience_list, null, false)
        eventLayout = headerView.findViewById(R.id.rl_event)
        viewPadding = headerView.findViewById(R.id.view_padding)
        eventBannerPager = headerView.findViewById(R.id.lvp_event)
        indicatorContainer = headerView.findViewById(R.id.ll_event_indicator_container)
        noExperienceLayout = headerView.findViewById(R.id.rl_header_experience_no)
    }

    /**
     * Only the back button is handled, but the start and end event pair is recorded for every
     * click.
     */
    override fun onClick(v: View?) {
        IMQAMpmAgent.getInstance()
            .startEvent("com/alvobex/beautynus/screen/main/experience/ExperienceListActivity", "onClick")
        when (v?.id) {
            R.id.bt_2depth_head_back -> {
                finish()
            }
        }
        IMQAMpmAgent.getInstance()
            .endEvent("com/alvobex/beautynus/screen/main/experience/ExperienceListActivity", "onClick")
    }

    private fun requestExperienceList() {
        // currentPage is read when the call object is built, so the page requested is the value
        // set just before this method runs.
        APICallRuller.getInstance().addCall(CallEndExperienceData(mContext, currentPage, object : ActionResponseListener<ExperienceListObject?>{
            override fun onResponse(response: ExperienceListObject?) {
                try {
                    if (response != null) {

                        // A page with no items changes nothing, so the list, the empty-state view
                        // and the adapter keep their current state.
                        if (response.getList().size > 0) {
                            // Page 1 replaces the accumulated items instead of appending to them,
                            // so reloading the first page does not duplicate entries.
                            if (currentPage == 1)
                                experienceList.clear()

                            experienceList.addAll(response.getList())

                            Log.d("@@@", "endlessEventList.size() = ${experienceList.size}")

                            val cnt = experienceList.size
                            if(cnt == 0){
                                noExperienceLayout.visibility = View.VISIBLE
                            }else {
                                noExperienceLayout.visibility = View.GONE
                                // The adapter gets the whole accumulated list each time, not only
                                // the new page.
                                endListAdapter.setListData(experienceList)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                hideProgress()
            }

            override fun onFailure() {
                hideProgress()
            }

        }))
        APICallRuller.getInstance().runNext()
    }

    private fun requestBannerList() {
        // The progress shown here is hidden in each callback of the banner request and of the list
        // request it chains.
        showProgress()
        APICallRuller.getInstance().addCall(CallExperienceData(mContext, object : ActionResponseListener<ExperienceBannerObject>{
            override fun onResponse(response: ExperienceBannerObject?) {
                if(response != null){
                    experienceBannerList = response.getBanner()
                    setupBannerPager(eventBannerPager)

                    // This assignment happens only for a non-null response, but the list request
                    // below is sent either way, using whatever currentPage holds.
                    currentPage = 1
                }
                requestExperienceList()
                hideProgress()
            }

            override fun onFailure() {
                // On failure the list request is not chained, so no first page is requested from
                // here.
                hideProgress()
            }

        }))
        APICallRuller.getInstance().runNext()
    }

    /**
     * Rebuilds the indicator from scratch on each call, adding one bar per banner. Only the bar at
     * currentPosition is white and the rest are transparent. Example: with 4 banners and position
     * 2, four bars are added and the third is white.
     */
    private fun updateIndicators(currentPosition: Int) {


            try {
                indicatorContainer.removeAllViews()

                Log.e("log", "mainContentsEventObjects: ${experienceBannerList.size}")

                val indicatorSize = resources.getDimensionPixelSize(R.dimen.android_3px_2dp)
                // Width 0 with weight 1 makes the bars split the container width equally. The same
                // params object is shared by every bar.
                val params = LinearLayout.LayoutParams(
                    0,
                    indicatorSize,
                    1f
                )
                for (position in experienceBannerList.indices) {
                    val imageView = ImageView(this)
                    imageView.layoutParams = params
                    imageView.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            android.R.color.transparent
                        )
                    )
                    if (position == currentPosition) {
                        imageView.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.colorWhite
                            )
                        )
                    }
                    indicatorContainer.addView(imageView)

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

    }

    private fun setupBannerPager(bannerPager: AutoScrollViewPager) {

        // With no banners, both the event area and its padding view are hidden. Otherwise both are
        // shown.
        if (CommonUtils.isListEmpty(experienceBannerList)) {
            eventLayout.visibility = View.GONE
            viewPadding.visibility = View.GONE
        } else {
            eventLayout.visibility = View.VISIBLE
            viewPadding.visibility = View.VISIBLE
        }

        try {
            bannerPager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        bannerPager.adapter =
            ExperiencePagerAdapter(this, experienceBannerList)
        bannerPager.setInterval(3000)
        bannerPager.setScrollDurationFactor(3.0)
        // Clearing the listeners first keeps a repeated setup from stacking page listeners.
        bannerPager.clearOnPageChangeListeners()

        bannerPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The modulo folds the pager position into a banner index: with 3 banners,
                // position 7 highlights bar 1.
                updateIndicators(position % experienceBannerList.size)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // With one banner or none, auto-scroll is not started and the indicator is hidden. With
        // two or more, the first bar is highlighted from the start.
        if (experienceBannerList.size > 1) {
            bannerPager.startAutoScroll()
            updateIndicators(0)
        } else {
            indicatorContainer.visibility = View.GONE
        }

        ScreenUtils.setResolutionHeight(mContext, bannerPager.layoutParams, 360, 274)

    }

    /**
     * Each lifecycle override wraps its super call between render start and end markers for the
     * matching ActivityRenderData state.
     */
    public override fun onCreate(bundle: Bundle?) {
        val renderState = ActivityRenderData.CREATED
        IMQAMpmAgent.getInstance().startRender(this, renderState)
        super.onCreate(bundle)
        IMQAMpmAgent.getInstance().endRender(this, renderState)
    }

    public override fun onResume() {
        val renderState = ActivityRenderData.RESUMED
        IMQAMpmAgent.getInstance().startRender(this, renderState)
        super.onResume()
        IMQAMpmAgent.getInstance().endRender(this, renderState)
    }

    public override fun onStart() {
        val renderState = ActivityRenderData.STARTED
        IMQAMpmAgent.getInstance().startRender(this, renderState)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, renderState)
    }
}
