/*
 * Shows a horizontally scrolling row of recommended products for one of four brands, with a
 * segmented indicator bar beneath it. onBindView stores the context, preferences and item list,
 * then setLayout builds the title, brand buttons, list adapter, decoration and scroll listener.
 * Tapping a brand button marks it selected, swaps the side logo and queues a network call whose
 * response replaces the adapter's list and resets the indicator to the first cell. The indicator
 * is rebuilt from scratch on every update and follows the list only after the user has started a
 * drag, which is tracked in a shared dragging flag.
 */
package com.alvobex.beautynus.adapter.holder

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garnolor.mvvm.bus.EventModel
import com.garnolor.mvvm.bus.RxBus
import com.alvobex.beautynus.R
import com.alvobex.beautynus.adapter.HomeAngelRcmmAdapter
import com.alvobex.beautynus.api.APICallRuller
import com.alvobex.beautynus.api.ActionResponseListener
import com.alvobex.beautynus.api.call.CallMainAngelProdData
import com.alvobex.beautynus.api.model.MainHomeAngelPrd
import com.alvobex.beautynus.api.model.MainHomeAngelPrd_item
import com.alvobex.beautynus.api.model.MainMergeModel
import com.alvobex.beautynus.preference.PrefData
import com.alvobex.beautynus.screen.view.ItemHorizontalDecoration
import com.alvobex.beautynus.utils.BALog
import com.alvobex.beautynus.utils.ScreenUtils

class HomeAngelRcmmHolder(itemView: View?) : BaseViewHolder<MainMergeModel<*>>(itemView) {

    val titleView: TextView? = itemView?.findViewById(R.id.tv_title)
    val horizontalList: RecyclerView? = itemView?.findViewById(R.id.rv_horizontal)
    /**
     * Created anew in every setLayout call, so requestBrandData must not run before the first
     * bind; the button listeners that call it are only attached inside setLayout.
     */
    lateinit var mAdapter: HomeAngelRcmmAdapter

    private val radioLayout: LinearLayout? = itemView?.findViewById(R.id.rg_angel_rcmm)
    private val brandImage: ImageView? = itemView?.findViewById(R.id.iv_brand_vertical)
    private val brandLayout: LinearLayout? = itemView?.findViewById(R.id.ly_brand_vertical)

    private val indicatorContainer: LinearLayout? = itemView?.findViewById(R.id.indicator_container)

    private val sulwhasooButton: ImageButton? = itemView?.findViewById(R.id.rb_brand_sul)
    private val heraButton: ImageButton? = itemView?.findViewById(R.id.rb_brand_hera)
    private val apButton: ImageButton? = itemView?.findViewById(R.id.rb_brand_ap)
    private val primeraButton: ImageButton? = itemView?.findViewById(R.id.rb_brand_primera)

    /**
     * Items from the last bound model; replaced on each bind and handed to a fresh adapter, while
     * brand responses go straight to the adapter without updating this field.
     */
    var mList: List<MainHomeAngelPrd_item> = ArrayList()

    /**
     * Set in onBindView before the item null check and read by requestBrandData.
     */
    lateinit var prefData: PrefData

    /**
     * True from the start of a user drag until the list goes idle, so it stays true through the
     * fling that follows; programmatic scrolls that never enter the dragging state leave it false.
     */
    private var dragging : Boolean = false

    lateinit var viewType  : String

    /**
     * Clears all four buttons first so at most one stays selected; a position outside 0 to 3
     * leaves none selected and the side logo unchanged.
     */
    fun setButtonSelect(pos:Int) {
        sulwhasooButton?.isSelected = false
        heraButton?.isSelected = false
        apButton?.isSelected = false
        primeraButton?.isSelected = false
        when (pos) {
            0->{
                sulwhasooButton?.isSelected = true
                brandImage?.setImageResource(R.drawable.angel_push_product_side_logo_sulwhasoo)
            }
            1->{
                heraButton?.isSelected = true
                brandImage?.setImageResource(R.drawable.angel_push_product_side_logo_hera)
            }
            2->{
                apButton?.isSelected = true
                brandImage?.setImageResource(R.drawable.angel_push_product_side_logo_ap)
            }
            3->{
                primeraButton?.isSelected = true
                brandImage?.setImageResource(R.drawable.angel_push_product_side_logo_primera)
            }
        }
    }

