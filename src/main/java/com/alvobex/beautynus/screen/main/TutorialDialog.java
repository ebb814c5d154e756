package com.alvobex.beautynus.screen.main;

import android.view.View;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.PopupListObject;
import com.alvobex.beautynus.screen.gift.NoticeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The main screen's notice popups: NoticeDialog's pager, link button and close, with its
 * "don't show for a week" button keeping the popups away for seven days, today included.
 * MainActivity skips them while the stored date is today or later.
 */
public class TutorialDialog extends NoticeDialog {

    public static final int HIDE_DAYS = 7;

    public TutorialDialog(MainActivity activity, ArrayList<PopupListObject> popupList) {
        super(activity, popupList, "MAIN");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_activity_popup_week_show) {
            prefData.setPREF_WEEK_NOT_DISPLAY(getHideUntil(Calendar.getInstance()));
        }
        // After the date is stored, the click still goes to NoticeDialog, so the week button also
        // gets the base handling.
        super.onClick(v);
    }

    /**
     * The last day (yyyyMMdd) the popups stay hidden: HIDE_DAYS days counted from today.
     */
    public static String getHideUntil(Calendar today) {
        Calendar until = (Calendar) today.clone();
        // Today counts as the first day, so the date is HIDE_DAYS - 1 days ahead. With 7, that is
        // today plus six, which makes seven hidden days.
        until.add(Calendar.DATE, HIDE_DAYS - 1);
        // The format uses the device's default time zone, the same clock Calendar.getInstance uses
        // for today.
        return new SimpleDateFormat("yyyyMMdd").format(until.getTime());
    }
}
