/*
 * Renders one row of the chat history list from a ConversationItem and its EMConversation.
 * bindData first shows or resets every view, then fills age, avatar and nickname, unread count and
 * last-message preview in turn. The holder reaches its presenter and fragment view through the
 * owning ChatHistoryListAdapter, using the presenter to load avatars and the view to handle avatar
 * taps. The reset step matters whenever a holder is bound again: without it, an earlier item's
 * text, failure icon or hidden counter would remain.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.github.siyamed.shapeimageview.CircularImageView;

import unnamed.BaseListAdapter;
import unnamed.BaseHolder;
import unnamed.ChatHistoryListAdapter;
import unnamed.ChatHistoryPresenter;
import unnamed.ConversationItem;
import unnamed.EmojiUtils;
import unnamed.ChatHistoryView;
import unnamed.ResourceHelper;
import unnamed.TimeUtils;

import xiao.com.hetang.R;

public class ChatHistoryHolder extends BaseHolder {

    @Bind(R.id.text_nickname) public TextView mNickNameText;
    @Bind(R.id.text_age) public TextView mAgeText;
    @Bind(R.id.text_message) public TextView mMsgText;
    @Bind(R.id.img_avatar) public CircularImageView mAvatarImg;
    @Bind(R.id.text_time) public TextView mTimeText;
    @Bind(R.id.img_msg_state) public ImageView mMsgStateImg;
    @Bind(R.id.text_unread_msg_number) public TextView mUnreadMsgNumText;

    private ConversationItem item;
    private EMConversation conversation;

    private ChatHistoryListAdapter historyAdapter;
    private ChatHistoryPresenter avatarLoader;
    private ChatHistoryView navigator;

    public ChatHistoryHolder(BaseListAdapter adapter) {
        super(adapter);
        // The cast requires the adapter to be a ChatHistoryListAdapter; any other BaseListAdapter
        // throws ClassCastException here.
        historyAdapter = (ChatHistoryListAdapter) adapter;
        avatarLoader = historyAdapter.presenter;
        navigator = historyAdapter.presenter.fragmentView;
    }

    //==============================================================================================
    // 初始化

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_conversation;
    }

    @Override
    protected void bindViews() {
        // Do nothing
    }

    public void bindData(ConversationItem item) {
        this.item = item;
        conversation = item.conversation;

        // Show views
        mUnreadMsgNumText.setVisibility(View.VISIBLE);
        mTimeText.setVisibility(View.VISIBLE);

        // Reset views
        mAvatarImg.setImageResource(R.drawable.ic_ht_default_avater);
        mNickNameText.setText("");
        mAgeText.setText("");
        mMsgText.setText("");
        mTimeText.setText("");
        mMsgStateImg.setVisibility(View.GONE);

        bindAge();
        bindAvatarAndNickname();
        bindUnreadCount();
        bindLastMessage();
    }

    //==============================================================================================
    // 数据绑定

    private void bindAge() {
        // The text is set only for values of 18 or more. Otherwise mAgeText stays empty, as
        // bindData left it.
        if (item.age >= 18) {
            mAgeText.setText(item.age + "岁");
        }
    }

    private void bindAvatarAndNickname() {
        avatarLoader.loadResizedImage(mAvatarImg, item.headImage, -1, -1);
        // With a null or empty nickName, the label keeps the empty string set in bindData.
        if (!TextUtils.isEmpty(item.nickName)) {
            mNickNameText.setText(item.nickName);
        }
    }

    private void bindLastMessage() {
        // With no messages, the message text and time stay empty and the state icon hidden, as
        // bindData left them.
        if (conversation.getMsgCount() != 0) {
            EMMessage lastMessage = conversation.getLastMessage();
            String message = getMessagePreview(lastMessage, context);
            // An empty preview, such as a text message flagged as a voice or video call, returns
            // before any text or time is set, so the row shows no message, no time and no failure
            // icon.
            if (TextUtils.isEmpty(message))
                return;

            if (lastMessage.getType() == EMMessage.Type.TXT) {
                SpannableString span = EmojiUtils.buildSpannable(context, message, 18);
                // A null span also returns early, which leaves both the message text and the time
                // empty.
                if (span == null)
                    return;
                mMsgText.setText(span, TextView.BufferType.SPANNABLE);
            } else {
                mMsgText.setText(message);
            }

            // The time is set only after the message text, so a row never shows a time without a
            // preview.
            mTimeText.setText(TimeUtils.formatTime(lastMessage.getMsgTime(), 0L));

            // The failure icon appears only for outgoing messages whose status is FAIL; received
            // messages and messages in any other state keep it hidden.
            if (lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == EMMessage.Status.FAIL) {
                mMsgStateImg.setVisibility(View.VISIBLE);
            } else {
                mMsgStateImg.setVisibility(View.GONE);
            }
        }
    }

    private void bindUnreadCount() {
        int unreadCount = conversation.getUnreadMsgCount();
        if (unreadCount > 0) {
            // For example, 3 unread messages show "3". A zero or negative count hides the badge,
            // and because INVISIBLE is used rather than GONE, the badge keeps its space in the
            // layout.
            mUnreadMsgNumText.setText(String.valueOf(conversation.getUnreadMsgCount()));
        } else {
            mUnreadMsgNumText.setVisibility(View.INVISIBLE);
        }
    }

    //==============================================================================================
    // 事件响应

    @OnClick (R.id.img_avatar)
    public void onClickAvatar() {
        // Passes the user name plus the same headImage and nickName used above for avatar and
        // nickname.
        String userId = conversation.getUserName();
        navigator.onAvatarClicked(userId, item.headImage, item.nickName);
    }

    //==============================================================================================
    // 工具方法

    /**
     * 根据消息内容和消息类型获取消息内容提示
     */
    private String getMessagePreview(EMMessage message, Context context) {
        String digest = "";
        // There is no default branch, so any type other than the four listed yields the empty
        // string, which bindLastMessage treats as no preview.
        switch (message.getType()) {
            case LOCATION: // 位置消息
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    // Received locations fill the location_recv string with the sender name and
                    // return at once; sent locations use location_prefix alone.
                    digest = String.format(ResourceHelper.getString(context, R.string.location_recv),
                            message.getFrom());
                    return digest;
                } else {
                    digest = ResourceHelper.getString(context, R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                digest = ResourceHelper.getString(context, R.string.picture);
                break;
            case VOICE:// 语音消息
                digest = ResourceHelper.getString(context, R.string.voice);
                break;
            case TXT: // 文本消息
                // Text messages flagged is_voice_call or is_video_call give no preview, so the row
                // shows no message text.
                if (!message.getBooleanAttribute("is_voice_call", false)
                        && !message.getBooleanAttribute("is_video_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                }
                break;
        }

        return digest;
    }
}
