package com.alvobex.beautynus.utils;

import android.text.TextUtils;
import android.util.Log;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <pre>
 * DateUtil.java
 * 날짜 처리
 * </pre>
 */
public class DateUtil {

    /**
     * Whole days from begin to end, both yyyyMMdd; the result is negative when end is earlier. For
     * example, 20240101 to 20240111 gives 10. The millisecond gap is divided and truncated toward
     * zero, so a gap that is not a whole number of 24-hour days rounds toward zero.
     */
    public long diffOfDate(String begin, String end) throws Exception
    {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat f2 = new SimpleDateFormat("yyyyMMdd");
        Date beginDate = f.parse(begin);
        Date endDate = f2.parse(end);

        long diff = endDate.getTime() - beginDate.getTime();
        // One day is 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits in an int before it is
        // widened against the long diff.
        long diffDays = diff / (24 * 60 * 60 * 1000);

        return diffDays;
    }

    /**
     * Returns February's length as text: "29" in a Gregorian leap year, otherwise "28". For
     * example, 2000 gives "29" and 1900 gives "28".
     */
    public String leapYear(int year){
        String leapYearValue = "";

        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            leapYearValue = "29";
        }else{
            leapYearValue = "28";
        }

        return leapYearValue;
    }

    /**
     * Returns the day after date, as yyyyMMdd. Calendar handles month and year rollover, so
     * 20231231 gives 20240101.
     */
    public String getDate(String date){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        Date beginDate = null;
        try {
            beginDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(beginDate);
        cal.add(Calendar.DATE, 1);

        return sdf.format(cal.getTime());
    }

    public int getWeek(String date){
        int week = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        Date beginDate = null;
        try {
            beginDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(beginDate);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        week = cal.get(Calendar.DAY_OF_WEEK);

        return week;
    }


    /**
     * 오늘 날짜에 지정한 일수를 더해 yyyyMMdd 형식으로 리턴한다.
     *
     * @return 계산된 날짜
     */
    public static String addDay(int day) {
        return addDayPattern("yyyyMMdd", day);
    }

    public static String addDay(String date, int day){
        return addYearMonthDay(date, 0, 0, day);
    }

    /**
     * Calendar.add clamps to the last valid day of the target month, so addMonth("20240131", 1)
     * gives "20240229".
     */
    public static String addMonth(String date, int month){
        return addYearMonthDay(date, 0, month, 0);
    }

    public static String addYear(String date, int year){
        return addYearMonthDay(date, year, 0, 0);
    }

    public static String addDayPattern(String pattern, int day) {
        return formatDateWithOffset(pattern, 0, 0, day);
    }

    /**
     * 현재 날짜에 년, 월, 일을 더해 지정한 포맷의 문자열로 리턴한다.
     */
    public static String formatDateWithOffset(String pattern, int year, int month, int day) {

        // Offsets are applied in the order year, month, day, and the order matters at month ends.
        // From 2024-01-30, +1 month then +1 day gives 2024-03-01, while day first would give
        // 2024-02-29.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());

        if (year != 0) cal.add(Calendar.YEAR, year);
        if (month != 0) cal.add(Calendar.MONTH, month);
        if (day != 0) cal.add(Calendar.DATE, day);

        return sdf.format(cal.getTime());
    }

    /**
     * 지정한 날짜 문자열이 유효한 날짜인지 확인한다.
     *
     * @return 유효한 날짜(true)
     */
    public static boolean isValidDate(String date) {

        // normalizeDate throws IllegalArgumentException for null or a wrong length instead of
        // letting this method return false.
        date = normalizeDate(date);

        return isValidYearMonthDay(date.substring(0,4), date.substring(4,6), date.substring(6));
    }

    /**
     * True only when the date falls on weekday week (Calendar.DAY_OF_WEEK, 1 = Sunday) and also
     * passes matchesDate.
     */
    public static boolean validDate(String date, int week) {

        String normDate = normalizeDate(date);

        Calendar cal = Calendar.getInstance();
        // The fields are set on a Calendar that holds the current instant, so the time of day is
        // kept. The lenient calendar normalizes out-of-range values when get is called.
        cal.set(Calendar.YEAR,  Integer.parseInt(normDate.substring(0,4)));
        cal.set(Calendar.MONTH, Integer.parseInt(normDate.substring(4,6))-1);
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(normDate.substring(6,8)));

        int nDate = cal.get(Calendar.DAY_OF_WEEK);
        boolean valid = true;

        if (nDate != week) {
            valid = false;
        }else {
            // The original argument is passed here, not normDate, because matchesDate compares
            // against exactly what was given.
            valid = matchesDate(date);
        }
        return valid;
    }

    /**
     * 년, 월, 일로 지정한 날짜를 계산하여 문자열로 리턴한다.
     *
     * @param DateYYYYMMDD
     * 지정한 날짜 문자열(8자리)
     * @param year
     * 지정한 년에 더할 숫자
     * @param month
     * 지정한 월에 더할 숫자
     * @param day
     * 지정한 일에 더할 숫자
     * @return 지정한 날짜와 형식의 데이터가 리턴
     */
    public static String addYearMonthDay(String DateYYYYMMDD, int year, int month, int day){

        // 문자열 yyyyMMdd 형식 체크
        DateYYYYMMDD = normalizeDate(DateYYYYMMDD);

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 20240230
            // rolls over to 20240301 instead of throwing.
            cal.setTime(sdf.parse(DateYYYYMMDD));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Invalid date format: " + DateYYYYMMDD);
        }

        if (year != 0) cal.add(Calendar.YEAR, year);
        if (month != 0) cal.add(Calendar.MONTH, month);
        if (day != 0) cal.add(Calendar.DATE, day);

        return sdf.format(cal.getTime());
    }

    /**
     * 지정한 날짜에 년, 월, 일을 더한 날짜의 요일을 영문 약어로 리턴
     *
     * @param date
     * 지정한 날짜 문자열(8자리)
     * @return 요일 영문 약어
     */
    public static String addYMDtoWeek(String date, int year, int month, int day){

        // Locale.ENGLISH makes the "E" pattern yield a three-letter English abbreviation such as
        // "Mon".
        date = addYearMonthDay(normalizeDate(date), year, month, day);
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

        try {
            cal.setTime(sdf.parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Invalid date format: " + date);
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E", Locale.ENGLISH);

        return simpleDateFormat.format(cal.getTime());
    }

    /**
     * 년, 월, 일, 시, 분으로 지정한 날짜시간을 계산하여 문자열로 리턴한다.
     *
     * @param DateYYYYMMDD
     * 지정한 날짜 문자열(8자리 또는 10자리)
     * @param time
     * 지정한 시간 문자열(HHmm 또는 HH:mm)
     * @param year
     * 지정한 년에 더할 숫자
     * @param month
     * 지정한 월에 더할 숫자
     * @param day
     * 지정한 일에 더할 숫자
     * @param hour
     * 지정한 시에 더할 숫자
     * @param minute
     * 지정한 분에 더할 숫자
     * @param pattern
     * 변환되어 출력 할 날짜의 형식
     * @return 지정한 패턴으로 날짜 반환
     */
    public static String addYMDtoDayTime(String DateYYYYMMDD, String time, int year, int month, int day, int hour, int minute, String pattern){

        // 문자열 yyyyMMdd 형식 체크
        DateYYYYMMDD = normalizeDate(DateYYYYMMDD);
        time = normalizeTime(time);
        // The year, month and day offsets are applied first. The shifted date is then joined with
        // time as yyyyMMddHHmm, and only after that are the hour and minute offsets added.
        DateYYYYMMDD = formatDateTime(addYearMonthDay(DateYYYYMMDD, year, month, day), time, "yyyyMMddHHmm");

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);

        try {
            cal.setTime(sdf.parse(DateYYYYMMDD));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Invalid date format: " + DateYYYYMMDD);
        }

        // Adding to Calendar.HOUR moves the instant by whole hours, the same as HOUR_OF_DAY would.
        // For example, 23:30 plus 1 hour lands at 00:30 the next day.
        if (hour != 0) cal.add(Calendar.HOUR, hour);
        if (minute != 0) cal.add(Calendar.MINUTE, minute);

        sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);

        return sdf.format(cal.getTime());
    }

    /**
     * 현재날짜
     *
     * @return the current data time
     */
    public static String getCurrentDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String time = simpleDateFormat.format(Calendar.getInstance().getTime());
        return time;
    }

    /**
     * 현재날짜
     *
     * @return the current data time
     */
    public static String getCurrentDataTime() {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        // 시간 포맷으로 만든다.
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy.MM.dd HH");
        // Precision stops at the hour, for example "2024.03.05 14".
        String strTime = sdfNow.format(new Date(System.currentTimeMillis()));
        return strTime;
    }

    /**
     * 오늘날짜 (구분자 포함)
     *
     * @param delimiter
     * the delimiter
     * @return the today
     */
    public static String getTodayWithDelimiter(String delimiter) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Month and day are zero-padded to two digits and the year is not padded. With "-", the
        // result looks like "2024-03-05".
        String sMonth = (month < 10 ? "0" + month : Integer.toString(month));
        String sDay = (day < 10 ? "0" + day : Integer.toString(day));
        return year + delimiter + sMonth + delimiter + sDay;
    }

    /**
     * 오늘날짜
     *
     * @return the today
     */
    public static String getToday() {
        return getTodayWithDelimiter("");
    }

    /**
     * 오늘날짜 (지정한 포맷)
     *
     * @param format
     * the format
     * @return the today
     */
    public static String getToday(String format) {
        // The pattern is applied with the default locale and time zone.
        return new SimpleDateFormat(format).format(Calendar.getInstance().getTime());
    }

    /**
     * 현재날짜(시간포함)
     *
     * @param delimiter
     * the delimiter
     * @return the current date time
     */
    public static String getCurrentDateTime(String delimiter) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        String sMonth = (month < 10 ? "0" + month : Integer.toString(month));
        String sDay = (day < 10 ? "0" + day : Integer.toString(day));
        String sHour = (hour < 10 ? "0" + hour : Integer.toString(hour));
        String sMin = (minute < 10 ? "0" + minute : Integer.toString(minute));
        // The delimiter goes only between the date parts, and the time follows the day directly.
        // With "-", 14:07 on 2024-03-05 gives "2024-03-051407".
        String sCurrentDate = year + delimiter + sMonth + delimiter + sDay + sHour + sMin;
        return sCurrentDate;
    }

    /**
     * 현재년
     *
     * @return the current year
     */
    public static String getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        return Integer.toString(year);
    }

    /**
     * 현재월
     *
     * @return the current month
     */
    public static String getCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        return (month < 10 ? "0" + month : Integer.toString(month));
    }

    /**
     * 현재일
     *
     * @return the current day
     */
    public static String getCurrentDay() {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return (day < 10 ? "0" + day : Integer.toString(day));
    }

    /**
     * 이전년
     *
     * @return the prev year
     */
    public static String getPrevYear() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR) - 1;
        return Integer.toString(year);
    }

    /**
     * 현재년의 주의 수를 가져온다.
     *
     * @return the prev year of week
     */
    public static String getCurrentPrevYearOfWeek() {
        Calendar cal = Calendar.getInstance();
        // WEEK_OF_YEAR minus one, so a date in the first week yields "0". Week numbering follows
        // the default locale's first day of week and minimal days.
        int week = cal.get(Calendar.WEEK_OF_YEAR) - 1;
        return Integer.toString(week);
    }

    /**
     * 년에 대한 마지막 주의 수를 가져온다.
     * (12월 24일이 속한 주의 수)
     *
     * @return the prev year of week
     */
    public static String getLastYearOfWeek(String year) throws Exception{
        Calendar cal = Calendar.getInstance();
        // Month 11 is December, because Calendar months start at 0. December 24 is at least a week
        // before year end, so it is never counted in week 1 of the next year, as December 31 can
        // be.
        cal.set(Integer.parseInt(year), 11, 24);
        int week = cal.get(Calendar.WEEK_OF_YEAR) ;
        return Integer.toString(week);
    }

    /**
     * 윤년 계산
     *
     * @param year
     * the year
     * @return true, if is leap year
     */
    public static boolean isLeapYear(int year) {
        return ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) ? true : false;
    }

    /**
     * 해당 날짜가 속한 월의 마지막 일을 리턴한다.
     *
     * @param year
     * 날짜 문자열
     * @return the last day
     */
    public static int getLastDay(String year) throws Exception {
        // Despite the parameter name, this takes a full date; any day in the month gives the same
        // answer. For example, "20240215" returns 29.
        year = normalizeDate(year);
        Calendar cal = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        cal.setTime(sdf.parse(year));

        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        return maxDay;
    }

    /**
     * 해당 월에 대한 시작 요일을 가져온다.
     * 1일로 고정해서.
     *
     * @param yearmonth
     * the yearmonth
     * @return the start day num
     */
    public static int getStartDayNum(String yearmonth) throws Exception {
        Calendar cal = Calendar.getInstance();

        // Needs at least six leading characters in the form yyyyMM. The returned value is
        // DAY_OF_WEEK of the 1st, where 1 = Sunday.
        int year = Integer.parseInt(yearmonth.substring(0, 4));
        int month = Integer.parseInt(yearmonth.substring(4, 6));
        int date = 1;
        cal.set(year, month - 1, date);
        int week = cal.get(Calendar.DAY_OF_WEEK);

        return week;
    }

    /**
     * 날짜 형식 체크
     *
     * @param year
     * 년
     * @param month
     * 월
     * @param day
     * 일
     * @return true, if is valid date
     */
    public static boolean isValidYearMonthDay(String year, String month, String day) {
        // The date is validated by a round trip. A lenient parse rolls "2023.02.30" to 2023.03.02,
        // the formatted text no longer matches, and the result is false. Month and day must be
        // zero-padded to match. Any exception, including one from null parts, returns false.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            String tmp = sdf.format(sdf.parse(year + "." + month + "." + day));
            return tmp.equalsIgnoreCase(year + "." + month + "." + day);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * yyyyMMdd : MM/dd/yyyy 형태로 변환
     */
    public static String dateFormat(String strDate) throws Exception {
        // Expects at least eight characters with no separators: "20240305" becomes "03/05/2024".
        String year = strDate.substring(0,4);
        String month = strDate.substring(4,6);
        String day = strDate.substring(6,8);

        return month + "/" +day +"/" +year;
    }

    /**
     * 지정한 포멧으로 날짜 반환
     *
     * @param date
     * the date
     * @param format
     * the format
     * @return the date formatter
     */
    public static String getDateFormatter(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * Gets the str to date.
     *
     * @param dateStr
     * the date str
     * @param format
     * the format
     * @return the str to date
     * @throws Exception
     * the exception
     */
    public static Date getStrToDate(String dateStr, String format) throws Exception {
        Date newDate = new SimpleDateFormat(format).parse(dateStr);
        return newDate;
    }

    /**
     * Gets the date to unix time.
     *
     * @param format
     * the format
     * @param dateStr
     * the date str
     * @return the date to unix time
     * @throws Exception
     * the exception
     */
    public static long getDateToUnixTime(String format, String dateStr) throws Exception {
        Date newDate = new SimpleDateFormat(format).parse(dateStr);
        // Converts to whole seconds since the epoch; the milliseconds are dropped by truncation.
        long unixTime = ((newDate.getTime()) / 1000);
        return unixTime;
    }

    /**
     * Gets the unix time to date.
     *
     * @param format
     * the format
     * @param unixTime
     * the unix time
     * @return the unix time to date
     * @throws Exception
     * the exception
     */
    public static String getUnixTimeToDate(String format, long unixTime) throws Exception {
        // The seconds are multiplied back to milliseconds in long arithmetic before the Date is
        // built.
        Date newDate = new Date(unixTime * 1000);
        return new SimpleDateFormat(format).format(newDate);
    }

    /**
     * 올바른 날짜 형식으로 변환(null체크 및 구분자 제거)
     *
     * @param date
     * the date
     * @return the string
     */
    public static String normalizeDate(String date) {
        // Only null and trimmed lengths other than 8 or 10 are rejected here; the content is not
        // checked.
        if (date == null || (date.trim().length() != 8 && date.trim().length() != 10)) {
            throw new IllegalArgumentException("Invalid date format: " + date);
        }

        if(date.length() == 10) {
            //10자리 (2020.01.01 OR 2020-01-01)인 경우
            date = StringUtil.removeMinusChar(date); date = StringUtil.removeDotChar(date);      //'.'구분자 제거한 날짜 형식으로 변경
        }

        return date;
    }

    /**
     * 지정한 날짜가 실제 달력의 날짜와 일치하는지 여부 확인
     *
     * @param date
     * the date
     * @return true, if successful
     */
    public static boolean matchesDate(String date) {
        // The comparison is against the argument as given, so only an eight-digit yyyyMMdd input
        // can return true.
        String normDate = normalizeDate(date); //null체크 포함

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR,  Integer.parseInt(normDate.substring(0,4))  ); //x년
        cal.set(Calendar.MONTH, Integer.parseInt(normDate.substring(4,6))-1); // x월 : 0부터 시작함. 0이면 1월
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(normDate.substring(6,8))); //x일

        String year  = String.valueOf(cal.get(Calendar.YEAR));
        String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
        String day   = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));

        // Left-pads by prefixing zeros and keeping the tail. For example, ("00" +
        // "3").substring(1) gives "03", and the year is padded to four digits.
        year  = ("0000" + year) .substring(year.length());
        month = ("00" + month).  substring(month.length());
        day   = ("00" + day).    substring(day.length());


        return date.equals(year+month+day);
    }

    /**
     * 올바른 시간 형식으로 변환(null체크 및 ':' 제거)
     *
     * @param time
     * the time
     * @return the string
     */
    public static String normalizeTime(String time) {
        // A five-character "HH:mm" has its colon removed, giving "HHmm".
        if (time.length() == 5) {
            time = StringUtil.remove(time, ':');
        }

        if (time == null || time.trim().length() != 4){
            throw new IllegalArgumentException("Invalid time format: " + time);
        }
        return time;
    }

    /**
     * 올바른 시간 형식과 실제시간 데이터가 일치하는지 확인
     *
     * @param time
     * the time
     * @return true, if successful
     */
    public static boolean validTime(String time) {
        // The lenient Calendar rolls "2460" to 00:00, which formats as "0000" and fails the
        // comparison. Since the comparison uses the original argument, the "HH:mm" form returns
        // false.
        String normTime = normalizeTime(time); //null체크 포함

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(normTime.substring(0,2)));
        cal.set(Calendar.MINUTE,      Integer.parseInt(normTime.substring(2,4)));

        String hour  = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        String min   = String.valueOf(cal.get(Calendar.MINUTE));

        hour  = ("00" + hour).substring(hour.length());
        min   = ("00" + min). substring(min.length());


        return time.equals(hour+min);
    }

    /**
     * 날짜와 시간을 지정된 포맷으로 변환하여 리턴한다.
     *
     * @param date
     * 날짜 문자열(yyyyMMdd 또는 yyyy-MM-dd 또는 yyyy.MM.dd)
     * @param time
     * 시간 문자열(HHmm 또는 HH:mm)
     * @param pattern
     * 변환되어 출력 할 날짜와 시간 형식
     * @return 문자열로 포맷된 날짜와 시간 정보
     */

    public static String formatDateTime(String date, String time, String pattern) {

        date = normalizeDate(date); // 문자열 체크
        time = normalizeTime(time);

        // Seconds and milliseconds are left as the current instant's values, so a pattern
        // containing ss shows the current seconds.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR,      Integer.parseInt(date.substring(0,4)));
        cal.set(Calendar.MONTH,     Integer.parseInt(date.substring(4,6))-1);
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date.substring(6,8)));
        cal.set(Calendar.HOUR_OF_DAY,  Integer.parseInt(time.substring(0,2)));
        cal.set(Calendar.MINUTE,      Integer.parseInt(time.substring(2,4)));

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);

        return sdf.format(cal.getTime());
    }

    /**
     * 사용자에 의해 수정 할 수 있는 날짜와 그 형식을 정의 할 수 있다.
     * 적용할 날짜 형식은 3가지
     * 1. yyyyMMdd (10000101)
     * 2. yyyy-MM-dd (2017-09-10)
     * 3. yyyy.MM.dd (2017.09.10)
     *
     * @param date
     * 날짜 문자열(8자리 또는 10자리(yyyy-MM-dd))
     * @param delimiter
     * 출력 할 날짜 형식 구분자
     * @return 사용자에 의해 수정 할 수 있는 날짜와 그 형식을 정
     */
    public static String formatDate(String date, String delimiter) {
        // A zero part truncates the output: a year of "0000" gives "", and a month of "00" gives
        // the year alone. For example, "20240300" with "." gives "2024.03".
        date = normalizeDate(date).trim();
        // 날짜포맷 체크
        if (date.length() == 8) { // yyyyMMdd 형식으로 여부 체크
            String year  = date.substring(0,4);
            if (year.equals("0000")) return "";

            String month = date.substring(4,6);
            if (month.equals("00")) return year;

            String day   = date.substring(6,8);
            if (day.equals("00")) return year+delimiter+month;

            return year+delimiter+month+delimiter+day;

        } else if (date.length() == 6) { // yyyyMM 형식으로 여부 체크
            String year  = date.substring(0,4);
            if (year.equals("0000")) return "";

            String month = date.substring(4,6);
            if (month.equals("00")) return year;

            return year+delimiter+month;

        } else if (date.length() == 4) { // yyyy 형식으로 여부 체크
            String year  = date.substring(0,4);
            if (year.equals("0000")) return "";

            return year;

        } else {
            return "";
        }
    }
    /**
     * 문자열 형태로 되어 있는 날짜 데이터를 월.일   시:분 형태로 표시
     *
     * @param yyyyMMddHHmm
     * 년월일시분
     * @return String
     */
    public static String formatDateMMDDhhmm(String yyyyMMddHHmm) {
        // Needs at least 12 characters. For example, "202403051407" becomes "03.05\n14:07".
        return yyyyMMddHHmm.substring(4,6) + "." + yyyyMMddHHmm.substring(6,8) + "\n" + yyyyMMddHHmm.substring(8,10) + ":" + yyyyMMddHHmm.substring(10,12);
    }

    /**
     * 문자열 형태로 되어 있는 날짜 데이터를 년.월.일 시:분 형태로 표시
     *
     * @param yyyyMMddHHmm
     * 구분자가 포함된 년월일시분 (yyyy-MM-dd HH:mm)
     * @return String
     */
    public static String formatDateYYYYMMDDhhmm(String yyyyMMddHHmm) {
        // Reads fixed positions and expects separators at indices 4, 7, 10 and 13. For example,
        // "2024-03-05 14:07" becomes "2024.03.05 14:07".
        return yyyyMMddHHmm.substring(0,4) + "." + yyyyMMddHHmm.substring(5,7) + "." + yyyyMMddHHmm.substring(8,10) + " " + yyyyMMddHHmm.substring(11,13) + ":" + yyyyMMddHHmm.substring(14,16);
    }

    /**
     * 문자열 형태로 되어 있는 날짜 데이터를 년.월.일 시:분:초 형태로 표시
     *
     * @param yyyyMMddHHmmss
     * 년월일시분초
     * @return String
     */
    public static String formatDateYYYYMMDDhhmmss(String yyyyMMddHHmmss) {
        // For example, "20240305140709" becomes "2024.03.05 14:07:09".
        return yyyyMMddHHmmss.substring(0,4) + "." + yyyyMMddHHmmss.substring(4,6) + "." + yyyyMMddHHmmss.substring(6,8) + " " + yyyyMMddHHmmss.substring(8,10) + ":" +  yyyyMMddHHmmss.substring(10,12) + ":" +  yyyyMMddHHmmss.substring(12,14);
    }

    /**
     * 사용자에 위해 수정 할 수 있는 시간와 그 형식을 정의 할 수 있다.
     *
     * @param time
     * 시간 문자열
     * @param delimiter
     * 출력 할 시간 형식 구분자
     * @return 사용자에 위해 수정 할 수 있는 시간와 그 형식을 정의
     */
    public static String formatTime(String time, String delimiter) {
        time = normalizeTime(time);
        return time.substring(0,2)+delimiter+time.substring(2,4);
    }

    /**
     * Gets the http date.
     *
     * @param time
     * the time
     * @return the http date
     */
    public static String getHttpDate(long time) {
        return toHttpDate(new Date(time));
    }

    /**
     * Gets the http date.
     *
     * @return the http date
     */
    public static String getHttpDate() {
        return toHttpDate(new Date());
    }

    /**
     * To http date.
     *
     * @param date
     * the date
     * @return the string
     */
    public static String toHttpDate(Date date) {
        // Produces the HTTP date form "Tue, 05 Mar 2024 05:07:09 GMT". Locale.US keeps the day and
        // month names in English, and the zone is forced to GMT.
        SimpleDateFormat httpDf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        httpDf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return httpDf.format(date);
    }

    /**
     * 범위 구간(시작 - 끝 날짜)에서 임의의 날짜 만들기 - begin : 시작 날짜 - end : 끝 날짜
     *
     * @param begin
     * the begin
     * @param end
     * the end
     * @return String dateStr; // yyyyMMdd 형식의 날짜
     */
    public static String getRandomDate(String begin, String end) {

        String beginDate = normalizeDate(begin);
        String endDate = normalizeDate(end);

        // yyyy MM dd 값을 begin에서 추출
        int	bYear	= Integer.parseInt(beginDate.substring(0,4)),
                b_month = Integer.parseInt(beginDate.substring(4,6)),
                bDate	= Integer.parseInt(beginDate.substring(6,8)),
                // yyyy MM dd 값을 end에서 추출
                eYear	= Integer.parseInt(endDate.substring(0,4)),
                e_month = Integer.parseInt(endDate.substring(4,6)),
                eDate	= Integer.parseInt(endDate.substring(6,8));

        // begin Calendar
        GregorianCalendar gBegin = new GregorianCalendar(bYear, b_month-1, bDate, 0, 0);
        // end Calendar
        GregorianCalendar gEnd = new GregorianCalendar(eYear, e_month-1, eDate, 23, 59);

        // Calendar 인스턴스에서 밀리세컨으로 시간을 추출하여 차를 구함
        // 그 시간차 범위의 난수를 begin 시간에 더함
        if (gEnd.getTimeInMillis() >= gBegin.getTimeInMillis()) { //입력값 비교

            long GAP_TIME = gEnd.getTimeInMillis() - gBegin.getTimeInMillis();
            SecureRandom random = new SecureRandom();
            // >>> 1 clears the sign bit so the remainder is never negative. % (GAP_TIME+1) then
            // gives an offset from 0 to GAP_TIME inclusive.
            long dateTimeStemp = (random.nextLong() >>> 1 ) % (GAP_TIME+1) + gBegin.getTimeInMillis();

            // Calendar 인스턴스에 계산된 랜덤한 밀리세컨 값을 전달하여 Calendar 인스턴스 재생성
            GregorianCalendar feedbackCal = new GregorianCalendar();
            // SimpleDateFormat 인스턴스 생성
            SimpleDateFormat feedbackSdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            //GregorianCalendarInstance에 Millis 초를 적용함
            feedbackCal.setTimeInMillis(dateTimeStemp);
            // 랜덤한 캘린더 인스턴스의 날짜정보를 문자열로 변환
            String dateStr = feedbackSdf.format(feedbackCal.getTime());

            return dateStr;

        }else {
            throw new IllegalArgumentException("Invalid input date : " + begin + "~" + end);
        }

    }

    /**
     * 요일 영문 약어의 한글 값을 리턴한다.
     *
     * @param str
     * 요일 영문 약어(SUN, MON, TUE, WED, THR, FRI, SAT)
     * @return 일요일 ~ 토요일 중 하나, 해당 없으면 null
     */
    public static String convertWeek(String str) {
        // Matching is exact and case-sensitive, and the key for Thursday is "THR". Any other value
        // returns null, and a null argument throws NullPointerException.
        String result = null;

        if( str.equals("SUN") ) {
            result = "일요일";
        }
        else if( str.equals("MON") ) {
            result = "월요일";
        }
        else if( str.equals("TUE") ) {
            result = "화요일";
        }
        else if( str.equals("WED") ) {
            result = "수요일";
        }
        else if( str.equals("THR") ) {
            result = "목요일";
        }
        else if( str.equals("FRI") ) {
            result = "금요일";
        }
        else if( str.equals("SAT") ) {
            result = "토요일";
        }
        return result;
    }
    public static String getAgeStr(String years) {
        if(TextUtils.isEmpty(years)) return "";

        Calendar cal = Calendar.getInstance();
        String ageStr = "";
        int age = 0;

        int yearChar = Integer.parseInt(years);
        int thisYear = cal.get(Calendar.YEAR);
        // Age counts the birth year as 1: born 1990, in 2024 gives 35, which produces "30대 중반". A
        // non-numeric years throws NumberFormatException.
        age = (thisYear - yearChar) + 1;
        int ageTen = age / 10;
        ageStr = ageTen + "0대 ";
        switch (age % 10) {
            case 0:
            case 1:
            case 2:
            case 3:
                ageStr += "초반";
                break;
            case 4:
            case 5:
            case 6:
                ageStr += "중반";
                break;
            case 7:
            case 8:
            case 9:
                ageStr += "후반";
                break;
            default:
                break;
        }

        return ageStr;
    }

    public static String convertDate(String str_date, String str_src_format, String str_target_format, String str_time_zone){

        // A blank source pattern defaults to yyyyMMddHHmmss and a blank target to yyyy-MM-dd
        // HH:mm:ss. For example, "20240305140709" becomes "2024-03-05 14:07:09". A parse failure
        // returns "".
        if(StringUtil.isNullToString(str_date).trim().equals("")) return  "";

        if(StringUtil.isNullToString(str_src_format).trim().equals(""))
            str_src_format = "yyyyMMddHHmmss";

        if(StringUtil.isNullToString(str_target_format).trim().equals(""))
            str_target_format = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat sdf = null;
        Date parseDate = null;

        try {

            sdf = new SimpleDateFormat(str_src_format, Locale.getDefault());
            parseDate = sdf.parse(str_date);

            sdf = new SimpleDateFormat(str_target_format, Locale.getDefault());

            if(!StringUtil.isNullToString(str_time_zone).trim().equals(""))
                sdf.setTimeZone(TimeZone.getTimeZone(str_time_zone));

        } catch (Exception e) {
            e.printStackTrace();
        }

        if(sdf == null || parseDate == null || sdf.format(parseDate) == null){
            return "";
        }else{
            return sdf.format(parseDate);
        }

    }
    public static Calendar addDayToDate(int iDay) {
        return getCalendarAfterDays(iDay);
    }

    /**
     * Returns the current instant shifted by whole days; the time of day is kept.
     */
    public static Calendar getCalendarAfterDays(int iDays) {
        Calendar cal = Calendar.getInstance();
        if(iDays != 0)cal.add(Calendar.DATE, iDays);
        return cal;
    }

    public static int datetoInt(String date){
        // "2024.03.05" or "20240305" gives 20240305.
        date = formatDateTime(date, "0000", "yyyyMMdd");
        return Integer.parseInt(date);
    }

    public static int timetoInt(String time){
        String date = "00000101";
        // The result is parsed as an int, so the leading zero is lost: "09:30" gives 930.
        date = formatDateTime(date, time, "HHmm");
        return Integer.parseInt(date);
    }

    /**
     * 지정한 두 날짜의 차이 일수를 가져온다.
     *
     * @param date1
     * @param date2
     * @return int
     */
    public static int getDaysDiff(String date1, String date2)  {

        // The result is date2 minus date1, and it is positive when date2 is later. The strings are
        // normalized first, so null or a wrong length throws IllegalArgumentException before
        // validation.
        String normDate1 = normalizeDate(date1);
        String normDate2 = normalizeDate(date2);

        if(isValidDate(date1) == false || isValidDate(date2) == false) {
            throw new IllegalArgumentException("Invalid date format: args[0]="+date1+" args[1]="+date2);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date dt1;
        Date dt2;
        try {
            dt1 = sdf.parse(normDate1);
            dt2 = sdf.parse(normDate2);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Invalid date format: args[0]="+normDate1+" args[1]="+normDate2);
        }

        // Converts to days since the epoch: ms ÷ 3,600,000 gives hours, ÷ 24 gives days. For
        // example, 20240301 and 20240305 differ by 4.
        int nDiff1 = (int)(dt1.getTime()/(60*60*1000)/24); // 시작일의 절대일수를 구한다.
        int nDiff2 = (int)(dt2.getTime()/(60*60*1000)/24); // 기준일의 절대일수를 구한다.

        return (nDiff2-nDiff1);
    }

    /**
     * 오늘 날짜 비교하기
     * @param targetDate
     * @return
     */
    public static boolean isToday(String targetDate) {

        String today      = getToday();
        // targetDate must start with eight yyyyMMdd digits. The two dates are compared as
        // integers, and a future date is logged and returns false.
        String targetDay  = targetDate.substring(0,8);

        int nDiff = Integer.parseInt(today) - Integer.parseInt(targetDay);

        if(nDiff >0) { // 오늘 지남
            return false;
        }else if(nDiff==0){ //오늘임
            return true;
        }else { // 그외
            Log.d("DateUtil", "Invalid Input Date");
            return false;
        }
    }
}
