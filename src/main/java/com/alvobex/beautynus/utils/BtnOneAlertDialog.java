/*
 * A single-button dialog whose body text can be shown as HTML. The constructors store the text,
 * the button label, the listener and the isHtml flag. onCreate inflates the layout and then calls
 * initViews to fill it. Without a listener, the button dismisses the dialog, with the tap wrapped
 * in IMQAMpmAgent startEvent/endEvent calls.
 */
package com.alvobex.beautynus.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvobex.beautynus.R;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BtnOneAlertDialog extends Dialog {
    public String text, buttonText;
    public View.OnClickListener clickListener = null;
    public TextView textView;
    public Button button;
    /**
     * Defaults to false, so the four-argument constructor shows the text literally.
     */
    public boolean isHtml;

    public BtnOneAlertDialog(@NonNull Context context, String text, String buttonText, View.OnClickListener listener) {
        super(context, R.style.CustomDialog2);
        this.text = text;
        this.buttonText = buttonText;
        this.clickListener = listener;
    }

    public BtnOneAlertDialog(@NonNull Context context, String text, String buttonText, boolean isHtml, View.OnClickListener listener) {
        super(context, R.style.CustomDialog2);
        this.text = text;
        this.buttonText = buttonText;
        this.clickListener = listener;
        this.isHtml = isHtml;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_btn_one_alert);
        initViews();
    }

    public final void initViews() {
        textView = findViewById(R.id.tv_alert_text);
        button = findViewById(R.id.btn_alert_confirm);
        // With isHtml set, markup such as "<b>Hi</b>" is shown as bold "Hi" instead of the raw
        // tags.
        textView.setText(isHtml ? Html.fromHtml(text) : text);
        button.setText(buttonText);
        if (clickListener != null) {
            button.setOnClickListener(clickListener);
        } else {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/utils/BtnOneAlertDialog$1", "onClick");
                    dismiss();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/utils/BtnOneAlertDialog$1", "onClick");
                }
            });
        }
    }
}
