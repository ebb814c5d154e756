package com.alvobex.beautynus.utils;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.TimePicker;

import com.alvobex.beautynus.R;

/**
 * Time picker shown as spinners whatever the device's default picker is (the angel reservation
 * uses it below Android 7). OK gives the picked time to the listener, as TimePickerDialog does.
 */
public class CustomTimePickerDialog extends AlertDialog {

    public TimePicker timePicker;
    public TimePickerDialog.OnTimeSetListener timeSetListener;

    public CustomTimePickerDialog(Context context, int themeResId, TimePickerDialog.OnTimeSetListener listener,
                                  int hourOfDay, int minute, boolean is24HourView) {
        super(context, themeResId);
        this.timeSetListener = listener;

        // Inflated without a parent because setView attaches it. The layout's root must be a
        // TimePicker, or the cast fails.
        timePicker = (TimePicker) LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_time_picker, null);
        timePicker.setIs24HourView(is24HourView);
        // setCurrentHour takes 0 to 23 whether or not the 24-hour view is shown.
        timePicker.setCurrentHour(hourOfDay);
        timePicker.setCurrentMinute(minute);
        setView(timePicker);

        setButton(BUTTON_POSITIVE, "확인", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A value typed into a spinner is only taken once the spinner loses focus.
                timePicker.clearFocus();
                if (timeSetListener != null) {
                    timeSetListener.onTimeSet(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                }
            }
        });
        // A null listener makes Cancel just close the dialog, without calling the time listener.
        setButton(BUTTON_NEGATIVE, "취소", (OnClickListener) null);
    }
}
