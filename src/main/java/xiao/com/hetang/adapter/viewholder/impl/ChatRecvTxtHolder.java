/*
 * Shows one received text message. bindMessage stores the message, loads the peer avatar, sets the
 * text through the presenter, acknowledges the message and draws the time header for the current
 * position. Avatar clicks and long presses on the text are forwarded to the presenter's ChatView.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.github.siyamed.shapeimageview.CircularImageView;

import unnamed.BaseHolder;
import unnamed.ChatMessageItem;
import unnamed.ChatMessageListAdapter;
import unnamed.ChatPresenter;
import unnamed.ChatView;

import xiao.com.hetang.R;

public class ChatRecvTxtHolder extends BaseHolder {
    @Bind(R.id.timestamp) TextView mTimestampText;

    @Bind(R.id.img_avater) CircularImageView mAvatarImg;
    @Bind(R.id.tv_chatcontent) TextView mContentText;

    private EMMessage message;
    private ChatMessageListAdapter adapter;
    private ChatPresenter helper;
    public ChatView actionListener;


    /**
     * adapter.presenter must be non-null here, since its chatView is read at once.
     */
    public ChatRecvTxtHolder(ChatMessageListAdapter adapter){
        super(adapter);
        this.adapter = adapter;
        this.helper = adapter.presenter;
        this.actionListener = adapter.presenter.chatView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_received_text;
    }

    @Override
    protected void bindViews() {

    }

    public void bindMessage(ChatMessageItem item) {
        message = item.message;
        helper.loadMessageAvatar(mAvatarImg, adapter.peerAvatarUrl, message);
        helper.setMessageText(mContentText, message);
        helper.ackMessage(message);
        helper.showTimeHeader(adapter, message, getPosition(), mTimestampText);
    }

    @OnClick(R.id.img_avater)
    public void onClickAvatar(){
        actionListener.onAvatarClicked();

    }

    @OnLongClick(R.id.tv_chatcontent)
    public boolean onLongClickText(){
        TextMessageBody body = (TextMessageBody) message.getBody();
        actionListener.onTextLongClicked(body.getMessage());
        return true;
    }
}
