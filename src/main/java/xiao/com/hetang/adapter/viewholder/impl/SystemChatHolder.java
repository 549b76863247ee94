/*
 * Renders one fixed conversation entry in a list. bindData sets the title from the item's content,
 * then uses the item type to pick an icon and decide whether the unread hint shows. It reads
 * AppPrefs flags for visits and hearts, and the conversation's unread count for system messages.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import unnamed.AppPrefs;
import unnamed.BaseHolder;
import unnamed.BaseListAdapter;
import unnamed.ConversationItem;

import xiao.com.hetang.R;

public class SystemChatHolder extends BaseHolder {

    @Bind(R.id.img_avatar) ImageView mAvatarImg;
    @Bind(R.id.text_title) TextView mTitleText;
    @Bind(R.id.text_unread_msg) View mUnreadHintView;


    public SystemChatHolder(BaseListAdapter context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_system;
    }

    @Override
    protected void bindViews() { }

    public void bindData(ConversationItem item) {
        mTitleText.setText(item.content);

        // Types outside these four cases change neither the icon nor the hint; only the title is
        // set.
        switch (item.type) {
            case ConversationItem.TYPE_VISIT:
                mAvatarImg.setImageResource(R.drawable.ic_ht_message_visitor);
                if(AppPrefs.isRecentVisit()){
                    mUnreadHintView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the hint's space, so the row layout does
                    // not shift when the hint toggles.
                    mUnreadHintView.setVisibility(View.INVISIBLE);
                }
                break;
            case ConversationItem.TYPE_HEART:
                mAvatarImg.setImageResource(R.drawable.ic_ht_message_like);
                if(AppPrefs.isToHeartMe()){
                    mUnreadHintView.setVisibility(View.VISIBLE);
                } else {
                    mUnreadHintView.setVisibility(View.INVISIBLE);
                }
                break;
            // The filter entry sets only its icon, so the hint keeps whatever visibility it had
            // before this call.
            case ConversationItem.TYPE_FILTER:
                mAvatarImg.setImageResource(R.drawable.ic_ht_message_filtrate);
                break;
            case ConversationItem.TYPE_SYSTEM:
                mAvatarImg.setImageResource(R.drawable.ic_ht_message_system);
                // With no conversation attached, the hint is likewise left as it was. Otherwise
                // any count above 0, such as 1, shows it, and 0 hides it.
                if(item.conversation != null) {
                    if (item.conversation.getUnreadMsgCount() > 0) {
                        mUnreadHintView.setVisibility(View.VISIBLE);
                    } else {
                        mUnreadHintView.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
    }
}
