/*
 * Shows a help guide that pages through three fixed coach-mark images in a ViewPager, with a
 * CircleAnimIndicator of three dots under it. In initData the close button is set to finish the
 * activity and a page listener is added that selects the dot at each selected page's index. The
 * indicator is then given a 5 dp item margin and its dots, and setupPager attaches the image
 * adapter last. The lifecycle overrides bracket each super call with IMQAMpmAgent render start and
 * end markers for the matching ActivityRenderData state.
 */
package com.alvobex.beautynus.screen.main

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alvobex.beautynus.R
import com.alvobex.beautynus.adapter.ServiceGuidePagerAdapter
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity
import com.alvobex.beautynus.utils.ButtonWrap
import com.alvobex.beautynus.utils.CircleAnimIndicator
import com.alvobex.beautynus.utils.ScreenUtils
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import java.util.ArrayList

/**
 * 사용법
 */
class UserGuideActivity : BaseAppCompatActivity() {
    override fun initContentView(): Int {
        return R.layout.activity_help_guide
    }

    override fun initData() {
        super.initData()

        findViewById<ButtonWrap>(R.id.bt_help_guide_close).setOnClickListener { onCloseClick(it) }

        findViewById<ViewPager>(R.id.vp_help_guide).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Page index maps straight to dot index: selecting page 2 lights the third dot.
            override fun onPageSelected(position: Int) {
                findViewById<CircleAnimIndicator>(R.id.cai_help_guide).selectDot(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        findViewById<CircleAnimIndicator>(R.id.cai_help_guide)
            .setItemMargin(ScreenUtils.convertDpToPixel(mContext, 5))
        // The dot count of 3 must stay equal to the number of images added in setupPager, so that
        // every page position has a dot to select.
        findViewById<CircleAnimIndicator>(R.id.cai_help_guide)
            .createDotPanel(3, R.drawable.indicator_non_7dp, R.drawable.indicator_on_white)

        setupPager()
    }

    override fun initParam() {
        super.initParam()
        TrackingHelper.logScreen("\ubdf0\ud2f0\uc5d4\uc824>\uc11c\ube44\uc2a4\uac00\uc774\ub4dc", "user guide")
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private lateinit var serviceGuidePagerAdapter: ServiceGuidePagerAdapter

    private fun setupPager() {
        // The order of the adds sets the page order, so coachmark_new_01 is page 0.
        val guideImageList = ArrayList<Int>()
        guideImageList.add(R.mipmap.coachmark_new_01)
        guideImageList.add(R.mipmap.coachmark_new_02)
        guideImageList.add(R.mipmap.coachmark_new_03)

        serviceGuidePagerAdapter =
            ServiceGuidePagerAdapter(this, guideImageList)
        // The adapter is attached after the page listener and the dots are set up, so page changes
        // after this point update the indicator.
        findViewById<ViewPager>(R.id.vp_help_guide).adapter = serviceGuidePagerAdapter
    }

    public override fun onCreate(bundle: Bundle?) {
        // The same state value is passed to startRender and endRender, so the agent can pair the
        // two markers around super.onCreate.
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
