/*
 * Two static lookups: the running platform's API level, and the installed app's versionName, read
 * from the package manager for the context's own package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The platform's and the app's versions.
 */
public class ProcessUtil {

	public static int getSdkInt() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * The manifest's versionName, or "" when it can't be read.
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
