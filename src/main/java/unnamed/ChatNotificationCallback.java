/*
 * Supplies the chat-specific parts of a message notification to NotificationHelper: the ticker,
 * the body text and the Intent opened on tap. Returning null for the title and 0 for the icon
 * makes showNotification keep the application label and icon.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.easemob.chat.EMMessage;

import xiao.com.hetang.activity.im.ChatActivity;

class ChatNotificationCallback implements NotificationHelper.NotificationCallback {
    private final ChatNotificationHelper helper;

    ChatNotificationCallback(ChatNotificationHelper helper) {
        this.helper = helper;
    }


    @Override
    public String getContentTitle(EMMessage message) {
        return null;
    }

    @Override
    public int getIconResId(EMMessage message) {
        return 0;
    }

    @Override
    public String getTicker(EMMessage message) {
        return "您有一条新消息";
    }

    /**
     * senderCount and messageCount are ignored, so the text describes only the newest message. A
     * sender nickname takes priority. Without one, admin messages and other messages each get
     * their own fixed text.
     */
    @Override
    public String getContentText(EMMessage message, int senderCount, int messageCount) {
        String nickName = MessageUserAttributes.getNickname(message);
        if (TextUtils.isEmpty(nickName)) {
            if (AdminMessageUtil.isAdmin(message)) {
                return "您有一条系统消息";
            } else {
                return "您有一条新消息，赶紧去看看吧!";
            }
        }

        return nickName + "给您发了条消息，赶紧去看看吧!";
    }

    @Override
    public Intent getContentIntent(EMMessage message) {
        // Opens ChatActivity for the sender. Admin messages carry only a fixed nickname, while
        // other messages also carry the sender's avatar URL and age.
        Intent intent = new Intent(helper.appContext, ChatActivity.class);
        intent.putExtra("userId", message.getFrom());
        if (AdminMessageUtil.isAdmin(message)) {
            intent.putExtra("nickname", "绿洲");
        } else {
            intent.putExtra("nickname", MessageUserAttributes.getNickname(message));
            intent.putExtra("avaterurl", MessageUserAttributes.getAvatarUrl(message));
            intent.putExtra("age", MessageUserAttributes.getAge(message));
        }
        return intent;
    }
}
