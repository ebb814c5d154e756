/*
 * A modal alert with an optional title, a message and one confirm button, styled with
 * CustomDialog2. The constructors only store the texts and the listener. The views are looked up
 * and filled in onCreate through initViews, so changes to the fields after the dialog is first
 * shown do not reach the screen. Without a listener, the button just dismisses the dialog, and the
 * tap is wrapped in IMQAMpmAgent startEvent/endEvent calls.
 */
package com.alvobex.beautynus.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvobex.beautynus.R;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BtnAlertDialog extends Dialog {
    public String title, message, buttonText;
    public View.OnClickListener clickListener = null;
    public TextView titleView, messageView;
    public Button confirmButton;

    /**
     * This form leaves title null, so initViews keeps the layout's own text for the title view.
     */
    public BtnAlertDialog(@NonNull Context context, String message, String buttonText, View.OnClickListener listener) {
        super(context, R.style.CustomDialog2);
        this.message = message;
        this.buttonText = buttonText;
        this.clickListener = listener;
    }

    public BtnAlertDialog(@NonNull Context context, String title, String message, String buttonText, View.OnClickListener listener) {
        super(context, R.style.CustomDialog2);
        this.message = message;
        this.buttonText = buttonText;
        this.clickListener = listener;
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_btn_alert);
        initViews();
    }

    public final void initViews() {
        titleView = findViewById(R.id.tv_alert_title);
        messageView = findViewById(R.id.tv_alert_msg);
        confirmButton = findViewById(R.id.btn_alert_confirm);
        // When StringUtil.isEmpty reports the title empty, tv_alert_title keeps whatever text the
        // layout gives it.
        if (!StringUtil.isEmpty(title)) {
            titleView.setText(title);
        }
        messageView.setText(message);
        confirmButton.setText(buttonText);
        if (clickListener != null) {
            // A supplied listener replaces the default, so it must call dismiss itself if the
            // dialog should close.
            confirmButton.setOnClickListener(clickListener);
        } else {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/utils/BtnAlertDialog$1", "onClick");
                    dismiss();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/utils/BtnAlertDialog$1", "onClick");
                }
            });
        }
    }
}
