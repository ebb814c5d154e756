/*
 * Pages through months in a 1000-page ViewPager whose page 500 stands for the starting year and
 * month, which arrive as strings. getItem turns a page index into a year and month through
 * HowYearAndMonth and stores them in the years and months arrays for getYear, getMonth and
 * getPageTitle. It then builds a CalendarFragment for that month. A page's entries read 0 until
 * getItem has run for it. beforSelect is static, so every new instance overwrites the value shared
 * by all instances.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alvobex.beautynus.api.MyCalendarDayObject;
import com.alvobex.beautynus.screen.menu.mypage.CalendarFragment;

import java.util.ArrayList;

public class CalendarPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Sets both the centre page and the array sizes: 500 * 2 gives pages 0 to 999.
     */
    public int              				baseIndex 	= 500;
    public int              				year;
    public int              				month;
    public int                             startYear;
    public int                             startMonth;
    public Context                         context;
    public int[]							years       = new int[baseIndex*2];
    public int[]							months      = new int[baseIndex*2];
    public ArrayList<MyCalendarDayObject>	calendarDays= null;
    public boolean        					isEnd       = false;
    public static String beforSelect = "";

    public CalendarPagerAdapter(FragmentManager fm, Context context, ArrayList<MyCalendarDayObject> days, String curYear, String curMonth, String beforeSelect) {
        super(fm);
        this.context = context;
        // Integer.valueOf throws NumberFormatException if the strings are not numeric.
        this.startMonth = Integer.valueOf(curMonth);
        this.startYear = Integer.valueOf(curYear);
        calendarDays = days;
        beforSelect = beforeSelect;
    }

    /**
     * The result goes into the year and month fields rather than being returned, so callers must
     * read them right after the call. With start year Y and month 3, index 502 gives month 3 -
     * (-2) = 5 in year Y. Index 489 gives 3 - 11 = -8, which wraps to month 4 of Y - 1.
     */
    public void HowYearAndMonth(int index, int startY, int startM) {
        int changeYear = startY;
        int changeMonth = startM;

        if(index > baseIndex) {
            changeYear = changeYear + ((index - baseIndex) / 12);
            // The remainder of the negative number (baseIndex - index) is negative, so the month
            // moves forward. With start month 3, index 511 gives 14, which then wraps to month 2
            // of the next year.
            changeMonth = changeMonth - ((baseIndex - index) % 12);

            if(changeMonth < 0) {
                changeYear --;
                changeMonth = 12+changeMonth;
            } else if (changeMonth > 12) {
                changeYear ++;
                changeMonth = changeMonth - 12;
            } else if (changeMonth == 0) {
                changeYear --;
                changeMonth = 12;
            }

        } else if(index < baseIndex){
            changeYear = changeYear - ((baseIndex - index) / 12);
            changeMonth = changeMonth - ((baseIndex - index) % 12);

            if(changeMonth < 0) {
                changeYear --;
                changeMonth = 12+changeMonth;
            } else if (changeMonth > 12) {
                changeYear ++;
                changeMonth = changeMonth - 12;
            } else if (changeMonth == 0) {
                changeYear --;
                changeMonth = 12;
            }

        } else if(index == baseIndex){

        } else {
            changeYear = 0;
            changeMonth = 0;
        }

        this.year = changeYear;
        this.month = changeMonth;
    }

    @Override
    public CalendarFragment getItem(int position) {
        HowYearAndMonth(position, startYear, startMonth);
        years[position] = year;
        months[position] = month;

        // isEnd becomes true once any page gets a nonzero year and month, and nothing here sets it
        // back to false.
        if(years[position] == 0 || months[position] == 0) {

        } else {
            isEnd = true;
        }

        CalendarFragment mCalendarFragment = new CalendarFragment();
        // The fragment returned by newInstance, not the blank one created above, is what the pager
        // uses. The start year is passed as a string.
        mCalendarFragment = mCalendarFragment.newInstance(context, year,month, calendarDays, String.valueOf(startYear));
        return mCalendarFragment;
    }

    @Override
    public int getCount() {
        return baseIndex*2;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page's fragment on notifyDataSetChanged.
        return CalendarPagerAdapter.POSITION_NONE;
    }

    public boolean getIsEnd() {
        return isEnd;
    }

    public String getYear(int position) {
        return String.valueOf(years[position]);
    }

    public String getMonth(int position) {
        return String.valueOf(months[position]);
    }

    @Override
    public String getPageTitle(int position) {
        // Months below 10 are zero-padded, so month 5 gives "Y.05" and month 11 gives "Y.11".
        if(months[position] < 10) {
            return years[position] + ".0"+ months[position];
        } else {
            return years[position] + "."+ months[position];
        }
    }


}
