/*
 * Lets a user write a text post or a comment and send it to the server. onCreate reads the target
 * sequence number and category from the launching Intent before setFindById runs, because
 * setFindById uses the category to pick the title, hint, length limit and tracked screen name. The
 * write button runs onClick's checks in order (minimum length, maximum length, word filter), and
 * only when all pass does submitComment queue an insert call whose reply decides whether the
 * screen closes. Both the header back button and the system back key go through confirmCancel.
 */
package com.alvobex.beautynus.screen.write;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.CommentsEditObject;
import com.alvobex.beautynus.api.call.CallInsertComment;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.DBHelper;
import com.alvobex.beautynus.utils.StringUtil;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class WriteActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in setFindById; used for dialogs, the word-filter database and, through
     * contextOf, inside anonymous listeners.
     */
    public Context context;
    public ButtonWrap backButton;
    public ButtonWrap writeButton;
    public TextView titleView;

    public EditText contentEdit = null;

    /**
     * Holds the HTML-converted, trimmed input used only for the word filter; submitComment sends
     * the EditText text instead.
     */
    public String plainText = "";
    /**
     * Sent as reviewSeq or as contentSeq depending on category; stays "" if the Intent extras
     * could not be read.
     */
    public String reviewSeq = "";
    /**
     * "USR" selects the 1000-character post mode; any other value, including the default "",
     * selects the 200-character comment mode.
     */
    public String category = "";

    /**
     * Returns the stored context so the nested dialog and toast listeners in submitComment can
     * reach it through the enclosing instance.
     */
    public static Context contextOf(WriteActivity activity) {
        return activity.context;
    }

    /**
     * Must run after onCreate has read category, otherwise the "USR" branch below is never taken.
     */
    @Override
    public void setFindById() {
        super.setFindById();
        context = this;

        backButton = findViewById(R.id.bt_2depth_head_write_back);
        writeButton = findViewById(R.id.bt_2depth_head_write);

        titleView = findViewById(R.id.tv_2depth_head_write);
        titleView.setText("댓글쓰기");

        contentEdit = findViewById(R.id.et_write_txt);
        contentEdit.setHint("고객님의 느낌과 평가를 자유롭게 남겨보세요. 단, 게시판의 취지에 벗어난 글은 삭제될 수 있습니다.\n\n(한글 기준 5자 이상, 최대 200자까지 작성 가능합니다.)");
        // The comment-mode defaults are applied first and replaced below only for "USR", so any
        // other category keeps the 200-character filter.
        contentEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(200)});

        if(category.equals("USR")) {
            titleView.setText("글쓰기");
            contentEdit.setHint("고객님의 뷰티고민을 남겨주세요!\n전담 엔젤이 뷰티솔루션을 알려 드립니다.\n\n(한글 기준 5자 이상, 최대 1000자까지 작성 가능합니다.)");
            contentEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(1000)});
            TrackingHelper.logScreen("뷰티엔젤>글쓰기","write");
        }else {
            TrackingHelper.logScreen("뷰티엔젤>댓글쓰기","write");
        }
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
    }

    @Override
    public void setListener() {
        super.setListener();

        // One listener handles both header buttons; onClick tells them apart by view id.
        backButton.setOnClickListener(this);
        writeButton.setOnClickListener(this);

    }

    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    @Override
    public void onClick(View view) {
        // Every exit below, including each early return, calls endEvent so the event opened here
        // is always closed.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/write/WriteActivity", "onClick");
        switch (view.getId()){
            case R.id.bt_2depth_head_write_back:
                confirmCancel();
                break;

            case R.id.bt_2depth_head_write:

                // Measured after trimming, so "  abcd  " has length 4 and is rejected even though
                // the field holds 8 characters.
                if(contentEdit.getText().toString().trim().length() < 5) {
                    try {
                        new AlertDialog.Builder(context)
                                .setMessage("5자 이상 입력해야 글을 등록 할 수 있습니다.")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 닫기
                                    }
                                }).create().show();
                    } catch (Exception e) {

                    }
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/write/WriteActivity", "onClick");
                    return;
                }

                // The upper bound matches the LengthFilter set in setFindById: 1000 for "USR", 200
                // otherwise.
                if(category.equals("USR")) {
                    if (contentEdit.getText().toString().trim().length() > 1000) {
                        try {
                            new AlertDialog.Builder(context)
                                    .setMessage("1000자까지 입력할 수 있습니다.")
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 닫기
                                        }
                                    }).create().show();
                        } catch (Exception e) {

                        }
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/write/WriteActivity", "onClick");
                        return;
                    }
                }else {
                    if (contentEdit.getText().toString().trim().length() > 200) {
                        try {
                            new AlertDialog.Builder(context)
                                    .setMessage("200자까지 입력할 수 있습니다.")
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 닫기
                                        }
                                    }).create().show();
                        } catch (Exception e) {

                        }
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/write/WriteActivity", "onClick");
                        return;
                    }
                }

                // Input is converted from HTML before filtering, so the words checked are the
                // rendered text rather than raw markup.
                plainText = StringUtil.fromHtml(contentEdit.getText().toString().trim());

                // Splits on single spaces only, so "a  b" yields "a", "" and "b", and each token,
                // empty ones included, is looked up in the filter table; the first match stops
                // submission.
                String[] chkText = plainText.split(" ");
                for(int i = 0; i < chkText.length; i++){
                    if(DBHelper.getInstance(context).isCheckFilter(chkText[i])) {
                        new AlertDialog.Builder(context)
                                .setMessage("비속어 입력은 불가능합니다.")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 닫기
                                    }
                                }).create().show();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/write/WriteActivity", "onClick");
                        return;
                    }
                }

                // Reached only after all three checks pass; the request runs asynchronously, so
                // this method returns before any reply.
                submitComment();
                break;

            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/write/WriteActivity", "onClick");
    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        // Lifecycle callbacks are bracketed by startRender and endRender so the agent can time
        // each stage.
        IMQAMpmAgent.getInstance().startRender(this,ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_no_photo);


        // Any failure reading the extras is swallowed, leaving the fields at their "" defaults.
        try {
            Intent data = getIntent();
            reviewSeq = data.getExtras().getString("reviewSeq");
            category = data.getExtras().getString("category");
            // The brandCd value is read but not stored.
            data.getExtras().getString("brandCd");
        }catch (Exception e) {

        }
        // Order matters: views are bound before listeners are attached to them.
        setFindById();
        setClickEvent();
        setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);

    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this,ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this,ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Closes at once when the trimmed text is empty; otherwise asks first, and only the OK button
     * finishes the activity while Cancel leaves the draft in place.
     */
    public final void confirmCancel(){
        if(!contentEdit.getText().toString().trim().equals("")){
            new AlertDialog.Builder(context)
                    .setMessage("작성중인 내용이 있습니다.\n글쓰기를 취소하시겠습니까?")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finishActivity();
                            // 닫기
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // 닫기
                        }
                    })
                    .create()
                    .show();
        }else{
            finishActivity();
        }
    }

    /**
     * Routes the system back key through the same confirmation as the header back button instead
     * of closing straight away.
     */
    @Override
    public void onBackPressed() {
        confirmCancel();
    }

    /**
     * Shows a progress indicator, builds the request parts, queues the call and starts the queue;
     * each callback path hides the progress again.
     */
    public final void submitComment() {

        showProgress();

        Map<String, okhttp3.RequestBody> params = new HashMap<>();

        params.put("ucstmId", toRequestBody(prefData.getPREF_UCSTMID()));
        // The untrimmed EditText text is sent, not plainText, so leading and trailing spaces reach
        // the server.
        params.put("content", toRequestBody(contentEdit.getText().toString()));
        // The same reviewSeq value goes under the reviewSeq key for "USR" and "PRC" and under
        // contentSeq for every other category.
        if(category.equals("USR") || category.equals("PRC")) {
            params.put("reviewSeq", toRequestBody(reviewSeq));
        }else{
            params.put("contentSeq", toRequestBody(reviewSeq));
        }
        params.put("userNm", toRequestBody(prefData.getPREF_NAME()));
        // The category is also passed as commentCategory, so the server gets it along with the
        // sequence number.
        params.put("commentCategory", toRequestBody(category));

        // Calls are queued on a shared APICallRuller instance; runNext below starts them.
        APICallRuller.getInstance().addCall(new CallInsertComment(context, params, new ActionResponseListener<CommentsEditObject>() {
            @Override
            public void onFailure() {
                // On failure only the progress indicator is removed; no message is shown and the
                // draft stays so the user can retry.
                hideProgress();
            }

            @Override
            public void onResponse(CommentsEditObject data) {
                try {
                    hideProgress();
                    String resultCode = data.getResultCode();
                    // Only "200" counts as success; a null result code makes the string switch
                    // throw, which lands in the catch below.
                    switch (resultCode) {

                        case "200":
                            new AlertDialog.Builder(contextOf(WriteActivity.this))
                                    .setTitle(getString(R.string.str_title))
                                    .setMessage(getString(R.string.str_experience_5))
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        // The activity finishes only after the user confirms the
                                        // success dialog, with a completion toast shown first.
                                        public void onClick(DialogInterface dialog, int which) {
                                            Toast.makeText(contextOf(WriteActivity.this), "등록이 완료되었습니다.", Toast.LENGTH_SHORT).show();
                                            finishActivity();
                                        }
                                    }).create().show();
                            break;

                        default:
                            // On any other result code an error toast is shown and the activity
                            // stays open with the text intact.
                            Toast.makeText(contextOf(WriteActivity.this), getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }catch (Exception e){
                    // Exceptions while handling the reply are only printed; progress has already
                    // been hidden at this point.
                    e.printStackTrace();
                }
            }
        }));
        // Without this call the queued insert would not start.
        APICallRuller.getInstance().runNext();

    }

}
