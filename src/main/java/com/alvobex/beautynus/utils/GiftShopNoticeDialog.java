/*
 * Shows a notice dialog with a note text and a policy text, both passed to the constructor and
 * written into the layout once in onCreate. Only the close icon is wired, and tapping it dismisses
 * the dialog.
 */
package com.alvobex.beautynus.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvobex.beautynus.R;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 공지사항 dialog
 */
public class GiftShopNoticeDialog extends Dialog {

    public TextView noteText = null;
    public TextView policyText =null;

    /**
     * Read only in onCreate, so changing these after the dialog is first created does not update
     * the displayed text.
     */
    public String noteMessage;
    public String policyMessage;
    public ImageView closeButton;

    public GiftShopNoticeDialog(@NonNull Context context, String noteMessage, String policyMessage) {
        super(context, R.style.Theme_CustomDialog);
        this.noteMessage =noteMessage;
        this.policyMessage = policyMessage;
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_giftshop_notice);
        // These views exist only after setContentView, so the lookups and text binding must come
        // after it.
        closeButton = (ImageView) findViewById(R.id.iv_btn_note_alert_close);
        closeButton.setOnClickListener(confirmClickListener);
        noteText = (TextView) findViewById(R.id.tv_note_1);
        noteText.setText(noteMessage);
        policyText =(TextView)findViewById(R.id.tv_policy_1);
        policyText.setText(policyMessage);
    }

    /**
     * 확인버튼 리스너
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v)
        {
            // Wraps dismiss() with matching start and end calls under one name pair, so the agent
            // records them as a single event.
            IMQAMpmAgent.getInstance()
                    .startEvent("com/alvobex/beautynus/utils/GiftShopNoticeDialog$1", "onClick");
            dismiss();
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/beautynus/utils/GiftShopNoticeDialog$1", "onClick");
        }
    };


}
