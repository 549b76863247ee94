/*
 * Holds process-wide static settings: the debug switch, the application context that init stores,
 * and the server choice. Switching servers writes ApiConstants.apiBaseUrl and then has
 * ApiServiceHolder rebuild its service, so the rebuilt service uses the new base URL.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * App-wide flags: debug features and the choice of the test server.
 */
public class AppConfig {

	/**
	 * Debug features (test accounts, developer settings, logging).
	 */
	public static boolean debugEnabled = true;

	private static Context appContext;

	/**
	 * HeTangApp hands over the application context before anything reads a store.
	 */
	public static void init(Context context) {
		// Keeps the application context rather than the caller's, so the static field doesn't hold
		// on to a screen.
		appContext = context.getApplicationContext();
	}

	public static Context getContext() {
		return appContext;
	}

	/**
	 * Points the API at the test server or the release server, and rebuilds the service.
	 */
	public static void setUseTestServer(boolean useTest) {
		// The URL has to be set before initService runs, since the rebuild reads
		// ApiConstants.apiBaseUrl.
		ApiConstants.apiBaseUrl = useTest ? ApiConstants.testBaseUrl : ApiConstants.releaseBaseUrl;
		ApiServiceHolder.getInstance().initService();
	}

	/**
	 * Where taken photos are saved; created when missing.
	 */
	public static File getPicturesDirectory(Context context) {
		// getExternalFilesDir returns null when external storage isn't available; a "pictures"
		// folder under the internal files directory is used then.
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null) {
			dir = new File(context.getFilesDir(), "pictures");
		}
		// mkdirs does nothing when the directory already exists, so every call can run it.
		dir.mkdirs();
		return dir;
	}
}
