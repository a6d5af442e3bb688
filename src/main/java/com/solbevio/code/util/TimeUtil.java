package com.solbevio.code.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    public static String getStrFormCalendar(Calendar calendar, String format) {
        return getDateToString(calendar.getTime(), format);
    }

    public static String getDateToString(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null when the text does not match.
     */
    public static Date stringToDate(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getCurrentTime(String format) {
        return getDateToString(new Date(), format);
    }

    public static String getCurDate(String format) {
        return getCurrentTime(format);
    }

    public static String getCurDateAndTime() {
        return getCurrentTime("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A text that does not match the format gives the current time.
     */
    public static Calendar getCalendarFormStr(String time, String format) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(format).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Age in whole years from a "yyyy-MM-dd" birthday: one year less until the birthday of this
     * year has come.
     */
    public static int getAgeThroughBirthday(String birthday) {
        Calendar birth = getCalendarFormStr(birthday, "yyyy-MM-dd");
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (month < 0 || (month == 0 && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
