/*
 * Fills one home-screen section from a MainMergeModel that carries a MainHomeMagazine: a header
 * title, a banner image, a headline with sub text, and a horizontal RecyclerView of magazine
 * items. onBindView(context, item) stores the context, extracts the data and id, then calls
 * setLayout, which reads both, so a bind with a non-null item must come first. On tablets the
 * title gets a larger margin and all three texts get larger sizes. Tapping the banner opens
 * BeautyContentsActivity and logs an analytics event.
 */
package com.alvobex.beautynus.adapter.holder

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.beautynus.R
import com.alvobex.beautynus.adapter.Home_Magazine_Adapter
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.api.model.MainHomeMagazine
import com.alvobex.beautynus.api.model.MainMergeModel
import com.alvobex.beautynus.screen.main.contents.BeautyContentsActivity
import com.alvobex.beautynus.screen.view.ItemHorizontalDecoration
import com.alvobex.beautynus.utils.ScreenUtils
import com.bumptech.glide.Glide
import android.content.Context

class HomeMonthlyMagazineHolder(itemView: View?) :
    BaseViewHolder<MainMergeModel<*>>(itemView) {

    /**
     * Views are looked up once, when the holder is built; they are nullable because itemView may
     * be null, so later uses go through ?. or !!.
     */
    private val titleView = itemView?.findViewById<TextView>(R.id.tv_title)
    private val horizontalList = itemView?.findViewById<RecyclerView>(R.id.rv_horizontal)
    private val topImage = itemView?.findViewById<ImageView>(R.id.iv_magazine_top)
    private val magazineTitle = itemView?.findViewById<TextView>(R.id.tv_magazine_title)
    private val magazineMessage = itemView?.findViewById<TextView>(R.id.tv_magazine_msg)

    /**
     * Set only by onBindView when the item is non-null; setLayout and onMagazineItemClick read it,
     * so calling either earlier throws an uninitialized-property error.
     */
    lateinit var mData: MainHomeMagazine
    /**
     * Holds item.id; nothing in this class reads it.
     */
    lateinit var viewType: String

    override fun onBindView(context: Context?, item: MainMergeModel<*>?) {
        // Stored before setLayout because Glide, dp conversion, the adapter and the click intent
        // all use mContext; a null item leaves the earlier data and views unchanged.
        mContext = context
        if (item != null) {
            mData = item.getData<MainHomeMagazine>()
            viewType = item.id
            setLayout()
        }
    }

    /**
     * Empty: this holder binds only through the two-argument overload.
     */
    override fun onBindView(context: Context?, item: MainMergeModel<*>?, refreshState: Boolean, totalCount: Int) {}

    fun setLayout() {
        if(ScreenUtils.isTabletDevice(mContext)){
            // The new LinearLayout params replace the title's existing params to apply an 80dp top
            // margin; sizes are in dip, so 5*8f gives a 40dp title and 25dp for the headline and
            // message.
            val rootLayoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            rootLayoutParam.topMargin = ScreenUtils.convertDpToPixel(mContext,80)
            titleView?.layoutParams = rootLayoutParam
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5*8f);
            magazineTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f);
            magazineMessage?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f);
        }
        titleView?.setText("이 달의 매거진")
        magazineTitle?.setText(mData.magazineMainText)
        magazineMessage?.setText(mData.magazineSubText)
        // thumbnail(0.1f) shows a 10%-size image first, and dontTransform/dontAnimate skip
        // resizing transforms and the fade-in.
        Glide.with(mContext).load(mData.magazineImgURL).thumbnail(0.1f).dontTransform().dontAnimate().into(topImage!!)
        topImage?.setOnClickListener(this::onMagazineItemClick)

        try {
            // A recycled holder already has the decoration from an earlier bind; removing index 0
            // first keeps spacing from stacking up on every rebind.
            if (horizontalList!!.getItemDecorationCount() > 0) {
                horizontalList.removeItemDecorationAt(0) // remove index 0
            }
            // Both spacing arguments are 10dp, converted to pixels for the current screen.
            horizontalList.addItemDecoration(ItemHorizontalDecoration(ScreenUtils.convertDpToPixel(mContext, 10), ScreenUtils.convertDpToPixel(mContext, 10)))
            horizontalList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        } catch (e: Exception) {
            // Errors are only printed, so binding goes on to set the adapter.
            e.printStackTrace()
        }

        // A new adapter over mData.magazineList is built on every bind, replacing the previous
        // list.
        val adapter = Home_Magazine_Adapter(mContext,mData.magazineList)
        horizontalList!!.adapter = adapter
    }

    private fun onMagazineItemClick(v: View) {
        val intent = Intent(mContext, BeautyContentsActivity::class.java)
        // The intent has no extras; the event is logged after the activity starts, with the
        // headline text as its label.
        mContext.startActivity(intent)
        TrackingHelper.logEvent("뷰티엔젤>메인", "main", "메인화면", "이 달의 메거진", mData.magazineMainText)
    }
}