    /**
     * Selection and logo change at once, before the request returns, so the buttons reflect the
     * tap even if the call fails.
     */
    fun requestBrandData(pos: Int) {
        setButtonSelect(pos)
        val brandCd = openBrand(pos)
        val eventStrList: ArrayList<String> = prefData.preF_NAV_TIME_EVENT
        var autoMsgId = ""
        for (i in 0 until eventStrList.size) {
            val eventArr = eventStrList[i].split("\\|\\|")
            if (eventArr.size == 2 && eventArr[0] == prefData.preF_UCSTMID) {
                autoMsgId = eventArr[1]
            }
        }
        val contentsStrList: ArrayList<String> = prefData.preF_NAV_TIME_CONTENTS
        for (i in 0 until contentsStrList.size) {
            val eventArr = contentsStrList[i].split("\\|\\|")
            if (eventArr.size == 2 && eventArr[1] == prefData.preF_UCSTMID) {
                autoMsgId = eventArr[1]
            }
        }
        // Both callbacks below post the dismiss event, so the progress indicator is cleared on
        // failure as well as on success.
        showProgress()
        // The call is only queued here; runNext after it starts the queue.
        APICallRuller.getInstance().addCall(CallMainAngelProdData(mContext, brandCd ,object :ActionResponseListener<MainHomeAngelPrd>{
            override fun onFailure() {
                hideProgress()
            }

            override fun onResponse(response: MainHomeAngelPrd?) {
                hideProgress()
                try {
                    // A null or empty response keeps the current list and indicator. With 7
                    // products, setIndicator(6, 0) draws seven cells with the first lit, and the
                    // scroll back to item 0 is ignored by the scroll listener because no drag is
                    // under way.
                    if (response != null && response.angelProdList.size > 0) {
                        mAdapter.setList(response.angelProdList)
                        setIndicator(response.angelProdList.size -1,0)
                        horizontalList?.smoothScrollToPosition(0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }))
        APICallRuller.getInstance().runNext()
    }
    /**
     * Brand codes by button position: CD001001 to CD001004 for positions 0 to 3.
     */
    fun openBrand(pos: Int): String {
        // Any position outside 0 to 3 falls back to the first brand code.
        var brandCd = "CD001001"
        when (pos) {
            0 -> brandCd = "CD001001"
            1 -> brandCd = "CD001002"
            2 -> brandCd = "CD001003"
            3 -> brandCd = "CD001004"
        }
        return brandCd
    }

    /**
     * maxCnt is the last index, not the count: the loop over 0..maxCnt draws maxCnt + 1
     * equal-weight cells. For setIndicator(4, 2) five cells fill the bar and only the third gets
     * the black thumb. A negative pos returns before anything changes, and maxCnt 0 (a single
     * item) hides the bar.
     */
    fun setIndicator(maxCnt : Int,pos:Int){
        if(pos < 0 ) return
        BALog.d("setIndicator  maxCnt :  $maxCnt  pos  :  $pos")
        if(maxCnt == 0){
            indicatorContainer!!.visibility = View.GONE
        }else{
            indicatorContainer!!.visibility = View.VISIBLE
            // All cells are removed before redrawing, so repeated calls never stack cells.
            indicatorContainer.removeAllViews()
            // One params object is shared by every cell; width 0 with weight 1 splits the
            // container width evenly among them.
            val params = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1F
            )

            for(i in 0..maxCnt){
                val imageView = ImageView(mContext)
                imageView.layoutParams = params
                if(i==pos){
                    imageView.setBackgroundResource(R.drawable.home_scrollbar_horizontal_thumb_black)
                }else{
                    imageView.setBackgroundColor(ContextCompat.getColor(mContext,android.R.color.transparent))
                }
                indicatorContainer.addView(imageView)
            }
        }
    }

    fun setLayout(){
        // On tablets the title gets an 80 dp top margin and 40 dip text; phones keep the values
        // from the layout file.
        if(ScreenUtils.isTabletDevice(mContext)){
            /* tablet */
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = ScreenUtils.convertDpToPixel(mContext,80)
            titleView?.layoutParams = params
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,40f)
        }
        titleView?.text = "\uc5d4\uc824 \ucd94\ucc9c \uc0c1\ud488"

        /* layout size setting */
        ScreenUtils.setResolutionHeight(mContext,radioLayout?.layoutParams,20)
        ScreenUtils.setResolutionWidth(mContext,brandLayout?.layoutParams,68)
        ScreenUtils.setResolutionHeight(mContext,brandImage?.layoutParams,20,230)

        /* radio group init */
        setButtonSelect(0)

        // setOnClickListener replaces any earlier listener, so a recycled holder keeps exactly one
        // listener per button after each bind.
        sulwhasooButton?.setOnClickListener {
            requestBrandData(0)
        }

        heraButton?.setOnClickListener {
            requestBrandData(1)
        }

        apButton?.setOnClickListener {
            requestBrandData(2)
        }

        primeraButton?.setOnClickListener {
            requestBrandData(3)
        }

        try{
            // Removing the previous decoration before adding a new one stops repeated binds of a
            // recycled holder from stacking extra spacing.
            if(horizontalList!!.itemDecorationCount > 0)
                horizontalList.removeItemDecorationAt(0)
            horizontalList.addItemDecoration(ItemHorizontalDecoration(ScreenUtils.getResolutionWidth(mContext,68),ScreenUtils.getResolutionWidth(mContext,10)))
            val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            horizontalList.layoutManager = linearLayoutManager
        }catch (e:Exception){
            e.printStackTrace()
        }


        // A fresh adapter over the bound items replaces any brand list loaded earlier, so a rebind
        // shows the model's data again while the first button is selected.
        mAdapter = HomeAngelRcmmAdapter(mContext,mList )
        horizontalList!!.adapter = mAdapter


        // The first cell is lit to match the list starting at item 0.
        setIndicator(mList.size -1,0)

        // Earlier scroll listeners are cleared so only this one drives the indicator after a
        // rebind.
        horizontalList.clearOnScrollListeners()
        horizontalList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        dragging = false
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        dragging = true
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var lastPosition = 0
                // Both positions refer to completely visible items and can be -1 when none is
                // fully shown; setIndicator returns early on a negative pos.
                lastPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                var firstPosition = 0
                firstPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                val allmItemsCount = recyclerView.adapter!!.itemCount - 1
                // With 6 items allmItemsCount is 5: once item 5 is fully visible the last cell is
                // lit, because the first visible item can never reach the end; otherwise, say with
                // first visible item 2, the third cell is lit.
                if (dragging) {
                    if(lastPosition == allmItemsCount){
                        setIndicator(allmItemsCount,lastPosition)
                    }else{
                        setIndicator(allmItemsCount,firstPosition)
                    }
                }
            }
        })

    }

    fun showProgress() {
        try {
            RxBus.getDefault().post(EventModel("EVENT_BUS_SHOW_PROGRESS"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun hideProgress() {
        try {
            RxBus.getDefault().post(EventModel("EVENT_BUS_DISMISS_PROGRESS"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Context and preferences are set before the null check; a null item leaves the list, view
     * type and layout from the previous bind.
     */
    override fun onBindView(context: Context?, item: MainMergeModel<*>?) {
        mContext = context
        prefData = PrefData.getInstance(context)
        if (item != null){
            mList = item.getData<List<MainHomeAngelPrd_item>>()
            viewType = item.id
            setLayout()
        }
    }

    /**
     * This overload does nothing in this holder.
     */
    override fun onBindView(
        context: Context?,
        item: MainMergeModel<*>?,
        refreshState: Boolean,
        totalCount: Int
    ) {
    }

}
