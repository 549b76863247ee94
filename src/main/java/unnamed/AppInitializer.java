/*
 * Stores the application context statically at start; checkUpdate later uses it to show a toast
 * with the installed version name.
 */
package unnamed;

import android.content.Context;

/**
 * Keeps the application context for the app-wide actions that have no screen of their own, such
 * as the update check in the settings.
 */
public class AppInitializer {

    private static Context appContext;

    /**
     * Called once from HeTangApp.onCreate.
     */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The app has no update service: tells the user the version that is installed.
     */
    public static void checkUpdate() {
        // Before initialize has run, the call shows nothing and raises no error.
        if (appContext != null) {
            ToastUtil.showShortHint(appContext,
                    "当前版本 v" + ProcessUtil.getVersionName(appContext));
        }
    }
}
