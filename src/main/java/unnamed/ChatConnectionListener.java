package unnamed;

import com.easemob.EMConnectionListener;

import xiao.com.hetang.activity.MainActivity;

/**
 * Chat connection callbacks. Both are posted to the UI thread because the runnables change views.
 */
public class ChatConnectionListener implements EMConnectionListener {

    // ~ Instance fields ======================================================

    final MainActivity activity;

    // ~ Constructors =========================================================

    public ChatConnectionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // ~ Methods ==============================================================

    @Override
    public void onConnected() {
        activity.runOnUiThread(new OnConnectedRunnable(this));
    }

    @Override
    public void onDisconnected(final int error) {
        // The error code is passed on so the runnable can choose whether to show the tip.
        activity.runOnUiThread(new OnDisconnectedRunnable(this, error));
    }

}
