/*
 * Drives a one-to-one chat screen: it logs into the IM service when needed, holds the open
 * conversation, adds outgoing text and image messages addressed to toUser, and helps the message
 * list render avatars, text, read or delivered marks and time headers. setConversation has to run
 * before the send and load methods, which do nothing, or return null, while the conversation is
 * null. Each outgoing message carries the sender's profile as attributes taken from the local
 * account. Incoming profile data is cached as a ChatUser only when it differs from the stored
 * record.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.io.File;
import java.util.Date;
import java.util.List;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.im.ChatActivity;
import xiao.com.hetang.activity.my.MyAccountActivity;

public class ChatPresenter extends BasePresenter {
    private ChatActivity activity;
    private EMConversation conversation;
    private String toUser;
    /**
     * The activity itself, seen as a ChatView; ChatLoginCallback calls onLoginSuccess on it.
     */
    public ChatView chatView;
    /**
     * Source of the local account, the IM credentials and the cached chat users.
     */
    public ChatUserHelper userHelper;

    public ChatPresenter(ChatActivity activity, String toUser) {
        super(activity);
        this.activity = activity;
        this.chatView = activity;
        this.toUser = toUser;
        this.userHelper = new ChatUserHelper(activity);
    }

    /**
     * Unlike ChatHistoryPresenter, a failed login reaches the view only as a log line, through
     * ChatLoginCallback.
     */
    public void refreshOrLogin() {
        if (ImManager.isLoggedIn()) {
            chatView.onLoginSuccess();
            return;
        }
        String userName = userHelper.getBId();
        String password = userHelper.getImPassword();
        ImManager.login(activity, userName, password, new ChatLoginCallback(this));
    }

    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
        if (conversation != null) {
            // 把此会话的未读数置为0
            conversation.markAllMessagesAsRead();
            List<EMMessage> msgs = conversation.getAllMessages();
            int msgCount = msgs != null ? msgs.size() : 0;
            if (msgCount > 0) {
                // 内存中不足一页时，从数据库补载更早的消息
                if (msgCount < ChatActivity.DEFAULT_PAGE_SIZE && msgCount < conversation.getAllMsgCount()) {
                    // The first message in the list is handed to loadMoreMessages as the anchor
                    // id, together with the page size; the returned list is not used here.
                    String msgId = msgs.get(0).getMsgId();
                    loadMoreMessages(msgId, ChatActivity.DEFAULT_PAGE_SIZE);
                }
            }
        }
    }

    /**
     * Returns null when no conversation is set; holderCount is passed straight through as the
     * count to load.
     */
    public List<EMMessage> loadMoreMessages(String msgId, int holderCount) {
        return conversation == null ? null : conversation.loadMoreMsgFromDB(msgId, holderCount);
    }

    /**
     * Empty text is dropped; after the message is added to the conversation, the activity is asked
     * to refresh its messages.
     */
    public void sendTextMessage(String content) {
        if (conversation != null && content.length() > 0) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.setChatType(EMMessage.ChatType.Chat);
            message.addBody(new TextMessageBody(content));
            message.setReceipt(toUser);
            attachUserInfo(message);
            conversation.addMessage(message);
            activity.refreshMessages();
        }
    }

    public void sendImageMessage(String imagePath) {
        if (conversation != null && !TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            // The path must name an existing file; otherwise no message is created.
            if (file.exists()) {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
                message.setChatType(EMMessage.ChatType.Chat);
                message.setReceipt(toUser);
                attachUserInfo(message);
                message.addBody(new ImageMessageBody(file));
                conversation.addMessage(message);
            }
        }
    }

    /**
     * Copies the local account's profile into the message attributes; the avatar key comes from
     * MessageUserAttributes, whose getAvatarUrl reads it back in loadMessageAvatar.
     */
    private void attachUserInfo(EMMessage message) {
        AccountEntity userInfo = userHelper.getAccount();
        message.setAttribute(MessageUserAttributes.AVATAR_URL, userInfo.headImage);
        message.setAttribute("nickname", userInfo.nickName);
        // The result of getAge is turned into text and stored as an int only when it passes
        // isNumeric; for example, "27" is stored as 27.
        String ageString = "" + TimeUtils.getAge(userInfo.birthday, -1L);
        if (RandomUtil.isNumeric(ageString)) {
            message.setAttribute("age",
                    Integer.parseInt(ageString));
        }
        // Height is kept as text in the account, so the attribute is added only when it is
        // numeric, and parseInt is never reached for other text.
        if (RandomUtil.isNumeric(userInfo.height)) {
            message.setAttribute("height",
                    Integer.parseInt(userInfo.height));
        }
        message.setAttribute("liveCity", userInfo.liveCityId);
        message.setAttribute("homeCity", userInfo.birthPlaceCityId);
        message.setAttribute("constellation", userInfo.constellation);
        message.setAttribute("income", userInfo.incomeId);
    }

    /**
     * Maps name to bId, description to nick name, imageUrl to avatar and count to age; it saves
     * only when all three text fields are present and the nick name or avatar differs from the
     * cached record, so a change in age alone triggers no save.
     */
    public void onUserInfoReceived(TextInfo userInfo) {
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.name) &&
                    !TextUtils.isEmpty(userInfo.description) &&
                    !TextUtils.isEmpty(userInfo.imageUrl)) {
                ChatUser cached = userHelper.getChatUser(userInfo.name);
                if (cached == null ||
                        !TextUtils.equals(cached.nickName, userInfo.description) ||
                        !TextUtils.equals(cached.headImage, userInfo.imageUrl)) {
                    ChatUser chatUser = new ChatUser();
                    chatUser.bId = userInfo.name;
                    chatUser.nickName = userInfo.description;
                    chatUser.headImage = userInfo.imageUrl;
                    chatUser.age = userInfo.count;
                    userHelper.saveChatUser(chatUser);
                }
            }
        }
    }

    /**
     * Shows the local user's own avatar, with -1, -1 passed as the thumbnail size.
     */
    public void loadAvatar(CircularImageView imageView) {
        loadResizedImage(imageView, userHelper.getHeadImage(), -1, -1);
    }

    /**
     * Admin messages get a fixed avatar; others use avatarUrl, or the avatar attribute when
     * avatarUrl is empty.
     */
    public void loadMessageAvatar(CircularImageView imageView, String avatarUrl, EMMessage msg) {
        if (AdminMessageUtil.isAdmin(msg)) {
            // The drawable id is turned into text and shown through displayDrawableImage with
            // avatar options.
            loadImageWithOptions(imageView, "" + R.drawable.ic_ht_message_system, ImageLoaderHelper.avatarOptions);
        } else {
            loadResizedImage(imageView, TextUtils.isEmpty(avatarUrl) ?
                    MessageUserAttributes.getAvatarUrl(msg) : avatarUrl, -1, -1);
        }
    }

    public void setMessageText(TextView textView, EMMessage message) {
        // Only for text messages: the body is cast to TextMessageBody.
        TextMessageBody body = (TextMessageBody) message.getBody();
        setFormattedText(textView, body.getMessage());
    }

    public void setFormattedText(TextView textView, String text) {
        // The text goes through EmojiUtils.buildSpannable and is set as a spannable buffer.
        textView.setText(
                EmojiUtils.buildSpannable(context, text, 0),
                TextView.BufferType.SPANNABLE);
    }

    /**
     * Read takes precedence over delivered; with neither flag set, the view is left as it is.
     */
    public void showAckStatus(EMMessage msg, TextView ack) {
        if (msg.isAcked) {
            ack.setVisibility(View.VISIBLE);
            ack.setText("已读");
        } else if (msg.isDelivered) {
            ack.setVisibility(View.VISIBLE);
            ack.setText("送达");
        }
    }

    public void ackMessage(EMMessage msg) {
        if (!msg.isAcked) {
            // 告知对方已读这条消息
            try {
                EMChatManager.getInstance().ackMessageRead(msg.getFrom(), msg.getMsgId());
                // The flag is set only after ackMessageRead returns, so an exception leaves it
                // false and a later call tries again.
                msg.isAcked = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A header shows above the first row, and above any row whose previous message is missing or
     * not close in time according to TimeUtils.isCloseInTime; otherwise it is hidden, and every
     * branch sets the visibility explicitly.
     */
    public void showTimeHeader(ChatMessageListAdapter adapter, EMMessage msg, int position, TextView headView) {
        if (position == 0) {
            headView.setText(TimeUtils.formatTime(new Date(msg.getMsgTime())));
            headView.setVisibility(View.VISIBLE);
        } else {
            EMMessage prev = adapter.getItem(position - 1).message;
            if (prev == null || !TimeUtils.isCloseInTime(msg.getMsgTime(), prev.getMsgTime())) {
                headView.setText(TimeUtils.formatTime(new Date(msg.getMsgTime())));
                headView.setVisibility(View.VISIBLE);
            } else {
                headView.setVisibility(View.GONE);
            }
        }
    }

    public void resendMessage(ChatMessageListAdapter adapter, EMMessage msg, int position) {
        // Resetting the status to CREATE marks the message as new again before the adapter reloads
        // and scrolls to its row.
        msg.status = EMMessage.Status.CREATE;
        adapter.loadAndScrollTo(position);
    }

    public void openMyAccount() {
        MyAccountActivity.start(activity);
    }
}
