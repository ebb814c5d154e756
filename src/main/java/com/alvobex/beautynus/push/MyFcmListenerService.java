/*
 * Receives Firebase Cloud Messaging data messages, turns their key-value payload into a system
 * notification, and stores refreshed push tokens. onMessageReceived copies the payload into the
 * instance fields, checks the matching consent preference, then calls showNotificationByType. That
 * method picks a short-text, long-text or big-picture builder by push type and message size. Each
 * builder branches on the link type to choose what a tap opens: the intro screen, the in-app web
 * view, an external URL, or an in-app screen chosen from the view code and the event or content
 * fields. The builders read those fields directly, so they only work after onMessageReceived has
 * filled them for the current message.
 */
package com.alvobex.beautynus.push;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.garnolor.mvvm.bus.EventModel;
import com.garnolor.mvvm.bus.RxBus;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.common.CommonData;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.gift.GiftShopGateActivity;
import com.alvobex.beautynus.screen.intro.IntroActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsDetailActivity;
import com.alvobex.beautynus.screen.main.coupon.MyCouponActivity;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.screen.main.event.EventRouletteActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceDetailActivity;
import com.alvobex.beautynus.screen.membership.MembershipActivity;
import com.alvobex.beautynus.screen.membership.SumMemberActivity;
import com.alvobex.beautynus.screen.menu.NoticeActivity;
import com.alvobex.beautynus.screen.menu.NotificationHistoryActivity;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.BadgeIconUtil;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class MyFcmListenerService extends FirebaseMessagingService {
	private static final boolean APP_PUSH_DISTRIBUTION = CommonData.APP_PUSH_DISTRIBUTION;
	/**
	 * Loaded from PrefData.getInstance at the start of each onMessageReceived. The show methods
	 * and brand helpers read login state, consent flags and brand values through it, so they need
	 * a message to have arrived first; before that it is null.
	 */
	public PrefData prefData;
	/**
	 * App icon bitmap, decoded again for every message in onMessageReceived and used as the large
	 * icon of every notification the builders post.
	 */
	public Bitmap largeIcon;
	/**
	 * Per-message payload values written by onMessageReceived, with absent keys stored as empty
	 * strings. They stay on the service instance until the next message overwrites them.
	 */
	public String title;
	public String message;
	public String imageUrl;
	public String linkUrl;
	public String linkType;
	public String pushType;
	public String brandCode;
	public String pushApplyGbn;

	/**
	 * Routing values for link type "V", filled through StringUtil.isValidStringReturn. appViewCode
	 * picks the target screen; eventGbn picks the event screen only when appViewCode is "E";
	 * couponFlag and the content fields matter only for "B".
	 */
	public String appViewCode;
	public String eventSeq;
	public String commentYn;
	public String eventGbn;
	public String contentSeq;
	public String subTitle;
	public String categoryName;
	public String brandName;
	public String contentGbn;
	public String couponFlag;

	/**
	 * The system creates the service through this public no-argument constructor, so it must stay.
	 */
	public MyFcmListenerService() {}

	/**
	 * Decodes URL form encoding with UTF-8: "+" becomes a space and each %XX sequence a byte, so
	 * "a+b%21" gives "a b!". It returns null only when the charset is unsupported; a malformed %
	 * sequence throws IllegalArgumentException, which reaches the outer catch in
	 * onMessageReceived.
	 */
	public String DecodingUTF8(String str){
		String cutStr = null;
		try {
			cutStr = URLDecoder.decode(str, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return cutStr;
	}

	/**
	 * 애플리케이션이 포그라운드에 있는지의 여부를 판단
	 */
	public final boolean isAppInForeground(Context context) {
		// Reads only the single topmost task and compares its top activity's package with the
		// given context's package, ignoring case. Any exception, such as an empty task list, is
		// printed and the method reports background.
		try {
			ActivityManager mActivityManager = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> services = mActivityManager.getRunningTasks(1);

			Log.d("current task :", "CURRENT Activity ::" + services.get(0).topActivity.getClass().getSimpleName());
			if (services.get(0).topActivity.getPackageName().equalsIgnoreCase(context.getPackageName())) {
				return true;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 푸시 메시지 처리 - Short
	 */
	public final void showShortTextNotification(String title, final String message, String linkType, String linkUrl) {
		// Read once so that the channel check in every branch uses the same value.
		int currentApiVersion = Build.VERSION.SDK_INT;
		try {
			// Only "N", "A", "U" and "V" post anything. Any other link type, including the empty
			// default from onMessageReceived, falls through with no notification.
			if("N".equals(linkType)) {

				// Every branch acquires the wake lock before it starts and releases it after
				// posting; the finally at the end releases it on an early return or an exception.
				PushWakeLock.acquireWakeLock(this);

				// Link type "N" just opens the app at IntroActivity. CLEAR_TOP drops any
				// activities above an existing instance of it instead of stacking a second copy.
				Intent intent = new Intent(this, IntroActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// The request code is the current time in seconds, so PendingIntents made in
				// different seconds stay distinct. FLAG_ONE_SHOT lets this one fire only once.
				PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) (System.currentTimeMillis() / 1000),
						intent, PendingIntent.FLAG_ONE_SHOT);

				Uri defaultSoundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				// The channel id string must equal the id in createNotificationChannel, or on
				// Android O and later the notification is posted to a channel that was never
				// registered. PRIORITY_MAX only affects versions before O; from O on, the
				// channel's importance decides.
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getString(R.string.push_channel_id))
						.setLargeIcon(largeIcon)
						.setSmallIcon(R.mipmap.beautyangel_icon)
						.setContentTitle(title)
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setPriority(Notification.PRIORITY_MAX)
						.setContentIntent(pendingIntent);;

				NotificationManager notificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				// On O and later the channel must exist before notify. Registering an existing id
				// again keeps the user's channel settings, so repeating it for each message is
				// allowed.
				if (currentApiVersion >= Build.VERSION_CODES.O) {
					NotificationChannel channel = createNotificationChannel();
					notificationManager.createNotificationChannel(channel);
				}

				// The id is seconds since the epoch. Notifications from different seconds stack
				// up, while two posted in the same second share an id and the later one replaces
				// the earlier.
				notificationManager.notify((int) (System.currentTimeMillis() / 1000), notificationBuilder.build());

				//update the icon badge
				BadgeIconUtil.updateIconBadge(MyFcmListenerService.this);

				PushWakeLock.releaseWakeLock();
			} else if("A".equals(linkType)) {

				PushWakeLock.acquireWakeLock(this);

				// 광고 http링크가 없을경우 추가해주기
				if (!linkUrl.contains("http")) {
					linkUrl = "http://" + linkUrl;
				}

				// Link type "A" opens PublicWebviewActivity with the URL in the "url" extra and
				// the fixed "view_type" value.
				Intent intent = new Intent(this, PublicWebviewActivity.class);
				intent.putExtra("url", linkUrl);
				intent.putExtra("view_type", "WV_TYPE_PUSH_DETAIL");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// TaskStackBuilder puts any parent activities declared for the web view in the
				// manifest beneath it, so Back from the page lands in the app.
				final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
				stackBuilder.addParentStack(PublicWebviewActivity.class);
				stackBuilder.addNextIntent(intent);
				// FLAG_UPDATE_CURRENT keeps a matching PendingIntent but swaps in these extras;
				// with a per-second request code, that only happens for two pushes within the same
				// second.
				PendingIntent pendingIntent = stackBuilder.getPendingIntent((int) (System.currentTimeMillis() / 1000), PendingIntent.FLAG_UPDATE_CURRENT);

				Uri defaultSoundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getString(R.string.push_channel_id))
						.setLargeIcon(largeIcon)
						.setSmallIcon(R.mipmap.beautyangel_icon)
						.setContentTitle(title)
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setPriority(Notification.PRIORITY_MAX)
						.setContentIntent(pendingIntent);;

				NotificationManager notificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (currentApiVersion >= Build.VERSION_CODES.O) {
					NotificationChannel channel = createNotificationChannel();
					notificationManager.createNotificationChannel(channel);
				}

				notificationManager.notify((int) (System.currentTimeMillis() / 1000), notificationBuilder.build());

				//update the icon badge
				BadgeIconUtil.updateIconBadge(MyFcmListenerService.this);

				PushWakeLock.releaseWakeLock();
			} else if("U".equals(linkType)) {

				PushWakeLock.acquireWakeLock(this);
				Uri linkUrlUri;
				// 외부링크 http링크가 없을경우 추가해주기
				if (!linkUrl.contains("http")) {
					linkUrlUri = Uri.parse("http://"+linkUrl);
				} else {
					linkUrlUri = Uri.parse(linkUrl);
				}

				// Link type "U" hands the URI to whichever app handles ACTION_VIEW for it, outside
				// this app.
				Intent intent = new Intent(Intent.ACTION_VIEW, linkUrlUri);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
				// The back stack is built from PushContainer's declared parents, followed by the
				// view intent together with any parents declared for the activity it resolves to.
				stackBuilder.addParentStack(PushContainer.class);
				stackBuilder.addNextIntentWithParentStack(intent);
				PendingIntent pendingIntent = stackBuilder.getPendingIntent((int)(System.currentTimeMillis() / 1000), PendingIntent.FLAG_UPDATE_CURRENT);

				Uri defaultSoundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getString(R.string.push_channel_id))
						.setLargeIcon(largeIcon)
						.setSmallIcon(R.mipmap.beautyangel_icon)
						.setContentTitle(title)
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setPriority(Notification.PRIORITY_MAX)
						.setContentIntent(pendingIntent);;

				NotificationManager notificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (currentApiVersion >= Build.VERSION_CODES.O) {
					NotificationChannel channel = createNotificationChannel();
					notificationManager.createNotificationChannel(channel);
				}

				notificationManager.notify((int) (System.currentTimeMillis() / 1000), notificationBuilder.build());

				//update the icon badge
				BadgeIconUtil.updateIconBadge(MyFcmListenerService.this);

				PushWakeLock.releaseWakeLock();
			} else if("V".equals(linkType)) {
				// intent starts null and is set by the branch matching appViewCode; the
				// login-gated branches need prefData to be loaded.
				Intent intent = null;
				PendingIntent pendingIntent;
				PushWakeLock.acquireWakeLock(this);
				// Every login-gated target opens the login page and returns early when the user is
				// logged out. In that case no notification is posted.
				if(appViewCode.equals("E")) {
					// For appViewCode "E", the roulette types "RG" and "R2" both open
					// EventRouletteActivity, which receives the type as a literal rather than the
					// field.
					if(eventGbn.equals("RG")){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, EventRouletteActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("eventGbn", "RG");
						}
					} else if(eventGbn.equals("R2")){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, EventRouletteActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("eventGbn", "R2");
						}
					} else if("SM".equals(eventGbn) || "ASM".equals(eventGbn)){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, SumMemberActivity.class);
							intent.putExtra("eventGbn", eventGbn);
							intent.putExtra("eventSeq", eventSeq);
						}
					} else if(eventGbn.equals("AT")){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, EventDetailActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("commentYn", commentYn);
							intent.putExtra("category", eventGbn);	//"AT"
						}
					} else if(eventGbn.equals("AP")){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, EventDetailActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("commentYn", commentYn);
							intent.putExtra("category", eventGbn);	//"AP"
						}
					} else if("EP".equals(eventGbn)){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, ExperienceDetailActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("commentYn", commentYn);
							intent.putExtra("category", eventGbn);	//"EP"
						}
					} else {
						// Any other event type, including the empty string, opens
						// EventDetailActivity with no login check.
						intent = new Intent(this, EventDetailActivity.class);
						intent.putExtra("eventSeq", eventSeq);
						intent.putExtra("commentYn", commentYn);
						intent.putExtra("category", eventGbn);	//"ALL"
					}
				} else if(appViewCode.equals("B")) {
					// 쿠폰여부 Y일 때는 로그인 상태를 먼저 확인한다
					if("Y".equals(couponFlag)) {
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						}
						// After the login check, isStoreYN chooses between two intents that carry
						// the same target screen and extras.
						if(isStoreYN()) {
							intent = new Intent(this, BeautyContentsDetailActivity.class);
							intent.putExtra("seq", contentSeq);	//"콘텐츠시퀀스"
							intent.putExtra("title", getBaseContext().getResources().getString(R.string.str_push_inner_app));
							intent.putExtra("categoryNm", categoryName);
							intent.putExtra("brandNm", brandName);
							intent.putExtra("ContentGbn", contentGbn);
						} else {
							intent = new Intent(this, BeautyContentsDetailActivity.class);
							intent.putExtra("seq", contentSeq);	//"콘텐츠시퀀스"
							intent.putExtra("title", getBaseContext().getResources().getString(R.string.str_push_inner_app));
							intent.putExtra("categoryNm", categoryName);
							intent.putExtra("brandNm", brandName);
							intent.putExtra("ContentGbn", contentGbn);
						}
					} else {
						// Without the coupon flag, the content detail opens with no login check.
						// Its "title" extra is a fixed app string, not the push title, while
						// subTitle from the payload is not passed.
						intent = new Intent(this, BeautyContentsDetailActivity.class);
						intent.putExtra("seq", contentSeq);	//"콘텐츠시퀀스"
						intent.putExtra("title", getBaseContext().getResources().getString(R.string.str_push_inner_app));
						intent.putExtra("categoryNm", categoryName);
						intent.putExtra("brandNm", brandName);
						intent.putExtra("ContentGbn", contentGbn);
					}

				} else if(appViewCode.equals("N")) {
					// "N" (notices), "BL" (contents list) and "G" (gift shop gate) open without a
					// login check; "C" (coupons) and "M" (membership) require one.
					intent = new Intent(this, NoticeActivity.class);
				} else if(appViewCode.equals("BL")) {
					intent = new Intent(this, BeautyContentsActivity.class);
				} else if(appViewCode.equals("C")) {
					if(!prefData .getPREF_LOGIN_STATE()){
						CommonUtils.moveToLoginPage(getApplicationContext());
						return;
					}
					intent = new Intent(this, MyCouponActivity.class);
				} else if(appViewCode.equals("G")) {
					intent = new Intent(this, GiftShopGateActivity.class);
				} else if(appViewCode.equals("M")) {
					if(!prefData .getPREF_LOGIN_STATE()){
						CommonUtils.moveToLoginPage(getApplicationContext());
						return;
					}
					intent = new Intent(this, MembershipActivity.class);
				} else if("MW".equals(appViewCode) || "MB".equals(appViewCode)) {		// 알림 히스토리 바로가기
					intent = new Intent(this, NotificationHistoryActivity.class);
				}

				// In the foreground, the target opens alone on top of the running app. In the
				// background, getActivities launches IntroActivity and the target together, with
				// the target shown and IntroActivity beneath it in the back stack.
				if(isAppInForeground(this)) {
					// FLAG_CANCEL_CURRENT with the fixed request code 0 replaces any existing
					// PendingIntent whose intent matches this one, so a tap always delivers the
					// newest extras.
					pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
				} else {
					Intent introIntent = new Intent(MyFcmListenerService.this, IntroActivity.class);
					Intent[] intentArray = new Intent[2];
					intentArray[0] = introIntent;
					intentArray[1] = intent;
					pendingIntent = PendingIntent.getActivities(getApplicationContext(), 0, intentArray, PendingIntent.FLAG_CANCEL_CURRENT);
				}

				Uri defaultSoundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getString(R.string.push_channel_id))
						.setLargeIcon(largeIcon)
						.setSmallIcon(R.mipmap.beautyangel_icon)
						.setContentTitle(title)
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setPriority(Notification.PRIORITY_MAX)
						.setContentIntent(pendingIntent);;

				NotificationManager notificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (currentApiVersion >= Build.VERSION_CODES.O) {
					NotificationChannel channel = createNotificationChannel();
					notificationManager.createNotificationChannel(channel);
				}

				// Posted only after routing succeeded, so a login redirect above leaves no
				// notification behind.
				notificationManager.notify((int) (System.currentTimeMillis() / 1000), notificationBuilder.build());

				//update the icon badge
				BadgeIconUtil.updateIconBadge(MyFcmListenerService.this);

				PushWakeLock.releaseWakeLock();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			PushWakeLock.releaseWakeLock();
		}
	}

	/**
	 * 푸시 메시지 처리 - Long
	 */
	public final void showLongTextNotification(String title, String message, String linkType, String linkUrl) {
		// Read once for the channel checks below, as in the short variant.
		int currentApiVersion = Build.VERSION.SDK_INT;
		try {
			// The four link-type branches match the short variant case by case. The only
			// difference is the BigTextStyle added to each builder, which lets long messages
			// expand.
			if("N".equals(linkType)) {

				PushWakeLock.acquireWakeLock(this);

				Intent intent = new Intent(this, IntroActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) (System.currentTimeMillis() / 1000),
						intent, PendingIntent.FLAG_ONE_SHOT);

				Uri defaultSoundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getString(R.string.push_channel_id))
						.setLargeIcon(largeIcon)
						.setSmallIcon(R.mipmap.beautyangel_icon)
						.setContentTitle(title)
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setPriority(Notification.PRIORITY_MAX);
				// BigTextStyle shows the title and the full message when expanded; collapsed, only
				// the single-line content text set above appears.
				notificationBuilder.setStyle(new NotificationCompat.BigTextStyle(notificationBuilder)
								.setBigContentTitle(title)
								.bigText(message));
				notificationBuilder.setContentIntent(pendingIntent);

				NotificationManager notificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (currentApiVersion >= Build.VERSION_CODES.O) {
					NotificationChannel channel = createNotificationChannel();
					notificationManager.createNotificationChannel(channel);
				}

				notificationManager.notify((int) (System.currentTimeMillis() / 1000), notificationBuilder.build());

				//update the icon badge
				BadgeIconUtil.updateIconBadge(MyFcmListenerService.this);

				PushWakeLock.releaseWakeLock();
			} else if("A".equals(linkType)) {

				PushWakeLock.acquireWakeLock(this);

				// 광고 http링크가 없을경우 추가해주기
				if (!linkUrl.contains("http")) {
					linkUrl = "http://" + linkUrl;
				}

				Intent intent = new Intent(this, PublicWebviewActivity.class);
				intent.putExtra("url", linkUrl);
				intent.putExtra("view_type", "WV_TYPE_PUSH_DETAIL");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
				stackBuilder.addParentStack(PublicWebviewActivity.class);
				stackBuilder.addNextIntent(intent);
				// Per-second request code plus FLAG_UPDATE_CURRENT, as in the short variant.
				PendingIntent pendingIntent = stackBuilder.getPendingIntent((int) (System.currentTimeMillis() / 1000), PendingIntent.FLAG_UPDATE_CURRENT);

				Uri defaultSoundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getString(R.string.push_channel_id))
						.setLargeIcon(largeIcon)
						.setSmallIcon(R.mipmap.beautyangel_icon)
						.setContentTitle(title)
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setPriority(Notification.PRIORITY_MAX);
				notificationBuilder.setStyle(new NotificationCompat.BigTextStyle(notificationBuilder)
								.setBigContentTitle(title)
								.bigText(message));
				notificationBuilder.setContentIntent(pendingIntent);

				NotificationManager notificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (currentApiVersion >= Build.VERSION_CODES.O) {
					NotificationChannel channel = createNotificationChannel();
					notificationManager.createNotificationChannel(channel);
				}

				notificationManager.notify((int) (System.currentTimeMillis() / 1000), notificationBuilder.build());

				//update the icon badge
				BadgeIconUtil.updateIconBadge(MyFcmListenerService.this);

				PushWakeLock.releaseWakeLock();
			} else if("U".equals(linkType)) {

				PushWakeLock.acquireWakeLock(this);
				Uri linkUrlUri;
				// 외부링크 http링크가 없을경우 추가해주기
				if (!linkUrl.contains("http")) {
					linkUrlUri = Uri.parse("http://"+linkUrl);
				} else {
					linkUrlUri = Uri.parse(linkUrl);
				}

				Intent intent = new Intent(Intent.ACTION_VIEW, linkUrlUri);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
				stackBuilder.addParentStack(PushContainer.class);
				stackBuilder.addNextIntentWithParentStack(intent);
				// Back stack from PushContainer's parents followed by the view intent, as in the
				// short variant.
				PendingIntent pendingIntent = stackBuilder.getPendingIntent((int)(System.currentTimeMillis() / 1000), PendingIntent.FLAG_UPDATE_CURRENT);

				Uri defaultSoundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getString(R.string.push_channel_id))
						.setLargeIcon(largeIcon)
						.setSmallIcon(R.mipmap.beautyangel_icon)
						.setContentTitle(title)
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setPriority(Notification.PRIORITY_MAX);
				notificationBuilder.setStyle(new NotificationCompat.BigTextStyle(notificationBuilder)
								.setBigContentTitle(title)
								.bigText(message));
				notificationBuilder.setContentIntent(pendingIntent);

				NotificationManager notificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (currentApiVersion >= Build.VERSION_CODES.O) {
					NotificationChannel channel = createNotificationChannel();
					notificationManager.createNotificationChannel(channel);
				}

				notificationManager.notify((int) (System.currentTimeMillis() / 1000), notificationBuilder.build());

				//update the icon badge
				BadgeIconUtil.updateIconBadge(MyFcmListenerService.this);

				PushWakeLock.releaseWakeLock();
			} else if("V".equals(linkType)) {
				Intent intent = null;
				PendingIntent pendingIntent;
				PushWakeLock.acquireWakeLock(this);
				// Routing mirrors the short variant case by case; a change to one of the three "V"
				// branches needs the same change in the other two.
				if(appViewCode.equals("E")) {
					if(eventGbn.equals("RG")){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, EventRouletteActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("eventGbn", "RG");
						}
					} else if(eventGbn.equals("R2")){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, EventRouletteActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("eventGbn", "R2");
						}
					} else if("SM".equals(eventGbn) || "ASM".equals(eventGbn)){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, SumMemberActivity.class);
							intent.putExtra("eventGbn", eventGbn);
							intent.putExtra("eventSeq", eventSeq);
						}
					} else if(eventGbn.equals("AT")){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, EventDetailActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("commentYn", commentYn);
							intent.putExtra("category", eventGbn);	//"AT"
						}
					} else if(eventGbn.equals("AP")){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, EventDetailActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("commentYn", commentYn);
							intent.putExtra("category", eventGbn);	//"AP"
						}
					} else if("EP".equals(eventGbn)){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, ExperienceDetailActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("commentYn", commentYn);
							intent.putExtra("category", eventGbn);	//"EP"
						}
					} else {
						intent = new Intent(this, EventDetailActivity.class);
						intent.putExtra("eventSeq", eventSeq);
						intent.putExtra("commentYn", commentYn);
						intent.putExtra("category", eventGbn);	//"ALL"
					}
				} else if(appViewCode.equals("B")) {
					// 쿠폰여부 Y일 때는 로그인 상태를 먼저 확인한다
					if("Y".equals(couponFlag)) {
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						}
						if(isStoreYN()) {
							intent = new Intent(this, BeautyContentsDetailActivity.class);
							intent.putExtra("seq", contentSeq);	//"콘텐츠시퀀스"
							intent.putExtra("title", getBaseContext().getResources().getString(R.string.str_push_inner_app));
							intent.putExtra("categoryNm", categoryName);
							intent.putExtra("brandNm", brandName);
							intent.putExtra("ContentGbn", contentGbn);
						} else {
							intent = new Intent(this, BeautyContentsDetailActivity.class);
							intent.putExtra("seq", contentSeq);	//"콘텐츠시퀀스"
							intent.putExtra("title", getBaseContext().getResources().getString(R.string.str_push_inner_app));
							intent.putExtra("categoryNm", categoryName);
							intent.putExtra("brandNm", brandName);
							intent.putExtra("ContentGbn", contentGbn);
						}
					} else {
						intent = new Intent(this, BeautyContentsDetailActivity.class);
						intent.putExtra("seq", contentSeq);	//"콘텐츠시퀀스"
						intent.putExtra("title", getBaseContext().getResources().getString(R.string.str_push_inner_app));
						intent.putExtra("categoryNm", categoryName);
						intent.putExtra("brandNm", brandName);
						intent.putExtra("ContentGbn", contentGbn);
					}

				} else if(appViewCode.equals("N")) {
					intent = new Intent(this, NoticeActivity.class);
				} else if(appViewCode.equals("BL")) {
					intent = new Intent(this, BeautyContentsActivity.class);
				} else if(appViewCode.equals("C")) {
					if(!prefData .getPREF_LOGIN_STATE()){
						CommonUtils.moveToLoginPage(getApplicationContext());
						return;
					}
					intent = new Intent(this, MyCouponActivity.class);
				} else if(appViewCode.equals("G")) {
					intent = new Intent(this, GiftShopGateActivity.class);
				} else if(appViewCode.equals("M")) {
					if(!prefData .getPREF_LOGIN_STATE()){
						CommonUtils.moveToLoginPage(getApplicationContext());
						return;
					}
					intent = new Intent(this, MembershipActivity.class);
				} else if("MW".equals(appViewCode) || "MB".equals(appViewCode)) {		// 알림 히스토리 바로가기
					intent = new Intent(this, NotificationHistoryActivity.class);
				}

				// The same foreground test picks between a single-activity intent and the
				// IntroActivity-plus-target pair.
				if(isAppInForeground(this)) {
					pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
				} else {
					Intent introIntent = new Intent(MyFcmListenerService.this, IntroActivity.class);
					Intent[] intentArray = new Intent[2];
					intentArray[0] = introIntent;
					intentArray[1] = intent;
					pendingIntent = PendingIntent.getActivities(getApplicationContext(), 0, intentArray, PendingIntent.FLAG_CANCEL_CURRENT);
				}

				Uri defaultSoundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getString(R.string.push_channel_id))
						.setLargeIcon(largeIcon)
						.setSmallIcon(R.mipmap.beautyangel_icon)
						.setContentTitle(title)
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setPriority(Notification.PRIORITY_MAX);
				// The style is attached after routing, so a login redirect returns before any
				// notification is built.
				notificationBuilder.setStyle(new NotificationCompat.BigTextStyle(notificationBuilder)
								.setBigContentTitle(title)
								.bigText(message));
				notificationBuilder.setContentIntent(pendingIntent);

				NotificationManager notificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (currentApiVersion >= Build.VERSION_CODES.O) {
					NotificationChannel channel = createNotificationChannel();
					notificationManager.createNotificationChannel(channel);
				}

				// Seconds-based id again: a push in the same second as an earlier one replaces it.
				notificationManager.notify((int) (System.currentTimeMillis() / 1000), notificationBuilder.build());

				//update the icon badge
				BadgeIconUtil.updateIconBadge(MyFcmListenerService.this);

				PushWakeLock.releaseWakeLock();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			PushWakeLock.releaseWakeLock();
		}
	}

	/**
	 * 푸시 메시지 처리 - BigPicture
	 */
	public final void showBigPictureNotification(String title, String message, Bitmap bitmap, String linkType, String linkUrl) {
		// bitmap is the image Glide downloaded in showNotificationByType. The link-type branches
		// below follow the text variants, with a BigPictureStyle in place of the text style.
		int currentApiVersion = Build.VERSION.SDK_INT;
		try {
			if("N".equals(linkType)) {

				PushWakeLock.acquireWakeLock(this);

				// Link type "N" opens IntroActivity through a one-shot PendingIntent, as in the
				// text variants.
				Intent intent = new Intent(this, IntroActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) (System.currentTimeMillis() / 1000),
						intent, PendingIntent.FLAG_ONE_SHOT);

				// BigPictureStyle shows the downloaded bitmap when expanded, with the title above
				// it and the message as summary text beneath; collapsed, the plain content text
				// and the large icon show.
				NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
				bigPictureStyle.setBigContentTitle(title);
				bigPictureStyle.setSummaryText(message);
				bigPictureStyle.bigPicture(bitmap);

				Uri defaultSoundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getString(R.string.push_channel_id))
						.setLargeIcon(largeIcon)
						.setSmallIcon(R.mipmap.beautyangel_icon)
						.setContentTitle(title)
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setContentIntent(pendingIntent)
						.setPriority(Notification.PRIORITY_MAX)
						.setStyle(bigPictureStyle);

				NotificationManager notificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (currentApiVersion >= Build.VERSION_CODES.O) {
					NotificationChannel channel = createNotificationChannel();
					notificationManager.createNotificationChannel(channel);
				}

				notificationManager.notify((int) (System.currentTimeMillis() / 1000), notificationBuilder.build());

				//update the icon badge
				BadgeIconUtil.updateIconBadge(MyFcmListenerService.this);

				PushWakeLock.releaseWakeLock();
			} else if("A".equals(linkType)) {

				PushWakeLock.acquireWakeLock(this);

				// 광고 http링크가 없을경우 추가해주기
				if (!linkUrl.contains("http")) {
					linkUrl = "http://" + linkUrl;
				}

				Intent intent = new Intent(this, PublicWebviewActivity.class);
				intent.putExtra("url", linkUrl);
				intent.putExtra("view_type", "WV_TYPE_PUSH_DETAIL");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
				stackBuilder.addParentStack(PublicWebviewActivity.class);
				stackBuilder.addNextIntent(intent);
				// Per-second request code with FLAG_UPDATE_CURRENT, as in the text variants.
				PendingIntent pendingIntent = stackBuilder.getPendingIntent((int) (System.currentTimeMillis() / 1000), PendingIntent.FLAG_UPDATE_CURRENT);

				NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
				bigPictureStyle.setBigContentTitle(title);
				bigPictureStyle.setSummaryText(message);
				bigPictureStyle.bigPicture(bitmap);

				Uri defaultSoundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getString(R.string.push_channel_id))
						.setLargeIcon(largeIcon)
						.setSmallIcon(R.mipmap.beautyangel_icon)
						.setContentTitle(title)
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setContentIntent(pendingIntent)
						.setPriority(Notification.PRIORITY_MAX)
						.setStyle(bigPictureStyle);

				NotificationManager notificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (currentApiVersion >= Build.VERSION_CODES.O) {
					NotificationChannel channel = createNotificationChannel();
					notificationManager.createNotificationChannel(channel);
				}

				notificationManager.notify((int) (System.currentTimeMillis() / 1000), notificationBuilder.build());

				//update the icon badge
				BadgeIconUtil.updateIconBadge(MyFcmListenerService.this);

				PushWakeLock.releaseWakeLock();
			} else if("U".equals(linkType)) {

				PushWakeLock.acquireWakeLock(this);
				Uri linkUrlUri;
				// 외부링크 http링크가 없을경우 추가해주기
				if (!linkUrl.contains("http")) {
					linkUrlUri = Uri.parse("http://"+linkUrl);
				} else {
					linkUrlUri = Uri.parse(linkUrl);
				}
				Intent intent = new Intent(Intent.ACTION_VIEW, linkUrlUri);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
				// Unlike the text variants, this "U" branch builds the back stack from
				// PublicWebviewActivity's declared parents and adds the view intent without
				// resolving its own parents.
				stackBuilder.addParentStack(PublicWebviewActivity.class);
				stackBuilder.addNextIntent(intent);
				PendingIntent pendingIntent = stackBuilder.getPendingIntent((int) (System.currentTimeMillis() / 1000), PendingIntent.FLAG_UPDATE_CURRENT);

				NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
				bigPictureStyle.setBigContentTitle(title);
				bigPictureStyle.setSummaryText(message);
				bigPictureStyle.bigPicture(bitmap);

				Uri defaultSoundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getString(R.string.push_channel_id))
						.setLargeIcon(largeIcon)
						.setSmallIcon(R.mipmap.beautyangel_icon)
						.setContentTitle(title)
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setContentIntent(pendingIntent)
						.setPriority(Notification.PRIORITY_MAX)
						.setStyle(bigPictureStyle);

				NotificationManager notificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (currentApiVersion >= Build.VERSION_CODES.O) {
					NotificationChannel channel = createNotificationChannel();
					notificationManager.createNotificationChannel(channel);
				}

				notificationManager.notify((int) (System.currentTimeMillis() / 1000), notificationBuilder.build());

				//update the icon badge
				BadgeIconUtil.updateIconBadge(MyFcmListenerService.this);

				PushWakeLock.releaseWakeLock();
			} else if("V".equals(linkType)) {
				Intent intent = null;
				PendingIntent pendingIntent;
				// Taken before routing; a login redirect returns early and the finally releases
				// it.
				PushWakeLock.acquireWakeLock(this);
				if(appViewCode.equals("E")) {
					// "SM"/"ASM" open the member-summary screen after a login check, as in the
					// text variants.
					if(eventGbn.equals("RG")){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, EventRouletteActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("eventGbn", "RG");
						}
					} else if(eventGbn.equals("R2")){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, EventRouletteActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("eventGbn", "R2");
						}
					} else if("SM".equals(eventGbn) || "ASM".equals(eventGbn)){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, SumMemberActivity.class);
							intent.putExtra("eventGbn", eventGbn);
							intent.putExtra("eventSeq", eventSeq);
						}
					} else if(eventGbn.equals("AT")){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, EventDetailActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("commentYn", commentYn);
							intent.putExtra("category", eventGbn);	//"AT"
						}
					} else if(eventGbn.equals("AP")){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, EventDetailActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("commentYn", commentYn);
							intent.putExtra("category", eventGbn);	//"AP"
						}
					} else if("EP".equals(eventGbn)){
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						} else {
							intent = new Intent(this, ExperienceDetailActivity.class);
							intent.putExtra("eventSeq", eventSeq);
							intent.putExtra("commentYn", commentYn);
							intent.putExtra("category", eventGbn);	//"EP"
						}
					} else {
						intent = new Intent(this, EventDetailActivity.class);
						intent.putExtra("eventSeq", eventSeq);
						intent.putExtra("commentYn", commentYn);
						intent.putExtra("category", eventGbn);	//"ALL"
					}
				} else if(appViewCode.equals("B")) {
					// 쿠폰여부 Y일 때는 로그인 상태를 먼저 확인한다
					if("Y".equals(couponFlag)) {
						if(!prefData.getPREF_LOGIN_STATE()){
							CommonUtils.moveToLoginPage(getApplicationContext());
							return;
						}
						if(isStoreYN()) {
							intent = new Intent(this, BeautyContentsDetailActivity.class);
							intent.putExtra("seq", contentSeq);	//"콘텐츠시퀀스"
							intent.putExtra("title", getBaseContext().getResources().getString(R.string.str_push_inner_app));
							intent.putExtra("categoryNm", categoryName);
							intent.putExtra("brandNm", brandName);
							intent.putExtra("ContentGbn", contentGbn);
						} else {
							intent = new Intent(this, BeautyContentsDetailActivity.class);
							intent.putExtra("seq", contentSeq);	//"콘텐츠시퀀스"
							intent.putExtra("title", getBaseContext().getResources().getString(R.string.str_push_inner_app));
							intent.putExtra("categoryNm", categoryName);
							intent.putExtra("brandNm", brandName);
							intent.putExtra("ContentGbn", contentGbn);
						}
					} else {
						intent = new Intent(this, BeautyContentsDetailActivity.class);
						intent.putExtra("seq", contentSeq);	//"콘텐츠시퀀스"
						intent.putExtra("title", getBaseContext().getResources().getString(R.string.str_push_inner_app));
						intent.putExtra("categoryNm", categoryName);
						intent.putExtra("brandNm", brandName);
						intent.putExtra("ContentGbn", contentGbn);
					}

				} else if(appViewCode.equals("N")) {
					intent = new Intent(this, NoticeActivity.class);
				} else if(appViewCode.equals("BL")) {
					intent = new Intent(this, BeautyContentsActivity.class);
				} else if(appViewCode.equals("C")) {
					if(!prefData .getPREF_LOGIN_STATE()){
						CommonUtils.moveToLoginPage(getApplicationContext());
						return;
					}
					intent = new Intent(this, MyCouponActivity.class);
				} else if(appViewCode.equals("G")) {
					intent = new Intent(this, GiftShopGateActivity.class);
				} else if(appViewCode.equals("M")) {
					if(!prefData .getPREF_LOGIN_STATE()){
						CommonUtils.moveToLoginPage(getApplicationContext());
						return;
					}
					intent = new Intent(this, MembershipActivity.class);
				} else if("MW".equals(appViewCode) || "MB".equals(appViewCode)) {		// 알림 히스토리 바로가기
					intent = new Intent(this, NotificationHistoryActivity.class);
				}

				// The same foreground test and IntroActivity-plus-target pairing as the text
				// variants.
				if(isAppInForeground(this)) {
					pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
				} else {
					Intent introIntent = new Intent(MyFcmListenerService.this, IntroActivity.class);
					Intent[] intentArray = new Intent[2];
					intentArray[0] = introIntent;
					intentArray[1] = intent;
					pendingIntent = PendingIntent.getActivities(getApplicationContext(), 0, intentArray, PendingIntent.FLAG_CANCEL_CURRENT);
				}

				// The style is built after routing, so a login redirect never downloads work into
				// a posted notification.
				NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
				bigPictureStyle.setBigContentTitle(title);
				bigPictureStyle.setSummaryText(message);
				bigPictureStyle.bigPicture(bitmap);

				Uri defaultSoundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getString(R.string.push_channel_id))
						.setLargeIcon(largeIcon)
						.setSmallIcon(R.mipmap.beautyangel_icon)
						.setContentTitle(title)
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setContentIntent(pendingIntent)
						.setPriority(Notification.PRIORITY_MAX)
						.setStyle(bigPictureStyle);

				NotificationManager notificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (currentApiVersion >= Build.VERSION_CODES.O) {
					NotificationChannel channel = createNotificationChannel();
					notificationManager.createNotificationChannel(channel);
				}

				// Same seconds-based id and notify step as the text variants.
				notificationManager.notify((int) (System.currentTimeMillis() / 1000), notificationBuilder.build());

				//update the icon badge
				BadgeIconUtil.updateIconBadge(MyFcmListenerService.this);

				PushWakeLock.releaseWakeLock();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			PushWakeLock.releaseWakeLock();
		}
	}
	
	/**
	 * 플로팅 푸시 메시지 보여주기 - 푸시타입에 따라 분기 처리
	 */
	public final void showNotificationByType(String pushType, String title, final String message, String linkType, String linkUrl, final String imageUrl) {

		// Push type "G" is text and "I" is image; any other value, including empty, posts nothing.
		// imageUrl is used only by the "I" branch.
		if("G".equals(pushType)) {
			//message
			BALog.d("meesage length : "+message.getBytes().length);
			// Length is counted in bytes with the default charset, which is UTF-8 on Android; 80
			// or more bytes picks the expandable long layout. For example, 27 Korean syllables
			// take 81 bytes and go long, while 79 ASCII characters stay short.
			if(message.getBytes().length >= 80) {
				showLongTextNotification(title, message, linkType, linkUrl);
			} else {
				showShortTextNotification(title, message, linkType, linkUrl);
			}
		} else if("I".equals(pushType)) {
			// image push
			try {
				// get() blocks until Glide has loaded the whole bitmap; onMessageReceived runs off
				// the main thread, which this wait depends on. A failed load throws
				// ExecutionException, which is printed, so no notification is posted for that
				// image push.
				Bitmap remote_picture = Glide.with(MyFcmListenerService.this).load(imageUrl).asBitmap().into(-1,-1).get();
				showBigPictureNotification(title, message, remote_picture, linkType, linkUrl);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * True only when the stored view brand is exactly "alvobex". The same pattern applies to
	 * the three helpers below.
	 */
	public Boolean isBrandAlvobex() {
		if("alvobex".equals(prefData.getPREF_VIEW_BRAND())) {
			return true;
		} else {
			return false;
		}
	}
	
	public Boolean isBrandSulwhasoo() {
		if("sulwhasoo".equals(prefData.getPREF_VIEW_BRAND())) {
			return true;
		} else {
			return false;
		}
	}
	
	public Boolean isBrandHera() {
		if("hera".equals(prefData.getPREF_VIEW_BRAND())) {
			return true;
		} else {
			return false;
		}
	}
		
	public Boolean isBrandPrimera() {
		if("primera".equals(prefData.getPREF_VIEW_BRAND())) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns false only when getPREF_MYSTORE_BRAND returns exactly an empty string; any other
	 * value, null included, gives true.
	 */
	public Boolean isStoreYN() {
        if ("".equals(prefData.getPREF_MYSTORE_BRAND())) {
            return false;
        } else {
            return true;
        }
    }

	/**
	 * Builds, but does not register, the app's single push channel. It returns null below O, so
	 * callers register it only after their own version check. Its id and name come from string
	 * resources, and the id must equal the one each builder uses.
	 */
	@TargetApi(Build.VERSION_CODES.O)
	public final NotificationChannel createNotificationChannel() {
		NotificationChannel mChannel = null;
		int currentApiVersion = Build.VERSION.SDK_INT;
		if (currentApiVersion >= Build.VERSION_CODES.O) {
			// IMPORTANCE_DEFAULT lets the notification make sound without popping up as a heads-up
			// on O and later.
			mChannel =
					new NotificationChannel(getString(R.string.push_channel_id), getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
			mChannel.setDescription("channel description");
			mChannel.enableLights(true);
			mChannel.setLightColor(Color.GREEN);
			mChannel.enableVibration(true);
			// Vibration pattern values alternate off and on durations in milliseconds, starting
			// with off: wait 100, vibrate 200, wait 100, vibrate 200.
			mChannel.setVibrationPattern(new long[]{100, 200, 100, 200});
			// VISIBILITY_PRIVATE shows the notification on a secure lock screen with its content
			// hidden.
			mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
		}
		return mChannel;
	}

	/**
	 * Called by FCM when it issues or rotates this device's registration token; the token is saved
	 * in PrefData. The log line carries only a fixed message, not the token itself.
	 */
	@Override
	public void onNewToken(@NonNull String s) {
		super.onNewToken(s);
		try {
			BALog.i("MyFcmListenerService", "FCM Registration Token received");
			PrefData prefData = PrefData.getInstance(getApplicationContext());
			prefData.setPREF_PUSH_TOKEN(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by FCM for each incoming message, on a background thread.
	 */
	@Override
	public void onMessageReceived(RemoteMessage message) {
		super.onMessageReceived(message);
		//push 시 실행
		BALog.e("푸시정보","푸시 왔삼");
		// Only the data payload is read; each key and value goes to the debug log first.
		Map<String, String> dataMap = message.getData();
		Set keyset = dataMap.keySet();
		Iterator keystoreator = keyset.iterator();
		while (keystoreator.hasNext()){
			String key = (String) keystoreator.next();
			String value = dataMap.get(key);
			BALog.d("푸시정보",key + " = " + value);
		}
		// Fetched before anything else because the show methods, brand helpers and consent checks
		// below all read this field.
		prefData = PrefData.getInstance(getApplicationContext());

		try {
			// Everything from here runs inside one catch, so any exception while parsing or
			// posting is logged and the message is dropped.
			largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.beautyangel_icon);

			String pushApplyGbnTmp = dataMap.get("pushAplyGbn");
			// title and message are URL-decoded; the other plain fields are copied as sent.
			String titleTmp = DecodingUTF8(dataMap.get("title"));
			String messageTmp = DecodingUTF8(dataMap.get("message"));
			String imageUrlTmp = dataMap.get("imgurl");
			String pushTypeTmp = dataMap.get("type");
			String linkTypeTmp = dataMap.get("linktype");
			String linkUrlTmp = dataMap.get("linkurl");
			String brandCodeTmp = dataMap.get("brandCd");

			// Absent keys become empty strings. A missing pushAplyGbn therefore matches none of
			// the codes below and falls into the branch that shows the push with no consent check.
			if(pushApplyGbnTmp != null) {pushApplyGbn = pushApplyGbnTmp;} else {pushApplyGbn = "";}
			if(titleTmp != null) {title = titleTmp;} else {title = "";}
			if(messageTmp != null) {this.message = messageTmp;} else {this.message = "";}
			if(imageUrlTmp != null) {imageUrl = imageUrlTmp;} else {imageUrl = "";}
			if(pushTypeTmp != null) {pushType = pushTypeTmp;} else {pushType = "";}
			if(linkTypeTmp != null) {linkType = linkTypeTmp;} else {linkType = "";}
			if(linkUrlTmp != null) {linkUrl = linkUrlTmp;} else {linkUrl = "";}
			if(brandCodeTmp != null) {brandCode = brandCodeTmp;} else {brandCode = "";}

			// These go through StringUtil.isValidStringReturn instead of the null checks above;
			// titleC, categoryNm and brandNm are also URL-decoded.
			appViewCode = StringUtil.isValidStringReturn(dataMap.get("appViewCd"));
			eventSeq = StringUtil.isValidStringReturn(dataMap.get("eventSeq"));
			commentYn = StringUtil.isValidStringReturn(dataMap.get("commentYn"));
			eventGbn = StringUtil.isValidStringReturn(dataMap.get("eventGbn"));
			contentSeq = StringUtil.isValidStringReturn(dataMap.get("contentSeq"));
			subTitle = DecodingUTF8(StringUtil.isValidStringReturn(dataMap.get("titleC")));
			categoryName = DecodingUTF8(StringUtil.isValidStringReturn(dataMap.get("categoryNm")));
			brandName = DecodingUTF8(StringUtil.isValidStringReturn(dataMap.get("brandNm")));
			contentGbn = StringUtil.isValidStringReturn(dataMap.get("contentGbn"));
			couponFlag = StringUtil.isValidStringReturn(dataMap.get("couponYn"));

			// Push counting, logging and the event-bus post sit in their own try, so a failure
			// there still lets the notification be shown.
			try {
				// push message count save
				prefData.savePushCntMap(eventSeq);

				BALog.e("푸시", "appViewCd = "+appViewCode);
				BALog.e("푸시", "eventSeq = "+eventSeq);
				BALog.e("푸시", "commentYn = "+commentYn);
				BALog.e("푸시", "eventGbn = "+eventGbn);
				BALog.e("푸시", "contentSeq = "+contentSeq);
				BALog.e("푸시", "titleC = "+subTitle);
				BALog.e("푸시", "categoryNm = "+categoryName);
				BALog.e("푸시", "brandNm = "+brandName);
				BALog.e("푸시", "contentGbn = "+contentGbn);
				BALog.e("푸시", "couponYn = "+couponFlag);
				BALog.e("푸시정보1", pushApplyGbn+"/"+title+"/"+this.message+"/"+imageUrl+"/"+pushType+"/"+linkType+"/"+linkUrl+"/"+brandCode);
				try {
					// With the app in front, an EventModel named "AlertNotiDialog" is posted on
					// RxBus's default instance for any screen subscribed to it; the notification
					// is still posted afterward.
					if (isAppInForeground(this)) {
						RxBus.getDefault().post(new EventModel("AlertNotiDialog"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// send to display popup
			//푸시전송구분코드에 따른 분기
			if("I".equals(pushApplyGbn)) {
				//정보성 푸시 수신동의여부
				if("Y".equals(prefData.getPREF_APP_NORMAL_PUSH())) {
					// An informational push is shown only when the normal-push consent preference
					// is exactly "Y".
					showNotificationByType(pushType, title, this.message, linkType, linkUrl, imageUrl);
				}
			} else if("A".equals(pushApplyGbn)) {
				//광고성 푸시 수신동의여부
				if("Y".equals(prefData.getPREF_APP_AD_PUSH())) {
					// An advertising push is shown only when the ad-push consent preference is
					// exactly "Y".
					showNotificationByType(pushType, title, this.message, linkType, linkUrl, imageUrl);
				}
			} else if("O".equals(pushApplyGbn)) {
				//브랜드별 수신동의여부
				if("CD001001".equals(brandCode)) {
					// For a brand-targeted push, each of the four brand codes has its own consent
					// preference; an unlisted brand code shows nothing.
					if("Y".equals(prefData.getPREF_SETTING_SULWHASOO_NOTIFICATION())) {
						showNotificationByType(pushType, title, this.message, linkType, linkUrl, imageUrl);
					}
				} else if("CD001002".equals(brandCode)) {
					if("Y".equals(prefData.getPREF_SETTING_HERA_NOTIFICATION())) {
						showNotificationByType(pushType, title, this.message, linkType, linkUrl, imageUrl);
					}
				} else if("CD001003".equals(brandCode)) {
					if("Y".equals(prefData.getPREF_SETTING_AP_NOTIFICATION())) {
						showNotificationByType(pushType, title, this.message, linkType, linkUrl, imageUrl);
					}
				} else if("CD001004".equals(brandCode)) {
					if("Y".equals(prefData.getPREF_SETTING_PRIMERA_NOTIFICATION())) {
						showNotificationByType(pushType, title, this.message, linkType, linkUrl, imageUrl);
					}
				}
			} else {
				// Any other pushAplyGbn value, including empty, shows the push without checking
				// any consent preference.
				showNotificationByType(pushType, title, this.message, linkType, linkUrl, imageUrl);
			}
		} catch (Exception e) {
			// Logged once; no retry or fallback notification follows.
			BALog.e("MyFcmListenerService", "push Exception : " + e);
		}


	}

}
