/*
 * Everything goes through two helpers. format renders epoch millis with a pattern in Locale.CHINA
 * and the default time zone, and toMillis parses text with a pattern cut to the text's length. The
 * many public names are aliases that add nothing. Shifts and differences are done by converting to
 * millis first. A new SimpleDateFormat is made per call, so threads share no formatter.
 */
package app.util;

import com.zenvotec.enterprisevehicle.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time helpers. Times are text "yyyy-MM-dd HH:mm:ss" (or a leading part of it, such as
 * "yyyy-MM-dd") or epoch milliseconds. Callers cut the text to the part they show.
 */
public class TimeUtils {

	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

	private static String format(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
	}

	/** Parses text by the leading part of "yyyy-MM-dd HH:mm:ss" as long as the text; 0 if it can't. */
	public static long toMillis(String time) {
		// 0 is also the epoch itself, so a failed parse cannot be told apart from that instant.
		if (time == null || time.isEmpty()) {
			return 0;
		}
		try {
			// Text of length 10 uses "yyyy-MM-dd", length 7 uses "yyyy-MM", and length 19 or more
			// uses the full pattern. With a longer text, only the leading part is parsed and the
			// rest is ignored. The formatter is lenient by default, so out-of-range fields roll
			// over instead of failing.
			return new SimpleDateFormat(DATE_TIME.substring(0, Math.min(time.length(), DATE_TIME.length())), Locale.CHINA)
					.parse(time).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	public static long parseDate(String time) {
		return toMillis(time);
	}

	public static long parseDateToMillis(String time) {
		return toMillis(time);
	}

	public static long parseTime(String time) {
		return toMillis(time);
	}

	public static long timeToMillis(String time) {
		return toMillis(time);
	}

	public static long dateToMillis(String time) {
		return toMillis(time);
	}

	/**
	 * A "yyyy-MM" text parses to midnight on the first of that month.
	 */
	public static long formatMonth(String month) {
		return toMillis(month);
	}

	public static String formatMillis(long millis) {
		return format(millis, DATE_TIME);
	}

	public static String formatTime(long millis) {
		return formatMillis(millis);
	}

	public static String formatDateTime(long millis) {
		return formatMillis(millis);
	}

	public static String formatDate(long millis) {
		return format(millis, "yyyy-MM-dd");
	}

	public static String formatMonth(long millis) {
		return format(millis, "yyyy-MM");
	}

	/** The time delta milliseconds after millis, as text. */
	public static String formatTime(long millis, long delta) {
		return formatMillis(millis + delta);
	}

	public static String formatTimestamp(long millis, long delta) {
		return formatMillis(millis + delta);
	}

	public static String shiftTime(long millis, long delta) {
		return formatMillis(millis + delta);
	}

	public static String offset(long millis, int delta) {
		return formatMillis(millis + delta);
	}

	/**
	 * Text that does not parse counts as 0, so the delta is added to the epoch.
	 */
	public static String addMillis(String time, long delta) {
		return formatMillis(toMillis(time) + delta);
	}

	/** The date days after date ("yyyy-MM-dd"). */
	public static String shiftDate(String date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(toMillis(date));
		// Adding days rolls into the neighbouring month or year. For example, -1 from the first of
		// a month gives the last day of the month before.
		c.add(Calendar.DAY_OF_MONTH, days);
		return formatDate(c.getTimeInMillis());
	}

	public static String getCurrentTime() {
		return formatMillis(System.currentTimeMillis());
	}

	public static String getCurrentTimeHex() {
		return getCurrentTime();
	}

	public static String now() {
		return getCurrentTime();
	}

	public static String getNow() {
		return getCurrentTime();
	}

	public static String getNowTime() {
		return getCurrentTime();
	}

	public static String nowDateTime() {
		return getCurrentTime();
	}

	public static String currentDateTime() {
		return getCurrentTime();
	}

	public static String currentDate() {
		return getCurrentTime();
	}

	public static String getEndTime() {
		return getCurrentTime();
	}

	public static String getTimestamp() {
		return getCurrentTime();
	}

	public static String getCurrentDate() {
		return formatDate(System.currentTimeMillis());
	}

	public static String getToday() {
		return getCurrentDate();
	}

	public static String getDateString() {
		return getCurrentDate();
	}

	/**
	 * Gives midnight of today as text in the full pattern.
	 */
	public static String getStartTime() {
		return getCurrentDate() + " 00:00:00";
	}

	public static String nowMonth() {
		return formatMonth(System.currentTimeMillis());
	}

	public static int currentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static boolean isToday(String time) {
		// A prefix match, so both a date and a date-time text for today return true.
		return time.startsWith(getCurrentDate());
	}

	public static boolean isBefore(String time1, String time2) {
		return AppUtils.isBefore(time1, time2);
	}

	/** Milliseconds from start to end. */
	public static long timeDiff(String start, String end) {
		// When either end fails to parse, it counts as 0, which gives a result far from the real
		// span.
		return toMillis(end) - toMillis(start);
	}

	public static long getTimeDiff(String start, String end) {
		return timeDiff(start, end);
	}

	public static long elapsedMillis(String start, String end) {
		return timeDiff(start, end);
	}

	public static long millisBetween(String start, String end) {
		return timeDiff(start, end);
	}

	public static boolean exceedsDays(String start, String end, int days) {
		// The L suffix makes this a long multiplication. For example, 30 days is 2,592,000,000 ms,
		// which is more than an int can hold.
		return timeDiff(start, end) > days * 86400000L;
	}

	/** A span of milliseconds in its largest whole unit, e.g. "5分钟". */
	public static String formatTimeDiff(long millis) {
		// Integer division truncates at each unit. For example, 90,000 ms is 90 s, which shows as
		// 1 in the minutes unit. A negative span shows as 0 seconds.
		long s = millis / 1000;
		if (s >= 86400) {
			return s / 86400 + "天";
		} else if (s >= 3600) {
			return s / 3600 + "小时";
		} else if (s >= 60) {
			return s / 60 + "分钟";
		}
		return Math.max(s, 0) + "秒";
	}

	public static String getWeekday(long millis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		// Calendar numbers Sunday as 1, so subtracting 1 makes index 0 the Sunday label.
		return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
	}

	public static String getWeekDay(String time) {
		return getWeekday(toMillis(time));
	}

	public static String getDayLabel(String time) {
		return getWeekDay(time);
	}

	/** Seconds as hours, minutes and seconds, each at least two digits. */
	public static ArrayList<String> splitDuration(int seconds) {
		ArrayList<String> parts = new ArrayList<>();
		// Hours are not limited to 24. For example, 3725 s gives 01, 02, 05, and 90000 s gives 25
		// hours.
		parts.add(String.format(Locale.CHINA, "%02d", seconds / 3600));
		parts.add(String.format(Locale.CHINA, "%02d", seconds % 3600 / 60));
		parts.add(String.format(Locale.CHINA, "%02d", seconds % 60));
		return parts;
	}
}
