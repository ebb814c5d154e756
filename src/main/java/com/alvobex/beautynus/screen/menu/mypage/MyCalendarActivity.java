/*
 * Shows a month calendar pager and, below it, the reservation events for one selected day, both
 * fetched by GET requests that carry the stored customer id. setFindById works out today's date,
 * or the date from an optional intent extra, and calls refreshCalendar. That starts loadCalendar
 * for the year and loadEventList for the day; each is an AsyncTask that parses JSON with Gson into
 * activity fields and updates views in onPostExecute. Month arrows move the ViewPager one page,
 * and onPageSelected reloads the year's data after a 2-second delay when the new page falls in
 * another year. The shared flags skipPageChange and canChangeMonth let the pager listener ignore
 * the pager's own reset and block a second month move while one is still pending.
 */
package com.alvobex.beautynus.screen.menu.mypage;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.CalendarPagerAdapter;
import com.alvobex.beautynus.adapter.MyCalendarRecyclerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.MyCalendarDayObject;
import com.alvobex.beautynus.api.MyCalendarEventListObject;
import com.alvobex.beautynus.api.MyCalendarEventObject;
import com.alvobex.beautynus.api.MyCalendarObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ActivityManager;
import com.alvobex.beautynus.utils.CustomNestedScrollView;
import com.alvobex.beautynus.utils.EventParticipateViewPager;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.RecyclerItemClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class MyCalendarActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * These static accessors let the anonymous listeners and tasks below read and write the
     * activity's fields through an explicit activity reference.
     */
    public static CustomNestedScrollView getScrollView(MyCalendarActivity obj) { return obj.scrollView; }
    public CustomNestedScrollView scrollView;
    public static boolean isSkipPageChange(MyCalendarActivity obj) { return obj.skipPageChange; }
    public static boolean setSkipPageChange(MyCalendarActivity obj, boolean set) { return obj.skipPageChange = set; }
    public static String getSelectedDate(MyCalendarActivity obj) { return obj.selectedDate; }
    public static TextView getDayText(MyCalendarActivity obj) { return obj.dayText; }
    public static Context getContext(MyCalendarActivity obj) { return obj.context; }
    public static RecyclerView getRecyclerView(MyCalendarActivity obj) { return obj.recyclerView; }
    public static RelativeLayout getNoDataLayout(MyCalendarActivity obj) { return obj.noDataLayout; }
    public static boolean setCanChangeMonth(MyCalendarActivity obj, boolean set) { return obj.canChangeMonth = set; }
    public static String getSelectedYear(MyCalendarActivity obj) { return obj.selectedYear; }
    public static String setSelectedYear(MyCalendarActivity obj, String set) { return obj.selectedYear = set; }
    public static void loadCalendarFor(MyCalendarActivity obj, String year, String month) { obj.loadCalendar(year, month); }

    public Context context;
    public View backButton;
    public TextView toolbarTitle;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public EventParticipateViewPager eventPager;

    /**
     * Year, month and day whose events are shown. setFindById overwrites all three before the
     * first request, so these initial values are never sent.
     */
    public int nowViewEvent_year = 0;
    public int nowViewEvent_month = 0;
    public int nowViewEvent_day = 50;
    public int todayYear;
    public int todayMonth;
    public int todayDay;
    public CalendarPagerAdapter calendarAdapter;
    public CalendarFragment fragment = null;
    public TextView dayText;
    public ImageView beforeMonthButton;
    public ImageView afterMonthButton;
    /**
     * The year whose calendar data was last requested; onPageSelected compares each selected
     * page's year against it to decide whether to reload.
     */
    public String selectedYear = "";
    /**
     * Starts true so that the first page selection after a new adapter is set is treated as the
     * pager's own reset rather than a user move.
     */
    public boolean skipPageChange = true;
    /**
     * The selected day as "yyyyMMdd"; it is passed to each new CalendarPagerAdapter.
     */
    public String selectedDate = "";
    /**
     * Cleared when an arrow starts a month move and set again by onPageSelected, so at most one
     * move is in flight.
     */
    public boolean canChangeMonth = true;
    public boolean firstResume = true;
    /**
     * Written on the AsyncTask worker threads and read in their onPostExecute callbacks.
     */
    public MyCalendarObject calendarResponse = null;
    public ArrayList<MyCalendarDayObject> dayList = new ArrayList<>();
    public MyCalendarEventObject eventResponse = null;
    public ArrayList<MyCalendarEventListObject> eventList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_calendar);
        TrackingHelper.logScreen("뷰티엔젤>나의 캘린더", "reservation");

        setFindById();
        setClickEvent();
        setListener();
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

        // The first resume is skipped because setFindById already ran refreshCalendar during
        // onCreate. Every later resume reloads both the calendar and the event list.
        if (firstResume) {
            firstResume = false;
        }
        else {
            refreshCalendar();
        }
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
    public void finishActivity() {
        super.finishActivity();
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        backButton.setOnClickListener(this);
        beforeMonthButton.setOnClickListener(this);
        afterMonthButton.setOnClickListener(this);
    }

    @Override
    public void setFindById() {
        super.setFindById();

        // This must be set here because setListener, which runs after setFindById in onCreate,
        // builds the item click listener with context.
        context = this;
        ActivityManager.getInstance().finishAllActivity();

        backButton = findViewById(R.id.back_btn);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText("나의 예약현황");

        recyclerView = findViewById(R.id.rv_my_calendar);
        noDataLayout = findViewById(R.id.rv_my_calendar_no_data);

        eventPager = findViewById(R.id.vp_my_calendar);
        eventPager.setPagingEnabled(false);

        beforeMonthButton = findViewById(R.id.iv_my_calendar_before_month);
        afterMonthButton = findViewById(R.id.iv_my_calendar_after_month);
        dayText = findViewById(R.id.tv_my_calendar_day);

        Calendar calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH) + 1;
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        nowViewEvent_year = todayYear;
        nowViewEvent_month = todayMonth;
        nowViewEvent_day = todayDay;
        // Builds "yyyyMMdd" by zero-padding one-digit parts. For example, 2024, 3 and 7 give
        // "2024" + "03" + "07" = "20240307".
        String nowViewTime = String.valueOf(nowViewEvent_year);
        if (String.valueOf(nowViewEvent_month).length() == 1) {
            nowViewTime += "0" + nowViewEvent_month;
        }
        else {
            nowViewTime += String.valueOf(nowViewEvent_month);
        }
        if (String.valueOf(nowViewEvent_day).length() == 1) {
            nowViewTime += "0" + nowViewEvent_day;
        }
        else {
            nowViewTime += String.valueOf(nowViewEvent_day);
        }
        selectedDate = nowViewTime;
        selectedYear = String.valueOf(todayYear);

        // An optional "yyyyMMdd" extra overrides today's date
        String date = "";
        // A missing extras bundle throws here; the catch leaves date as "", which the length check
        // below rejects.
        try {
            date = getIntent().getExtras().getString("date");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // A missing key gives null, and a value of any other length is ignored. For example,
        // "20240315" gives year 2024, month 3 and day 15, because parseInt drops the leading zero.
        if (date != null && date.length() == 8) {
            nowViewEvent_year = Integer.parseInt(date.substring(0, 4));
            nowViewEvent_month = Integer.parseInt(date.substring(4, 6));
            nowViewEvent_day = Integer.parseInt(date.substring(6));
            todayYear = nowViewEvent_year;
            todayMonth = nowViewEvent_month;
            todayDay = nowViewEvent_day;
            selectedDate = date;
            selectedYear = date.substring(0, 4);
        }

        scrollView = findViewById(R.id.nsv_my_calendar);
        // The scroll reset is posted so that it runs after the current layout pass rather than
        // before the content is measured.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                getScrollView(MyCalendarActivity.this).scrollTo(0, 0);
            }
        });

        // This is the initial load, which is why onResume skips its first call.
        refreshCalendar();
    }

    @Override
    public void setListener() {
        super.setListener();

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent detailIntent = new Intent(getContext(MyCalendarActivity.this), MyCalendarDetailActivity.class);
                // position indexes eventList, the list last parsed by loadEventList. That is the
                // list the current adapter was built from whenever the last load succeeded with
                // items.
                detailIntent.putExtra("data", eventList.get(position));
                startActivity(detailIntent);
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
            }
        }));

        eventPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // loadCalendar sets this flag before it jumps a fresh adapter to page 500. Only
                // that one selection is swallowed, and it re-enables the arrows.
                if (isSkipPageChange(MyCalendarActivity.this)) {
                    setSkipPageChange(MyCalendarActivity.this, false);
                    setCanChangeMonth(MyCalendarActivity.this, true);
                }
                else {
                    // This runs for a real month move: the adapter is refreshed, and the header
                    // shows the page title only when the adapter reports getIsEnd().
                    calendarAdapter.notifyDataSetChanged();
                    if (calendarAdapter.getIsEnd()) {
                        getDayText(MyCalendarActivity.this).setText(calendarAdapter.getPageTitle(position));
                    }

                    // Reload the calendar data once the page moves into another year
                    String pageYear = calendarAdapter.getYear(position);
                    if (!getSelectedYear(MyCalendarActivity.this).equals(pageYear)) {
                        // The Timer runs the task on its own thread after 2000 ms, and
                        // canChangeMonth stays false until then, so the arrows do nothing during
                        // the wait. For example, moving from a 2024 page to a 2025 page gives
                        // "2025", which differs from "2024", so loadCalendar("2025", month) runs 2
                        // seconds later.
                        Timer timer = new Timer();
                        TimerTask ttFunc = new TimerTask() {
                            @Override
                            public void run() {
                                loadCalendarFor(MyCalendarActivity.this, calendarAdapter.getYear(position), calendarAdapter.getMonth(position));
                                // selectedYear is updated right after the reload task is started,
                                // not when its response arrives.
                                setSelectedYear(MyCalendarActivity.this, calendarAdapter.getYear(position));
                                setCanChangeMonth(MyCalendarActivity.this, true);
                            }
                        };
                        timer.schedule(ttFunc, 2000);
                    }
                    else {
                        // Within the same year no reload is needed, so the arrows are re-enabled
                        // at once.
                        setCanChangeMonth(MyCalendarActivity.this, true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/mypage/MyCalendarActivity", "onClick");
        switch (v.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;

            case R.id.iv_my_calendar_before_month:
                // A second tap before onPageSelected has fired is ignored, which keeps rapid taps
                // from skipping several months or stacking reloads.
                if (canChangeMonth) {
                    canChangeMonth = false;
                    eventPager.setCurrentItem(eventPager.getCurrentItem() - 1);
                }
                break;

            case R.id.iv_my_calendar_after_month:
                if (canChangeMonth) {
                    canChangeMonth = false;
                    eventPager.setCurrentItem(eventPager.getCurrentItem() + 1);
                }
                break;

            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/mypage/MyCalendarActivity", "onClick");
    }

    /**
     * Reloads the year's calendar and the selected day's events in parallel tasks. The month is
     * passed unpadded (for example "3"), while the event date is zero-padded, as in "20240307".
     */
    public final void refreshCalendar() {
        loadCalendar(String.valueOf(nowViewEvent_year), String.valueOf(nowViewEvent_month));
        String selectDate = String.valueOf(nowViewEvent_year);
        if (String.valueOf(nowViewEvent_month).length() == 1) {
            selectDate += "0" + nowViewEvent_month;
        }
        else {
            selectDate += String.valueOf(nowViewEvent_month);
        }
        if (String.valueOf(nowViewEvent_day).length() == 1) {
            selectDate += "0" + nowViewEvent_day;
        }
        else {
            selectDate += String.valueOf(nowViewEvent_day);
        }
        loadEventList(selectDate);
    }

    /**
     * Changes the shown day and reloads only its events. The pager is not rebuilt, so the new
     * selectedDate reaches CalendarPagerAdapter only the next time loadCalendar creates one.
     */
    public void SelectEvent(int year, int month, int day) {
        nowViewEvent_year = year;
        nowViewEvent_month = month;
        nowViewEvent_day = day;
        String nowViewTime = String.valueOf(nowViewEvent_year);
        if (String.valueOf(nowViewEvent_month).length() == 1) {
            nowViewTime += "0" + nowViewEvent_month;
        }
        else {
            nowViewTime += String.valueOf(nowViewEvent_month);
        }
        if (String.valueOf(nowViewEvent_day).length() == 1) {
            nowViewTime += "0" + nowViewEvent_day;
        }
        else {
            nowViewTime += String.valueOf(nowViewEvent_day);
        }
        selectedDate = nowViewTime;
        loadEventList(nowViewTime);
    }

    /**
     * A new adapter is created on every call. date goes to MyCalendarRecyclerAdapter with the
     * list, and nested scrolling is turned off so the list scrolls with the outer scroll view.
     */
    public void initMyCalendarRecyclerView(ArrayList<MyCalendarEventListObject> myCalendarRecyclerItemDTOS, String date) {
        recyclerView.removeAllViews();
        recyclerView.setAdapter(new MyCalendarRecyclerAdapter(myCalendarRecyclerItemDTOS, this, date));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Requests one whole year of day data. month is not sent to the server; it is used only to
     * build the adapter and the header text.
     */
    public final void loadCalendar(final String year, final String month) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    String url = Common.AppMyCalYearList + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&searchYear=" + year;
                    String response = ReadURL.getJsonData(url);
                    Gson gson = new GsonBuilder().create();
                    // These fields are written on the worker thread and read in onPostExecute. If
                    // the request or parsing fails, calendarResponse is cleared so the old
                    // response is not reused.
                    calendarResponse = gson.fromJson(response, MyCalendarObject.class);
                    if (calendarResponse != null) {
                        dayList = calendarResponse.getList();
                    }
                }
                catch (Exception e) {
                    calendarResponse = null;
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    // If calendarResponse is null, getResultCode throws a NullPointerException,
                    // which is caught below. In that case no toast is shown and the old pager
                    // stays.
                    switch (calendarResponse.getResultCode()) {
                        case "200":
                            // This is set before the adapter change and the jump to page 500, so
                            // onPageSelected treats the resulting selection as a reset and only
                            // re-enables the arrows.
                            setSkipPageChange(MyCalendarActivity.this, true);
                            eventPager.removeAllViews();
                            calendarAdapter = new CalendarPagerAdapter(getSupportFragmentManager(), getApplicationContext(), dayList, year, month, getSelectedDate(MyCalendarActivity.this));

                            eventPager.setAdapter(calendarAdapter);
                            eventPager.setCurrentItem(500);
                            eventPager.setOffscreenPageLimit(1);

                            // The header reads "year.MM". For example, "2024" and "3" give
                            // "2024.03", while "2024" and "11" give "2024.11".
                            if (month.length() == 1) {
                                getDayText(MyCalendarActivity.this).setText(year + ".0" + month);
                            }
                            else {
                                getDayText(MyCalendarActivity.this).setText(year + "." + month);
                            }
                            break;

                        default:
                            // Any other result code shows the error toast and leaves the current
                            // pager and adapter in place.
                            Toast.makeText(getContext(MyCalendarActivity.this), getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Shows progress before the request and hides it in onPostExecute before any branch, so the
     * hide happens even when the result is an error.
     */
    public final void loadEventList(final String date) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // searchDate is the "yyyyMMdd" string built by refreshCalendar or SelectEvent.
                    String url = Common.AppMyCalEventList + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&searchDate=" + date;
                    String response = ReadURL.getJsonData(url);
                    Gson gson = new GsonBuilder().create();
                    eventResponse = gson.fromJson(response, MyCalendarEventObject.class);
                    // If eventResponse is null, this throws, and the catch clears the response and
                    // the list.
                    eventList = eventResponse.getList();
                }
                catch (Exception e) {
                    eventResponse = null;
                    eventList = new ArrayList<>();
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    hideProgress();
                    // The branch is decided by the result code of the event response. An empty
                    // list shows the no-data layout and hides the
                    // list.
                    switch (eventResponse == null ? "" : eventResponse.getResultCode()) {
                        case "200":
                            // A successful response with no events shows the no-data layout
                            // without a toast.
                            if (eventList.size() == 0) {
                                getRecyclerView(MyCalendarActivity.this).removeAllViews();
                                getNoDataLayout(MyCalendarActivity.this).setVisibility(View.VISIBLE);
                                getRecyclerView(MyCalendarActivity.this).setVisibility(View.GONE);
                            }
                            else {
                                initMyCalendarRecyclerView(eventList, date);
                                getNoDataLayout(MyCalendarActivity.this).setVisibility(View.GONE);
                                getRecyclerView(MyCalendarActivity.this).setVisibility(View.VISIBLE);
                            }
                            break;

                        // This branch also handles failed requests, because a null eventResponse
                        // switches on "". It clears the list, shows the no-data layout and shows
                        // the error toast.
                        default:
                            getRecyclerView(MyCalendarActivity.this).removeAllViews();
                            getNoDataLayout(MyCalendarActivity.this).setVisibility(View.VISIBLE);
                            getRecyclerView(MyCalendarActivity.this).setVisibility(View.GONE);
                            Toast.makeText(getContext(MyCalendarActivity.this), getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }
}
