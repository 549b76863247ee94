package unnamed;

/**
 * Logging sink with two methods per level, with and without a throwable. Each returns an int.
 */
public interface Logger {

    public int verbose(String tag, String msg);

    public int verbose(String tag, String msg, Throwable tr);

    public int debug(String tag, String msg);

    public int debug(String tag, String msg, Throwable tr);

    public int info(String tag, String msg);

    public int info(String tag, String msg, Throwable tr);

    public int warn(String tag, String msg);

    public int warn(String tag, String msg, Throwable tr);

    public int error(String tag, String msg);

    public int error(String tag, String msg, Throwable tr);

}
