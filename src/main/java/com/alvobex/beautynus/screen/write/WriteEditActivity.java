/*
 * Lets the user edit the text of an existing review comment. onCreate reads the review sequence
 * from the launching intent, and setFindById then loads the current text in the background and
 * places it in the edit box. The write button checks that the trimmed text is 5 to 200 characters
 * long and passes a word filter, then sends the edit through the shared APICallRuller queue. Both
 * the back key and the header back button go through confirmExit. The fields reviewSeq, context
 * and writeEditText are set during creation and read later by the async task and the response
 * callbacks.
 */
package com.alvobex.beautynus.screen.write;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.CommentsEditObject;
import com.alvobex.beautynus.api.DetailReviewObject;
import com.alvobex.beautynus.api.call.CallEditComment;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.DBHelper;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The activity is its own click listener, so both header buttons are handled by one onClick that
 * switches on the view id.
 */
public class WriteEditActivity extends BaseAppCompatActivity implements View.OnClickListener {


    public ButtonWrap backButton;
    public ButtonWrap writeButton;
    public TextView headTitleText;
    public TextView headConfirmText;
    public EditText writeEditText;
    public Context context;

    /**
     * Stays "" when the launching intent has no extras, because the exception in onCreate is
     * swallowed. The same value is used in both the detail query and the edit request.
     */
    public String reviewSeq = "";
    /**
     * Holds the trimmed text after StringUtil.fromHtml and is used only for the word-filter check;
     * submitComment sends the edit box text instead.
     */
    public String convertedText = "";
    /**
     * Written on the background thread and read in onPostExecute on the main thread; it stays null
     * until a fetch parses.
     */
    public DetailReviewObject reviewDetail = null;


    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    /**
     * onPreExecute shows progress. doInBackground fetches and parses the detail JSON, and
     * onPostExecute hides progress, then fills the edit box on result code "200" or shows an error
     * toast for any other code.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadDetail() {
        /* 리뷰 상태 조회 Async */
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                String json;
                try {
                    // The query carries seq and the customer id passed through
                    // AndroidUtil.encrypt. A failure in the fetch or the parse is swallowed and
                    // leaves reviewDetail unchanged.
                    json = ReadURL.getJsonData(Common.AppDetailContents + "?seq=" + getReviewSeq(WriteEditActivity.this) + "&ucstmId=" + AndroidUtil.encrypt(prefData.getPREF_UCSTMID()));
                    Gson gson = new GsonBuilder().create(); // json을 DetailReviewObject 형태로 변환
                    reviewDetail = gson.fromJson(json, DetailReviewObject.class);
                } catch (Exception e) {
                }
                return null;
            }

            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);

                try {
                    hideProgress();

                    // If reviewDetail is still null, getResultCode throws and the catch drops it;
                    // progress is already hidden at that point, but no text or toast appears.
                    switch (reviewDetail.getResultCode()) {
                        case "200":
                            // setText also runs the 200-character LengthFilter set in setFindById,
                            // so longer stored content is cut to its first 200 characters.
                            getEditText(WriteEditActivity.this).setText(reviewDetail.getContent());
                            break;
                        default:
                            Toast.makeText(getActivityContext(WriteEditActivity.this), getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                // 로딩 띄우기
                showProgress();
            }
        }.execute();
    }

    /**
     * The hardware back key takes the same confirmation path as the header back button.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onClick(View v) {
        // Each exit path of this method calls endEvent with the same two arguments, including the
        // three early returns below.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/write/WriteEditActivity", "onClick");

        switch (v.getId()) {
            case R.id.bt_2depth_head_write_back:
                confirmExit();
                break;
            case R.id.bt_2depth_head_write:

                // Length is measured after trim: "  ab  " counts as 2 and is rejected, and input
                // that is only spaces counts as 0.
                if (writeEditText.getText().toString().trim().length() < 5) {
                    // dialog
                    try {
                        new AlertDialog.Builder(context)
                                .setMessage("5자 이상 입력해야 글을 등록 할 수 있습니다.")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                    }
                                })
                                .create().show();
                    } catch (Exception e) {
                    }
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/write/WriteEditActivity", "onClick");
                    return;
                }
                // Trimmed lengths from 5 to 200 inclusive reach the else branch.
                if (writeEditText.getText().toString().trim().length() > 200) {
                    // dialog
                    try {
                        new AlertDialog.Builder(context)
                                .setMessage("200자까지 입력할 수 있습니다.")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                    }
                                })
                                .create().show();
                    } catch (Exception e) {
                    }
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/write/WriteEditActivity", "onClick");
                    return;
                } else {
                    // 입력값 변환 후 비속어 필터링
                    convertedText = StringUtil.fromHtml(writeEditText.getText().toString().trim());

                    try {
                        // split(" ") is repeated for the bound and for each index. Runs of spaces
                        // give empty tokens, so "a  b" yields "a", "", "b", and all three are
                        // checked. The first token that isCheckFilter flags shows a dialog and
                        // ends the click.
                        for (int i = 0; i < convertedText.split(" ").length; i++) {
                            if (DBHelper.getInstance(context).isCheckFilter(convertedText.split(" ")[i])) {
                                new AlertDialog.Builder(context)
                                        .setMessage("비속어 입력은 불가능합니다.")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int i) {
                                            }
                                        })
                                        .create().show();

                                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/write/WriteEditActivity", "onClick");
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // 필터 확인 중 오류가 나면 등록을 그대로 진행
                    }
                    // Reached when no token was flagged or when the filter check threw.
                    submitComment();
                }

                break;
            default:
                break;
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/write/WriteEditActivity", "onClick");
    }

    /**
     * Non-empty trimmed text opens a non-cancelable dialog in which OK finishes the activity and
     * Cancel keeps the screen; empty text finishes at once. Text loaded by loadDetail counts as
     * content here, so after a successful load the dialog appears even if nothing was typed.
     */
    public final void confirmExit() {
        try {
            if (!writeEditText.getText().toString().trim().equals("")) {
                // dialog
                new AlertDialog.Builder(context)
                        .setMessage("작성중인 내용이 있습니다.\n글쓰기를 취소하시겠습니까?")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                finishActivity();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                            }
                        })
                        .create().show();
            } else {
                finishActivity();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        // The render measurement brackets only the super call, so it times the framework's resume
        // work.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_no_photo);
        try {
            Intent intent = getIntent();
            // When getExtras() returns null, the NullPointerException is caught and reviewSeq
            // keeps its "" default.
            reviewSeq = intent.getExtras().getString("reviewSeq");
            intent.getExtras().getString("category");
        } catch (Exception e) {
        }

        // Order matters. setFindById starts loadDetail, which reads reviewSeq, so the extra must
        // be read first. setClickEvent uses the buttons that setFindById assigns.
        setFindById();
        setClickEvent();
        setListener();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }


    @Override
    public void setFindById() {
        super.setFindById();

        // Dialogs, the filter lookup and the API call all use this field, so it is null for any
        // code that runs before setFindById.
        context = this;

        /* Back Button */
        backButton = findViewById(R.id.bt_2depth_head_write_back);
        writeButton = findViewById(R.id.bt_2depth_head_write);
        headTitleText = findViewById(R.id.tv_2depth_head_write);
        headTitleText.setText("댓글쓰기");
        headConfirmText = findViewById(R.id.tv_2depth_head_confirm);
        headConfirmText.setText("수정");

        writeEditText = findViewById(R.id.et_write_txt);
        writeEditText.setHint("고객님의 느낌과 평가를 자유롭게 남겨보세요. 단, 게시판의 취지에 벗어난 글은 삭제될 수 있습니다.\n\n(한글 기준 5자 이상, 최대 200자까지 작성 가능합니다.)");
        // The filter limits the field to 200 characters both while typing and on programmatic
        // setText.
        writeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        /* 리뷰 정보 조회 */
        loadDetail();
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();

        backButton.setOnClickListener(this);
        writeButton.setOnClickListener(this);
    }

    @Override
    public void setListener() {
        super.setListener();
    }


    /**
     * Shows progress, then builds the request parts ucstmId, content and seq as RequestBody
     * values. It queues a CallEditComment on the shared APICallRuller and calls runNext on the
     * same instance. Progress is hidden in onResponse and in onFailure.
     */
    public final void submitComment() {
        Map<String, RequestBody> map;
        showProgress();

        map = new HashMap<String, RequestBody>();
        map.put("ucstmId", toRequestBody(prefData.getPREF_UCSTMID()));
        // The untrimmed edit box text is sent, not convertedText, so leading and trailing spaces
        // are kept in the request.
        map.put("content", toRequestBody(writeEditText.getText().toString()));
        map.put("seq", toRequestBody(reviewSeq));


        APICallRuller.getInstance().addCall(new CallEditComment(context, map, new ActionResponseListener<CommentsEditObject>() {
            @Override
            public void onResponse(CommentsEditObject resultObj) {
                try {
                    hideProgress();

                    // On "200", the dialog's OK shows a toast and finishes the activity. Any other
                    // code shows an error toast and leaves the screen open for another try. A null
                    // resultObj throws after hideProgress, and the stack trace is printed.
                    switch (resultObj.getResultCode()) {
                        case "200":
                            new AlertDialog.Builder(getActivityContext(WriteEditActivity.this))
                                    .setTitle(getString(R.string.str_title))
                                    .setMessage(getString(R.string.str_experience_5))
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                            Toast.makeText(getActivityContext(WriteEditActivity.this), "등록이 완료되었습니다.", Toast.LENGTH_SHORT).show();
                                            finishActivity();
                                        }
                                    })
                                    .create().show();
                            break;
                        default:
                            Toast.makeText(getActivityContext(WriteEditActivity.this), getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                hideProgress();
            }
        }));

        APICallRuller.getInstance().runNext();
    }

    /**
     * Static accessors let the anonymous inner classes reach fields through an explicit activity
     * reference. Each returns the field's current value, which can be "" or null before onCreate
     * has set it.
     */
    public static String getReviewSeq(WriteEditActivity reviewWriteActivity) {
        return reviewWriteActivity.reviewSeq;
    }

    public static EditText getEditText(WriteEditActivity reviewWriteActivity) {
        return reviewWriteActivity.writeEditText;
    }

    public static Context getActivityContext(WriteEditActivity reviewWriteActivity) {
        return reviewWriteActivity.context;
    }
}
