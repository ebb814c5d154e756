/*
 * Shows a brand's stamp-collection event screen: a nine-slot stamp grid, the event title and date
 * range, a detail image, and buttons for history, refresh, back and calling the store. initData
 * picks the colored and gray image sets and the grid artwork from the brand type read in
 * initParam, paints every slot gray, then starts loadEventData. A successful response for an
 * active event fills the event fields and colors the first N slots for the user's stamp count. A
 * failed request, a "400" code, an inactive event or an exception while handling the response
 * opens a dialog whose OK button closes the screen. On API 23 and up the call button first goes
 * through a runtime permission request, whose result comes back in onRequestPermissionsResult
 * under request code 100, before a confirm dialog opens the dialer.
 */
package com.alvobex.beautynus.screen.frequency;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.APStampEventObject;
import com.alvobex.beautynus.api.APStampHistoryList;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.call.CallStampData;
import com.alvobex.beautynus.databinding.ActivityStampApBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.CustomPermissionDialog;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.bumptech.glide.Glide;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class StampAPActivity extends BaseActivity<ActivityStampApBinding, BaseViewModel> implements View.OnClickListener{

    /**
     * Receives the user's total stamp count string under "totalStampCnt" on each successful load
     * of an active event.
     */
    public HashMap<String, String> stampParams = new HashMap<>();
    /**
     * Holds the most recent stamp response; showStamps reads its stamp count, so it must be set
     * before that method runs.
     */
    public APStampEventObject stampEvent;
    /**
     * Replaced by the response's save list on each successful load and handed to the history
     * screen by the manage button.
     */
    public ArrayList<APStampHistoryList> savingList = new ArrayList<>();

    /*
     * 브랜드명
     * */
    public String brandType;

    /*
     * 스탬프 건수에 보여지는 색상 이미지들
     * */
    public int[] stampImages;

    /*
     * 스탬프 건수에 보여지는 회색 이미지들
     * */
    public int[] blankStampImages;

    public String startDate, endDate, eventTitle, detailImagePath, accountTel;
    /**
     * Each brand has a colored and a gray array of exactly nine drawables, one per grid slot,
     * matching the 9 in the "/9" count text and the blank-stamp loop.
     */
    public int[] apStampImages = {R.drawable.ap_stamp_1, R.drawable.ap_stamp_2, R.drawable.ap_stamp_3, R.drawable.ap_stamp_4, R.drawable.ap_stamp_5, R.drawable.ap_stamp_6, R.drawable.ap_stamp_7, R.drawable.ap_stamp_8, R.drawable.ap_stamp_9};
    public int[] apBlankStampImages = {R.drawable.ap_stamp_1_blank, R.drawable.ap_stamp_2_blank, R.drawable.ap_stamp_3_blank, R.drawable.ap_stamp_4_blank, R.drawable.ap_stamp_5_blank, R.drawable.ap_stamp_6_blank, R.drawable.ap_stamp_7_blank, R.drawable.ap_stamp_8_blank, R.drawable.ap_stamp_9_blank};
    public int[] heraStampImages = {R.drawable.hera_stamp_1, R.drawable.hera_stamp_2, R.drawable.hera_stamp_3, R.drawable.hera_stamp_4, R.drawable.hera_stamp_5, R.drawable.hera_stamp_6, R.drawable.hera_stamp_7, R.drawable.hera_stamp_8, R.drawable.hera_stamp_9};
    public int[] heraBlankStampImages = {R.drawable.hera_stamp_1_blank, R.drawable.hera_stamp_2_blank, R.drawable.hera_stamp_3_blank, R.drawable.hera_stamp_4_blank, R.drawable.hera_stamp_5_blank, R.drawable.hera_stamp_6_blank, R.drawable.hera_stamp_7_blank, R.drawable.hera_stamp_8_blank, R.drawable.hera_stamp_9_blank};
    public int[] primeraStampImages = {R.drawable.primera_stamp_1, R.drawable.primera_stamp_2, R.drawable.primera_stamp_3, R.drawable.primera_stamp_4, R.drawable.primera_stamp_5, R.drawable.primera_stamp_6, R.drawable.primera_stamp_7, R.drawable.primera_stamp_8, R.drawable.primera_stamp_9};
    public int[] primeraBlankStampImages = {R.drawable.primera_stamp_1_blank, R.drawable.primera_stamp_2_blank, R.drawable.primera_stamp_3_blank, R.drawable.primera_stamp_4_blank, R.drawable.primera_stamp_5_blank, R.drawable.primera_stamp_6_blank, R.drawable.primera_stamp_7_blank, R.drawable.primera_stamp_8_blank, R.drawable.primera_stamp_9_blank};
    public int[] sulwhasooStampImages = {R.drawable.sulwhasoo_stamp_1, R.drawable.sulwhasoo_stamp_2, R.drawable.sulwhasoo_stamp_3, R.drawable.sulwhasoo_stamp_4, R.drawable.sulwhasoo_stamp_5, R.drawable.sulwhasoo_stamp_6, R.drawable.sulwhasoo_stamp_7, R.drawable.sulwhasoo_stamp_8, R.drawable.sulwhasoo_stamp_9};
    public int[] sulwhasooBlankStampImages = {R.drawable.sulwhasoo_stamp_1_blank, R.drawable.sulwhasoo_stamp_2_blank, R.drawable.sulwhasoo_stamp_3_blank, R.drawable.sulwhasoo_stamp_4_blank, R.drawable.sulwhasoo_stamp_5_blank, R.drawable.sulwhasoo_stamp_6_blank, R.drawable.sulwhasoo_stamp_7_blank, R.drawable.sulwhasoo_stamp_8_blank, R.drawable.sulwhasoo_stamp_9_blank};
    public int[] etcStampImages = {R.drawable.etc_stamp_1, R.drawable.etc_stamp_2, R.drawable.etc_stamp_3, R.drawable.etc_stamp_4, R.drawable.etc_stamp_5, R.drawable.etc_stamp_6, R.drawable.etc_stamp_7, R.drawable.etc_stamp_8, R.drawable.etc_stamp_9};
    public int[] etcBlankStampImages = {R.drawable.etc_stamp_1_blank, R.drawable.etc_stamp_2_blank, R.drawable.etc_stamp_3_blank, R.drawable.etc_stamp_4_blank, R.drawable.etc_stamp_5_blank, R.drawable.etc_stamp_6_blank, R.drawable.etc_stamp_7_blank, R.drawable.etc_stamp_8_blank, R.drawable.etc_stamp_9_blank};

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still has to press
     * call; a SecurityException is caught and printed instead of crashing the screen.
     */
    private void dialPhone(String phoneNo, DialogInterface dialog, int which) {
        try {
            Uri call = Uri.parse("tel:" + phoneNo);
            Intent intent = new Intent(Intent.ACTION_DIAL, call);
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Not cancelable, so the user must choose yes, which dials, or no, which just closes the
     * dialog.
     */
    public final void showCallConfirm(String phoneNo) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("고객님의 관리매장으로 연결할까요?")
                .setCancelable(false)
                .setPositiveButton("예", (dialog1, which) -> {
                    dialPhone(phoneNo, dialog1, which);
                })
                .setNegativeButton("아니오", (dialog12, which) -> {
                    dialog12.dismiss();
                })
                .create();
        dialog.show();
    }

    /**
     * Request code 100 must match the check in onRequestPermissionsResult, or the grant result
     * would be ignored.
     */
    @TargetApi(23)
    public final void requestCallPermission() {
        if (mContext.checkSelfPermission(Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // The toast only explains why the permission is needed; the request below is still
            // made whether or not the rationale is shown.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                Toast.makeText(mContext,
                        "통화 기능 사용 시 권한 허용이 필요합니다.",
                        Toast.LENGTH_SHORT).show();
            }
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 100);
        } else {
            showCallConfirm(accountTel);
        }
    }

    /**
     * Used for every "no event" outcome; pressing OK also finishes the activity, so the user
     * leaves the screen instead of seeing an empty grid.
     */
    public final void showNotEventDialog() {
        try {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.str_hera_stamp_not_event_term))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create();
            dialog.show();
            // Closes the loading spinner started in loadEventData, because the failure and error
            // paths reach here without closing it themselves.
            dismissProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void loadEventImage() {
        // The 0.1 thumbnail shows a low-resolution version while the full image loads; no
        // animation or transformation is applied to the detail image.
        Glide.with(mContext).load(detailImagePath).thumbnail(0.1f)
                .dontAnimate()
                .dontTransform()
                .into(binding.ivEventDetail);
    }

    /**
     * Also called by the refresh button, so every field it sets is overwritten on each reload.
     */
    public final void loadEventData(){
        showProgressDialog();
        // The request is queued on the shared call queue and runNext is asked to run it; results
        // come back through the listener below.
        APICallRuller.getInstance().addCall(new CallStampData(mContext, brandType, new ActionResponseListener<APStampEventObject>() {
            @Override
            public void onFailure() {
                showNotEventDialog();
            }
            @Override
            public void onResponse(APStampEventObject object) {
                try{
                    dismissProgressDialog();
                    stampEvent = object;
                    // Result codes other than "200" and "400" match no case, so the spinner closes
                    // and the screen keeps its current state.
                    switch (stampEvent.getResultCode()){
                        case "200":
                            // Only "Y" fills the fields; any other value besides "N" shows no
                            // dialog, yet the detail image is still loaded below.
                            if("Y".equals(stampEvent.getEventYn())){
                                startDate = stampEvent.getPostSdtm();
                                endDate = stampEvent.getPostEdtm();
                                eventTitle = stampEvent.getEventTitle();
                                detailImagePath = stampEvent.getDetailImagePath();
                                accountTel = stampEvent.getAccountTel();
                                savingList = stampEvent.getSaveList();
                                stampParams.put("totalStampCnt", stampEvent.getUserTotalStampCnt());
                                // A null or empty store number hides the call button, so a call is
                                // never offered without a number.
                                if(accountTel != null && !"".equals(accountTel)){
                                    binding.bt2depthHeadCall.setVisibility(View.VISIBLE);
                                }else{
                                    binding.bt2depthHeadCall.setVisibility(View.GONE);
                                }
                                binding.rlStampContainer.setVisibility(View.VISIBLE);
                                binding.tvEventDetailTitle.setText(eventTitle);
                                binding.tvEventDate.setText(startDate + " ~ " + endDate);
                                // For example, a count of "3" shows "3/9", and showStamps then
                                // colors slots stamp00 to stamp02.
                                binding.tvStampCount.setText(stampEvent.getUserTotalStampCnt() + "/9");
                                showStamps();
                            }else if("N".equals(stampEvent.getEventYn())){
                                showNotEventDialog();
                            }
                            loadEventImage();
                            break;
                        case "400":
                            showNotEventDialog();
                            break;
                    }
                }catch (Exception e){
                    BALog.e(e.toString());
                    showNotEventDialog();
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    public final void showStamps(){
       // Slots from the count onward keep the gray image drawn earlier by showBlankStamps; the
       // count string must parse as an integer.
       int stampCount = Integer.parseInt(stampEvent.getUserTotalStampCnt());
        for(int i = 0; i < stampCount; i++){
            String stampId = "stamp0"+i;
            // The view id is looked up by name at runtime, so the layout must define ids stamp00
            // to stamp08 in this package.
            ImageView stamp = (ImageView) findViewById(getResources().getIdentifier(stampId,"id", mContext.getPackageName()));
            stamp.setImageResource(stampImages[i]);
        }
    }

    /**
     * Paints all nine slots gray, from stamp00 to stamp08, and needs blankStampImages to be chosen
     * first.
     */
    public final void showBlankStamps(){
        for(int i = 0; i < 9; i++){
            String stampId = "stamp0"+i;
            ImageView stamp = (ImageView) findViewById(getResources().getIdentifier(stampId,"id", mContext.getPackageName()));
            stamp.setImageResource(blankStampImages[i]);
        }
    }

    @Override
    public void initData() {
        super.initData();
        //태블릿 패딩값 적용
        if(ScreenUtils.isTabletDevice(mContext)){
            int left  = ScreenUtils.convertDpToPixel(mContext, 122);
            int top   = ScreenUtils.convertDpToPixel(mContext,45);
            int right = ScreenUtils.convertDpToPixel(mContext,42);
            int float_bottom  = ScreenUtils.convertDpToPixel(mContext, 44);
            binding.gridStamp.setPadding(left,top, right, float_bottom);
        }
        // Brand keys are matched exactly; this choice must run before showBlankStamps and
        // loadEventData because both read the chosen image arrays.
        if("BRAND_TYPE_SUL".equals(brandType)){
            stampImages = sulwhasooStampImages;
            blankStampImages = sulwhasooBlankStampImages;
            binding.gridStamp.setBackgroundResource(R.drawable.sulwhasoo_frequency_bg);
            binding.tvStampNotice.setImageResource(R.drawable.sulwhasoo_frequency_footer);
        }else if("BRAND_TYPE_Hera".equals(brandType)){
            stampImages = heraStampImages;
            blankStampImages = heraBlankStampImages;
            binding.gridStamp.setBackgroundResource(R.drawable.hera_frequency_bg);
            binding.tvStampNotice.setImageResource(R.drawable.hera_frequency_footer);
        }else if("B_Alvobex".equals(brandType)){
            stampImages = apStampImages;
            blankStampImages = apBlankStampImages;
            binding.gridStamp.setBackgroundResource(R.drawable.ap_frequency_bg);
            binding.tvStampNotice.setImageResource(R.drawable.ap_frequency_footer);
        }else if("BRAND_TYPE_PRIMERA".equals(brandType)){
            stampImages = primeraStampImages;
            blankStampImages = primeraBlankStampImages;
            binding.gridStamp.setBackgroundResource(R.drawable.primera_frequency_bg);
            binding.tvStampNotice.setImageResource(R.drawable.primera_frequency_footer);
        }else if("BRAND_TYPE_Etc".equals(brandType)){
            stampImages = etcStampImages;
            blankStampImages = etcBlankStampImages;
            binding.gridStamp.setBackgroundResource(R.drawable.ect_frequency_bg);
            binding.tvStampNotice.setImageResource(R.drawable.etc_frequency_footer);
        }
        // The gray grid is shown at once, so the screen has content while the request is still
        // running.
        showBlankStamps();
        loadEventData();
        // 클릭 리스너 선언
        binding.bt2depthHeadBack.setOnClickListener(this);
        binding.btStampManage.setOnClickListener(this);
        binding.btStampRefresh.setOnClickListener(this);
        binding.bt2depthHeadCall.setOnClickListener(this);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Reads the brand key from the launching intent; initData depends on this value to pick
        // the artwork.
        brandType = getIntent().getStringExtra("BRAND_TYPE");
        PrefData.getInstance(this);
        TrackingHelper.logScreen("뷰티엔젤>예시브랜드", "stamp");
    }

    @Override
    public int initVariableId() {
        // The value is returned to the base class unchanged.
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_stamp_ap;
    }

    @Override
    public void onClick(View v) {
        // The start and end timing events bracket the whole switch, so every button's handling is
        // measured.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/frequency/StampAPActivity", "onClick");
        switch (v.getId()){
            case R.id.bt_stamp_manage:
                Intent intent = new Intent(mContext, StampAPHistoryActivity.class);
                // The list goes through the intent as parcelables, so the history screen gets the
                // save list from the last successful load.
                intent.putParcelableArrayListExtra("savingList", savingList);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;
            case R.id.bt_stamp_refresh:
                loadEventData();
                break;
            case R.id.bt_2depth_head_back:
                finish();
                break;
            case R.id.bt_2depth_head_call:
                // Below API 23 call permission is granted at install time, so the confirm dialog
                // opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestCallPermission();
                } else {
                    showCallConfirm(accountTel);
                }
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/frequency/StampAPActivity", "onClick");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            // An empty result array, which can happen when the request is interrupted, is treated
            // as a denial and shows the permission guidance dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCallConfirm(accountTel);
            } else {
                new CustomPermissionDialog(mContext, "통화 기능 사용 시", "'전화'").show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The render timing wraps the super call so it measures the base class's create work,
        // including its setup hooks.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        // Same start/end bracketing as onCreate, here for the resume step.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        // Same start/end bracketing, here for the start step.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
