/*
 * Finds the current process's name by matching its pid against the system's list of running app
 * processes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Facts about the running app.
 */
public class AppUtils {

	/**
	 * The name of this process, or null when the system doesn't list it.
	 */
	public static String getProcessName(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		int pid = android.os.Process.myPid();
		// Matched by pid because the list can include every process of the app, not only this one.
		for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
			if (info.pid == pid) {
				return info.processName;
			}
		}
		return null;
	}
}
