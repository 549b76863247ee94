/*
 * Passes IM message events to the controller's notification helper, but only when hasNoActivity
 * reports that no screen is open. Otherwise the listener drops them.
 */
package unnamed;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

import java.util.List;

/**
 * The app-wide IM listener: while no screen is open, new and offline messages go to the
 * notification helper (status-bar notice, sound, vibration).
 */
class ImEventListener implements EMEventListener {
    final ImController controller;

    ImEventListener(ImController controller) {
        this.controller = controller;
    }

    /**
     * Runs on the IM's background thread.
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        ChatNotificationHelper helper = controller.getImHelper();
        // A missing helper also drops the event; nothing is kept to deliver later.
        if (helper == null || !controller.hasNoActivity()) {
            return;
        }
        switch (event.getEvent()) {
            case EventNewMessage:
                // A new-message event carries one EMMessage.
                helper.onNewMessage((EMMessage) event.getData());
                break;
            case EventOfflineMessage:
                // Offline messages arrive as one list and go to the helper in a single call.
                helper.onNewMessages((List<EMMessage>) event.getData());
                break;
            // All other event kinds are ignored.
            default:
                break;
        }
    }
}
