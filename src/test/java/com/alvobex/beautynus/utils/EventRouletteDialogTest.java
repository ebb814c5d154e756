package com.alvobex.beautynus.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.alvobex.beautynus.GlobalApplication;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.preference.PrefData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalApplication.class)
public class EventRouletteDialogTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void wonPointsAreShownAddedToTheStoredPoints() {
        PrefData.getInstance(context).setPREF_BEAUTYPOINT("1200");
        EventRouletteDialog dialog = new EventRouletteDialog(context, EventRouletteDialog.EVENT_POINT, "300", null);
        dialog.show();

        assertEquals("1500", dialog.pointText.getText().toString());
        assertEquals(View.VISIBLE, dialog.pointLayout.getVisibility());
        assertEquals(View.GONE, dialog.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, dialog.confirmButton2.getVisibility());
    }

    @Test
    public void aBombHidesTheCouponButtons() {
        EventRouletteDialog dialog = new EventRouletteDialog(context, EventRouletteDialog.EVENT_BOMB, "", null);
        dialog.show();

        assertEquals(context.getString(R.string.str_event_roulette_lose), dialog.titleText.getText().toString());
        assertEquals(View.GONE, dialog.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, dialog.confirmButton2.getVisibility());
    }
}
