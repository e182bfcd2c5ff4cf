/*
 * Static helpers that convert between epoch times, Date objects and formatted strings, and build a
 * relative join-time label. Some methods take epoch seconds (getFormatDate, longDateFormat,
 * getJoinRoomTime) and others epoch milliseconds (unixToFormat, isYesterday), so callers must
 * match the unit. Each formatting call builds its own SimpleDateFormat, mostly with the locale
 * from CompatUtil.getLocale(), and no state is shared between calls.
 */
package com.lorvofen.liaoba.common.utils;

import com.lorvofen.liaoba.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    public static String getFormatDate(String timestamp, String format) {
        try {
            // The string holds seconds and is scaled to milliseconds; text that is not a number
            // goes to the catch and yields an empty string.
            Date date = new Date(Long.parseLong(timestamp) * 1000L);
            SimpleDateFormat sf = new SimpleDateFormat(format, CompatUtil.getLocale());
            return sf.format(date.getTime());
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static long getNowUnixTime() {
        Date date = new Date();
        // Milliseconds since the epoch, not seconds.
        return date.getTime();
    }

    public static String unixToFormat(long unixTime, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, CompatUtil.getLocale());
        Date date = new Date(unixTime);
        return formatter.format(date);
    }

    public static Date stringToDate(String dateString, String format) throws ParseException {
        Date resultDate = null;
        SimpleDateFormat formatter = new SimpleDateFormat(format, CompatUtil.getLocale());
        resultDate = formatter.parse(dateString);
        return resultDate;
    }

    /**
     * 格式转换
     */
    public static String dateToString(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, CompatUtil.getLocale());
        String d = sdf.format(date);
        return d;
    }

    /**
     * 长整型时间转化为日期
     */
    public static String longDateFormat(long timestamps, String format) {
        // Seconds are scaled to milliseconds here.
        Date date = new Date(timestamps * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(format, CompatUtil.getLocale());
        return sdf.format(date);
    }

    public static String getNowDate(String format) {
        Date date = new Date();
        // Unlike the other formatters, this uses the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String nowDate = sdf.format(date);
        return nowDate;
    }

    public static String getJoinRoomTime(long joinTime) {
        if (joinTime == 0) {
            return "";
        }
        // joinTime must be in seconds to match this value.
        long nowTime = new Date().getTime() / 1000L;
        long interval = nowTime - joinTime;
        // Bands are tested from largest down, so only the first match applies; for example an
        // interval of 7300 gives 7300 / 3600 = 2 hours. An interval of 180 seconds or less, or a
        // future joinTime, returns an empty string.
        if (interval > 259200) {//72小时
            return Util.getString(R.string.chat_room_join_time_72h);
        } else if (interval > 172800) {//48小时
            return Util.getString(R.string.chat_room_join_time_48h);
        } else if (interval > 86400) {//24小时
            return Util.getString(R.string.chat_room_join_time_24h);
        } else if (interval > 3600) {//24小时内按小时
            return StringFormatUtils.format(R.string.chat_room_join_time_h, ((int) (interval / 3600)));
        } else if (interval > 60 * 3) {//超过3分钟按分钟
            return StringFormatUtils.format(R.string.chat_room_join_time_m, ((int) (interval / 60)));
        }
        return "";
    }

    public static boolean isYesterday(long time){
        Calendar cal = Calendar.getInstance();
        // Cleared to local midnight today, then stepped back one day.
        clearCalendar(cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        long yesterdayTime = cal.getTimeInMillis();//昨天零点毫秒时间戳
        cal.setTimeInMillis(time);
        clearCalendar(cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        long currentTime = cal.getTimeInMillis();//传入时间当天零点毫秒时间戳
        // True only when the given millisecond time falls on yesterday's date in the default time
        // zone.
        return yesterdayTime == currentTime; //如果相等就代表在昨天
    }
    private static void clearCalendar(Calendar calendar, int...field) {
        for (int i : field) {
            calendar.set(i, 0);
        }
    }

    public static Long getTodayZeroPointTimestamps(){
        Long currentTimestamps=System.currentTimeMillis();
        // Equals 86,400,000 ms.
        Long oneDayTimestamps=Long.valueOf(60*60*24*1000);
        // 按东八区(UTC+8)计算当天零点
        Long todayZeroPointTimestamps=currentTimestamps-(currentTimestamps+28800000L)%oneDayTimestamps;
        // For example, at epoch 0 the remainder is 28,800,000, so the result is -28,800,000, which
        // is midnight in that zone.
        return todayZeroPointTimestamps;
    }

}
