/*
 * Measures and logs how long the process took to start. prepare must run before start; otherwise
 * start logs a null process name and 0 ms, the field defaults.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

/**
 * Logs the application start: prepare reads the process and the time since it was started,
 * start logs them once the initializers of HeTangApp.onCreate have run.
 */
public class StartupManager {

    private final Context context;
    private String processName;
    private long startupMillis;

    public StartupManager(Context context) {
        this.context = context;
    }

    public void prepare() {
        processName = AppUtils.getProcessName(context);
        // The process start time is known from API 24 on; before, -1 is logged.
        startupMillis = Build.VERSION.SDK_INT >= 24
                ? SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime() : -1;
    }

    public void start() {
        // The log line gives the process name, the elapsed milliseconds and the wall-clock time of
        // logging.
        LogUtil.logMessage("start " + processName + " in " + startupMillis + " ms at "
                + TimeUtils.formatTime(System.currentTimeMillis()));
    }
}
