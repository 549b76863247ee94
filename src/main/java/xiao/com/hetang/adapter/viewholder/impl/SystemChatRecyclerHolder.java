/*
 * Renders one fixed conversation entry for a recycler-based list, with the same rules as the list
 * holder. bindData sets the title from the item's content, then uses the item type to choose an
 * icon. The type also decides the unread hint: AppPrefs flags for visits and hearts, and the
 * attached conversation's unread count for system messages.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import unnamed.AppPrefs;
import unnamed.BaseRecyclerHolder;
import unnamed.ChatConversationRecyclerAdapter;
import unnamed.ConversationItem;

import xiao.com.hetang.R;

public class SystemChatRecyclerHolder  extends BaseRecyclerHolder {

    @Bind(R.id.img_avatar) ImageView mAvatarImg;
    @Bind(R.id.text_title) TextView mTitleText;
    @Bind(R.id.text_unread_msg) View mUnreadHintView;



    public SystemChatRecyclerHolder(Context context, ChatConversationRecyclerAdapter adapter, ViewGroup parent, View itemView, int viewType) {
           // Context, parent, item view and view type go to the base class; nothing is read from
           // the adapter here.
           super(context,parent,itemView,viewType);
    }

    @Override
    protected void initViews() { }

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
            // The filter entry sets only its icon, so the hint keeps whatever visibility this
            // holder was given by its previous bind.
            case ConversationItem.TYPE_FILTER:
                mAvatarImg.setImageResource(R.drawable.ic_ht_message_filtrate);
                break;
            case ConversationItem.TYPE_SYSTEM:
                mAvatarImg.setImageResource(R.drawable.ic_ht_message_system);
                // With no conversation attached, the hint is likewise left as it was. Otherwise
                // any count above 0, such as 3, shows it, and 0 hides it.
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
