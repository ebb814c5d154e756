/*
 * Checks that every write and edit screen opened from the comments page refuses a comment
 * containing a listed word. For each of four rows the test starts a fresh comments screen for the
 * row's category, feeds its WebViewClient a toapp::: link, and checks which writer opens. It then
 * starts that writer from the captured intent, submits a comment containing the word, and expects
 * the refusal dialog.
 */
package com.alvobex.beautynus.screen.write;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.webview.CommentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;
import stubserver.StubServer;

/** Each write screen, opened from the comments page's links, refuses a comment carrying a listed word. */
@RunWith(RobolectricTestRunner.class)
public class WordFilterTest {

    @Test
    public void aListedWordIsRefusedInEveryWriteScreen() throws Exception {
        // The stub server is started and a user id is stored before any screen starts.
        StubServer.ensureStarted();
        PrefData.getInstance(RuntimeEnvironment.getApplication()).setPREF_USER_ID("beauty01");
        // Beauty contents comments open the text writers, other categories the picture writers.
        String[][] links = {{"BTC", "ReviewCommentWrite", "WriteActivity"}, {"BTC", "ReviewEdit", "WriteEditActivity"},
                {"APC", "ReviewCommentWrite", "WritePictureActivity"}, {"APC", "ReviewEdit", "WritePictureEditActivity"}};
        for (String[] link : links) {
            CommentsActivity comments = (CommentsActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                    CommentsActivity.class).putExtra("reviewSeq", "77").putExtra("category", link[0]));
            // The link goes straight to the page's WebViewClient, the same path a real click in
            // the page takes.
            shadowOf(comments.wvComments).getWebViewClient()
                    .shouldOverrideUrlLoading(comments.wvComments, "toapp:::AppViewMove:::" + link[1] + ":::77:::77");
            Intent next = shadowOf(comments).getNextStartedActivity();
            // The short class name is cut down to its simple name by removing everything up to the
            // last dot.
            assertEquals(link[2], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));

            Activity write = AppHost.start(next);
            // The writer is given time to finish setting up before the text is typed.
            AppHost.run(1000);
            ((EditText) write.findViewById(R.id.et_write_txt)).setText("발림성이 존나 좋아요");
            write.findViewById(R.id.bt_2depth_head_write).performClick();
            // The expected class name is the failure message, so a miss names the screen that let
            // the word through.
            assertEquals(link[2], "비속어 입력은 불가능합니다.",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        }
    }
}
