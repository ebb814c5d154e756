/*
 * Shows the current month's attendance calendar for a mission event and stamps the days the server
 * reports as completed. onCreate binds the 42 calendar cells and the other views, wires the close
 * button, then queues a CallMissionData request. The response handler fills checkedDays from the
 * returned day strings, calls drawCalendar to number a six-week, Sunday-first grid, and then calls
 * markCompletedDays to overlay stamps and start the two counters. drawCalendar must run before
 * markCompletedDays, because marking reads the day numbers back from the cell texts that drawing
 * wrote. The three view arrays, checkedDays and missionList are the state these steps share, and
 * each array index is week row times seven plus weekday column.
 */
package com.alvobex.beautynus.screen.main.event.mission;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.MissionResultList;
import com.alvobex.beautynus.api.MissionResultObject;
import com.alvobex.beautynus.api.call.CallMissionData;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.view.RollDigitalTextView;
import com.alvobex.beautynus.utils.DateUtil;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Implements OnClickListener itself, so the close button's clicks arrive in onClick below.
 */
public class MyMissionResultActivity extends BaseAppCompatActivity implements View.OnClickListener{
    public Context 	context;

    public View closeButton;

    public TextView	dateTitle;
    public RollDigitalTextView monthCountView; // 이번달 참여 횟수
    public RollDigitalTextView totalCountView; // 이번달 총 일수
    public TextView					monthTitle;
    public TextView					totalTitle;

    public TextView         titleText;
    public LinearLayout[] 		mWeekLayout;
    public ImageView[] 		stampViews;
    public TextView[]					dayTextViews;
    public LinearLayout lastCalendarRow; // 6주차 ll

    /**
     * Day-of-month numbers of completed missions, parsed from the response. markCompletedDays
     * walks this list with a single forward cursor, so it must be in ascending order. The list is
     * only appended to and never cleared, so a second successful response would add to the earlier
     * days.
     */
    public ArrayList<Integer> checkedDays = new ArrayList<Integer>();
    /**
     * Replaced by the response's list for every non-null response, whatever the result code.
     */
    public ArrayList<MissionResultList> missionList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Render timing for the CREATED phase opens before super.onCreate and closes after
        // requestMissionData returns. It therefore covers view binding and queuing the request.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mission_result);
        TrackingHelper.logScreen("뷰티엔젤>출석체크", "event");

        // Order matters here. setFindById assigns context and every view that the click wiring and
        // the response handler use, so it must run first.
        setFindById();
        setClickEvent();
        setListener();

