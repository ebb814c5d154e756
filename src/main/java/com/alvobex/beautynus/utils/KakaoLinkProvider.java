package com.alvobex.beautynus.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alvobex.beautynus.api.KakaoShareObject;

/**
 * Shares a content, event or product to KakaoTalk. The Kakao link SDK is not in this build, so the
 * share goes to the KakaoTalk app as text: title, message, the web link (buttonLink1) and the app
 * link made of buttonLink2's query, which the app's scheme gate opens. Without KakaoTalk the store
 * page of KakaoTalk opens.
 */
public class KakaoLinkProvider {

    public static final String KAKAO_TALK_PACKAGE = "com.kakao.talk";
    public static final String APP_LINK_PREFIX = "beautynus://kakaolink?";

    public static void sendKakaoLink(Context context, KakaoShareObject shareObject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Limits the send to KakaoTalk. When it isn't installed, startActivity throws
        // ActivityNotFoundException and the store page is tried.
        intent.setPackage(KAKAO_TALK_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, shareObject.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, shareText(shareObject));
        // A context that is not an activity needs a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + KAKAO_TALK_PACKAGE));
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(marketIntent);
            } catch (ActivityNotFoundException noStore) {
                // When there is no store app either, the share is only logged.
                BALog.e(noStore.toString());
            }
        }
    }

    /**
     * Empty parts are left out, one part a line.
     */
    static String shareText(KakaoShareObject shareObject) {
        // A title "T", an empty message and a link "L" give "T\nL".
        StringBuilder text = new StringBuilder();
        appendLine(text, shareObject.getTitle());
        appendLine(text, shareObject.getMessage());
        appendLine(text, shareObject.getButtonLink1());
        if (!TextUtils.isEmpty(shareObject.getButtonLink2())) {
            appendLine(text, APP_LINK_PREFIX + shareObject.getButtonLink2());
        }
        return text.toString();
    }

    private static void appendLine(StringBuilder text, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(part);
    }
}
