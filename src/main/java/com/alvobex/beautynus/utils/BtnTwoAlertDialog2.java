/*
 * Shows a two-button confirmation dialog with an HTML-formatted message, an optional extra text
 * line and optional custom button labels. The constructors only store values. onCreate inflates
 * dialog_go_exchange and then calls setUpViews, which reads those fields, so a field changed after
 * the dialog is first created is not shown. A null listener gives that button a default click that
 * just dismisses the dialog. A supplied listener replaces that default entirely, so the caller
 * must dismiss the dialog itself.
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

/**
 * 버튼 2개 Dialog
 */
public class BtnTwoAlertDialog2 extends Dialog {

    /**
     * Passed through Html.fromHtml in setUpViews, so HTML markup in it is rendered as formatting
     * rather than shown as text.
     */
    public String message;
    public String noText;
    public String yesText;
    /**
     * Set only by the second constructor; when StringUtil.isEmpty reports it empty, the
     * tv_ex_ticket view keeps whatever visibility the layout gives it.
     */
    public String ticketText;
    public View.OnClickListener noListener;
    public View.OnClickListener yesListener;

    public TextView alertText;
    public TextView exTicketText;
    public Button yesButton;
    public Button noButton;

    /**
     * Leaves ticketText, noText and yesText unset, so the button labels stay as the layout defines
     * them.
     */
    public BtnTwoAlertDialog2(@NonNull Context context, String message, View.OnClickListener noListener, View.OnClickListener yesListener) {
        super(context, R.style.CustomDialog2);
        this.message = message;
        this.noListener = noListener;
        this.yesListener = yesListener;
    }

    public BtnTwoAlertDialog2(@NonNull Context context, String message, String ticketText, View.OnClickListener noListener, View.OnClickListener yesListener) {
        super(context, R.style.CustomDialog2);
        this.message = message;
        this.noListener = noListener;
        this.yesListener = yesListener;
        this.ticketText = ticketText;
    }


    /**
     * Supplies both button labels; a label that StringUtil.isEmpty reports empty keeps the
     * layout's own text.
     */
    public BtnTwoAlertDialog2(@NonNull Context context, String message,String noText,String yesText, View.OnClickListener noListener, View.OnClickListener yesListener) {
        super(context, R.style.CustomDialog2);
        this.message = message;
        this.noText = noText;
        this.yesText = yesText;
        this.noListener = noListener;
        this.yesListener = yesListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_go_exchange);

        setUpViews();

    }

    /**
     * Needs the content view in place first, or findViewById returns null for every view; onCreate
     * sets the content view before calling here.
     */
    public final void setUpViews() {
        exTicketText = findViewById(R.id.tv_ex_ticket);
        alertText = findViewById(R.id.tv_alert_text);
        yesButton = findViewById(R.id.btn_alert_yes);
        noButton = findViewById(R.id.btn_alert_no);
        alertText.setText(Html.fromHtml(message));

        if (!StringUtil.isEmpty(ticketText)) {
            exTicketText.setVisibility(View.VISIBLE);
            exTicketText.setText(ticketText);
        }

        if (noListener != null) {
            // The caller's listener is installed unchanged and does not close the dialog unless it
            // calls dismiss itself.
            noButton.setOnClickListener(noListener);
        } else {

            // Default click: dismiss, bracketed by IMQAMpmAgent startEvent/endEvent keyed by the
            // anonymous class path and method name.
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMQAMpmAgent.getInstance()
                            .startEvent("com/alvobex/beautynus/utils/BtnTwoAlertDialog2$1", "onClick");
                    dismiss();
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/beautynus/utils/BtnTwoAlertDialog2$1", "onClick");
                }
            });
        }

        if (yesListener != null) {
            yesButton.setOnClickListener(yesListener);
        } else {

            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMQAMpmAgent.getInstance()
                            .startEvent("com/alvobex/beautynus/utils/BtnTwoAlertDialog2$2", "onClick");
                    dismiss();
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/beautynus/utils/BtnTwoAlertDialog2$2", "onClick");
                }
            });
        }

        // Each label is checked independently, so one button can be relabelled while the other
        // keeps its layout text.
        if (!StringUtil.isEmpty(noText)) {
            noButton.setText(noText);
        }

        if (!StringUtil.isEmpty(yesText)){
            yesButton.setText(yesText);
        }
    }

}
