/*
 * Opens the notification history from the main screen's drawer button, with a stored user whose
 * normal push setting is Y, and checks that the messages from StubServer are listed. It then taps
 * the second row and checks that the detail screen receives that message's event page URL as the
 * url extra.
 */
package com.alvobex.beautynus.screen.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.preference.PrefData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationHistoryActivityTest {

    @BeforeClass
    public static void server() {
        StubServer.ensureStarted();
    }

    @Test
    public void theDrawersNotificationsListTheMessagesAndARowOpensItsPage() throws Exception {
        PrefData prefData = PrefData.getInstance(RuntimeEnvironment.getApplication());
        prefData.clear(); // the app keeps one PrefData for the process
        prefData.setPREF_USER_ID("beauty01");
        prefData.setPREF_UCSTMID("100245871");
        prefData.setPREF_APP_NORMAL_PUSH("Y");

        // AppHost.click returns the intent the button started, and AppHost.start then launches
        // that intent.
        Activity history = AppHost.start(AppHost.click(AppHost.startMain().findViewById(R.id.btn_noti_history), 5000));
        AppHost.run(3000);
        String text = AppHost.visibleText(history);
        assertTrue(text, text.contains("12월 뷰티 클래스 초대") && text.contains("겨울 보습 특집 기획전"));

        RecyclerView list = history.findViewById(R.id.rv_notification_history);
        // Row index 1 is the second message, and tapping its title gives the intent for the detail
        // screen.
        Intent detail = AppHost.tap(list.getChildAt(1).findViewById(R.id.tv_item_notification_title), 5000);
        assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://www.shopapp.example/front/webview/event/eventView.do?eventSeq=1002", detail.getStringExtra("url"));
    }
}
