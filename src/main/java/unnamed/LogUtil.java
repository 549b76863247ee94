/*
 * initLogger must run first to put a LogcatLogger into LoggerHolder. Each call then writes under
 * the tag "HeTang" at debug or warn level.
 */
package unnamed;

/**
 * Debug logging through LoggerHolder's logger; silent unless AppConfig.debugEnabled.
 */
public class LogUtil {

	private static final String TAG = "HeTang";

	/**
	 * Installs the logcat logger.
	 */
	public static void initLogger() {
		LoggerHolder.setLogger(new LogcatLogger());
	}

	public static void logMessage(String msg) {
		if (AppConfig.debugEnabled) {
			LoggerHolder.getLogger().debug(TAG, msg);
		}
	}

	public static void logObject(Object obj) {
		logMessage(String.valueOf(obj));
	}

	public static void logWarning(String msg) {
		if (AppConfig.debugEnabled) {
			LoggerHolder.getLogger().warn(TAG, msg);
		}
	}

	/**
	 * String.format runs before the flag check in logMessage, so the text is built even when
	 * nothing is logged.
	 */
	public static void logFormat(String format, Object... args) {
		logMessage(String.format(format, args));
	}
}
