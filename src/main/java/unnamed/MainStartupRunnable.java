package unnamed;

import xiao.com.hetang.activity.MainActivity;

/**
 * Startup step: refreshes the tabs, then the chat list when chat is available.
 */
public class MainStartupRunnable implements Runnable {

    // ~ Instance fields ======================================================

    final MainActivity activity;

    // ~ Constructors =========================================================

    public MainStartupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    // ~ Methods ==============================================================

    @Override
    public void run() {
        MainActivity.refreshUnreadBadge(activity);
        // Chats refresh only when the connection state is 1 and the helper exists.
        if (MainActivity.getCurrentTab(activity) == 1 && MainActivity.getChatHistoryFragment(activity) != null) {
            MainActivity.getChatHistoryFragment(activity).refreshChats();
        }
    }

}
