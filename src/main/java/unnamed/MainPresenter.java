package unnamed;

import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import xiao.com.hetang.activity.MainActivity;

/**
 * The main screen's IM side: logs in to IM, keeps the chat peers of incoming messages and
 * answers whether the chat tab has anything unread.
 */
public class MainPresenter extends BaseApiPresenter {
    private MainActivity activity;
    private ChatStore chatStore;

    public MainPresenter(MainActivity activity) {
        super(activity);
        this.activity = activity;
        this.chatStore = ChatStore.getInstance();
    }

    public void saveMessage(ChatUser msg) {
        this.chatStore.save(msg);
    }

    public void saveMessages(List<ChatUser> msgList) {
        this.chatStore.saveAll(msgList);
    }

    /**
     * Keys the value by the current bId. With no bId the value is dropped silently, so nothing is
     * written under an empty key.
     */
    public void saveValue(String value) {
        String bId = getBId();
        if (!TextUtils.isEmpty(bId)) {
            appState.put(bId, value);
        }
    }

    /**
     * Logs in to IM when needed, so that messages that arrived meanwhile come in, then refreshes
     * the tab badge.
     */
    public void refreshUnread() {
        if (ImManager.isLoggedIn()) {
            MainActivity.refreshUnreadBadge(activity);
            return;
        }
        AccountEntity account = getAccount();
        ImManager.login(activity, getBId(), account != null ? account.p : null, new EMCallBack() {
            @Override
            public void onSuccess() {
                MainActivity.refreshUnreadBadge(activity);
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.logMessage("loginIM onError=" + code + ":" + message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * A new message (EMMessage) or the messages that came while offline (a List): each sender
     * is stored as a chat peer from the profile the message carries.
     */
    public void onNewMessage(EMNotifierEvent event) {
        Object data = event.getData();
        if (data instanceof EMMessage) {
            ChatUser sender = toChatUser((EMMessage) data);
            if (sender != null) {
                saveMessage(sender);
            }
        } else if (data instanceof List) {
            List<ChatUser> senders = new ArrayList<ChatUser>();
            for (Object message : (List) data) {
                ChatUser sender = toChatUser((EMMessage) message);
                if (sender != null) {
                    senders.add(sender);
                }
            }
            saveMessages(senders);
        }
    }

    /**
     * The sender from the message attributes; null when the message carries no nickname (the
     * admin's), so a stored profile is not blanked.
     */
    private ChatUser toChatUser(EMMessage message) {
        String nickName = MessageUserAttributes.getNickname(message);
        if (TextUtils.isEmpty(nickName)) {
            return null;
        }
        ChatUser user = new ChatUser();
        user.bId = message.getFrom();
        user.nickName = nickName;
        user.headImage = MessageUserAttributes.getAvatarUrl(message);
        user.age = MessageUserAttributes.getAge(message);
        return user;
    }

    /**
     * A command message: payload 1 is a new visitor, payload 2 a new heart.
     */
    public void onStatusEvent(EMNotifierEvent event) {
        switch (PayloadMessages.getPayloadType((EMMessage) event.getData())) {
            case PayloadMessages.PAYLOAD_TYPE_VISIT:
                AppPrefs.setRecentVisit(true);
                break;
            case PayloadMessages.PAYLOAD_TYPE_HEART:
                AppPrefs.setToHeartMe(true);
                break;
            default:
                break;
        }
    }

    /**
     * Unread chat messages, a new visitor or a new heart.
     */
    public boolean hasUnread() {
        return ImManager.getUnreadCount() > 0 || AppPrefs.isRecentVisit() || AppPrefs.isToHeartMe();
    }
}
