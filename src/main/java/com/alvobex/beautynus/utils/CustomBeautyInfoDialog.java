/*
 * Shows a dialog with a point amount and a button that runs a caller-supplied click listener.
 * setPoint and setMoveEventListener only store values; onCreate reads them when it builds the
 * content view, so both must be called before the dialog is first shown.
 */
package com.alvobex.beautynus.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvobex.beautynus.R;

public class CustomBeautyInfoDialog extends Dialog {

    public ButtonWrap moveEventButton;

    public String point = "";
    public TextView pointText;

    public View.OnClickListener moveEventListener;

    public CustomBeautyInfoDialog(@NonNull Context context) {
        super(context, R.style.Theme_CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_forecase_beauty_point);

        pointText = findViewById(R.id.forecase_beauty_point);
        // Appends "P", e.g. point "1200" shows as "1200P"; without a setPoint call it shows just
        // "P".
        pointText.setText(point + "P");

        moveEventButton = findViewById(R.id.move_event);
        // A null listener leaves the button with no click action.
        moveEventButton.setOnClickListener(moveEventListener);

    }

    public void setMoveEventListener(View.OnClickListener listener) {
        this.moveEventListener = listener;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
