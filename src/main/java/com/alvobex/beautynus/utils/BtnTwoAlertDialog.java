/*
 * A confirmation dialog with a message and two buttons, cancel and confirm. The single constructor
 * stores the three texts and the two nullable listeners. initViews runs from onCreate, fills the
 * layout and gives each button its listener. A button whose listener is null just dismisses the
 * dialog, with the tap wrapped in IMQAMpmAgent startEvent/endEvent calls named $1 for cancel and
 * $2 for confirm.
 */
package com.alvobex.beautynus.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BtnTwoAlertDialog extends Dialog {
    public String text, cancelText, confirmText;
    public View.OnClickListener cancelListener, confirmListener;
    public TextView textView;
    public Button cancelButton, confirmButton;

    /**
     * Either listener may be null. A button that is given a listener no longer closes the dialog
     * by itself unless that listener calls dismiss.
     */
    public BtnTwoAlertDialog(@NonNull Context context, String text, String cancelText, String confirmText, @Nullable View.OnClickListener cancelListener,@Nullable View.OnClickListener confirmListener) {
        super(context, R.style.CustomDialog2);
        this.text = text;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_btn_two_alert);
        initViews();
    }

    public final void initViews() {
        textView = findViewById(R.id.tv_alert_text);
        cancelButton = findViewById(R.id.btn_alert_cancel);
        confirmButton = findViewById(R.id.btn_alert_confirm);

        textView.setText(text);
        // Labels are set with no empty check, unlike in BtnOneImgDialog, so a null label leaves
        // that button blank.
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);

        // Each button is wired on its own, so a custom confirm action can be combined with the
        // default dismiss-only cancel, or the other way round.
        if (cancelListener != null) {
            cancelButton.setOnClickListener(cancelListener);
        } else {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/utils/BtnTwoAlertDialog$1", "onClick");
                    dismiss();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/utils/BtnTwoAlertDialog$1", "onClick");
                }
            });
        }

        if (confirmListener != null) {
            confirmButton.setOnClickListener(confirmListener);
        } else {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/utils/BtnTwoAlertDialog$2", "onClick");
                    dismiss();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/utils/BtnTwoAlertDialog$2", "onClick");
                }
            });
        }
    }
}
