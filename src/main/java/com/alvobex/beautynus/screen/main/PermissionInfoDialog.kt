/*
 * Shows a non-cancelable, untitled dialog that logs a screen view. Its confirm button stores "Y"
 * as the first-execute preference and queues a CallLocationPerms request on the shared
 * APICallRuller queue. In this file the dialog is dismissed only from that call's response or
 * failure callback, so it stays on screen until the call reports back. start() must run first,
 * since it builds the content and assigns confirmButton.
 */
package com.alvobex.beautynus.screen.main

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Button
import com.alvobex.beautynus.R
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.api.APICallRuller
import com.alvobex.beautynus.api.ActionResponseListener
import com.alvobex.beautynus.api.call.CallLocationPerms
import com.alvobex.beautynus.api.model.BaseDataModel
import com.alvobex.beautynus.preference.PrefData

class PermissionInfoDialog(private val context: Context) {
    private val dialog = Dialog(context)

    private lateinit var confirmButton: Button

    fun start() {
        TrackingHelper.logScreen("\ubdf0\ud2f0\uc5d4\uc824>\uc811\uadfc\uad8c\ud55c", "permission")
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.activity_access_info)
        dialog.setCancelable(false)// 바깥 레이어 클릭시 안닫히게
        confirmButton = dialog.findViewById(R.id.bt_activity_access_info_confirm)
        confirmButton.setOnClickListener { onConfirmClick(it) }

        dialog.show()
    }

    private fun onConfirmClick(v : View) {
        // The preference is written before the request is queued, so it is stored even if the call
        // later fails.
        PrefData.getInstance(context).setPREF_APP_FIRST_EXECUTE("Y")
        requestLocationPermission()
    }

    fun requestLocationPermission() {
        APICallRuller.getInstance().addCall(CallLocationPerms(
            context,
            object : ActionResponseListener<BaseDataModel> {
                override fun onResponse(response: BaseDataModel?) {
                    dialog.dismiss()
                }

                override fun onFailure() {
                    dialog.dismiss()
                }
            }))
        // addCall only queues the request; runNext is what starts it, and the dialog closes only
        // after it finishes.
        APICallRuller.getInstance().runNext()
    }
}
