/*
 * Lets staff add (save) or take back (collect) stamps for one customer and send the change to the
 * server. The Intent's "data" extra is a ":::"-joined string that is split into customer id, name,
 * target count, ucstmId and eventSeq, and "loginId" supplies angelId. Holding the plus or minus
 * button starts a repeating task on a shared Timer that changes count and posts the new value to
 * the UI thread through a Handler. The tab buttons switch between saving and collect mode, swap
 * the reason spinner's adapter and show or hide the collect options. Confirm reads the selected
 * tab, the return choice, the shown count and the reason, then sends them from an AsyncTask whose
 * "200" result shows a dialog that closes the screen.
 */
package com.alvobex.beautynus.screen.frequency;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.UpdateStampObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Timer;
import java.util.TimerTask;

/**
 * [뷰티엔젤 - 고객별 스탬프 적립내역 관리 페이지 -
 */


public class StampManageAngelActivity extends BaseAppCompatActivity implements View.OnClickListener{
    public Context context;
    public String customerId;
    public String customerName;
    /**
     * Upper bound for count, kept as text and parsed with Integer.parseInt on every tick of
     * scheduleIncrement.
     */
    public String targetCount;
    public String ucstmId;
    public String eventSeq;
    public String angelId;

    /** 상단 타이틀 */
    public TextView titleView;
    /** 회수 탭 텍스트 */
    public TextView collectLabel;
    /** 적립 탭 텍스트 */
    public TextView savingLabel;
    /** 회수 상품 여부(Y/N) 텍스트 */
    public TextView returnText;
    /**
     * Label paired with returnXButton; it is selected and deselected together with that button.
     */
    public TextView returnXText;
    /** 고객 정보 텍스트 */
    public TextView customerInfoText;
    /** 닫기 버튼 */
    public ButtonWrap closeButton;
    /** 적립 탭 버튼 */
    public ButtonWrap savingButton;
    /** 회수 탭 버튼 */
    public ButtonWrap collectButton;
    /** 적립개수 - 버튼 */
    public ButtonWrap countMinusButton;
    /** 적립개수 + 버튼 */
    public ButtonWrap countPlusButton;
    /** 회수 상품 여부(Y/N) 버튼 */
    public ButtonWrap returnButton;
    /**
     * The "N" choice of the return pair; clicking it deselects returnButton, so exactly one of the
     * pair stays selected after any click.
     */
    public ButtonWrap returnXButton;
    /**
     * Clicking this calls performClick on reasonSpinner, the spinner that setFindById disables.
     */
    public ButtonWrap collectReasonButton;
    /** 저장 버튼 */
    public ButtonWrap confirmButton;
    /** 사유 spinner */
    public AppCompatSpinner reasonSpinner;
    /** 회수 영역 레이아웃 */
    public RelativeLayout collectLayout;
    /** 적립 개수 텍스트 */
    public TextView countText;

    /**
     * Assigned on the background thread in doInBackground and read in onPostExecute; it stays null
     * until a response is parsed.
     */
    public UpdateStampObject  updateResult;

    /** 적립개수 */
    public int count = 1;
    /**
     * Holds the task from the most recent press; ACTION_UP or ACTION_CANCEL cancels whatever task
     * is stored here.
     */
    public TimerTask timerTask;
    /** One timer thread for the screen runs every press's task; it ends when the screen is destroyed. */
    public final Timer timer = new Timer();

    /**
     * Created while the activity is constructed on the main thread, so the runnables posted to it
     * by updateCountText run on the UI thread.
     */
    public final Handler handler = new Handler();

    /**
     * Built once on the first call to updateSpinnerAdapter and reused on every later tab switch.
     */
    public ArrayAdapter savingAdapter;
    public ArrayAdapter collectAdapter;

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        this.closeButton.setOnClickListener(this);
        this.savingButton.setOnClickListener(this);
        this.collectButton.setOnClickListener(this);
        this.returnButton.setOnClickListener(this);
        this.returnXButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.collectReasonButton.setOnClickListener(this);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        this.context = this;

        // Any failure while reading the extras is swallowed; for example "A:::B" sets customerId
        // and customerName, then index 2 throws, leaving targetCount, ucstmId and eventSeq null.
        try {
            Intent intent = getIntent();
            String popupStr = intent.getExtras().getString("data");
            this.angelId = intent.getExtras().getString("loginId");

            // For "C01:::A%20B:::10:::U9:::3", customerId is "C01", customerName is "A%20B",
            // targetCount is "10", ucstmId is "U9" and eventSeq is "3".
            String[] splitValues = popupStr.split(":::");
            this.customerId = splitValues[0];
            this.customerName = splitValues[1];
            this.targetCount = splitValues[2];
            this.ucstmId = splitValues[3];
            this.eventSeq = splitValues[4];

        }catch (Exception e){}