        requestMissionData();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        // Same start/end render timing as in onCreate, for the STARTED phase.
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
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setFindById() {
        super.setFindById();
        // context is assigned here, not at declaration. ScreenUtils, Glide and CallMissionData all
        // read it, so nothing may use it before this line runs.
        context = this;
        closeButton = findViewById(R.id.btn_my_mission_result_close);
        titleText = (TextView)findViewById(R.id.tv_title);
        titleText.setText(getString(R.string.str_my_mission_result_title));

        monthCountView = (RollDigitalTextView) findViewById(R.id.tv_cal_month);
        totalCountView = (RollDigitalTextView) findViewById(R.id.tv_cal_total);
        // Both counters get the same digital type and rolling duration, so they animate alike when
        // markCompletedDays starts them.
        monthCountView.setDigitalType(0);
        monthCountView.setRollingDuration(1500);

        totalCountView.setDigitalType(0);
        totalCountView.setRollingDuration(1500);

        monthTitle = (TextView)findViewById(R.id.tv_cal_month_title);
        totalTitle = (TextView)findViewById(R.id.tv_cal_total_title);

        // All three arrays hold 42 slots, six weeks of seven days. drawCalendar and
        // markCompletedDays loop over exactly these indices.
        mWeekLayout	= new LinearLayout[42];
        stampViews = new ImageView[42];
        dayTextViews = new TextView[42];

        dateTitle	= (TextView)findViewById(R.id.tv_my_mission_result_day);
        lastCalendarRow = (LinearLayout)findViewById(R.id.ll_calendar_last);

        // Tablets get larger fixed dip text sizes for the date title and both counter pairs, while
        // phones keep the layout's sizes.
        if(ScreenUtils.isTabletDevice(context)){
            dateTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
            monthTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
            monthCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,27);
            totalTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
            totalCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,27);
        }

        ImageView headerImage = (ImageView)findViewById(R.id.iv_header);
        ImageView footerImage = (ImageView)findViewById(R.id.iv_footer);

        // Header and footer heights are rescaled through ScreenUtils from fixed design values
        // before the images load.
        ScreenUtils.setResolutionHeight(context, headerImage.getLayoutParams(), 138);
        ScreenUtils.setResolutionHeight(context, footerImage.getLayoutParams(), 115);

        // Image URLs come from stored preferences. Any exception while reading or loading them is
        // printed and swallowed, which leaves the images empty without stopping the screen.
        try {
            String headerUrl = prefData.getString("PREF_ACHECK_HEADER");
            String footerUrl = prefData.getString("PREF_ACHECK_FOOTER");
            Glide.with(context).load(headerUrl).thumbnail(0.5f).dontAnimate().dontTransform().into(headerImage);
            Glide.with(context).load(footerUrl).thumbnail(0.5f).dontAnimate().dontTransform().into(footerImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cells are bound in grid order. Index 0 is the first-week Sunday, index 7 the second-week
        // Sunday, and so on up to index 41.
        stampViews[0] = (ImageView) findViewById(R.id.ci_event1);
        stampViews[1] = (ImageView) findViewById(R.id.ci_event2);
        stampViews[2] = (ImageView) findViewById(R.id.ci_event3);
        stampViews[3] = (ImageView) findViewById(R.id.ci_event4);
        stampViews[4] = (ImageView) findViewById(R.id.ci_event5);
        stampViews[5] = (ImageView) findViewById(R.id.ci_event6);
        stampViews[6] = (ImageView) findViewById(R.id.ci_event7);

        stampViews[7] = (ImageView) findViewById(R.id.ci_event8);
        stampViews[8] = (ImageView) findViewById(R.id.ci_event9);
        stampViews[9] = (ImageView) findViewById(R.id.ci_event10);
        stampViews[10] = (ImageView) findViewById(R.id.ci_event11);
        stampViews[11] = (ImageView) findViewById(R.id.ci_event12);
        stampViews[12] = (ImageView) findViewById(R.id.ci_event13);
        stampViews[13] = (ImageView) findViewById(R.id.ci_event14);

        stampViews[14] = (ImageView) findViewById(R.id.ci_event15);
        stampViews[15] = (ImageView) findViewById(R.id.ci_event16);
        stampViews[16] = (ImageView) findViewById(R.id.ci_event17);
        stampViews[17] = (ImageView) findViewById(R.id.ci_event18);
        stampViews[18] = (ImageView) findViewById(R.id.ci_event19);
        stampViews[19] = (ImageView) findViewById(R.id.ci_event20);
        stampViews[20] = (ImageView) findViewById(R.id.ci_event21);

        stampViews[21] = (ImageView) findViewById(R.id.ci_event22);
        stampViews[22] = (ImageView) findViewById(R.id.ci_event23);
        stampViews[23] = (ImageView) findViewById(R.id.ci_event24);
        stampViews[24] = (ImageView) findViewById(R.id.ci_event25);
        stampViews[25] = (ImageView) findViewById(R.id.ci_event26);
        stampViews[26] = (ImageView) findViewById(R.id.ci_event27);
        stampViews[27] = (ImageView) findViewById(R.id.ci_event28);

        // 6줄 추가 시
        stampViews[28] = (ImageView) findViewById(R.id.ci_event29);
        stampViews[29] = (ImageView) findViewById(R.id.ci_event30);
        stampViews[30] = (ImageView) findViewById(R.id.ci_event31);
        stampViews[31] = (ImageView) findViewById(R.id.ci_event32);
        stampViews[32] = (ImageView) findViewById(R.id.ci_event33);
        stampViews[33] = (ImageView) findViewById(R.id.ci_event34);
        stampViews[34] = (ImageView) findViewById(R.id.ci_event35);

        stampViews[35] = (ImageView) findViewById(R.id.ci_event36);
        stampViews[36] = (ImageView) findViewById(R.id.ci_event37);
        stampViews[37] = (ImageView) findViewById(R.id.ci_event38);
        stampViews[38] = (ImageView) findViewById(R.id.ci_event39);
        stampViews[39] = (ImageView) findViewById(R.id.ci_event40);
        stampViews[40] = (ImageView) findViewById(R.id.ci_event41);
        stampViews[41] = (ImageView) findViewById(R.id.ci_event42);

        mWeekLayout[0] = (LinearLayout) findViewById(R.id.ll_calendar_one1);
        mWeekLayout[1] = (LinearLayout) findViewById(R.id.ll_calendar_one2);
        mWeekLayout[2] = (LinearLayout) findViewById(R.id.ll_calendar_one3);
        mWeekLayout[3] = (LinearLayout) findViewById(R.id.ll_calendar_one4);
        mWeekLayout[4] = (LinearLayout) findViewById(R.id.ll_calendar_one5);
        mWeekLayout[5] = (LinearLayout) findViewById(R.id.ll_calendar_one6);
        mWeekLayout[6] = (LinearLayout) findViewById(R.id.ll_calendar_one7);

        mWeekLayout[7] = (LinearLayout) findViewById(R.id.ll_calendar_one8);
        mWeekLayout[8] = (LinearLayout) findViewById(R.id.ll_calendar_one9);
        mWeekLayout[9] = (LinearLayout) findViewById(R.id.ll_calendar_one10);
        mWeekLayout[10] = (LinearLayout) findViewById(R.id.ll_calendar_one11);
        mWeekLayout[11] = (LinearLayout) findViewById(R.id.ll_calendar_one12);
        mWeekLayout[12] = (LinearLayout) findViewById(R.id.ll_calendar_one13);
        mWeekLayout[13] = (LinearLayout) findViewById(R.id.ll_calendar_one14);

        mWeekLayout[14] = (LinearLayout) findViewById(R.id.ll_calendar_one15);
        mWeekLayout[15] = (LinearLayout) findViewById(R.id.ll_calendar_one16);
        mWeekLayout[16] = (LinearLayout) findViewById(R.id.ll_calendar_one17);
        mWeekLayout[17] = (LinearLayout) findViewById(R.id.ll_calendar_one18);
        mWeekLayout[18] = (LinearLayout) findViewById(R.id.ll_calendar_one19);
        mWeekLayout[19] = (LinearLayout) findViewById(R.id.ll_calendar_one20);
        mWeekLayout[20] = (LinearLayout) findViewById(R.id.ll_calendar_one21);

        mWeekLayout[21] = (LinearLayout) findViewById(R.id.ll_calendar_one22);
        mWeekLayout[22] = (LinearLayout) findViewById(R.id.ll_calendar_one23);
        mWeekLayout[23] = (LinearLayout) findViewById(R.id.ll_calendar_one24);
        mWeekLayout[24] = (LinearLayout) findViewById(R.id.ll_calendar_one25);
        mWeekLayout[25] = (LinearLayout) findViewById(R.id.ll_calendar_one26);
        mWeekLayout[26] = (LinearLayout) findViewById(R.id.ll_calendar_one27);
        mWeekLayout[27] = (LinearLayout) findViewById(R.id.ll_calendar_one28);

        // 6줄 추가 시
        mWeekLayout[28] = (LinearLayout) findViewById(R.id.ll_calendar_one29);
        mWeekLayout[29] = (LinearLayout) findViewById(R.id.ll_calendar_one30);
        mWeekLayout[30] = (LinearLayout) findViewById(R.id.ll_calendar_one31);
        mWeekLayout[31] = (LinearLayout) findViewById(R.id.ll_calendar_one32);
        mWeekLayout[32] = (LinearLayout) findViewById(R.id.ll_calendar_one33);
        mWeekLayout[33] = (LinearLayout) findViewById(R.id.ll_calendar_one34);
        mWeekLayout[34] = (LinearLayout) findViewById(R.id.ll_calendar_one35);

        mWeekLayout[35] = (LinearLayout) findViewById(R.id.ll_calendar_one36);
        mWeekLayout[36] = (LinearLayout) findViewById(R.id.ll_calendar_one37);
        mWeekLayout[37] = (LinearLayout) findViewById(R.id.ll_calendar_one38);
        mWeekLayout[38] = (LinearLayout) findViewById(R.id.ll_calendar_one39);
        mWeekLayout[39] = (LinearLayout) findViewById(R.id.ll_calendar_one40);
        mWeekLayout[40] = (LinearLayout) findViewById(R.id.ll_calendar_one41);
        mWeekLayout[41] = (LinearLayout) findViewById(R.id.ll_calendar_one42);

        dayTextViews[0] = (TextView) findViewById(R.id.tv_day1);
        dayTextViews[1] = (TextView) findViewById(R.id.tv_day2);
        dayTextViews[2] = (TextView) findViewById(R.id.tv_day3);
        dayTextViews[3] = (TextView) findViewById(R.id.tv_day4);
        dayTextViews[4] = (TextView) findViewById(R.id.tv_day5);
        dayTextViews[5] = (TextView) findViewById(R.id.tv_day6);
        dayTextViews[6] = (TextView) findViewById(R.id.tv_day7);

        dayTextViews[7] = (TextView) findViewById(R.id.tv_day8);
        dayTextViews[8] = (TextView) findViewById(R.id.tv_day9);
        dayTextViews[9] = (TextView) findViewById(R.id.tv_day10);
        dayTextViews[10] = (TextView) findViewById(R.id.tv_day11);
        dayTextViews[11] = (TextView) findViewById(R.id.tv_day12);
        dayTextViews[12] = (TextView) findViewById(R.id.tv_day13);
        dayTextViews[13] = (TextView) findViewById(R.id.tv_day14);

        dayTextViews[14] = (TextView) findViewById(R.id.tv_day15);
        dayTextViews[15] = (TextView) findViewById(R.id.tv_day16);
        dayTextViews[16] = (TextView) findViewById(R.id.tv_day17);
        dayTextViews[17] = (TextView) findViewById(R.id.tv_day18);
        dayTextViews[18] = (TextView) findViewById(R.id.tv_day19);
        dayTextViews[19] = (TextView) findViewById(R.id.tv_day20);
        dayTextViews[20] = (TextView) findViewById(R.id.tv_day21);

        dayTextViews[21] = (TextView) findViewById(R.id.tv_day22);
        dayTextViews[22] = (TextView) findViewById(R.id.tv_day23);
        dayTextViews[23] = (TextView) findViewById(R.id.tv_day24);
        dayTextViews[24] = (TextView) findViewById(R.id.tv_day25);
        dayTextViews[25] = (TextView) findViewById(R.id.tv_day26);
        dayTextViews[26] = (TextView) findViewById(R.id.tv_day27);
        dayTextViews[27] = (TextView) findViewById(R.id.tv_day28);

        // 6줄 추가 시
        dayTextViews[28] = (TextView) findViewById(R.id.tv_day29);
        dayTextViews[29] = (TextView) findViewById(R.id.tv_day30);
        dayTextViews[30] = (TextView) findViewById(R.id.tv_day31);
        dayTextViews[31] = (TextView) findViewById(R.id.tv_day32);
        dayTextViews[32] = (TextView) findViewById(R.id.tv_day33);
        dayTextViews[33] = (TextView) findViewById(R.id.tv_day34);
        dayTextViews[34] = (TextView) findViewById(R.id.tv_day35);

        dayTextViews[35] = (TextView) findViewById(R.id.tv_day36);
        dayTextViews[36] = (TextView) findViewById(R.id.tv_day37);
        dayTextViews[37] = (TextView) findViewById(R.id.tv_day38);
        dayTextViews[38] = (TextView) findViewById(R.id.tv_day39);
        dayTextViews[39] = (TextView) findViewById(R.id.tv_day40);
        dayTextViews[40] = (TextView) findViewById(R.id.tv_day41);
        dayTextViews[41] = (TextView) findViewById(R.id.tv_day42);
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        // Only the close button is wired, and onClick dispatches on the view id.
        closeButton.setOnClickListener(this);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void finishActivity(){
        super.finishActivity();
    }

    /**
     * Numbers all 42 cells for the given year and 1-based month. Leading cells show the tail of
     * the previous month, the month's own days are zero-padded, and trailing cells count up from
     * the next month's first day. Only the current month's cells use the darker text color.
     */
    public final void drawCalendar(int year, int month){

        // The title shows year and month as numbers with Korean suffixes; for example, a month
        // value of 3 appears as 3월.
        dateTitle.setText(year + "년 " + month + "월");

        Calendar dayCalendar 		= Calendar.getInstance();
        Calendar prevCalendar 		= Calendar.getInstance();
        Calendar nextCalendar 		= Calendar.getInstance();

        dayCalendar.get(Calendar.MONTH);
        dayCalendar.get(Calendar.DAY_OF_MONTH);
        dayCalendar.get(Calendar.YEAR);

        dayCalendar.set(Calendar.YEAR, year);
        // Calendar months are 0-based, so the 1-based month is shifted down by one. Setting day 1
        // makes DAY_OF_WEEK below give the weekday on which the month starts.
        dayCalendar.set(Calendar.MONTH, month - 1);
        dayCalendar.set(Calendar.DATE, 1);

        prevCalendar.set(Calendar.YEAR, year);
        // For January this sets month -1, which the lenient Calendar rolls back to December of the
        // previous year, so the leading cells still get that month's real length.
        prevCalendar.set(Calendar.MONTH, (month - 2)); // 전달..
        prevCalendar.set(Calendar.DATE, 1);

        nextCalendar.set(Calendar.YEAR, year);
        // For December this is 12, which rolls over to January of the following year.
        nextCalendar.set(Calendar.MONTH, month); // 다음달..
        nextCalendar.set(Calendar.DATE, 1);

        // This is the grid offset of the month's first day. DAY_OF_WEEK runs from 1 for Sunday to
        // 7 for Saturday, so a month starting on Wednesday gives 3 cells of the previous month
        // before it.
        int	day = dayCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        int totalday = dayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        int countDay = 1;

        // Every cell is made visible and given text. The index alone decides which of the three
        // ranges a cell falls in.
        for(int i = 0; i < 42; i++){
            if(i < day) // 지난달 일자 set
            {
                // Leading cells show the previous month's last days. With day 3 and a 30-day
                // previous month, i = 0, 1, 2 give 28, 29 and 30.
                int prevcalendarday = prevCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                dayTextViews[i].setVisibility(View.VISIBLE);
                dayTextViews[i].setText(""+(prevcalendarday - day + i + 1));
                dayTextViews[i].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_d8d8d8));
            }
            else if( i < day + totalday && i >= day)
            {
                dayTextViews[i].setVisibility(View.VISIBLE);
                if(countDay < 10){
                    // Single-digit days get a leading zero, so 5 is shown as 05. markCompletedDays
                    // parses this text back, and parseInt reads 05 as 5.
                    dayTextViews[i].setText("0"+countDay);
                }else{
                    dayTextViews[i].setText(""+countDay);
                }
                dayTextViews[i].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_common_txt_666666));
                // The tag keeps the unpadded day number as a string.
                dayTextViews[i].setTag(""+countDay);
                countDay++;
            }
            else { // 다음달 일자 set
                // getActualMinimum of DAY_OF_MONTH is 1, so trailing cells count 1, 2 and onward
                // from the first cell after the month. With day 3 and 31 days, the month ends at
                // index 33 and index 34 shows 01.
                int nextMonthCalendarDay = nextCalendar.getActualMinimum(Calendar.DAY_OF_MONTH);

                dayTextViews[i].setVisibility(View.VISIBLE);
                dayTextViews[i].setText("0"+(nextMonthCalendarDay + i - (day + totalday)));
                dayTextViews[i].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_d8d8d8));
            }
        }

        // 5줄이하 6주째 VIEW 숨김
        if((day + totalday) < 36){
            // The month's last cell is index day + totalday - 1, so a sum below 36 means it falls
            // within the first 35 cells. A 31-day month starting on Wednesday (3 + 31 = 34) hides
            // the sixth row, while one starting on Friday (5 + 31 = 36) keeps it. Nothing here
            // sets the row visible again.
            lastCalendarRow.setVisibility(View.GONE);
        }
    }


    /**
     * Stamps the cells whose day numbers match checkedDays and starts both counters. It reads the
     * texts drawCalendar wrote, so drawCalendar must already have run for the same month.
     */
    public final void markCompletedDays(int year, int month){
        Log.e("CheckMissionComplete", ""+dayTextViews.length);
        //총 checked 날 수
        int totalCheckCount = checkedDays.size();
        // Cursor into checkedDays. When the loop ends, it holds the number of matched days shown
        // in the month counter.
        int dayCount = 0;

        Calendar dayCalendar 		= Calendar.getInstance();
        dayCalendar.set(Calendar.YEAR, year);
        dayCalendar.set(Calendar.MONTH, month - 1);
        dayCalendar.set(Calendar.DATE, 1);

        // Recomputes the same first-day offset as drawCalendar, so the previous month's tail cells
        // can be skipped.
        int	day = dayCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        int totalday = dayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Today's day of month, used to choose the highlighted stamp. It is compared by day number
        // only.
        int todayNum = Integer.parseInt(DateUtil.getToday("dd"));

        // Walks all 42 cells, including the next-month filler cells, which also pass the i >= day
        // test below.
        for(int i = 0; i < dayTextViews.length; i++){
            int day2 = -1;
            // An empty cell text leaves day2 at -1, so the cell cannot match a real day number.
            if(!StringUtil.isEmpty(dayTextViews[i].getText().toString()))
                day2 = Integer.parseInt(dayTextViews[i].getText().toString());

            Log.e("Check today", todayNum+"    day  : "+day2);
                // 이번달 1일부터만 처리
                if( i >= day ){
                    //총 checked day가 dayCount 보다 클 경우에만
                    if(totalCheckCount > dayCount){
                        // This is one forward pass: a stamp is placed only when the cell equals
                        // the next unmatched checked day, so checkedDays must be ascending. With
                        // checkedDays [2, 5] and day 3, the cells at indices 4 and 7 are stamped
                        // and dayCount ends at 2.
                        if(day2 == checkedDays.get(dayCount)){
                            dayCount++;
                            stampViews[i].setVisibility(View.VISIBLE);
                            // check day가 today일 경우는...
                            if (todayNum == day2) {
                                // A completed day equal to today gets the on stamp, and every
                                // other completed day gets the off stamp.
                                stampViews[i].setImageResource(R.drawable.check_stamp_on);
                            } else {
                                stampViews[i].setImageResource(R.drawable.check_stamp_off);
                            }
                        }
                    }
                }

        }

        // dayCount는 캘린더에서 이번달 체크에 해당하는 체크 일자 수
        monthCountView.setText(StringUtil.addZero(String.valueOf(dayCount), 2));
        monthCountView.startRolling(true);

        // totalday는 이번달 총 일수
        String totalCount = StringUtil.addZero(String.valueOf(totalday), 2);
        totalCountView.setText(totalCount);
        totalCountView.startRolling(true);
    }

    /**
     * Shows the progress indicator, then queues a CallMissionData request on the shared
     * APICallRuller instance and runs the queue. Both callbacks hide the indicator when they
     * finish.
     */
    public final void requestMissionData(){
        showProgress();
        CallMissionData call = new CallMissionData(context, new ActionResponseListener<MissionResultObject>() {
            @Override
            public void onResponse(MissionResultObject response) {
                if(null != response){

                    // The list is taken before the result code is checked.
                    missionList = response.getMissionList();
                    // Result codes other than 200 and 201 match no case, so nothing is drawn and
                    // the grid stays as the layout defines it.
                    switch (response.getResultCode()){
                        // Code 200 means completed days exist. Their day strings become integers
                        // in checkedDays, then the current month is drawn and marked.
                        case "200":

                            // 일자 가져오고 마지막 요일까지 그림
                            for(int i = 0; i < missionList.size(); i++ ) {
                                // getDd must be a numeric day string such as 07, because parseInt
                                // throws on anything else.
                                checkedDays.add(Integer.parseInt(missionList.get(i).getDd()));
                            }
                            GregorianCalendar gCal = new GregorianCalendar();
                            // GregorianCalendar months are 0-based, so one is added to give the
                            // 1-based month that drawCalendar and markCompletedDays expect.
                            drawCalendar(gCal.get(Calendar.YEAR), gCal.get(Calendar.MONTH) + 1);
                            markCompletedDays(gCal.get(Calendar.YEAR), gCal.get(Calendar.MONTH) + 1);
                            break;
                        // Code 201 means there is no attendance yet, so only the grid is drawn. No
                        // stamps are placed, and the counters keep their layout text.
                        case "201":
                            // 출석 정보 없음으로 그림
                            GregorianCalendar gCal2 = new GregorianCalendar();
                            drawCalendar(gCal2.get(Calendar.YEAR), gCal2.get(Calendar.MONTH) + 1);
                            break;
                    }
                }
                // Also reached for a null response, so every delivered response hides the
                // indicator.
                hideProgress();
            }

            @Override
            public void onFailure() {
                // On failure nothing is drawn or stamped; only the progress indicator is removed.
                hideProgress();
            }
        });
        APICallRuller.getInstance().addCall(call);
        APICallRuller.getInstance().runNext();
    }


    @Override
    public void onClick(View v) {
        // Each click is timed as an IMQA event keyed by this class path and the method name, with
        // start and end wrapped around the dispatch.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/main/event/mission/MyMissionResultActivity", "onClick");
        switch (v.getId()){
            case R.id.btn_my_mission_result_close:
                // finishActivity is the base class's closing path; the override above only calls
                // super.
                finishActivity();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/event/mission/MyMissionResultActivity", "onClick");
    }
}
