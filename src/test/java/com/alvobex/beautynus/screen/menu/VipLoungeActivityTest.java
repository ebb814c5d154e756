package com.alvobex.beautynus.screen.menu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipLoungeActivityTest {

    @Test
    public void progressIsThePointsShareOfTheVipLevelCappedAtAHundred() {
        assertEquals(30, VipLoungeActivity.getProgressPercent("300", "1000"));
        assertEquals(53, VipLoungeActivity.getProgressPercent(" 320000 ", "600000"));
        assertEquals(100, VipLoungeActivity.getProgressPercent("1200000", "1000000"));
    }

    @Test
    public void missingOrUnusableValuesShowNoProgress() {
        assertEquals(0, VipLoungeActivity.getProgressPercent("300", "0"));
        assertEquals(0, VipLoungeActivity.getProgressPercent("300", ""));
        assertEquals(0, VipLoungeActivity.getProgressPercent(null, "1000"));
        assertEquals(0, VipLoungeActivity.getProgressPercent("abc", "1000"));
        assertEquals(0, VipLoungeActivity.getProgressPercent("-50", "1000"));
    }
}
