/*
 * Draws one month of a calendar as a fixed grid of 42 day cells (six rows of seven), marks the
 * days that have events, and keeps the user's selected day in step across month pages. newInstance
 * puts year and month into the arguments and builds the event date strings. onCreateView then
 * binds the cells, fills them, marks events and re-applies the host activity's current selection,
 * in that order. Cells outside the shown month get the grey color_d8d8d8, and the other methods
 * tell them apart by that text color. The previous selection lives in the static
 * CalendarPagerAdapter.beforSelect string, so every page reads and writes the same value.
 */
package com.alvobex.beautynus.screen.menu.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.CalendarPagerAdapter;
import com.alvobex.beautynus.api.MyCalendarDayObject;

import de.hdodenhof.circleimageview.CircleImageView;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarFragment extends Fragment {
    /**
     * Static, so every instance shares one year and month. Each onCreateView that has arguments
     * overwrites them, and SelectDayCheeck and markEvents compare against whichever values were
     * written last.
     */
    public static int year;
    public static int month;
    /**
     * Today's month (1–12), day and year, recomputed by fillCalendar. The click listener uses them
     * to restore the today highlight when the previous selection was today.
     */
    public int currentMonth;
    public int currentDay = 0;
    public int currentYear = 0;
    /**
     * The day containers, texts and event dots are parallel arrays indexed by grid position 0–41,
     * filled by bindViews.
     */
    public LinearLayout[] dayLayouts;
    /**
     * Sixth row of the grid, hidden by fillCalendar when the month fits in five rows.
     */
    public LinearLayout lastRowLayout;
    public TextView[] dayTexts;
    public CircleImageView[] eventMarkers;
    /**
     * Each string is read with characters 4–5 as the month and the rest as the day. The field is
     * null until setCalendarList runs.
     */
    public ArrayList<String> eventDates = null;
    /**
     * Set to this in onCreateView and handed to the host activity on every day click.
     */
    public CalendarFragment ownFragment;

    /**
     * The public no-argument constructor lets the framework re-create the fragment, which then has
     * only its arguments Bundle.
     */
    public CalendarFragment() {

    }

    /**
     * Only year and month go into the Bundle; the event list is kept in a field. A fragment the
     * framework re-creates from its arguments therefore has eventDates null, which onCreateView
     * checks before marking.
     */
    public static CalendarFragment newInstance(Context context, int year, int month, ArrayList<MyCalendarDayObject> eventDateList, String compare_img_url_frontStr) {
        CalendarFragment calendarFragment = new CalendarFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        calendarFragment.setArguments(args);
        calendarFragment.setCalendarList(eventDateList, compare_img_url_frontStr);
        return calendarFragment;
    }

    /**
     * Highlights the cell for day_select only when the requested year and month equal the shared
     * static year and month, so a selection in another month leaves this grid unchanged.
     */
    public void SelectDayCheeck(int year_select, int month_select, int day_select){//////////////////////////////////////////////월 이동 선택 적용
        if(year == year_select && month == month_select ){

            for(int i=0; i<dayTexts.length; i++){
                // parseInt reads zero-padded texts, so "05" equals 5. Grey cells are skipped so a
                // leading or trailing day with the same number is not highlighted.
                if (Integer.parseInt(dayTexts[i].getText().toString()) == day_select && dayTexts[i].getTextColors().getDefaultColor() != (getResources().getColor(R.color.color_d8d8d8))) {
                    dayTexts[i].setBackgroundResource(R.drawable.click_day_select);
                    dayTexts[i].setTextColor(getResources().getColor(R.color.colorWhite));
                }

            }

        }

    }



    /**
     * Writes the day number, color and click handling of all 42 cells for a 1-based month. Leading
     * cells get the end of the previous month and trailing cells the start of the next month, both
     * grey. Needs bindViews to have run first.
     */
    public final void fillCalendar(int year, int month) {

        // Cleared and then read again from the clock, so each fill compares against today's date.
        currentMonth = 0;
        currentDay = 0;
        currentYear = 0;

        Calendar currentCal = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        Calendar calendar_for_before = Calendar.getInstance();
        Calendar calendar_for_after = Calendar.getInstance();


        // Calendar.MONTH is zero-based, so 1 is added to compare with the 1-based month parameter.
        currentMonth = currentCal.get(Calendar.MONTH) + 1;
        currentDay = currentCal.get(Calendar.DAY_OF_MONTH);
        currentYear = currentCal.get(Calendar.YEAR);


        calendar.set(Calendar.YEAR, year);
        // Converts the 1-based month back to Calendar's zero-based field. DAY_OF_MONTH is set to 1
        // so today's day number is not carried over; for example, day 31 in a 30-day month would
        // roll into the next month.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);


        calendar_for_before.set(Calendar.YEAR, year);
        // month - 2 is the previous month in zero-based form. The default lenient Calendar turns
        // month 1 (giving -1) into December of the year before.
        calendar_for_before.set(Calendar.MONTH, month - 2);
        calendar_for_before.set(Calendar.DAY_OF_MONTH, 1);

        calendar_for_after.set(Calendar.YEAR, year);
        // The 1-based month used as a zero-based value is the next month. For month 12 the value
        // 12 rolls over to January of the next year.
        calendar_for_after.set(Calendar.MONTH, month);
        calendar_for_after.set(Calendar.DAY_OF_MONTH, 1);

        // DAY_OF_WEEK is 1 for Sunday, so the grid starts on Sunday. A month starting on Sunday
        // has 0 leading cells and one starting on Saturday has 6.
        int countOfEmptyBox = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        int dayofMonthCounter = 1;
        for (int i = 0; i < 42; i++) {
            if (i < countOfEmptyBox) {

                int beforeMonthEndDay = calendar_for_before.getActualMaximum(Calendar.DAY_OF_MONTH);
                dayTexts[i].setVisibility(View.VISIBLE);
                // Counts back from the previous month's last day. With 3 leading cells and a
                // 31-day previous month, cells 0–2 show 29, 30 and 31.
                dayTexts[i].setText(beforeMonthEndDay - countOfEmptyBox + i + 1 + "");
                dayTexts[i].setTextColor(ContextCompat.getColor(getContext(), R.color.color_d8d8d8));


            } else if ((i >= countOfEmptyBox + maxDayOfMonth) ||(i < countOfEmptyBox)) {
                int afterFirstday = calendar_for_after.getActualMinimum(Calendar.DAY_OF_MONTH);
                dayTexts[i].setVisibility(View.VISIBLE);
                // The first cell after the month's last day shows "01", the next "02", and so on.
                // The values are offsets from getActualMinimum, which is 1.
                dayTexts[i].setText("0" + (afterFirstday + i - (countOfEmptyBox + maxDayOfMonth)) + "");
                dayTexts[i].setTextColor(ContextCompat.getColor(getContext(), R.color.color_d8d8d8));



            }else{
                dayTexts[i].setVisibility(View.VISIBLE);
                // Pads to two digits so the text equals the two-digit day part that markEvents
                // compares by string.
                if(dayofMonthCounter<10){
                    dayTexts[i].setText("0" + dayofMonthCounter);
                }else {
                    dayTexts[i].setText(dayofMonthCounter + "");
                }
                dayTexts[i].setTextColor(ContextCompat.getColor(getContext(), R.color.app_common_txt_666666));

                // Replaces the index tag from bindViews with the day number on in-month texts
                // only. The click listener reads the container's tag, which still holds the index.
                dayTexts[i].setTag(dayofMonthCounter + "");


                 /*---------------------현재날짜 색상 적용---------------------*/
                if(dayofMonthCounter == currentDay && year == currentYear && month == currentMonth) {
                    ((TextView) dayTexts[i]).setBackgroundResource(R.drawable.nowdayback);
                    dayTexts[i].setTextColor(ContextCompat.getColor(getContext(), R.color.app_common_txt_333333));
                }
                // The counter advances only on in-month cells, so it runs from 1 to maxDayOfMonth.
                // Only these cells get dayClickListener; grey cells get no listener here.
                dayofMonthCounter++;
                 /*---------------------선택 이벤트---------------------*/
                dayLayouts[i].setOnClickListener(dayClickListener);
            }

        }


        // The sixth row holds cells 35–41 and is needed only when leading cells plus days exceed
        // 35. A 30-day month starting on Friday gives 5 + 30 = 35 and hides it; a 31-day month
        // starting on Friday gives 36 and keeps it.
        if(countOfEmptyBox + maxDayOfMonth < 36) {
            lastRowLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Shows an event dot on each in-month cell whose day and month match an entry. Matching uses
     * month and day only, against the static month.
     */
    public final void markEvents(ArrayList<String> eventDates) {
        int max_dot_num_for_this_month = 0;

        for (int k = 0; k < eventDates.size(); k++) {
            // Counts entries for the shown month; Integer.valueOf turns "03" into 3. This count
            // caps how many dots the loop below may show.
            if(month == Integer.valueOf(eventDates.get(k).substring(4, 6))) {
                max_dot_num_for_this_month += 1;

            }
        }


        // Hides all 42 dots first so that only cells matched below end up visible.
        for (int d = 0; d < dayTexts.length; d++) {
            eventMarkers[d].setVisibility(View.INVISIBLE);
        }

        // Counts dots shown so far. Once it reaches the month's entry count, no more cells are
        // checked against entries.
        int once = 0;

        for (int i = 0; i < dayTexts.length; i++) {

            for (int j = 0; j < eventDates.size(); j++) {
                if(once < max_dot_num_for_this_month) {
                    // The day part is compared as a string, so it must match the cell text
                    // exactly, such as "05". Grey cells are excluded even when their text matches.
                    if (dayTexts[i].getText().toString().equals(eventDates.get(j).substring(6))
                            && month == Integer.valueOf(eventDates.get(j).substring(4, 6))
                            && dayTexts[i].getTextColors().getDefaultColor() != getResources().getColor(R.color.color_d8d8d8)) {
                        eventMarkers[i].setVisibility(View.VISIBLE);
                        // Raises the dot above its sibling views so it is drawn over the day text.
                        eventMarkers[i].bringToFront();
                        once += 1;

                    }
                }
            }
        }
    }

    /**
     * Looks up the 42 containers, dots and texts by ID into the arrays. It must run before
     * fillCalendar, markEvents and SelectDayCheeck, which all index these arrays.
     */
    public final void bindViews(View parent) {
        dayLayouts = new LinearLayout[42];
        eventMarkers = new CircleImageView[42];
        dayTexts = new TextView[42];
        lastRowLayout = parent.findViewById(R.id.ll_calendar_last);

        eventMarkers[0] = parent.findViewById(R.id.ci_event1);
        eventMarkers[1] = parent.findViewById(R.id.ci_event2);
        eventMarkers[2] = parent.findViewById(R.id.ci_event3);
        eventMarkers[3] = parent.findViewById(R.id.ci_event4);
        eventMarkers[4] = parent.findViewById(R.id.ci_event5);
        eventMarkers[5] = parent.findViewById(R.id.ci_event6);
        eventMarkers[6] = parent.findViewById(R.id.ci_event7);
        eventMarkers[7] = parent.findViewById(R.id.ci_event8);
        eventMarkers[8] = parent.findViewById(R.id.ci_event9);
        eventMarkers[9] = parent.findViewById(R.id.ci_event10);
        eventMarkers[10] = parent.findViewById(R.id.ci_event11);
        eventMarkers[11] = parent.findViewById(R.id.ci_event12);
        eventMarkers[12] = parent.findViewById(R.id.ci_event13);
        eventMarkers[13] = parent.findViewById(R.id.ci_event14);
        eventMarkers[14] = parent.findViewById(R.id.ci_event15);
        eventMarkers[15] = parent.findViewById(R.id.ci_event16);
        eventMarkers[16] = parent.findViewById(R.id.ci_event17);
        eventMarkers[17] = parent.findViewById(R.id.ci_event18);
        eventMarkers[18] = parent.findViewById(R.id.ci_event19);
        eventMarkers[19] = parent.findViewById(R.id.ci_event20);
        eventMarkers[20] = parent.findViewById(R.id.ci_event21);
        eventMarkers[21] = parent.findViewById(R.id.ci_event22);
        eventMarkers[22] = parent.findViewById(R.id.ci_event23);
        eventMarkers[23] = parent.findViewById(R.id.ci_event24);
        eventMarkers[24] = parent.findViewById(R.id.ci_event25);
        eventMarkers[25] = parent.findViewById(R.id.ci_event26);
        eventMarkers[26] = parent.findViewById(R.id.ci_event27);
        eventMarkers[27] = parent.findViewById(R.id.ci_event28);
        eventMarkers[28] = parent.findViewById(R.id.ci_event29);
        eventMarkers[29] = parent.findViewById(R.id.ci_event30);
        eventMarkers[30] = parent.findViewById(R.id.ci_event31);
        eventMarkers[31] = parent.findViewById(R.id.ci_event32);
        eventMarkers[32] = parent.findViewById(R.id.ci_event33);
        eventMarkers[33] = parent.findViewById(R.id.ci_event34);
        eventMarkers[34] = parent.findViewById(R.id.ci_event35);
        eventMarkers[35] = parent.findViewById(R.id.ci_event36);
        eventMarkers[36] = parent.findViewById(R.id.ci_event37);
        eventMarkers[37] = parent.findViewById(R.id.ci_event38);
        eventMarkers[38] = parent.findViewById(R.id.ci_event39);
        eventMarkers[39] = parent.findViewById(R.id.ci_event40);
        eventMarkers[40] = parent.findViewById(R.id.ci_event41);
        eventMarkers[41] = parent.findViewById(R.id.ci_event42);


        dayLayouts[0] = parent.findViewById(R.id.ll_calendar_one1);
        dayLayouts[1] = parent.findViewById(R.id.ll_calendar_one2);
        dayLayouts[2] = parent.findViewById(R.id.ll_calendar_one3);
        dayLayouts[3] = parent.findViewById(R.id.ll_calendar_one4);
        dayLayouts[4] = parent.findViewById(R.id.ll_calendar_one5);
        dayLayouts[5] = parent.findViewById(R.id.ll_calendar_one6);
        dayLayouts[6] = parent.findViewById(R.id.ll_calendar_one7);
        dayLayouts[7] = parent.findViewById(R.id.ll_calendar_one8);
        dayLayouts[8] = parent.findViewById(R.id.ll_calendar_one9);
        dayLayouts[9] = parent.findViewById(R.id.ll_calendar_one10);
        dayLayouts[10] = parent.findViewById(R.id.ll_calendar_one11);
        dayLayouts[11] = parent.findViewById(R.id.ll_calendar_one12);
        dayLayouts[12] = parent.findViewById(R.id.ll_calendar_one13);
        dayLayouts[13] = parent.findViewById(R.id.ll_calendar_one14);
        dayLayouts[14] = parent.findViewById(R.id.ll_calendar_one15);
        dayLayouts[15] = parent.findViewById(R.id.ll_calendar_one16);
        dayLayouts[16] = parent.findViewById(R.id.ll_calendar_one17);
        dayLayouts[17] = parent.findViewById(R.id.ll_calendar_one18);
        dayLayouts[18] = parent.findViewById(R.id.ll_calendar_one19);
        dayLayouts[19] = parent.findViewById(R.id.ll_calendar_one20);
        dayLayouts[20] = parent.findViewById(R.id.ll_calendar_one21);
        dayLayouts[21] = parent.findViewById(R.id.ll_calendar_one22);
        dayLayouts[22] = parent.findViewById(R.id.ll_calendar_one23);
        dayLayouts[23] = parent.findViewById(R.id.ll_calendar_one24);
        dayLayouts[24] = parent.findViewById(R.id.ll_calendar_one25);
        dayLayouts[25] = parent.findViewById(R.id.ll_calendar_one26);
        dayLayouts[26] = parent.findViewById(R.id.ll_calendar_one27);
        dayLayouts[27] = parent.findViewById(R.id.ll_calendar_one28);
        dayLayouts[28] = parent.findViewById(R.id.ll_calendar_one29);
        dayLayouts[29] = parent.findViewById(R.id.ll_calendar_one30);
        dayLayouts[30] = parent.findViewById(R.id.ll_calendar_one31);
        dayLayouts[31] = parent.findViewById(R.id.ll_calendar_one32);
        dayLayouts[32] = parent.findViewById(R.id.ll_calendar_one33);
        dayLayouts[33] = parent.findViewById(R.id.ll_calendar_one34);
        dayLayouts[34] = parent.findViewById(R.id.ll_calendar_one35);
        dayLayouts[35] = parent.findViewById(R.id.ll_calendar_one36);
        dayLayouts[36] = parent.findViewById(R.id.ll_calendar_one37);
        dayLayouts[37] = parent.findViewById(R.id.ll_calendar_one38);
        dayLayouts[38] = parent.findViewById(R.id.ll_calendar_one39);
        dayLayouts[39] = parent.findViewById(R.id.ll_calendar_one40);
        dayLayouts[40] = parent.findViewById(R.id.ll_calendar_one41);
        dayLayouts[41] = parent.findViewById(R.id.ll_calendar_one42);


        dayTexts[0] = parent.findViewById(R.id.tv_day1);
        dayTexts[1] = parent.findViewById(R.id.tv_day2);
        dayTexts[2] = parent.findViewById(R.id.tv_day3);
        dayTexts[3] = parent.findViewById(R.id.tv_day4);
        dayTexts[4] = parent.findViewById(R.id.tv_day5);
        dayTexts[5] = parent.findViewById(R.id.tv_day6);
        dayTexts[6] = parent.findViewById(R.id.tv_day7);
        dayTexts[7] = parent.findViewById(R.id.tv_day8);
        dayTexts[8] = parent.findViewById(R.id.tv_day9);
        dayTexts[9] = parent.findViewById(R.id.tv_day10);
        dayTexts[10] = parent.findViewById(R.id.tv_day11);
        dayTexts[11] = parent.findViewById(R.id.tv_day12);
        dayTexts[12] = parent.findViewById(R.id.tv_day13);
        dayTexts[13] = parent.findViewById(R.id.tv_day14);
        dayTexts[14] = parent.findViewById(R.id.tv_day15);
        dayTexts[15] = parent.findViewById(R.id.tv_day16);
        dayTexts[16] = parent.findViewById(R.id.tv_day17);
        dayTexts[17] = parent.findViewById(R.id.tv_day18);
        dayTexts[18] = parent.findViewById(R.id.tv_day19);
        dayTexts[19] = parent.findViewById(R.id.tv_day20);
        dayTexts[20] = parent.findViewById(R.id.tv_day21);
        dayTexts[21] = parent.findViewById(R.id.tv_day22);
        dayTexts[22] = parent.findViewById(R.id.tv_day23);
        dayTexts[23] = parent.findViewById(R.id.tv_day24);
        dayTexts[24] = parent.findViewById(R.id.tv_day25);
        dayTexts[25] = parent.findViewById(R.id.tv_day26);
        dayTexts[26] = parent.findViewById(R.id.tv_day27);
        dayTexts[27] = parent.findViewById(R.id.tv_day28);
        dayTexts[28] = parent.findViewById(R.id.tv_day29);
        dayTexts[29] = parent.findViewById(R.id.tv_day30);
        dayTexts[30] = parent.findViewById(R.id.tv_day31);
        dayTexts[31] = parent.findViewById(R.id.tv_day32);
        dayTexts[32] = parent.findViewById(R.id.tv_day33);
        dayTexts[33] = parent.findViewById(R.id.tv_day34);
        dayTexts[34] = parent.findViewById(R.id.tv_day35);
        dayTexts[35] = parent.findViewById(R.id.tv_day36);
        dayTexts[36] = parent.findViewById(R.id.tv_day37);
        dayTexts[37] = parent.findViewById(R.id.tv_day38);
        dayTexts[38] = parent.findViewById(R.id.tv_day39);
        dayTexts[39] = parent.findViewById(R.id.tv_day40);
        dayTexts[40] = parent.findViewById(R.id.tv_day41);
        dayTexts[41] = parent.findViewById(R.id.tv_day42);


        // Tags each container and text with its grid index as a string. dayClickListener parses
        // the container tag back into the position it indexes dayTexts with.
        for (int i = 0; i < 42; i++) {
            dayLayouts[i].setTag(i + "");
            dayTexts[i].setTag(i + "");
        }
    }






    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Starts a render timing for onCreateView under the class name written with slashes. It is
        // paired with the end call before the return.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onCreateView");
        final View root = inflater.inflate(R.layout.fragment_calendar_month, container, false);

        // getting params
        if (getArguments() != null) {
            // Overwrites the shared static year and month with this page's values.
            year = getArguments().getInt("year");
            month = getArguments().getInt("month");


            // The order is required: the cells must be bound before they are filled, and filled
            // before events and the selection are drawn on top.
            bindViews(root);
            fillCalendar(year, month);
            // markEvents iterates eventDates, so it is skipped when eventDates was not set
            // through setCalendarList or newInstance.
            if (eventDates != null) {
                markEvents(eventDates);
            }

            // Assumes the host is MyCalendarActivity. It runs after fillCalendar so the activity's
            // current selection is drawn over the freshly filled cells.
            SelectDayCheeck(((MyCalendarActivity)getActivity()).nowViewEvent_year,((MyCalendarActivity)getActivity()).nowViewEvent_month,
                    ((MyCalendarActivity)getActivity()).nowViewEvent_day);

            ownFragment = this;

        }

        // Without arguments the inflated layout is returned without bound or filled cells.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onCreateView");
        return root;
    }

    /**
     * Handles a tap on an in-month cell. It first undoes the highlight of the previous selection
     * stored in beforSelect, then stores the tapped day as the new selection, tells the activity,
     * and highlights the tapped cell.
     */
    public View.OnClickListener dayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Starts event timing for this listener; the matching end call is at the end of
            // onClick.
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/mypage/CalendarFragment$1", "onClick");
            // month 변경 로직
            if (!CalendarPagerAdapter.beforSelect.equals("")){
                // Compares the stored year and month with this page's arguments rather than the
                // static fields. Only the page that holds the previous selection reverts it.
                if ( Integer.parseInt(CalendarPagerAdapter.beforSelect.substring(0,4)) ==  ( getArguments().getInt("year")) &&  Integer.parseInt(CalendarPagerAdapter.beforSelect.substring(4,6)) ==  (getArguments().getInt("month")) ) {

                    for(int i=0; i< dayTexts.length; i++){
                        // White text marks the selected cell, so only that cell is reset, not a
                        // grey cell with the same number.
                        if (Integer.parseInt(CalendarPagerAdapter.beforSelect.substring(6))  == Integer.parseInt(dayTexts[i].getText().toString()) && dayTexts[i].getTextColors().getDefaultColor() == (getResources().getColor(R.color.colorWhite) )) {
                            dayTexts[i].setBackgroundResource(R.drawable.click_day_unselect);
                            dayTexts[i].setTextColor(getResources().getColor(R.color.app_common_txt_666666));

                            // Stops at the first cell that matches.
                            break;
                        }
                    }
                }

                /*---------------------현재날짜 색상 적용---------------------*/

                if(Integer.parseInt(CalendarPagerAdapter.beforSelect.substring(0, 4)) == currentYear && Integer.parseInt(CalendarPagerAdapter.beforSelect.substring(4, 6)) == currentMonth && Integer.parseInt(CalendarPagerAdapter.beforSelect.substring(6)) == currentDay
                        && getArguments().getInt("year") == currentYear && getArguments().getInt("month") == currentMonth) {
                    // When the previous selection was today and this page shows the current month,
                    // the today background is put back on the non-grey cell with today's number.
                    for (int i = 0; i < dayTexts.length; i++) {
                        if (Integer.parseInt(CalendarPagerAdapter.beforSelect.substring(6)) == Integer.parseInt(dayTexts[i].getText().toString())
                                && dayTexts[i].getTextColors().getDefaultColor() != getResources().getColor(R.color.color_d8d8d8)) {
                            dayTexts[i].setBackgroundResource(R.drawable.nowdayback);
                            dayTexts[i].setTextColor(getResources().getColor(R.color.app_common_txt_333333));

                            break;
                        }
                    }
                }
            }

            // 선택
            int clickedPosition = Integer.parseInt(v.getTag().toString());

            /*---------------------선택날짜 저장 및 전송을 위해 2자리 날자 수정---------------------*/
            CalendarPagerAdapter.beforSelect = String.valueOf(getArguments().getInt("year"));
            // Rebuilds beforSelect as a four-digit year, then the month padded to two digits (3
            // becomes "03"), then the day. This keeps the substring offsets 0–4, 4–6 and 6 used
            // above, and it happens only after the old value has been used for the reset.
            if(String.valueOf(getArguments().getInt("month")).length() == 1){
                CalendarPagerAdapter.beforSelect += "0"+getArguments().getInt("month");
            }else{
                CalendarPagerAdapter.beforSelect += getArguments().getInt("month");
            }
            // In-month texts are already two digits from fillCalendar, so the pad here applies
            // only to a one-character text.
            if(dayTexts[clickedPosition].getText().toString().length() == 1) {
                CalendarPagerAdapter.beforSelect+= "0"+dayTexts[clickedPosition].getText().toString();
            }else  {
                CalendarPagerAdapter.beforSelect+= dayTexts[clickedPosition].getText().toString();
            }
            ((MyCalendarActivity)getActivity()).SelectEvent( getArguments().getInt("year"), getArguments().getInt("month") ,Integer.parseInt(dayTexts[clickedPosition].getText().toString()));

            /*---------------------날자 선택 색상 변경---------------------*/
            dayTexts[clickedPosition].setBackgroundResource(R.drawable.click_day_select);
            // The highlight is drawn after SelectEvent, and the activity is then given this
            // fragment as its current one.
            dayTexts[clickedPosition].setTextColor(getResources().getColor(R.color.colorWhite));
            ((MyCalendarActivity)getActivity()).fragment = ownFragment;

            // Ends the event timing started at the top of onClick.
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/mypage/CalendarFragment$1", "onClick");
        }
    };


    /**
     * Builds eventDates only when it is still null, so the first call decides the list and later
     * calls leave it unchanged.
     */
    public void setCalendarList(ArrayList<MyCalendarDayObject> calendarList, String compare_img_url_frontStr) {
        if (eventDates == null) {
            eventDates = new ArrayList<>();
            for (int i = 0; i < calendarList.size(); i++) {
                // Concatenates the prefix, month and day. markEvents needs a four-character
                // prefix, a two-digit month and a day that matches the cell text, such as "05".
                String dateStr = compare_img_url_frontStr + calendarList.get(i).getEventMonth() + calendarList.get(i).getEventDay();
                eventDates.add(dateStr);
            }
        }
    }

    /**
     * Wraps super.onCreate in a start and end render timing under the slash-separated class name.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onCreate");
    }

    /**
     * Wraps super.onResume in the same start and end render timing.
     */
    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onResume");
    }

    /**
     * Wraps super.onStart in the same start and end render timing.
     */
    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(this.getClass().getName().replaceAll("\\.", "/"), "onStart");
    }
}
