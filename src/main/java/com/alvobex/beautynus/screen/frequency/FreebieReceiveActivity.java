/*
 * Shows the free gift unlocked at one stamp tier and lets store staff mark it as used. Setup reads
 * the tier, event and customer ids, and four name/image pairs from the launching intent, then
 * shows the pair for the current tier. Tapping the use button opens a confirmation dialog.
 * Confirming sends a GET request on a background thread. A result code of "200" shows a toast and
 * closes the screen. The stampUseResult field carries the parsed reply from the worker thread to
 * the main-thread callback.
 */
package com.alvobex.beautynus.screen.frequency;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.StampUseObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Serves as the screen's own click listener for the close and use buttons.
 */
public class FreebieReceiveActivity extends BaseAppCompatActivity implements View.OnClickListener{

    public Context context;
    public ButtonWrap closeButton,useButton;
    public TextView titleView, productNameView;
    public ImageView productImageView;

    /**
     * Written by the background task and read afterwards in onPostExecute on the main thread; it
     * keeps its previous value, null at first, when the request or parse throws.
     */
    public StampUseObject stampUseResult;
    public String ucstmId;
    public String eventSeq;
    /**
     * Picks which of the four name/image pairs is shown, and is sent unchanged as the goods
     * parameter of the use request.
     */
    public String stampType;

    /**
     * One name and one image per stamp tier: 6, 12, 18 and 24.
     */
    public String productName6;
    public String productName12;
    public String productName18;
    public String productName24;

    public String productImage6;
    public String productImage12;
    public String productImage18;
    public String productImage24;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Render timing is bracketed around the whole creation step, so the setup calls below are
        // counted in it.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freebie_receive);
        TrackingHelper.logScreen("뷰티엔젤>프리메라","stamp");
        // Must run before setClickEvent, which sets listeners on the buttons this call looks up.
        setFindById();
        setClickEvent();
        setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setFindById() {
        super.setFindById();
        context = this;

        // Any failure here, such as no extras bundle, skips the rest of the block; fields read
        // before the failure keep their values and the others stay null.
        try{
            Intent paramIntent = getIntent();
            stampType = paramIntent.getExtras().getString("stampType");
            eventSeq = paramIntent.getExtras().getString("eventSeq");
            ucstmId = paramIntent.getExtras().getString("ucstmId");

            productName6 = paramIntent.getExtras().getString("productNm6");
            productImage6 = paramIntent.getExtras().getString("productIm6");

            productName12 = paramIntent.getExtras().getString("productNm12");
            productImage12 = paramIntent.getExtras().getString("productIm12");

            productName18 = paramIntent.getExtras().getString("productNm18");
            productImage18 = paramIntent.getExtras().getString("productIm18");

            productName24 = paramIntent.getExtras().getString("productNm24");
            productImage24 = paramIntent.getExtras().getString("productIm24");
        }
        catch(Exception e){
        }

        closeButton = (ButtonWrap)findViewById(R.id.bt_2depth_head_x_close);
        useButton = (ButtonWrap)findViewById(R.id.bt_freebie_receive_use);

        titleView = (TextView)findViewById(R.id.tv_2depth_head_x_title);
        titleView.setText(getString(R.string.str_freebie_receive_title));
        productNameView = (TextView)findViewById(R.id.tv_freebie_receive);
        productImageView = (ImageView)findViewById(R.id.iv_freebie_receive);

        // Example: stampType "18" selects productName18 and productImage18; a value outside 6, 12,
        // 18 and 24 leaves both null, so the text is set to null and Glide is given a null source.
        String productName = null;
        String productImage = null;
        if("6".equals(stampType)){
            productName = productName6;
            productImage = productImage6;
        }
        else if("12".equals(stampType)){
            productName = productName12;
            productImage = productImage12;
        }
        else if("18".equals(stampType)){
            productName = productName18;
            productImage = productImage18;
        }
        else if("24".equals(stampType)){
            productName = productName24;
            productImage = productImage24;
        }
        productNameView.setText(productName);

        // Loads the chosen image as a bitmap, center-cropped to fill the view.
        Glide.with(context).load(productImage).asBitmap().centerCrop().into(productImageView);

    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        closeButton.setOnClickListener(this);
        useButton.setOnClickListener(this);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Closes the screen directly through finish instead of calling the base class handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onClick(final View v) {
        // Event timing wraps the handler; for the use button it ends once the dialog is shown, not
        // when the request completes.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/frequency/FreebieReceiveActivity", "onClick");
        switch(v.getId()){
            case R.id.bt_2depth_head_x_close:
                finishActivity();
                break;
            case R.id.bt_freebie_receive_use:
                // The dialog cannot be dismissed by tapping outside or pressing back; only OK
                // starts the request, and Cancel just closes the dialog.
                new AlertDialog.Builder(context)
                        .setMessage("해당 버튼은 매장직원이 확인하는 버튼입니다.\n사용 처리된 후에는 더 이상 사용 불가능합니다.\n\n사은품 수령을 하시겠습니까?")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        requestStampUse();
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                        .create().show();
                break;
            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/frequency/FreebieReceiveActivity", "onClick");
    }

    /**
     * Runs the use request off the main thread and acts on its result code once it returns.
     */
    public final void requestStampUse(){

        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... unused) {
                try{
                    // Example: ucstmId "a b", eventSeq "7" and stampType "12" give the query
                    // string ?ucstmId=a+b&eventSeq=7&goods=12 appended to Common.AppUseStamp.
                    String responseText = ReadURL.getJsonData(Common.AppUseStamp + "?ucstmId=" + encodeParam(ucstmId) + "&eventSeq=" + encodeParam(eventSeq) + "&goods=" + encodeParam(stampType));
                    Gson gson = new GsonBuilder().create();
                    stampUseResult = gson.fromJson(responseText, StampUseObject.class);
                }
                catch(Exception e){
                    BALog.e(""+e);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                try{
                    // The switch compares strings. On "200" a toast is shown and the screen
                    // closes, while "400" and any other code leave it open with no message. A null
                    // result throws here and the catch below absorbs it.
                    switch(stampUseResult.getResultCode()){
                        case "200":
                            Toast.makeText(context,"사은품 수령이 완료되었습니다.",Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        case "400":
                            break;
                    }
                }
                catch(Exception e){

                }
            }
        }.execute();
    }

    /**
     * String.valueOf turns a null argument into the text "null" before form encoding with UTF-8,
     * so a missing id is still sent as a value.
     */
    private static String encodeParam(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }
}
