/*
 * Shows the reservation services returned by the server, or a notice panel when none of them is
 * open. initData logs the screen, wires the back and history buttons, and gives the RecyclerView a
 * vertical CustomLayoutManager before calling loadReservations. loadReservations queues a
 * CallReservMainListData request on the APICallRuller singleton and starts it with runNext. Its
 * listener hides the progress indicator and then chooses between the list and the empty panel.
 */
package com.alvobex.beautynus.screen.reservation

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvobex.beautynus.R
import com.alvobex.beautynus.adapter.ReservationListAdapter
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.api.APICallRuller
import com.alvobex.beautynus.api.ActionResponseListener
import com.alvobex.beautynus.api.call.CallReservMainListData
import com.alvobex.beautynus.api.model.ReservMainListModel
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity
import com.alvobex.beautynus.screen.view.CustomLayoutManager
import kotlinx.android.synthetic.main.activity_reservation_info.*

class ReservationListActivity : BaseAppCompatActivity() {
    override fun initData() {
        super.initData()

        TrackingHelper.logScreen("뷰티엔젤>예약서비스", "reservation")

        tv_2depth_head.text = "예약서비스"
        bt_2depth_head_back.setOnClickListener {
            finish()
        }

        tv_history_reservation.setOnClickListener {
            // The event is logged before the history screen opens, so it is recorded on every tap.
            TrackingHelper.logEvent("뷰티엔젤>예약서비스","reservation", "예약서비스", "화면하단", "예약내역")
            startActivity(Intent(this@ReservationListActivity, ReservationHistoryActivity::class.java))
        }


        rcv_reserv.setHasFixedSize(false)
        val lm =  CustomLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        rcv_reserv.layoutManager = lm
        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to a
        // scrolling parent.
        rcv_reserv.isNestedScrollingEnabled  = false

        // Called only after the layout manager is set, so the adapter assigned in the response can
        // lay out its rows.
        loadReservations()

    }

    public override fun initParam() {
        super.initParam()

    }

    private fun loadReservations() {
        showProgress()

        // addCall only queues the request, and the runNext call below is what starts it.
        APICallRuller.getInstance().addCall(CallReservMainListData(
            mContext,
            object : ActionResponseListener<ReservMainListModel?> {
                override fun onFailure() {
                    // On failure only the progress indicator is hidden, and both views keep the
                    // visibility they had.
                    hideProgress()
                }

                override fun onResponse(res: ReservMainListModel?) {
                    hideProgress()
                    if (res != null) {
                        try {
                            // The result code is compared as the string "200". Any other code
                            // shows a toast and leaves the views as they were.
                            if (res.resultCode == "200"){
                                // A null list leaves the screen unchanged.
                                if (res.reserveMainList != null){
                                    // Counts the items whose openYn is "N". Example: N,N,N gives
                                    // 3, which equals the size, so the empty panel shows notiMsg.
                                    // N,Y,N gives 2 of 3, so the list is shown with all three
                                    // items. An empty list gives 0 == 0, which also shows the
                                    // panel.
                                    var openListCount = 0
                                    for (item in res.reserveMainList!!){
                                        if ("N"==item.openYn) {
                                            openListCount++
                                        }
                                    }
                                    if (openListCount == res.reserveMainList!!.size){
                                        rcv_reserv.visibility = View.GONE
                                        ly_no_data.visibility = View.VISIBLE
                                        tv_nodata.text = res.notiMsg

                                    }else{
                                        rcv_reserv.visibility = View.VISIBLE
                                        ly_no_data.visibility = View.GONE
                                        val adapter = ReservationListAdapter(mContext, res.reserveMainList!!)
                                        rcv_reserv.adapter = adapter
                                    }
                                }
                            }else {
                                Toast.makeText(mContext, resources.getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show()
                            }
                        }catch (e: Exception){
                            // Any exception while the views are updated is only printed, so the
                            // screen can stay partly updated.
                            e.printStackTrace()
                        }
                    }
                }
            }))
        APICallRuller.getInstance().runNext()
    }

    override fun initContentView(): Int {
        return R.layout.activity_reservation_info
    }


}
