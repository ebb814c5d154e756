/*
 * Runs a screen for booking a visit: the user picks a visit reason from a spinner, then a date and
 * a time, and submits. setFindById seeds today's date and reads the brand code. The picker
 * listeners keep selectedDate as yyyyMMdd and selectedTime as HHmm, and reject past values. On
 * submit, one reason label opens PurchaseReservationSearchActivity with date, time and brand
 * extras. Every other reason calls insertVisitAngelAyncTask, which sends a GET request and parses
 * the JSON reply into the result field. That reply either finishes the screen or shows an error
 * toast.
 */
package com.alvobex.beautynus.screen.angel;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.AngelReservationObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.reservation.PurchaseReservationSearchActivity;
import com.alvobex.beautynus.utils.ActivityManager;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.CustomTimePickerDialog;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AngelReservationActivity extends BaseAppCompatActivity implements View.OnClickListener
{
    private TextView titleView,
                     dateView,
                     timeView,
                     submitButton;

    private ButtonWrap closeButton,
                       visitReasonButton,
                       dateButton,
                       timeButton;

    private AppCompatSpinner visitReasonSpinner;

    /**
     * Created once in setFindById, so it holds the moment the screen opened, not the moment a
     * picker is shown.
     */
    private GregorianCalendar calendar;

    private AngelReservationObject result;

    private DatePickerDialog datePickerDialog;

    private CustomTimePickerDialog timePickerDialog;

    /**
     * month is kept 1-based, unlike Calendar and DatePicker. hour and minute start at -1 to mean
     * that no time has been picked yet.
     */
    private int year,
                month,
                day,
                hour = -1,
                minute = -1;

    /**
     * All four fields start empty. onClick treats any selectedDate that is not 8 characters, and
     * any selectedTime that is not 4, as not chosen.
     */
    private String selectedDate = "",
                   selectedTime = "",
                   selectedReason = "",
                   brandCode = "";

    private Context context;

    /**
     * Returns the whole days from startDate to endDate, both yyyyMMdd, by dividing the millisecond
     * gap by 86,400,000 and truncating. The result is positive when endDate is later. The
     * listeners pass today as endDate, so a selected date two days before today gives 2. A string
     * that does not parse makes sdf.parse throw, and the caller's catch then leaves its count at
     * 0.
     */
    private long daysBetween(String startDate, String endDate) throws Exception
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date beginDate = sdf.parse(startDate);
        Date end = sdf.parse(endDate);
        long diff = end.getTime() - beginDate.getTime();
        long diffDays = diff / (24 * 60 * 60 * 1000);
        return diffDays;
    }

    /**
     * Gives the current time as 24-hour HHmm, such as "1405" at 14:05. This keeps it comparable as
     * an integer with selectedTime.
     */
    private String formatCurrentTime()
    {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HHmm");
        Date currentTime = Calendar.getInstance().getTime();
        String dateString = mSimpleDateFormat.format(currentTime);
        return dateString;
    }

    private String formatCurrentDate()
    {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date currentTime = Calendar.getInstance().getTime();
        String dateString = mSimpleDateFormat.format(currentTime);
        return dateString;
    }

    /**
     * The selection listener keeps selectedReason in step with the spinner and switches the submit
     * button's label. One reason gets the product-search label; every other reason gets the plain
     * register label.
     */
    public void initVisitReasonSpinner()
    {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                R.array.visit_reservation_reason, R.layout.spinner_item_3);

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        visitReasonSpinner.setAdapter(adapter);
        visitReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                selectedReason = visitReasonSpinner.getSelectedItem().toString();
                if(selectedReason.equals("구매예약"))
                    submitButton.setText("구매예약 상품 찾기");
                else
                    submitButton.setText("예약등록");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });
    }

    @Override
    public void finishActivity()
    {
        finish();
    }

    /**
     * productCode is sent as vstPrdctCd; onClick passes an empty string. The progress indicator is
     * shown in onPreExecute and hidden first thing in onPostExecute.
     */
    public void insertVisitAngelAyncTask(final String productCode)
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                try
                {
                    String url,
                           reason = "";

                    // Maps the displayed reason label to its request code. A label that matches
                    // none of the five, such as the placeholder, leaves reason empty.
                    if(selectedReason.equals("구매예약"))
                        reason = "CD020001";
                    else if(selectedReason.equals("제품상담"))
                        reason = "CD020002";
                    else if(selectedReason.equals("샘플링 신청"))
                        reason = "CD020003";
                    else if(selectedReason.equals("교환문의"))
                        reason = "CD020004";
                    else if(selectedReason.equals("기타"))
                        reason = "CD020005";

                    // The query is built by plain concatenation; only the user name is URL-encoded,
                    // the codes, date and time go out as they are stored.
                    url = Common.AppInsertVisitAngel
                            +"?ucstmId="+prefData.getPREF_UCSTMID()
                            +"&userNm="+URLEncoder.encode(prefData.getPREF_NAME(), "UTF-8")
                            +"&brandCd="+brandCode
                            +"&shopCd="+prefData.getShopCd()
                            +"&visitGbn="+reason
                            +"&visitDate="+selectedDate
                            +"&visitTime="+selectedTime
                            +"&vstPrdctCd="+productCode;

                    // Any failure here, whether in encoding, the network or parsing, is only
                    // printed. result then keeps whatever value it held before this task ran.
                    String json = ReadURL.getJsonData(url);
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    Gson gson = gsonBuilder.create();
                    result = gson.fromJson(json, AngelReservationObject.class);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid)
            {
                super.onPostExecute(aVoid);
                try
                {
                    hideProgress();

                    // A null result or a null code throws here. The catch below absorbs it, so the
                    // progress indicator has already been hidden but no toast is shown.
                    String code = result.getResultCode();
                    int resultCode = -1;

                    // Only the code "200" maps to 0. Every other code falls to the default branch
                    // and shows the error string while the screen stays open.
                    switch (code)
                    {
                        case "200":
                            resultCode = 0;
                            break;
                    }

                    switch (resultCode)
                    {
                        case 0:
                            Toast.makeText(context, "전송되었습니다.",
                                    Toast.LENGTH_SHORT).show();
                            finish();
                            break;

                        default:
                            Toast.makeText(context, getResources().getString(R.string.str_event_roulette_error),
                                    Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onPreExecute()
            {
                super.onPreExecute();
                showProgress();
            }
        }.execute();
    }

    @Override
    public void onBackPressed()
    {
        finishActivity();
    }

    @Override
    public void onClick(View v)
    {
        // Read once per click and used by both picker cases. Below API 24, they show themed
        // dialogs with an empty title.
        int sdkInit = Build.VERSION.SDK_INT;
        // Each path through this method must reach endEvent. That is why the early returns below
        // call it themselves before leaving.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/angel/AngelReservationActivity", "onClick");

        switch (v.getId())
        {
            case R.id.bt_2depth_head_x_close:
                finishActivity();
                break;

            case R.id.bt_angel_reservation_common:
                // Reads the spinner directly rather than trusting the listener's last value. The
                // checks run in order: reason, then date, then time, and the first failure shows
                // its toast and stops.
                selectedReason = visitReasonSpinner.getSelectedItem().toString();
                if(selectedReason.equals("예약 내용을 선택해 주세요"))
                {
                    Toast.makeText(context, "예약 내용을 선택해 주세요.",
                            Toast.LENGTH_SHORT).show();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/angel/AngelReservationActivity", "onClick");
                    return;
                }
                else
                {
                    if(selectedDate.length() != 8)
                    {
                        Toast.makeText(context, "날짜를 선택해 주세요.",
                                Toast.LENGTH_SHORT).show();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/angel/AngelReservationActivity", "onClick");
                        return;
                    }

                    if(selectedTime.length() != 4)
                    {
                        Toast.makeText(context, "시간을 선택해 주세요.",
                                Toast.LENGTH_SHORT).show();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/angel/AngelReservationActivity", "onClick");
                        return;
                    }

                    if(selectedReason.equals("구매예약"))
                    {
                        // Registers this activity with ActivityManager before opening the search
                        // screen. This screen is not finished here, unlike the direct-insert path.
                        ActivityManager.getInstance().addActivity(this);
                        Intent purchaseSearchIntent = new Intent(context, PurchaseReservationSearchActivity.class);
                        purchaseSearchIntent.putExtra("date", selectedDate);
                        purchaseSearchIntent.putExtra("time", selectedTime);
                        purchaseSearchIntent.putExtra("brandCd", brandCode);
                        startActivity(purchaseSearchIntent);
                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    }
                    else
                    {
                        insertVisitAngelAyncTask("");
                    }
                }
                break;

            case R.id.bt_angel_reservation_visit_reason:
                visitReasonSpinner.performClick();
                break;

            case R.id.bt_angel_reservation_date:
                try
                {
                    int year = this.year;
                    int mon = this.month;
                    int day = this.day;

                    if(sdkInit < 24)
                    {
                        // DatePickerDialog takes a 0-based month, so the stored 1-based month is
                        // reduced by one. Any exception while building the dialog is swallowed and
                        // nothing is shown.
                        datePickerDialog = new DatePickerDialog(this, R.style.DialogThemeHoloLight, dateListener, year, mon - 1, day);
                        datePickerDialog.setTitle("");
                        datePickerDialog.show();
                    }
                    else
                    {
                        datePickerDialog = new DatePickerDialog(this, dateListener, year, mon - 1, day);
                        datePickerDialog.show();
                    }
                }
                catch (Exception e)
                {

                }

                break;

            case R.id.bt_angel_reservation_time:
                try
                {
                    // A time can only be picked after a valid date, because timeListener needs
                    // selectedDate to decide whether the past-time check applies.
                    if(selectedDate.length() == 8)
                    {
                        // On first use the dialog opens at the hour and minute held by calendar,
                        // in 24-hour mode.
                        if(hour == -1 || minute == -1)
                        {
                            hour = calendar.get(calendar.HOUR_OF_DAY);
                            minute = calendar.get(calendar.MINUTE);
                        }

                        if(sdkInit < 24)
                        {
                            timePickerDialog = new CustomTimePickerDialog(this, R.style.DialogThemeHoloLight, timeListener, hour, minute, true);
                            timePickerDialog.setTitle("");
                            timePickerDialog.show();
                        }
                        else
                        {
                            // Declared locally, so the timePickerDialog field keeps only dialogs
                            // made on older versions.
                            TimePickerDialog timePickerDialog = new TimePickerDialog(this, timeListener, hour, minute, true);
                            timePickerDialog.show();
                        }
                    }
                    else
                    {
                        Toast.makeText(context, "날짜를 선택해 주세요.",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                break;
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/angel/AngelReservationActivity", "onClick");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // The startRender and endRender calls bracket the whole creation, so the timing covers the
        // layout inflation and view setup.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_angel_reservation);

        //화면 로깅
        TrackingHelper.logScreen("뷰티엔젤>엔젤톡톡>방문예약", "angeltalktalk");

        // setFindById must run before setClickEvent, because the click listeners are attached to
        // views that setFindById looks up.
        setFindById();
        setClickEvent();
        setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void setClickEvent()
    {
        super.setClickEvent();
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        visitReasonButton.setOnClickListener(this);
        dateButton.setOnClickListener(this);
        timeButton.setOnClickListener(this);
    }

    @Override
    public void setFindById()
    {
        super.setFindById();
        // Stored before initVisitReasonSpinner, which uses context to build the adapter.
        context = this;

        try
        {
            // When there are no extras, getExtras() returns null. The exception is swallowed and
            // brandCode stays empty.
            brandCode = getIntent().getExtras().getString("brandCd");
        }
        catch (Exception e)
        {

        }

        calendar = new GregorianCalendar();
        year = calendar.get(calendar.YEAR);
        // Calendar.MONTH is 0-based; adding 1 keeps month in the same 1-based form that
        // dateListener stores.
        month = calendar.get(calendar.MONTH) + 1;
        day = calendar.get(calendar.DATE);

        closeButton = findViewById(R.id.bt_2depth_head_x_close);
        submitButton = findViewById(R.id.bt_angel_reservation_common);
        visitReasonButton = findViewById(R.id.bt_angel_reservation_visit_reason);
        dateButton = findViewById(R.id.bt_angel_reservation_date);
        timeButton = findViewById(R.id.bt_angel_reservation_time);
        titleView = findViewById(R.id.tv_2depth_head_x_title);
        titleView.setText(getString(R.string.str_angel_reservation_title));
        dateView = findViewById(R.id.tv_angel_reservation_date);
        timeView = findViewById(R.id.tv_angel_reservation_time);
        visitReasonSpinner = findViewById(R.id.acs_angel_reservation_visit_reason);
        // The spinner itself is disabled. It is opened through visitReasonButton, which calls
        // performClick on it.
        visitReasonSpinner.setEnabled(false);
        initVisitReasonSpinner();
    }

    @Override
    public void setListener()
    {
        super.setListener();
    }

    @Override
    protected void onStart()
    {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay)
        {
            // pickedMonth is 0-based. For example, pickedMonth 2 and pickedDay 5 give month 3 and
            // append "03" and "05" to the year, forming yyyyMMdd.
            String date = String.format("%04d년 %02d월 %02d일", pickedYear, pickedMonth + 1, pickedDay);
            // These fields are updated before the past-date check, so a rejected date still
            // becomes the starting date of the next date dialog.
            year = pickedYear;
            month = pickedMonth + 1;
            day = pickedDay;
            selectedDate = String.valueOf(year);

            if(String.valueOf(month).length() == 1)
                selectedDate += "0" + month;
            else
                selectedDate += String.valueOf(month);

            if(String.valueOf(day).length() == 1)
                selectedDate += "0" + day;
            else
                selectedDate += String.valueOf(day);

            // Changing the date clears the time. A time checked against one day may be invalid on
            // another, and this forces the user to pick it again.
            selectedTime = "";
            timeView.setText(getResources().getString(R.string.str_event_participate_info_10));

            int days = 0;

            try
            {
                // The count is positive only when the selected date is earlier than today. If
                // parsing fails, days stays 0 and the date is accepted.
                days = (int)daysBetween(selectedDate, formatCurrentDate());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Today itself gives 0 and is allowed. Any earlier day clears selectedDate and resets
            // the date label.
            if(days > 0)
            {
                selectedDate = "";
                dateView.setText(getResources().getString(R.string.str_event_participate_info_7));
                Toast.makeText(context, "오늘 날짜 이전을 선택할 수 없습니다.",
                        Toast.LENGTH_SHORT).show();
            }
            else
            {
                dateView.setText(date);
            }
        }
    };

    private TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener()
    {
        @Override
        public void onTimeSet(TimePicker timePicker, int mHour, int mMinute)
        {
            String time = String.format("%02d시  %02d분", mHour, mMinute);
            // As with dates, hour and minute are kept even when the time is rejected, so the next
            // time dialog reopens at the rejected value.
            hour = mHour;
            minute = mMinute;

            // Pads each part to two digits to form HHmm. For example, 9 and 5 give "0905".
            if(String.valueOf(hour).length() == 1)
                selectedTime = "0" +hour;
            else
                selectedTime = String.valueOf(hour);

            if(String.valueOf(minute).length() == 1)
                selectedTime += "0" + minute;
            else
                selectedTime += String.valueOf(minute);

            int days = 0;

            try
            {
                days = (int)daysBetween(selectedDate, formatCurrentDate());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // The past-time check only applies when the chosen date is today. A future date gives
            // a negative count and skips it.
            if(days == 0)
            {
                // Compares HHmm as integers. For example, "0930" becomes 930, which is less than
                // 1405 at 14:05, so it is cleared and rejected. The current minute itself is
                // accepted because the test is strictly less.
                if(Integer.parseInt(selectedTime) < Integer.parseInt(formatCurrentTime()))
                {
                    selectedTime = "";
                    timeView.setText(getResources().getString(R.string.str_event_participate_info_10));
                    Toast.makeText(context, "현재 시간 이전을 선택할 수 없습니다.",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            timeView.setText(time);
        }
    };
}
