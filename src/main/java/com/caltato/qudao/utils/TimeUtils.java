/*
 * Parses and formats dates for display in the device's default time zone and locale. All parsing
 * goes through parse, which returns 0 for null or unparsable text, so 0 also means failure. All
 * formatting goes through format, which creates a fresh SimpleDateFormat on each call, so no
 * formatter instance is shared. getDate accepts strings with a T, full date-times or plain dates,
 * and the relative-time and chat-time formatters build on it.
 */
package com.caltato.qudao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 由生日（yyyy-MM-dd，后面可带时间）算周岁；为空或格式不对时返回 0
     */
    public static int calculateAge(String birthday) {
        // DateFormat.parse reads only the prefix it needs, so any time after the date is ignored.
        long time = parse(birthday, "yyyy-MM-dd");
        if (time == 0) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        // One year comes off if this year's birthday has not arrived yet. Example: born on 20
        // August and checked on 19 August 24 years later gives 24 - 1 = 23.
        if (nowMonth < birthMonth || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birth date in the future gives a negative count, which is clamped to 0.
        return Math.max(age, 0);
    }

    /**
     * 去掉 ISO 时间里的 "T"：2024-05-01T12:30:45 → 2024-05-01 12:30:45
     */
    public static String removeT(String time) {
        // Every T is replaced, not just the separator; null becomes "".
        return time == null ? "" : time.replace("T", " ");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"（或只有日期）转毫秒，失败返回 0
     */
    public static long getDate(String time) {
        // A date-only string fails the full pattern and returns 0, so it falls back to the date
        // pattern and parses to local midnight.
        long millis = parse(removeT(time), "yyyy-MM-dd HH:mm:ss");
        return millis != 0 ? millis : parse(time, "yyyy-MM-dd");
    }

    /**
     * 今天的日期 yyyy-MM-dd
     */
    public static String getTodayDate() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * 月、日补足两位：5 → "05"
     */
    public static String getStringTime(int value) {
        // Only values below 10 get the leading zero; 10 and above are returned as they are.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 相对时间：刚刚 / x分钟前 / x小时前 / x天前，超过 30 天显示日期
     */
    public static String getIntervalDay(long time) {
        // Future times give a negative diff and show as 刚刚.
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Units are floored, e.g. 119 minutes gives 1小时前 in the next branch.
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            // Example: 29.9 days gives 29天前; at 30 days or more the date is shown instead.
            return diff / DAY + "天前";
        }
        return format(time, "yyyy-MM-dd");
    }

    /**
     * An unparsable string gives 0, which is more than 30 days ago, so the date of epoch zero in
     * the local zone is shown.
     */
    public static String getIntervalDay(String time) {
        return getIntervalDay(getDate(time));
    }

    /**
     * 访问时间：今天 HH:mm / 昨天 HH:mm / MM-dd HH:mm / yyyy-MM-dd HH:mm
     */
    public static String getDayTime(String time) {
        return formatDateAnother(getDate(time));
    }

    /**
     * 聊天消息时间：今天只显示 HH:mm，昨天加 "昨天"，今年内 MM-dd HH:mm，更早带年份
     */
    public static String formatDateAnother(long time) {
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);
        if (now.get(Calendar.YEAR) != target.get(Calendar.YEAR)) {
            return format(time, "yyyy-MM-dd HH:mm");
        }
        // The day-of-year difference is only used within one calendar year, so a time from the
        // last day of the previous year shows with its year rather than as 昨天. A future time this
        // year gives a negative value and falls to MM-dd HH:mm.
        int days = now.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return format(time, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + format(time, "HH:mm");
        }
        return format(time, "MM-dd HH:mm");
    }

    /**
     * 系统消息时间 yyyy-MM-dd HH:mm
     */
    public static String formatLongToDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 时长（毫秒）→ HH:mm:ss
     */
    public static String formatTime(long millis) {
        // Integer division drops the leftover milliseconds.
        return formatTime2(millis / 1000);
    }

    /**
     * 时长（秒）→ HH:mm:ss
     */
    public static String formatTime2(long seconds) {
        // Hours are not capped at 24: 90,000 s gives 25:00:00.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 通话、录音时长（毫秒）→ mm:ss，满一小时为 HH:mm:ss
     */
    public static String getSecond(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return formatTime2(seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private static long parse(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            // The default formatter is lenient, so an out-of-range field such as month 13 rolls
            // over into the next year instead of failing.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
