/*
 * Static front for the Easemob chat SDK. login checks the session state and its input, hashes the
 * password with Md5Util and passes the result through LoginCallback, which forwards success or
 * failure to the caller. The other methods hand conversations, unread counts, logout and listener
 * registration to EMChatManager, with a few null checks and computations on top.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.Hashtable;
import java.util.List;

/**
 * Instant Message Service
 * IM
 */
public class ImManager {

    /**
     * Login error code when there is no user name or password to log in with.
     */
    public static final int ERROR_NO_ACCOUNT = -1;

    /**
     * judge IM is logged in
     *
     * @return login or logout
     */
    public static boolean isLoggedIn() {
        return EMChat.getInstance().isLoggedIn();
    }

    /**
     * login for IM
     *
     * @param activity activity
     * @param username username
     * @param password password
     * @param callback callback
     */
    public static void login(final Activity activity, final String username, final String password, final EMCallBack callback) {
        // An existing session counts as success: the callback runs at once on the caller's thread
        // and no login is sent.
        if (isLoggedIn()) {
            LogUtil.logMessage("IM is logined");
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // An empty username or password is logged and reported to the callback's onError, on the
        // activity's UI thread like any other login error.
        if (TextUtils.isEmpty(username)) {
            LogUtil.logMessage("userId = null");
            new LoginCallback(activity, callback).onError(ERROR_NO_ACCOUNT, "userId = null");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            LogUtil.logMessage("psw = null");
            new LoginCallback(activity, callback).onError(ERROR_NO_ACCOUNT, "psw = null");
            return;
        }
        String psw = null;
        LogUtil.logMessage("IM start login");
        // The SDK is given the MD5 hash from Md5Util, not the password as typed.
        psw = Md5Util.md5(password);
        // On success, LoginCallback loads all conversations before it notifies the caller.
        EMChatManager.getInstance().login(username, psw, new LoginCallback(activity, callback));
    }

    public static void logout(boolean unbindToken, final EMCallBack callback) {
        // LogoutCallback lets callback be null.
        EMChatManager.getInstance().logout(unbindToken, new LogoutCallback(callback));
    }
    public static Hashtable<String, EMConversation> getAllConversations() {
        return EMChatManager.getInstance().getAllConversations();
    }
    public static EMConversation getConversation(String conversationId, EMConversation.EMConversationType type) {
        return EMChatManager.getInstance().getConversationByType(conversationId, type);
    }

    public static void deleteConversation(EMConversation conversation) {
        if (conversation != null) {
            // Removal goes by the conversation's user name; a null conversation is ignored.
            EMChatManager.getInstance().deleteConversation(conversation.getUserName());
        }
    }
    public static EMMessage getLastReceivedMessage(EMConversation conversation) {
        // conversation must not be null. Walking back from the end of the list returns the last
        // received message in it, or null if none was received.
        List<EMMessage> messages = conversation.getAllMessages();
        if(messages == null){
            return null;
        }
        for(int i = messages.size() - 1; i >= 0; --i){
            EMMessage msg = messages.get(i);
            if(msg.direct == EMMessage.Direct.RECEIVE){
                return msg;
            }
        }
        return null;
    }
    public static int getUnreadCount() {
        int unreadMsgCountTotal = 0;
        int unreadMsgCountGroup = 0;
        unreadMsgCountTotal = EMChatManager.getInstance().getUnreadMsgsCount();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                unreadMsgCountGroup += conversation.getUnreadMsgCount();
            }
        }
        // Unread chat room messages are left out: a total of 10, with chat rooms holding 3 and 2,
        // gives 5.
        return unreadMsgCountTotal - unreadMsgCountGroup;
    }
    public static void notifyActivityResumed() {
        EMChatManager.getInstance().activityResumed();
    }

    public static void addConnectionListener(EMConnectionListener listener) {
        EMChatManager.getInstance().addConnectionListener(listener);
    }

    public static void removeConnectionListener(EMConnectionListener listener) {
        EMChatManager.getInstance().removeConnectionListener(listener);
    }
    public static void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        // A null events array registers the listener without an event filter.
        if (events != null) {
            EMChatManager.getInstance().registerEventListener(listener, events);
        } else {
            EMChatManager.getInstance().registerEventListener(listener);
        }

    }

    public static void unregisterEventListener(EMEventListener listener) {
        EMChatManager.getInstance().unregisterEventListener(listener);
    }
}
