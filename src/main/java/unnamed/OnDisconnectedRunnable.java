package unnamed;

import android.view.View;

import com.easemob.util.NetUtils;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.MainActivity;

/**
 * After a disconnect, shows the connection tip with a message chosen by network availability.
 */
class OnDisconnectedRunnable implements Runnable {
    // ~ Instance fields ======================================================

    final ChatConnectionListener listener;
    final int errorCode;

    // ~ Constructors =========================================================

    OnDisconnectedRunnable(ChatConnectionListener listener, int errorCode) {
        this.listener = listener;
        this.errorCode = errorCode;
    }

    // ~ Methods ==============================================================

    @Override
    public void run() {
        // Error codes -1023 and -1014 leave the tip unchanged. The tip appears only while the
        // connection state is 1.
        if (errorCode != -1023 && errorCode != -1014) {
            if (MainActivity.getCurrentTab(listener.activity) == 1) {
                MainActivity.getChatHistoryFragment(listener.activity).getTipView().setVisibility(View.VISIBLE);

                // With no network the text names the network. Otherwise it names the chat server.
                if (!NetUtils.hasNetwork(listener.activity)) {
                    MainActivity.getChatHistoryFragment(listener.activity)
                            .getTipView()
                            .setText(ResourceHelper.getString(listener.activity.activity, R.string.the_current_network));
                } else {
                    MainActivity.getChatHistoryFragment(listener.activity)
                            .getTipView()
                            .setText(ResourceHelper.getString(listener.activity.activity, R.string.can_not_connect_chat_server_connection));
                }
            }
        }
    }
}
