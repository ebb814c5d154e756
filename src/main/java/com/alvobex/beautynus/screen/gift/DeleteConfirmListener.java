/*
 * Confirm-button handler for the review delete dialog: it asks the hosting activity to delete the
 * review whose seq is parts[3] of the split link, then closes the dialog.
 */
package com.alvobex.beautynus.screen.gift;

import android.content.DialogInterface;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ReviewDeleteListener reviewListener;

    public DeleteConfirmListener(ReviewDeleteListener reviewListener) {
        this.reviewListener = reviewListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        reviewListener.shopClient.getOuterActivity().deleteReview(reviewListener.parts[3]);
        dialogInterface.dismiss();
    }
}
