/*
 * Feeds data messages to the push service under Robolectric and checks what follows: the
 * notifications shown, the push count stored in PrefData, the activity started and the wake lock.
 * message() builds each payload with fixed type, title, text and link type, so only the push kind,
 * event sequence and screen code vary. Each test clears the shared PrefData first and then sets
 * only the consents and sign-in it needs.
 */
package com.alvobex.beautynus.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.screen.menu.NotificationHistoryActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFcmListenerServiceTest {

    /**
     * Title and message go in URL-encoded; the first test's title assertion expects the decoded
     * text.
     */
    private static RemoteMessage message(String pushAplyGbn, String eventSeq, String appViewCd) {
        Map<String, String> data = new HashMap<>();
        data.put("pushAplyGbn", pushAplyGbn);
        data.put("type", "G");
        data.put("title", "%EC%83%88+%EC%95%8C%EB%A6%BC"); // 새 알림
        data.put("message", "%EA%B2%A8%EC%9A%B8+%EB%B3%B4%EC%8A%B5+%ED%8A%B9%EC%A7%91"); // 겨울 보습 특집
        data.put("linktype", "V");
        data.put("appViewCd", appViewCd);
        data.put("eventSeq", eventSeq);
        // The builder needs a destination, but the service is called directly, so nothing is sent.
        return new RemoteMessage.Builder("beautynus@fcm.googleapis.com").setData(data).build();
    }

    @Test
    public void aMessageBecomesANotificationThatOpensTheNotificationsAndAnAdNeedsItsConsent() {
        Application app = RuntimeEnvironment.getApplication();
        PrefData prefData = PrefData.getInstance(app);
        prefData.clear(); // the app keeps one PrefData for the process
        prefData.setPREF_USER_ID("beauty01");
        // Only the normal push consent is set; the advertising consent stays unset for the second
        // message.
        prefData.setPREF_APP_NORMAL_PUSH("Y");
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);

        // Push kind "I" with screen code "MW".
        service.onMessageReceived(message("I", "5001", "MW"));
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("새 알림", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // A notification's PendingIntent can hold several intents; the last one is the screen the
        // tap opens.
        Intent[] opens = shadowOf(shown.get(0).contentIntent).getSavedIntents();
        assertEquals(NotificationHistoryActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
        // The count rises for every received message, which the next assertion relies on when the
        // advertising one is not shown.
        assertEquals(1, prefData.loadPushCnt());

        // An advertising message without the advertising consent is counted but not shown.
        service.onMessageReceived(message("A", "5002", "MW"));
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
        assertEquals(2, prefData.loadPushCnt());
    }

    @Test
    public void aMessageForAMembersScreenOpensTheSignInWhenSignedOutAndLetsTheScreenSleep() {
        Application app = RuntimeEnvironment.getApplication();
        PrefData prefData = PrefData.getInstance(app);
        prefData.clear();
        // No user id is set, so the service sees a signed-out member.
        prefData.setPREF_APP_NORMAL_PUSH("Y");
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);

        service.onMessageReceived(message("I", "5003", "C")); // the member's coupons
        // The member's screen is not posted as a notification at all; the sign-in is started at
        // once.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(PublicWebviewActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("WV_TYPE_LOGIN", login.getStringExtra("view_type"));
        // The wake lock taken for the message has been released by the time onMessageReceived
        // returns.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
