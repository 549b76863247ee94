package unnamed;

/**
 * Process-wide logger. It defaults to logcat and can be replaced with setLogger.
 */
public final class LoggerHolder {

    private static Logger logger = new LogcatLogger();

    public static void setLogger(Logger logger) {
        LoggerHolder.logger = logger;
    }

    public static Logger getLogger() {
        return logger;
    }

}
