/*
 * Displays one text message this user sent and starts its send when it is new. bindMessage hides
 * the ack, progress and status views, loads the user's own avatar and sets the text. updateStatus
 * then matches message.status, and ack state and the time header follow. A CREATE message is
 * handed to EMChatManager with a TxtSendCallback holding this holder. The status icon resends
 * through the presenter, and long presses pass the text to the presenter's ChatView.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.github.siyamed.shapeimageview.CircularImageView;

import unnamed.BaseHolder;
import unnamed.ChatMessageItem;
import unnamed.ChatMessageListAdapter;
import unnamed.ChatPresenter;
import unnamed.ChatView;
import unnamed.TxtSendCallback;

import xiao.com.hetang.R;

public class ChatSendTxtHolder extends BaseHolder {

    @Bind(R.id.timestamp) TextView mTimestampText;

    @Bind(R.id.img_avater) CircularImageView mAvatarImg;
    @Bind(R.id.tv_chatcontent) TextView mContentText;
    @Bind(R.id.pb_sending) public ProgressBar mProgressBar;
    @Bind(R.id.msg_status) public ImageView mStatusImg;
    @Bind(R.id.tv_ack) TextView mAckText;

    private EMMessage message;
    private ChatMessageListAdapter adapter;
    private ChatPresenter helper;
    public ChatView actionListener;

    public ChatSendTxtHolder(ChatMessageListAdapter adapter){
        super(adapter);
        this.adapter = adapter;
        this.helper = adapter.presenter;
        this.actionListener = adapter.presenter.chatView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_send_text;
    }

    @Override
    protected void bindViews() {

    }

    public void bindMessage(ChatMessageItem item) {

        message = item.message;
        mAckText.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mStatusImg.setVisibility(View.GONE);
        helper.loadAvatar(mAvatarImg);
        helper.setMessageText(mContentText, message);
        updateStatus();
        helper.showAckStatus(message, mAckText);
        helper.showTimeHeader(adapter, message, getPosition(), mTimestampText);
    }

    /**
     * Only CREATE starts a send, unlike the image row, which sends for any status it does not
     * list. A status not named here keeps the views hidden by bindMessage.
     */
    private void updateStatus(){
        switch (message.status) {
            case CREATE:
                sendMessage();
                break;
            case SUCCESS:
                mProgressBar.setVisibility(View.GONE);
                mStatusImg.setVisibility(View.GONE);
                break;
            case FAIL:
                mProgressBar.setVisibility(View.GONE);
                mStatusImg.setVisibility(View.VISIBLE);
                break;
            // INPROGRESS shows only the spinner, so rebinding a row mid-send does not send it
            // again.
            case INPROGRESS:
                mProgressBar.setVisibility(View.VISIBLE);
                mStatusImg.setVisibility(View.GONE);
                break;
        }
    }

    private void sendMessage(){
        mStatusImg.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        EMChatManager.getInstance().sendMessage(message, new TxtSendCallback(this));

    }


    @OnClick(R.id.msg_status)
    public void reSend(){
        // Resend goes through the presenter with the adapter and current position, not through
        // sendMessage.
        helper.resendMessage(adapter, message, getPosition());
    }

    @OnLongClick(R.id.tv_chatcontent)
    public boolean onLongClickText(){
        // The body is cast to TextMessageBody, so only text messages may be bound here. Returning
        // true consumes the long press.
        TextMessageBody body = (TextMessageBody) message.getBody();
        actionListener.onTextLongClicked(body.getMessage());
        return true;
    }

    @OnClick(R.id.img_avater)
    public void onClickAvatar(){
        // The avatar here is the user's own, so a click calls openMyAccount rather than
        // ChatView.onAvatarClicked.
        helper.openMyAccount();
    }
}
