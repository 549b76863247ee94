package unnamed;

import android.content.Intent;

import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.WelcomeActivity;
import xiao.com.hetang.activity.login.LoginActivity;

/**
 * Opens the main screen when logged in and the login screen otherwise, then closes the welcome
 * screen.
 */
public class WelcomeNavigator implements Runnable {

    // ~ Instance fields ======================================================

    final WelcomeActivity activity;

    // ~ Constructors =========================================================

    public WelcomeNavigator(WelcomeActivity activity) {
        this.activity = activity;
    }

    // ~ Methods ==============================================================

    @Override
    public void run() {
        if (WelcomeActivity.getPresenter(activity).isLoggedIn()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        // Finishing after the start keeps Back from returning to the welcome screen.
        activity.finish();
    }

}
