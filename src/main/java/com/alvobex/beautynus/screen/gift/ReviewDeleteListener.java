/*
 * Handles the Delete button of the review bottom sheet opened by a ReviewAction link. A click
 * closes the sheet and shows a non-cancelable confirmation dialog on the hosting activity's
 * context. OK hands off to DeleteConfirmListener, which calls deleteReview with parts[3], while
 * Cancel only closes the dialog. parts is the ":::"-split link array, so it must hold at least
 * four entries.
 */
package com.alvobex.beautynus.screen.gift;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ReviewDeleteListener implements View.OnClickListener {
    public final GiftShopProductDetailActivity.WebViewClientClass shopClient;

    public ReviewDeleteListener(GiftShopProductDetailActivity.WebViewClientClass shopClient, BottomSheetDialog bottomSheetDialog, String[] parts) {
        this.shopClient = shopClient;
        this.dialog = bottomSheetDialog;
        this.parts = parts;
    }

    public final BottomSheetDialog dialog;
    public final String[] parts;

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$6", "onClick");
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        new AlertDialog.Builder(shopClient.getOuterActivity().context).setMessage("선택한 리뷰를 삭제하시겠습니까?").setCancelable(false).setPositiveButton("확인", new DeleteConfirmListener(this)).setNegativeButton("취소", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        }).create().show();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$6", "onClick");
    }

}
