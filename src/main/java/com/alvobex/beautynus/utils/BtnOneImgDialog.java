/*
 * A one-button notice dialog that can show an image loaded from a URL, with sizes adjusted for
 * tablets. The constructors store the URL, the message, an optional button label and the listener.
 * initViews then sets the popup width through ScreenUtils, enlarges the text and the button height
 * on tablets, loads the image with Glide when a URL is given, and wires the button. Without a
 * listener, the button simply dismisses the dialog.
 */
package com.alvobex.beautynus.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvobex.beautynus.R;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BtnOneImgDialog extends Dialog {
    public String buttonText, message, imageUrl;
    public View.OnClickListener clickListener = null;
    /**
     * Kept because the ScreenUtils and Glide calls in initViews need a Context.
     */
    public Context context;

    public TextView textView;
    public Button button;

    public BtnOneImgDialog(@NonNull Context context, String imageUrl, String message, View.OnClickListener listener) {
        super(context, R.style.CustomDialog2);
        this.context = context;
        this.message = message;
        this.imageUrl = imageUrl;
        this.clickListener = listener;
    }

    public BtnOneImgDialog(@NonNull Context context, String message, View.OnClickListener listener) {
        super(context, R.style.CustomDialog2);
        this.context = context;
        this.message = message;
        // An empty URL makes initViews skip the image load, so iv_alert keeps whatever the layout
        // gives it.
        this.imageUrl = "";
        this.clickListener = listener;
    }

    public BtnOneImgDialog(@NonNull Context context, String imageUrl , String message, String buttonText, View.OnClickListener listener) {
        super(context, R.style.CustomDialog2);
        this.context = context;
        this.message = message;
        this.buttonText = buttonText;
        this.imageUrl = imageUrl;
        this.clickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_btn_one_img);
        initViews();
    }

    public final void initViews() {
        LinearLayout layout = findViewById(R.id.ly_popup);
        TextView title = findViewById(R.id.tv_notice_title);
        ImageView iv_alert = findViewById(R.id.iv_alert);
        textView = findViewById(R.id.tv_alert_text);
        button = findViewById(R.id.btn_alert_confirm);

        // The popup width, and on tablets the button height, are set through ScreenUtils,
        // replacing the values from the layout.
        ScreenUtils.setResolutionWidth(context, layout.getLayoutParams(), 283);
        if (ScreenUtils.isTabletDevice(context)) {
            // On tablets, the title, body and button get larger text sizes in dip units.
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            ScreenUtils.setResolutionHeight(context, button.getLayoutParams(), 40);
        }
        if (!StringUtil.isEmpty(imageUrl)) {
            // thumbnail(0.1f) first shows a version at one tenth of the target size. dontAnimate
            // and dontTransform show the image without a crossfade and without Glide's scaling
            // transformation.
            Glide.with(context).load(imageUrl).thumbnail(0.1f).dontAnimate().dontTransform().into(iv_alert);
        }
        textView.setText(message);
        // Without a label, the button keeps the text from the layout; the constructors that take
        // no buttonText rely on this.
        if (!StringUtil.isEmpty(buttonText)) {
            button.setText(buttonText);
        }
        if (clickListener != null) {
            button.setOnClickListener(clickListener);
        } else {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/utils/BtnOneImgDialog$1", "onClick");
                    dismiss();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/utils/BtnOneImgDialog$1", "onClick");
                }
            });
        }
    }
}