        this.closeButton = (ButtonWrap) findViewById(R.id.bt_2depth_head_x_close);
        this.savingButton = (ButtonWrap) findViewById(R.id.bt_stamp_saving);
        this.collectButton = (ButtonWrap) findViewById(R.id.bt_stamp_collect);
        this.countMinusButton = (ButtonWrap) findViewById(R.id.bt_stamp_count_m);
        this.countPlusButton = (ButtonWrap) findViewById(R.id.bt_stamp_count_p);
        this.returnButton = (ButtonWrap) findViewById(R.id.bt_stamp_return);
        this.returnXButton = (ButtonWrap) findViewById(R.id.bt_stamp_return_x);
        this.collectReasonButton = (ButtonWrap) findViewById(R.id.bt_stamp_manage_angel_collect_reason);
        this.confirmButton = (ButtonWrap) findViewById(R.id.bt_stamp_manage_angel_confirm);

        this.collectLayout = (RelativeLayout) findViewById(R.id.rl_stamp_manage_angel_collect);
        this.savingLabel = (TextView) findViewById(R.id.tv_stamp_saving);
        this.collectLabel = (TextView) findViewById(R.id.tv_stamp_collect);
        this.countText = (TextView) findViewById(R.id.tv_stamp_count);
        this.returnText = (TextView) findViewById(R.id.tv_stamp_return);
        this.returnXText = (TextView) findViewById(R.id.tv_stamp_return_x);

        this.customerInfoText = (TextView) findViewById(R.id.tv_stamp_manage_angel_customer_info);
        // The name is URL-decoded before display, so "A%20B" becomes "A B" and the text reads the
        // name followed by the id in parentheses.
        this.customerInfoText.setText(getChangeName(DecodingUTF8(this.customerName))+ " ("+this.customerId+")");

        //상단 타이틀
        this.titleView = (TextView) findViewById(R.id.tv_2depth_head_x_title);
        this.titleView.setText(getString(R.string.str_stamp_manage_title));

        this.reasonSpinner = (AppCompatSpinner) findViewById(R.id.acs_stamp_manage_angel);
        // Because the spinner is disabled, it is opened through collectReasonButton instead.
        this.reasonSpinner.setEnabled(false);
      
        // This must follow the findViewById calls, because it writes to countText and to the
        // saving and return buttons and labels.
        resetSelectionState();

