/*
 * Lets the user report a piece of content, or submit one of two fixed reasons through a separate
 * request, after showing the author's masked name and the content text. The ids passed in the
 * Intent are read in initParam, and then used by every request this screen sends. initData wires
 * the buttons and calls loadReportInfo, which fills the radio group of reasons and sets
 * selectedCode. submitReport sends that code, while submitCutOff sends a fixed letter instead.
 * Each request shows the progress dialog, is added with addCall and is followed by runNext; its
 * listener dismisses the dialog before handling the result.
 */
package com.alvobex.beautynus.screen.write;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.call.CallReportCutOffData;
import com.alvobex.beautynus.api.call.CallReportData;
import com.alvobex.beautynus.api.call.CallReportInsertData;
import com.alvobex.beautynus.api.model.BaseDataModel;
import com.alvobex.beautynus.api.model.ReportItem;
import com.alvobex.beautynus.api.model.ReportList;
import com.alvobex.beautynus.databinding.ActivityReportBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.view.CustomBoldRadioButton;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ScreenUtils;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class ReportActivity extends BaseActivity<ActivityReportBinding, BaseViewModel> implements View.OnClickListener {

    public PrefData prefData;
    /**
     * Lower code of the checked reason; stays "" until populateReportList receives a non-empty
     * list, and submitReport sends whatever it holds at that moment.
     */
    public String selectedCode = "";
    /**
     * Sent with all three requests; read from the "reviewSeq" extra.
     */
    public String reviewSequence = "";
    /**
     * Read from the "regId" extra; sent with the load and cut-off requests but not with
     * submitReport.
     */
    public String registrantId = "";

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Both extras are read inside one try: if getExtras() returns null the exception is
        // printed and both fields keep "", and a missing key makes getString return null.
        try {
            Intent intent = getIntent();
            reviewSequence = intent.getExtras().getString("reviewSeq");
            registrantId = intent.getExtras().getString("regId");
        }catch (Exception e) {
            e.printStackTrace();
        }
        prefData = PrefData.getInstance(this);
    }

    @Override
    public void initData() {
        super.initData();

        // The header close button and title come from a shared header layout, so they are found by
        // id rather than through the binding.
        RelativeLayout backButton = (ButtonWrap) findViewById(R.id.bt_2depth_head_x_close);
        TextView titleTextView = findViewById(R.id.tv_2depth_head_x_title);
        titleTextView.setText(getString(R.string.str_report_title));
        backButton.setOnClickListener(this);

        binding.btReportGo.setOnClickListener(this);


        // The load starts before the two cut-off buttons get listeners, but its response can only
        // arrive later on the UI thread, so the listeners are in place before the buttons are made
        // visible.
        loadReportInfo();

        binding.btReport00.setOnClickListener(v -> {
            // The two cut-off buttons send the fixed reasons "R" and "B" and ignore the radio
            // selection.
            submitCutOff("R");
        });

        binding.btReport01.setOnClickListener(v -> {
            submitCutOff("B");
        });
    }

    @Override
    public void onClick(View v) {
        // The switch is wrapped in start/end event calls so the monitoring agent times each click.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/write/ReportActivity", "onClick");
        switch (v.getId()) {
            case R.id.bt_2depth_head_x_close:
                finish();
                break;
            case R.id.bt_report_go:
                submitReport();
                break;
            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/write/ReportActivity", "onClick");
    }

    public final void loadReportInfo() {
        showProgressDialog();
        // Asks for the report screen data with the fixed code "CD019" plus both ids; on failure
        // the dialog is only dismissed, and the screen stays with whatever the layout shows.
        APICallRuller.getInstance().addCall(new CallReportData(mContext, "CD019" , reviewSequence, registrantId,new ActionResponseListener<ReportList>() {
            @Override
            public void onFailure() {
                dismissProgressDialog();

            }

            @Override
            public void onResponse(ReportList response) {
                dismissProgressDialog();
                try {
                    // The cut-off buttons are made visible only when reviewInfo arrives, and the
                    // author name is masked through getChangeName.
                    if (response.reviewInfo != null) {
                        binding.tvName.setText("작성자 : " + getChangeName(response.reviewInfo.getRegName()));
                        binding.tvContents.setText("글내용 : " +  response.reviewInfo.getContent());
                        binding.btReport00.setVisibility(View.VISIBLE);
                        binding.btReport01.setVisibility(View.VISIBLE);
                    }
                    // The reason list is filled even when reviewInfo is null; any exception here,
                    // such as a null response, is only logged.
                    populateReportList(response.list);

                } catch (Exception e) {
                    BALog.e(e.toString());
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Rebuilds the radio group from the server's items, one styled button per item, with the
     * item's lowrCd as its tag.
     */
    public final void populateReportList(ArrayList<ReportItem> reportItems) {

        // 카테고리 있으면 카테고리 붙임
        if (reportItems != null && reportItems.size() > 0) {
            // Old buttons are removed only when a non-empty list arrives; a null or empty list
            // leaves the group and selectedCode as they were.
            binding.rgReport.removeAllViews();
            // 동적으로 radiobutton 삽입
            for (ReportItem item : reportItems) {
                CustomBoldRadioButton radioButton = new CustomBoldRadioButton(mContext);
                radioButton.setText(item.cdNm);
                radioButton.setBackgroundResource(R.drawable.report_rect);
                radioButton.setTextColor(ContextCompat.getColorStateList(mContext, R.color.report_text_color));
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                radioButton.setPadding(ScreenUtils.convertDpToPixel(mContext, 16), 0,ScreenUtils.convertDpToPixel(mContext, 16),0);
                // The tag carries the code that onReportChecked later copies into selectedCode.
                radioButton.setTag(item.lowrCd);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT, ScreenUtils.convertDpToPixel(mContext, 46));

                layoutParams.topMargin = ScreenUtils.convertDpToPixel(mContext, 12);
                radioButton.setLayoutParams(layoutParams);
                binding.rgReport.addView(radioButton);
            }
            ((RadioButton)binding.rgReport.getChildAt(0)).setChecked(true);
            // The first button is checked before the change listener is attached, so no callback
            // fires for it; selectedCode is set here directly instead.
            selectedCode = ((RadioButton)binding.rgReport.getChildAt(0)).getTag().toString();
        }
        // The listener is attached even when the list was empty, so later selections still update
        // selectedCode.
        binding.rgReport.setOnCheckedChangeListener((radioGroup, i) -> {
            onReportChecked(radioGroup, i);
        });
    }

    /**
     * Looks up the newly checked button by id and copies its tag into selectedCode.
     */
    private void onReportChecked(RadioGroup group, int checkId) {
        RadioButton rBtn = group.findViewById(checkId);
        selectedCode = rBtn.getTag().toString();
    }

    /**
     * Masks a name by turning every character from index length/2 + 1 onward into "*", for example
     * "abcdef" gives "abcd**" and "abcde" gives "abc**".
     */
    public final String getChangeName(String name) {
        String result = "";
        try {
            StringBuffer strbuf = new StringBuffer(name);
            // Names shorter than 3 keep only their first character: "ab" becomes "a*", and "a"
            // also becomes "a*" because replace(1, 1, "*") inserts the star.
            if (strbuf.length() < 3) {
                result = strbuf.replace(1, strbuf.length(), "*").toString();
            } else {
                for (int i = (strbuf.length() / 2) + 1; i < strbuf.length(); i++) {
                    strbuf.replace(i, i + 1, "*");
                }
                result = strbuf.toString();
            }

        } catch (Exception e) {
            BALog.e(e.getMessage());
            // An empty name makes replace throw, since start 1 exceeds length 0, and a null name
            // makes the StringBuffer constructor throw; both end here and return "".
            result = name == null ? "" : name;
        }
        return result;
    }

    public final void submitReport() {
        showProgressDialog();
        // Sends the selected reason code for the content; the response's resultCode string decides
        // whether the screen closes.
        APICallRuller.getInstance().addCall(new CallReportInsertData(mContext, reviewSequence, selectedCode,new ActionResponseListener<BaseDataModel>() {
            @Override
            public void onFailure() {
                dismissProgressDialog();
                Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseDataModel response) {
                dismissProgressDialog();
                try {
                    // "200" (accepted) and "401" (already reported) each show their message and
                    // close the screen; any other code shows the generic error string and leaves
                    // the screen open for another try.
                    switch (response.resultCode) {
                        case "200":
                            Toast.makeText(mContext, "신청하신 내용은 당사 운영정책에 따라 처리하도록 하겠습니다.", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        case "401":
                            Toast.makeText(mContext, "이미 신고한 내역이 존재합니다.", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        default:
                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    BALog.e(e.toString());
                    Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Sends a fixed reason letter ("R" or "B" from the two buttons) together with both ids, and
     * handles the result like submitReport.
     */
    public final void submitCutOff(String reason) {

        showProgressDialog();
        APICallRuller.getInstance().addCall(new CallReportCutOffData(mContext, reviewSequence, registrantId, reason,new ActionResponseListener<BaseDataModel>() {
            @Override
            public void onFailure() {
                dismissProgressDialog();
                Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseDataModel response) {
                dismissProgressDialog();
                try {
                    // Here "402" means an earlier report or block already exists and closes the
                    // screen like "200"; "401" is not special in this request and falls to the
                    // error toast.
                    switch (response.resultCode) {
                        case "200":
                            Toast.makeText(mContext, "신청하신 내용은 당사 운영정책에 따라 처리하도록 하겠습니다.", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        case "402":
                            Toast.makeText(mContext, "이미 신고/차단한 내역이 존재합니다.", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        default:
                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    BALog.e(e.toString());
                    Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call in startRender/endRender so the monitoring
        // agent records how long that phase took.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
