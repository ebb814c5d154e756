/*
 * Title-less dialog from dialog_custom_share whose close button dismisses it; the Kakao and
 * other-app buttons do nothing until the screen sets their listeners.
 */
package com.alvobex.beautynus.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.alvobex.beautynus.R;

/**
 * Share choice of the detail screens: KakaoTalk or another app. The screen gives what each choice
 * does.
 */
public class CustomShareDialog extends Dialog {

    public CustomShareDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_share);

        findViewById(R.id.bt_custom_share_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The given listener replaces any earlier one and does not dismiss the dialog itself, so the
     * listener must call dismiss if the dialog should close.
     */
    public void setKakaoListener(View.OnClickListener listener) {
        findViewById(R.id.bt_custom_share_kakao).setOnClickListener(listener);
    }

    public void setShareListener(View.OnClickListener listener) {
        findViewById(R.id.bt_custom_share_other).setOnClickListener(listener);
    }
}
