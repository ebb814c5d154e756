/*
 * Shows one event's web page with an optional comment bar, and turns special links from the page
 * into app actions. initParam reads the extras, and initData binds the views and calls showEvent.
 * showEvent builds the detail URL from the current fields and attaches EventWebViewClient;
 * onNewIntent and the ToEventDetail command reuse that same path with new values. Every link the
 * page follows passes through runAppCommand, and anything it does not claim loads in the same
 * WebView. wasPaused ties onPause to onResume so that coming back reloads the page, and a posted
 * comment reloads it once its dialog is confirmed.
 */
package com.alvobex.beautynus.screen.main.event;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.CommentsEditObject;
import com.alvobex.beautynus.api.call.CallInsertComment;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.webview.CommentsActivity;
import com.alvobex.beautynus.utils.StringUtil;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 이벤트 상세: the event's web page (eventSeq, category), with a comment bar when commentYn is "Y".
 * Commands the page sends as "toapp:::AppViewMove:::..." links open the screens they name.
 */
public class EventDetailActivity extends BaseAppCompatActivity {
    public String eventSeq = "";
    /**
     * The "N" default keeps the comment bar hidden; showEvent compares ignoring case, so "y" also
     * shows it.
     */
    public String commentYn = "N";
    public String category = "";
    public String eventTitle = "";
    public WebView webView;
    /**
     * Set in onPause and cleared after the reload in onResume; it is false on the first resume, so
     * the initial load is not repeated.
     */
    public boolean wasPaused = false;

    @Override
    public int initContentView() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a login, a participation or the comment list: the page shows the new state.
        if (wasPaused) {
            webView.reload();
            wasPaused = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void initParam() {
        super.initParam();
        TrackingHelper.logScreen("뷰티엔젤>이벤트 상세", "event");
        readExtras(getIntent());
    }

    public void readExtras(Intent intent) {
        // With no extras, all four fields keep their values: the defaults on creation, or the
        // previous event's values on onNewIntent.
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        // Bundle.getString with a default returns the default for a missing key or a null value,
        // so none of these fields becomes null here.
        eventSeq = extras.getString("eventSeq", "");
        commentYn = extras.getString("commentYn", "N");
        category = extras.getString("category", "");
        eventTitle = extras.getString("eventTitle", "");
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_event_detail_comment).setOnClickListener(v -> onCommentClick());
        // webView must be assigned before showEvent, and before onResume's reload or the comment
        // dialog can use it.
        webView = findViewById(R.id.wv_event_detail);
        showEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readExtras(intent);
        showEvent();
    }

    public void showEvent() {
        ((TextView) findViewById(R.id.tv_2depth_head)).setText(StringUtil.isEmpty(eventTitle) ? "이벤트" : eventTitle);
        // This is re-evaluated on every showEvent, so ToEventDetail, which sets commentYn to "N",
        // hides the bar.
        findViewById(R.id.ly_comment).setVisibility("Y".equalsIgnoreCase(commentYn) ? View.VISIBLE : View.GONE);
        initWebView(webView, detailUrl());
        // Setting the client after initWebView means any client set there is replaced by this one.
        webView.setWebViewClient(new EventWebViewClient());
    }

    public String detailUrl() {
        // Values are joined as they are; eventSeq "12" with category "" gives
        // "...?eventSeq=12&category=&ucstmId=...".
        return Common.AppEventDetail + "?eventSeq=" + eventSeq + "&category=" + category
                + "&ucstmId=" + prefData.getPREF_UCSTMID() + "&encUcstmid=" + prefData.getPREF_ENCUCSTMID();
    }