        // The spinner starts with the saving reasons to match the saving tab that
        // resetSelectionState has just selected.
        updateSpinnerAdapter("saving");
    }

    @Override
    public void setListener() {
        super.setListener();

        // ACTION_DOWN starts a repeating increment, and ACTION_UP or ACTION_CANCEL cancels it;
        // returning true for every event consumes the gesture, so the later ACTION_UP reaches this
        // listener.
        this.countPlusButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/frequency/StampManageAngelActivity$1","onTouch");
                switch(motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scheduleIncrement();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/frequency/StampManageAngelActivity$1","onTouch");
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Cancels the task created by the matching ACTION_DOWN, whether the
                        // gesture ends with a lift or is cancelled.
                        timerTask.cancel();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/frequency/StampManageAngelActivity$1","onTouch");
                        break;
                    default:
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/frequency/StampManageAngelActivity$1","onTouch");
                        break;
                }

                return true;
            }
        });

        this.countMinusButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/frequency/StampManageAngelActivity$2","onTouch");
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scheduleDecrement();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/frequency/StampManageAngelActivity$2","onTouch");
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The minus button follows the same down, up and cancel protocol as the
                        // plus button, with scheduleDecrement as the repeating task.
                        timerTask.cancel();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/frequency/StampManageAngelActivity$2","onTouch");
                        break;
                    default:
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/frequency/StampManageAngelActivity$2","onTouch");
                        break;
                }

                return true;
            }
        });

        this.reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The index refers to the adapter currently set on the spinner, whether that holds
                // the saving or the collect reasons.
                selectedReasonIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Position 0, the first entry of the current reason array, counts as no reason chosen; confirm
     * is refused until another position is selected.
     */
    public int selectedReasonIndex = 0;

    public final Boolean hasSelectedReason() {
        return selectedReasonIndex != 0;
    }

    /**
     * Only "saving" and "collect" switch the adapter; any other string builds the adapters if they
     * are missing and leaves the spinner unchanged.
     */
    public final void updateSpinnerAdapter(final String position) {
        if (savingAdapter == null) {
            savingAdapter = ArrayAdapter.createFromResource(context, R.array.stamp_saving,
                    R.layout.spinner_item_3);
            savingAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        }

        if (collectAdapter == null) {
            collectAdapter = ArrayAdapter.createFromResource(context, R.array.stamp_collect,
                    R.layout.spinner_item_3);
            collectAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        }

        if("saving".equals(position)){
            this.reasonSpinner.setAdapter(savingAdapter);
        } else if ("collect".equals(position)){
            this.reasonSpinner.setAdapter(collectAdapter);
        }
    }

    /**
     * Sets the count text to the current count (1 on entry), selects the saving tab and the "Y"
     * return choice; it does not change the collect layout's visibility.
     */
    public final void resetSelectionState() {
        /* default : 적립 */
        this.countText.setText("" + count);
        this.savingButton.setSelected(true);
        this.savingLabel.setSelected(true);

        /* default : 회수 상품 Y */
        this.returnButton.setSelected(true);
        this.returnText.setSelected(true);
    }

    /**
     * URL-decodes the text as UTF-8, so "%20" becomes a space; if the charset is reported
     * unsupported, it returns null instead.
     */
    public String DecodingUTF8(String str) {
        try {
            str = URLDecoder.decode(str,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return str;
    }
    
    /**
     * Creates a fresh task for this press and stores it in timerTask; each tick lowers count only
     * while it is above 1, so holding from 5 for 250 ms runs at 0, 100 and 200 ms and leaves count
     * at 2.
     */
    public final void scheduleDecrement() {
        timerTask = new TimerTask() {
            public void run() {
                if(count > 1) {
                    // The posted update reads count only when the UI thread runs it, so it shows
                    // the value at that moment rather than the value before the decrement below.
                    updateCountText();
                    count--;
                }
            }
        };

        // Each press's task fires at once and then every 100 ms while the button is held.
        timer.schedule(timerTask, 0, 100);
    }

    public final void scheduleIncrement() {
        timerTask = new TimerTask() {
            public void run() {
                // targetCount is the ceiling; with "3" and count at 1, the ticks raise count to 2
                // and then 3, and later ticks do nothing.
                if(count < Integer.parseInt(targetCount)) {
                    updateCountText();
                    count++;
                }
            }
        };

        timer.schedule(timerTask, 0, 100);
    }

    /**
     * TimerTask.run executes on the Timer's own thread, so the text change is wrapped in a
     * Runnable and posted to the UI-thread handler instead of touching the view directly.
     */
    public final void updateCountText() {
        Runnable updater = new Runnable() {
            @Override
            public void run() {
                countText.setText(""+count);
            }
        };

        handler.post(updater);
    }

    @Override
    public void finishActivity() {
        // Calls finish directly without invoking the base class's finishActivity.
        finish();
    }

    // 스탬프 수정 함수
    public final void requestStampUpdate(final String ucstmId, final String eventSeq, final String stampSaveOrCol,
                                    final String stampInt, final String reason, final String goodsYn) {
        // doInBackground does the network call and JSON parsing off the UI thread; onPostExecute
        // then shows the dialog or toast on the UI thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    // The values are concatenated as they are; the reasons come from
                    // R.array.stamp_saving and R.array.stamp_collect and hold no '&' or '='.
                    String url = Common.AppUpdateStamp + "?ucstmId="+ ucstmId +"&eventSeq="+ eventSeq +"&stampSaveOrCol="
                            + stampSaveOrCol +"&stampInt="+ stampInt +"&angelId="+ angelId +"&reason="+ reason +"&goodsYn="+goodsYn;
                    String json = ReadURL.getJsonData(url);
                    Gson gson = new GsonBuilder().create();
                    // If fetching or parsing throws, the empty catch leaves updateResult
                    // unassigned, and onPostExecute handles the result it holds.
                    updateResult = gson.fromJson(json, UpdateStampObject.class);
                } catch (Exception e) {}

                return null;
            }

            @Override
            public void onPostExecute(Void Void) {
                super.onPostExecute(Void);
                try {
                    // A null updateResult throws here and is caught below, which shows the error
                    // toast.
                    switch (updateResult.getResultCode()) {
                        // For "200", the message depends on stampSaveOrCol: "S" gets the saved
                        // message, and any other value gets the collected message; pressing OK in
                        // either dialog finishes the screen.
                        case "200":
                            if ("S".equals(stampSaveOrCol)) {
                                AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage("스탬프가 적립되었습니다.\n고객 APP 화면에서 스탬프 카드를 새로 고침 해주세요.")
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                finish();
                                            }
                                        }).create();
                                alertDialog.show();
                            } else {
                                AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage("스탬프가 회수되었습니다.\n고객 APP 화면에서 스탬프 카드를 새로 고침 해주세요.")
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                finish();
                                            }
                                        }).create();
                                alertDialog.show();
                            }
                            break;
                        // Any result code other than "200" shows the same error toast as the
                        // exception path.
                        default:
                            Toast.makeText(context, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch(Exception e){
                    Toast.makeText(context, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.onBackPressed.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stamp_manage_angel);
        TrackingHelper.logScreen("뷰티엔젤>샘플브랜드>적립회수직원용", "stamp");
        // The same order as on the history screen: views first, then click handlers, then the
        // touch and spinner listeners that depend on those views.
        this.setFindById();
        this.setClickEvent();
        this.setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer also discards its scheduled tasks, so a press still being held
        // stops changing count.
        timer.cancel();
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/frequency/StampManageAngelActivity","onClick");
        switch (v.getId()){
            case R.id.bt_2depth_head_x_close:
                finishActivity();
                break;
            case R.id.bt_stamp_saving:
                // The isSelected guard makes tapping the active tab a no-op, so the spinner
                // adapter is not set again.
                if(!this.savingButton.isSelected()) {
                    this.savingButton.setSelected(true);
                    this.savingLabel.setSelected(true);
                    this.collectButton.setSelected(false);
                    this.collectLabel.setSelected(false);
                    // The collect options, including the return choice, are hidden while saving.
                    this.collectLayout.setVisibility(View.GONE);

                    updateSpinnerAdapter("saving");
                }
                break;
            case R.id.bt_stamp_collect:
                if(!this.collectButton.isSelected()) {
                    this.savingButton.setSelected(false);
                    this.savingLabel.setSelected(false);
                    this.collectButton.setSelected(true);
                    this.collectLabel.setSelected(true);

                    // Showing the collect layout exposes the return Y/N pair and the reason button
                    // for collect mode.
                    this.collectLayout.setVisibility(View.VISIBLE);
                    updateSpinnerAdapter("collect");
                }
                break;
            // The two return buttons and their labels are toggled as a pair, so only one of "Y"
            // and "N" is selected at a time.
            case R.id.bt_stamp_return:
                if(!this.returnButton.isSelected()) {
                    this.returnButton.setSelected(true);
                    this.returnText.setSelected(true);
                    this.returnXButton.setSelected(false);
                    this.returnXText.setSelected(false);
                }
                break;
            case R.id.bt_stamp_return_x:
                if(!this.returnXButton.isSelected()) {
                    this.returnButton.setSelected(false);
                    this.returnText.setSelected(false);
                    this.returnXButton.setSelected(true);
                    this.returnXText.setSelected(true);
                }
                break;
            case R.id.bt_stamp_manage_angel_collect_reason:
                {
                    reasonSpinner.performClick();
                }
                break;
            case R.id.bt_stamp_manage_angel_confirm:
                // Nothing is sent until a reason other than position 0 is selected; otherwise a
                // toast asks for a reason.
                if(hasSelectedReason()) {
                    /**
                     *  저장 버튼을 눌렀을때
                     *  1. 입력된 적립 횟수
                     *  2. 사유
                     *  3. 적립타입 ( 적립(S) , 회수(C) )
                     */
                    String stampSaveOrCol = null;
                    String goodsYn = null;

                    // Saving sends "S" with an empty goodsYn; collecting sends "C" with "Y" or "N"
                    // taken from whichever return button is selected.
                    if (this.savingButton.isSelected()) {
                        stampSaveOrCol = "S";
                        goodsYn = "";
                    } else if (this.collectButton.isSelected()) {
                        stampSaveOrCol = "C";

                        if(this.returnButton.isSelected()){
                            goodsYn = "Y";
                        } else if(this.returnXButton.isSelected()) {
                            goodsYn = "N";
                        }
                    }

                    // The count is read from the displayed text, which the posted runnables keep
                    // updated, rather than from the count field.
                    String stampInt = this.countText.getText().toString();
                    String reason = this.reasonSpinner.getSelectedItem().toString();

                    // 스탬프 적립/회수 요청
                    requestStampUpdate(this.ucstmId, this.eventSeq, stampSaveOrCol, stampInt, reason, goodsYn);
                } else {
                    Toast.makeText(context, "사유를 선택해 주세요.", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/frequency/StampManageAngelActivity","onClick");
    }
}
