// Stand-in for EMChatManager (com.easemob.chat, EaseMob IM SDK): in-process, no server.
package com.easemob.chat;

import android.content.Context;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.NetUtils;
import com.easemob.util.PathUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The IM SDK's chat manager: an in-process chat server. Every user has a store
 * (peer → conversation) kept in memory for the life of the process, and one user at a time is
 * logged in. Callbacks and events run on one background thread, in order.
 */
public class EMChatManager {

    /** Error codes given to EMCallBack.onError. */
    static final int ERROR_INVALID_USER = -1001;
    static final int ERROR_INVALID_PASSWORD = -1005;
    static final int ERROR_NOT_LOGGED_IN = -1003;
    static final int ERROR_NO_RECIPIENT = -1004;
    static final int ERROR_FILE = -1006;
    static final int ERROR_NO_NETWORK = -1007;

    private static final EMChatManager instance = new EMChatManager();

    /** Every user's store by user name; also the lock of all manager state. */
    private static final Map<String, UserStore> stores = new HashMap<String, UserStore>();
    private static final Map<EMEventListener, EMNotifierEvent.Event[]> eventListeners =
            new LinkedHashMap<EMEventListener, EMNotifierEvent.Event[]>();
    private static final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
    private static final EMChatOptions options = new EMChatOptions();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "im-stand-in");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static String currentUser;
    /** True after the network went away while a user was logged in, until it comes back. */
    private static boolean disconnected;

    /** One user's password, conversations and what reached it while logged out. */
    private static class UserStore {
        String password;
        final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
        final List<EMMessage> offlineMessages = new ArrayList<EMMessage>();
        final List<EMMessage> offlineCommands = new ArrayList<EMMessage>();
    }

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return instance;
    }

    String currentUser() {
        synchronized (stores) {
            return currentUser;
        }
    }

    private static UserStore store(String user) {
        UserStore store = stores.get(user);
        if (store == null) {
            store = new UserStore();
            stores.put(user, store);
        }
        return store;
    }

    public EMChatOptions getChatOptions() {
        return options;
    }

    // ~ Login ==================================================================================

    /**
     * The first login of a user records its password; later ones must match it. On success, in
     * order: onSuccess, onConnected, then one EventOfflineMessage with what arrived while logged
     * out and an EventNewCMDMessage per pending command.
     */
    public void login(final String user, final String password, final EMCallBack callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                List<EMMessage> offlineMessages = null;
                List<EMMessage> offlineCommands = null;
                List<EMConnectionListener> listeners = null;
                int error = 0;
                synchronized (stores) {
                    UserStore known = stores.get(user);
                    // The library checks the pair against accounts that must already be registered
                    // on its server. Here any non-empty name and password log in the first time
                    // and become that account.
                    if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
                        error = ERROR_INVALID_USER;
                    } else if (!hasNetwork()) {
                        error = ERROR_NO_NETWORK;
                    } else if (known != null && known.password != null && !known.password.equals(password)) {
                        error = ERROR_INVALID_PASSWORD;
                    } else {
                        UserStore store = store(user);
                        if (store.password == null) {
                            store.password = password;
                        }
                        currentUser = user;
                        disconnected = false;
                        for (EMConversation conversation : store.conversations.values()) {
                            conversation.resetWindow(options.getNumberOfMessagesLoaded());
                        }
                        offlineMessages = new ArrayList<EMMessage>(store.offlineMessages);
                        offlineCommands = new ArrayList<EMMessage>(store.offlineCommands);
                        store.offlineMessages.clear();
                        store.offlineCommands.clear();
                        listeners = new ArrayList<EMConnectionListener>(connectionListeners);
                    }
                }
                if (error != 0) {
                    if (callback != null) {
                        callback.onError(error, error == ERROR_INVALID_USER ? "user name or password is empty"
                                : error == ERROR_NO_NETWORK ? "no network" : "invalid user name or password");
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
                for (EMConnectionListener listener : listeners) {
                    listener.onConnected();
                }
                if (!offlineMessages.isEmpty()) {
                    fire(EMNotifierEvent.Event.EventOfflineMessage, offlineMessages);
                }
                for (EMMessage command : offlineCommands) {
                    fire(EMNotifierEvent.Event.EventNewCMDMessage, command);
                }
            }
        });
    }

    /** Logs out at once; onSuccess follows on the background thread. */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        // unbindToken is ignored; the library uses it to unbind the device's push token on logout.
        synchronized (stores) {
            currentUser = null;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** Loads the logged-in user's conversations: each window is its last messages again. */
    public void loadAllConversations() {
        // Nothing is read from disk, unlike the library's local database, so only conversations
        // this process has seen are there.
        synchronized (stores) {
            if (currentUser != null) {
                for (EMConversation conversation : stores.get(currentUser).conversations.values()) {
                    conversation.resetWindow(options.getNumberOfMessagesLoaded());
                }
            }
        }
    }

    /**
     * The device's network changed (EMChat's receiver): while a user is logged in, the connection
     * listeners hear onDisconnected when it goes and onConnected when it comes back.
     */
    void networkChanged(final boolean available) {
        final List<EMConnectionListener> listeners;
        synchronized (stores) {
            if (currentUser == null || disconnected != available) {
                return;
            }
            disconnected = !available;
            listeners = new ArrayList<EMConnectionListener>(connectionListeners);
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                for (EMConnectionListener listener : listeners) {
                    if (available) {
                        listener.onConnected();
                    } else {
                        listener.onDisconnected(ERROR_NO_NETWORK);
                    }
                }
            }
        });
    }

    /** True when the device has a network (or before EMChat.init). */
    private static boolean hasNetwork() {
        Context context = EMChat.getInstance().getAppContext();
        return context == null || NetUtils.hasNetwork(context);
    }

    /** Nothing to do: notifications are the app's. */
    public void activityResumed() {
    }

    // ~ Conversations ==========================================================================

    /** The logged-in user's live table (peer → conversation); an empty one before login. */
    public Hashtable<String, EMConversation> getAllConversations() {
        synchronized (stores) {
            return currentUser == null ? new Hashtable<String, EMConversation>() : stores.get(currentUser).conversations;
        }
    }

    /** The conversation with this peer, created if absent (not stored before login). */
    public EMConversation getConversationByType(String userName, EMConversation.EMConversationType type) {
        synchronized (stores) {
            if (currentUser == null) {
                return new EMConversation(userName, type);
            }
            return conversation(stores.get(currentUser), userName, type);
        }
    }

    private static EMConversation conversation(UserStore store, String peer, EMConversation.EMConversationType type) {
        EMConversation conversation = store.conversations.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer, type);
            store.conversations.put(peer, conversation);
        }
        return conversation;
    }

    /** Deletes the logged-in user's conversation with this peer and its messages. */
    public boolean deleteConversation(String userName) {
        synchronized (stores) {
            return currentUser != null && stores.get(currentUser).conversations.remove(userName) != null;
        }
    }

    /** Unread messages of the logged-in user; 0 before login. */
    public int getUnreadMsgsCount() {
        synchronized (stores) {
            int count = 0;
            if (currentUser != null) {
                for (EMConversation conversation : stores.get(currentUser).conversations.values()) {
                    count += conversation.getUnreadMsgCount();
                }
            }
            return count;
        }
    }

    // ~ Messages ===============================================================================

    /**
     * Marks the message INPROGRESS at once (a repeat call while in progress only replaces the
     * callback), then on the background thread copies it into the recipient's store and reports
     * SUCCESS. It fails (FAIL, onError) when it has no sender (nobody logged in), no recipient or
     * the device has no network.
     */
    public void sendMessage(final EMMessage message, EMCallBack callback) {
        final boolean loggedIn;
        final boolean online = hasNetwork();
        synchronized (stores) {
            if (message.status == EMMessage.Status.INPROGRESS) {
                if (callback != null) {
                    message.sendCallback = callback;
                }
                return;
            }
            message.status = EMMessage.Status.INPROGRESS;
            message.sendCallback = callback;
            if (message.from == null) {
                message.from = currentUser;
            }
            loggedIn = message.from != null;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    deliver(message, loggedIn);
                } else {
                    fail(message, ERROR_NO_NETWORK, "no network");
                }
            }
        });
    }

    private void deliver(EMMessage message, boolean loggedIn) {
        String to = message.to;
        String from = message.from;
        if (!loggedIn || TextUtils.isEmpty(to)) {
            fail(message, loggedIn ? ERROR_NO_RECIPIENT : ERROR_NOT_LOGGED_IN,
                    loggedIn ? "no recipient" : "not logged in");
            return;
        }
        EMMessage received;
        try {
            received = message.copyForRecipient(receivedBody(message.body));
        } catch (IOException e) {
            fail(message, ERROR_FILE, "cannot read " + e.getMessage());
            return;
        }
        boolean command = message.type == EMMessage.Type.CMD;
        boolean recipientOnline;
        boolean senderOnline;
        EMCallBack callback;
        synchronized (stores) {
            UserStore store = store(to);
            recipientOnline = to.equals(currentUser);
            if (!command) {
                conversation(store, from, EMConversation.EMConversationType.valueOf(message.chatType.name()))
                        .addMessage(received);
            }
            if (!recipientOnline) {
                (command ? store.offlineCommands : store.offlineMessages).add(received);
            }
            message.status = EMMessage.Status.SUCCESS;
            message.isDelivered = true;
            callback = message.sendCallback;
            message.sendCallback = null;
            senderOnline = from.equals(currentUser);
        }
        if (recipientOnline) {
            fire(command ? EMNotifierEvent.Event.EventNewCMDMessage : EMNotifierEvent.Event.EventNewMessage, received);
        }
        if (callback != null) {
            // Progress is reported once, at 100, just before success, while the library reports
            // upload progress as the file goes out.
            if (message.body instanceof FileMessageBody) {
                callback.onProgress(100, null);
            }
            callback.onSuccess();
        }
        if (senderOnline) {
            fire(EMNotifierEvent.Event.EventDeliveryAck, message);
        }
    }

    private static void fail(EMMessage message, int code, String reason) {
        EMCallBack callback;
        synchronized (stores) {
            message.status = EMMessage.Status.FAIL;
            callback = message.sendCallback;
            message.sendCallback = null;
        }
        if (callback != null) {
            callback.onError(code, reason);
        }
    }

    /**
     * The recipient's body. An image gets its thumbnail: the image's bytes copied to "th" + its
     * name under PathUtil's image folder; the thumbnail URL is the image's path.
     */
    private static MessageBody receivedBody(MessageBody body) throws IOException {
        if (body instanceof ImageMessageBody) {
            File image = new File(((ImageMessageBody) body).localUrl);
            File thumbnail = new File(PathUtil.getInstance().getImagePath(), "th" + image.getName());
            Files.copy(image.toPath(), thumbnail.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ImageMessageBody received = new ImageMessageBody(image);
            received.thumbnailUrl = image.getAbsolutePath();
            return received;
        }
        if (body instanceof VoiceMessageBody) {
            VoiceMessageBody voice = (VoiceMessageBody) body;
            return new VoiceMessageBody(new File(voice.localUrl), voice.length);
        }
        return body;
    }

    /**
     * Marks the sender's copy read (isAcked) and sends EventReadAck to the sender if logged in.
     * Throws before login.
     */
    public void ackMessageRead(String from, String msgId) throws EaseMobException {
        final EMMessage sent;
        boolean senderOnline;
        synchronized (stores) {
            if (currentUser == null) {
                throw new EaseMobException("not logged in");
            }
            UserStore store = stores.get(from);
            EMConversation conversation = store == null ? null : store.conversations.get(currentUser);
            sent = conversation == null ? null : conversation.find(msgId, EMMessage.Direct.SEND);
            if (sent == null) {
                return;
            }
            sent.isAcked = true;
            senderOnline = from.equals(currentUser);
        }
        if (senderOnline) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    fire(EMNotifierEvent.Event.EventReadAck, sent);
                }
            });
        }
    }

    /**
     * Fetches a file message's attachment again. Here attachments are local: the message is
     * SUCCESS when its file exists, else FAIL, and the body's download callback hears which.
     */
    public void asyncFetchMessage(EMMessage message) {
        if (!(message.body instanceof FileMessageBody)) {
            return;
        }
        FileMessageBody body = (FileMessageBody) message.body;
        boolean present = body.localUrl != null && new File(body.localUrl).exists();
        message.status = present ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        EMCallBack callback = body.downloadCallback;
        if (callback != null) {
            if (present) {
                callback.onSuccess();
            } else {
                callback.onError(ERROR_FILE, "file missing");
            }
        }
    }

    /** True when the attribute "em_ignore_notification" is set (non-zero). */
    public boolean isSlientMessage(EMMessage message) {
        return message.getBooleanAttribute("em_ignore_notification", false);
    }

    // ~ Listeners ==============================================================================

    /** Registers for all events; registering again replaces the filter. */
    public void registerEventListener(EMEventListener listener) {
        synchronized (stores) {
            eventListeners.put(listener, null);
        }
    }

    /** Registers for these events; registering again replaces the filter. */
    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        synchronized (stores) {
            eventListeners.put(listener, events == null ? null : events.clone());
        }
    }

    public void unregisterEventListener(EMEventListener listener) {
        synchronized (stores) {
            eventListeners.remove(listener);
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        synchronized (stores) {
            if (!connectionListeners.contains(listener)) {
                connectionListeners.add(listener);
            }
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        synchronized (stores) {
            connectionListeners.remove(listener);
        }
    }

    /** Calls each listener whose filter takes this event; runs on the background thread. */
    private static void fire(EMNotifierEvent.Event type, Object data) {
        List<EMEventListener> targets = new ArrayList<EMEventListener>();
        synchronized (stores) {
            for (Map.Entry<EMEventListener, EMNotifierEvent.Event[]> entry : eventListeners.entrySet()) {
                if (entry.getValue() == null || Arrays.asList(entry.getValue()).contains(type)) {
                    targets.add(entry.getKey());
                }
            }
        }
        EMNotifierEvent event = new EMNotifierEvent(type, data);
        for (EMEventListener listener : targets) {
            try {
                listener.onEvent(event);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