    public void onCommentClick() {
        EditText input = findViewById(R.id.et_event_detail_comment);
        String comment = input.getText().toString().trim();
        // After trim, spaces-only text counts as empty. The empty check comes before the login
        // check, so a guest with an empty box gets the toast, not the login page.
        if (comment.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.str_experience_4), Toast.LENGTH_SHORT).show();
        } else if (!prefData.getPREF_LOGIN_STATE()) {
            CommonUtils.moveToLoginPage(this, CommonUtils.REQUEST_RESULT_LOGIN_OK);
        } else {
            postComment(comment, input);
        }
    }

    /**
     * Event comments are category "EVC", keyed by the event's sequence.
     */
    public void postComment(String comment, EditText input) {
        showProgress();
        Map<String, RequestBody> parts = new HashMap<>();
        // Each value goes into a multipart map as a RequestBody built by toRequestBody.
        parts.put("ucstmId", toRequestBody(prefData.getPREF_UCSTMID()));
        parts.put("content", toRequestBody(comment));
        parts.put("contentSeq", toRequestBody(eventSeq));
        parts.put("userNm", toRequestBody(prefData.getPREF_NAME()));
        parts.put("commentCategory", toRequestBody("EVC"));
        APICallRuller.getInstance().addCall(new CallInsertComment(mContext, parts, new ActionResponseListener<CommentsEditObject>() {
            @Override
            public void onResponse(CommentsEditObject response) {
                hideProgress();
                // Only result code "200" counts as success. The input is cleared only then, so the
                // text survives a failure, and pressing OK reloads the page to show the new
                // comment.
                if (response != null && "200".equals(response.getResultCode())) {
                    input.setText("");
                    new AlertDialog.Builder(mContext).setTitle(getString(R.string.str_title)).setMessage(getString(R.string.str_experience_5))
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> webView.reload()).show();
                } else {
                    Toast.makeText(mContext, getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure() {
                // On failure only the progress goes away; no message is shown and the text stays
                // in the box.
                hideProgress();
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Runs a "toapp:::AppViewMove:::<target>:::..." command; returns false for any other link.
     */
    public boolean runAppCommand(String url) {
        // Example: "toapp:::AppViewMove:::EventComentMore:::x:::EVC:::55" splits into six parts.
        // args[2] is the target, args[4] "EVC" becomes the category and args[5] "55" becomes
        // reviewSeq.
        String[] args = url.split(":::");
        // The "toapp" prefix is matched ignoring case, but "AppViewMove" must match exactly; the
        // length check comes before args[1] is read.
        if (!url.toLowerCase(Locale.ROOT).startsWith("toapp") || args.length < 3 || !"AppViewMove".equals(args[1])) {
            return false;
        }
        Intent intent = null;
        // Each target checks only the part count it reads. An unknown target, or a known one with
        // too few parts, does nothing yet still returns true, so the link is not loaded.
        if ("Login".equals(args[2])) {
            CommonUtils.moveToLoginPage(this, CommonUtils.REQUEST_RESULT_LOGIN_OK);
        } else if ("EventComentMore".equals(args[2]) && args.length > 5) {
            intent = new Intent(mContext, CommentsActivity.class).putExtra("reviewSeq", args[5]).putExtra("category", args[4]);
        } else if (("AproachReservation".equals(args[2]) || "MakeupReservation".equals(args[2])) && args.length > 3) {
            if (prefData.getPREF_LOGIN_STATE()) {
                intent = new Intent(mContext, EventParticipateActivity.class).putExtra("eventSeq", args[3])
                        .putExtra("category", "AproachReservation".equals(args[2]) ? "APC" : "MUC");
            } else {
                CommonUtils.moveToLoginPage(this, CommonUtils.REQUEST_RESULT_LOGIN_OK);
            }
        } else if ("ToEventDetail".equals(args[2]) && args.length > 3) {
            // Keeps the text after the first "=", so "eventSeq=42" gives "42"; with no "=",
            // indexOf is -1 and the whole part is kept.
            eventSeq = args[3].substring(args[3].indexOf("=") + 1);
            // The new event gets no comment bar and no category, and is shown in this same screen
            // rather than a new one.
            commentYn = "N";
            category = "";
            showEvent();
        } else if ("WebViewOpen".equals(args[2]) && args.length > 3) {
            // ACTION_VIEW hands the address to whichever app handles it, outside this WebView.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(args[3]));
        } else if ("SubViewClose".equals(args[2])) {
            finish();
        }
        if (intent != null) {
            startActivity(intent);
        }
        return true;
    }

    public class EventWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // onPageStarted and onPageFinished pair the progress for every load, reloads included.
            showProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (runAppCommand(url)) {
                return true;
            }
            // Loading in this view and returning true keeps ordinary links inside the screen.
            view.loadUrl(url);
            return true;
        }
    }
}
