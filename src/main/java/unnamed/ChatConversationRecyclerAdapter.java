/*
 * RecyclerView adapter for a conversation list that picks a row layout and holder from each
 * ConversationItem's type field. getItemViewType returns that field. BaseRecyclerAdapter passes it
 * to createViewHolder when a new row is needed and to bindViewHolder on every bind. Both methods
 * branch on the same TYPE_CHAT test, so the cast in bindViewHolder matches the holder that was
 * created for that type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import xiao.com.hetang.R;
import xiao.com.hetang.adapter.viewholder.impl.ChatHistoryRecyclerHolder;
import xiao.com.hetang.adapter.viewholder.impl.SystemChatRecyclerHolder;

/**
 * Type 4 rows inflate item_chat_conversation with ChatHistoryRecyclerHolder. Every other type
 * inflates item_chat_system with SystemChatRecyclerHolder.
 */
public class ChatConversationRecyclerAdapter
        extends BaseRecyclerAdapter<ConversationItem, BaseRecyclerHolder> {

    public ChatHistoryPresenter presenter;

    public ChatConversationRecyclerAdapter(Context context,
                                           ChatHistoryPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows share recycled holders only when their type values are equal.
        return items.get(position).type;
    }

    @Override
    protected BaseRecyclerHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        BaseRecyclerHolder holder;
        if (viewType == ConversationItem.TYPE_CHAT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_conversation, parent, false);
            // The holder receives this adapter, and through it the public presenter field.
            holder = new ChatHistoryRecyclerHolder(this.context, this, parent, view, viewType);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_system, parent, false);
            holder = new SystemChatRecyclerHolder(this.context, this, parent, view, viewType);
        }
        return holder;
    }

    @Override
    protected void bindViewHolder(int position, BaseRecyclerHolder holder,
                                  ConversationItem data, int viewType) {
        if (viewType == ConversationItem.TYPE_CHAT) {
            // The cast holds because createViewHolder built a ChatHistoryRecyclerHolder for this
            // same view type.
            ChatHistoryRecyclerHolder historyHolder = (ChatHistoryRecyclerHolder) holder;
            historyHolder.bindData(data);
        } else {
            SystemChatRecyclerHolder systemChatHolder = (SystemChatRecyclerHolder) holder;
            systemChatHolder.bindData(data);
        }
    }

}
