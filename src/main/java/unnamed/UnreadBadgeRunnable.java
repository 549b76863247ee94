package unnamed;

import android.view.View;

import xiao.com.hetang.activity.MainActivity;

/**
 * Shows the unread badge, then refreshes the unread count when chat is available.
 */
public class UnreadBadgeRunnable implements Runnable {

    // ~ Instance fields ======================================================

    final MainActivity activity;

    // ~ Constructors =========================================================

    public UnreadBadgeRunnable(MainActivity activity) {
        this.activity = activity;
    }

    // ~ Methods ==============================================================

    @Override
    public void run() {
        // The badge is shown even when the refresh below is skipped.
        activity.mUnreadView.setVisibility(View.VISIBLE);

        if (MainActivity.getCurrentTab(activity) == 1 && MainActivity.getChatHistoryFragment(activity) != null) {
            MainActivity.getChatHistoryFragment(activity).refreshUnread();
        }
    }

}
