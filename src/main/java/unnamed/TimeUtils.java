/*
 * Formats times for display and parses server time text into milliseconds. getTimeOrDefault is the
 * common parser: the String-taking methods call it and then fall back to formatTime(long, long),
 * which picks a pattern by comparing calendar days against now. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between threads.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the app shows them. Server times arrive as text: milliseconds, or
 * "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd". A "now" of zero or less means the device clock.
 */
public class TimeUtils {

	/**
	 * Two messages closer than this share one time header.
	 */
	private static final long CLOSE_INTERVAL = 5 * 60 * 1000L;

	/**
	 * Durations in milliseconds for the relative-time buckets: 60000 and 3600000.
	 */
	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;

	public static String format(long time) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
	}

	public static String formatTime(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
	}

	/**
	 * The chat's time header: the time today, "昨天 HH:mm" yesterday, the date before.
	 */
	public static String formatTime(Date date) {
		return formatTime(date.getTime(), 0L);
	}

	/**
	 * "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else the full date.
	 */
	public static String formatTime(long time, long now) {
		Calendar then = Calendar.getInstance();
		then.setTimeInMillis(time);
		Calendar today = Calendar.getInstance();
		today.setTimeInMillis(now > 0 ? now : System.currentTimeMillis());
		String pattern;
		if (sameDay(then, today)) {
			pattern = "HH:mm";
		} else {
			// Moving today back one day lets the same sameDay test detect yesterday; the year test
			// below then compares against this shifted calendar.
			today.add(Calendar.DAY_OF_YEAR, -1);
			if (sameDay(then, today)) {
				pattern = "昨天 HH:mm";
			} else if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
				pattern = "MM-dd HH:mm";
			} else {
				pattern = "yyyy-MM-dd";
			}
		}
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
	}

	/**
	 * How long ago: "刚刚", "N分钟前", "N小时前", then as formatTime(long, long).
	 */
	public static String formatTime(String time, long now) {
		// Empty or unreadable text gives -1 and so an empty result.
		long then = getTimeOrDefault(time, -1L);
		if (then < 0) {
			return "";
		}
		long current = now > 0 ? now : System.currentTimeMillis();
		long passed = current - then;
		// A negative difference, a time in the future, also lands here as 刚刚. Example: 125000 ms
		// passed gives 125000 / 60000 = 2 by integer division, so 2分钟前; 3.5 hours gives 3小时前.
		if (passed < MINUTE) {
			return "刚刚";
		} else if (passed < HOUR) {
			return passed / MINUTE + "分钟前";
		} else if (passed < 24 * HOUR) {
			return passed / HOUR + "小时前";
		}
		// From 24 hours on, the absolute form is used with the same current time, so a
		// caller-supplied now carries through.
		return formatTime(then, current);
	}

	/**
	 * Card and send times use the same relative form as formatTime(String, long).
	 */
	public static String formatCardTime(String time, long now) {
		return formatTime(time, now);
	}

	public static String formatSendTime(String time, long now) {
		return formatTime(time, now);
	}

	public static boolean isCloseInTime(long time1, long time2) {
		// Strict comparison in either argument order: 299999 ms apart is close, exactly 300000 ms
		// is not.
		return Math.abs(time1 - time2) < CLOSE_INTERVAL;
	}

	/**
	 * Whole years from the birthday to now; 0 when the birthday can't be read.
	 */
	public static int getAge(String birthday, long now) {
		long born = getTimeOrDefault(birthday, -1L);
		if (born < 0) {
			return 0;
		}
		Calendar birth = Calendar.getInstance();
		birth.setTimeInMillis(born);
		Calendar current = Calendar.getInstance();
		current.setTimeInMillis(now > 0 ? now : System.currentTimeMillis());
		// Example: 20 calendar years apart, birthday on day 160 of its year and now on day 60
		// gives 20, then 19 because this year's birthday has not come. Math.max keeps a birthday
		// in the future at 0.
		int age = current.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		if (current.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
			age--;
		}
		return Math.max(age, 0);
	}

	/**
	 * The time in ms that the text gives, or defValue.
	 */
	public static long getTimeOrDefault(String time, long defValue) {
		if (TextUtils.isEmpty(time)) {
			return defValue;
		}
		// Text that RandomUtil.isNumeric accepts is taken as epoch milliseconds.
		if (RandomUtil.isNumeric(time)) {
			return Long.parseLong(time);
		}
		// The full pattern goes first because parse reads from the start and need not use the
		// whole text, so the date-only pattern would also accept a full timestamp and drop its
		// time of day.
		for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
			try {
				return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
			} catch (ParseException e) {
				// try the next form
			}
		}
		return defValue;
	}

	/**
	 * Same calendar day in the default time zone: both year and day of year must match.
	 */
	private static boolean sameDay(Calendar a, Calendar b) {
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}
}
