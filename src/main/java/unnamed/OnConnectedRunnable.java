package unnamed;

import android.view.View;

import xiao.com.hetang.activity.MainActivity;

/**
 * After a reconnect, hides the connection tip.
 */
class OnConnectedRunnable implements Runnable {
    // ~ Instance fields ======================================================

    final ChatConnectionListener listener;

    // ~ Constructors =========================================================

    OnConnectedRunnable(ChatConnectionListener listener) {
        this.listener = listener;
    }

    // ~ Methods ==============================================================

    @Override
    public void run() {
        // The tip is hidden only while the connection state is 1.
        if (MainActivity.getCurrentTab(listener.activity) == 1) {
            MainActivity.getChatHistoryFragment(listener.activity).getTipView().setVisibility(View.GONE);
        }
    }
}
