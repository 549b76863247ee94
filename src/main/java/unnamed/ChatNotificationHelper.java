/*
 * Sets NotificationHelper up for chat. It initialises the system services from the given Context,
 * installs ChatNotificationCallback, and reads the notify, sound and vibrate switches from
 * CachedSettings instead of the base class's always-true defaults. previewText is a separate
 * static helper that turns a message into one line of preview text based on its type.
 */
package unnamed;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import xiao.com.hetang.R;

public class ChatNotificationHelper extends NotificationHelper {
    /**
     * This runs during field initialisation, before appContext is assigned. That works because the
     * callback reads helper.appContext only when it builds an Intent.
     */
    private NotificationCallback messageCallback = new ChatNotificationCallback(this);
    Context appContext;

    public ChatNotificationHelper(Context context) {
        super();
        this.appContext = context;
        // init must run before any message arrives, because onNewMessage and playAlert use the
        // context and services it sets.
        init(this.appContext);
        setNotifyCallback(messageCallback);
    }

    @Override
    protected boolean isNotifyEnabled() {
        return CachedSettings.isNotificationEnabled();
    }

    @Override
    protected boolean isSoundEnabled() {
        return CachedSettings.isSoundEnabled();
    }

    @Override
    protected boolean isVibrateEnabled() {
        return CachedSettings.isVibrateEnabled();
    }

    public static String previewText(Context context, EMMessage message) {
        switch (message.getType()) {
            case LOCATION:
                // A received location formats location_recv with the sender id. A sent location
                // uses the plain location_prefix string.
                return message.direct == EMMessage.Direct.RECEIVE ? String.format(getString(context, R.string.location_recv), message.getFrom()) : getString(context, R.string.location_prefix);
            case IMAGE:
                return getString(context, R.string.picture);
            case VOICE:
                return getString(context, R.string.voice);
            case VIDEO:
                return getString(context, R.string.video);
            case TXT:
                // A text message with the boolean attribute is_voice_call gets the voice_call
                // string placed before its body text.
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    return txtBody.getMessage();
                } else {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    return getString(context, R.string.voice_call) + txtBody.getMessage();
                }
            case FILE:
                return getString(context, R.string.file);
            // Any other message type yields an empty string rather than null.
            default:
                return "";
        }
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
