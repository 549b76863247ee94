/*
 * ListView adapter for ConversationItem rows. It uses ChatHistoryHolder for TYPE_CHAT rows and
 * SystemChatHolder for every other type, and it tests the same value on creation and on bind.
 */
package unnamed;

import android.content.Context;

import xiao.com.hetang.adapter.viewholder.impl.ChatHistoryHolder;
import xiao.com.hetang.adapter.viewholder.impl.SystemChatHolder;

public class ChatHistoryListAdapter extends BaseListAdapter<ConversationItem, BaseHolder> {

    public ChatHistoryPresenter presenter;

    public ChatHistoryListAdapter(Context context, ChatHistoryPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getViewTypeCount() {
        // ListView expects getItemViewType to return a value from 0 to 4, so every item type must
        // fall in that range for view recycling to work.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    protected BaseHolder createHolder(int position) {
        BaseHolder holder;
        // BaseListAdapter.getView passes the view type here, so the parameter named position holds
        // a view type.
        if (position == ConversationItem.TYPE_CHAT) {
            holder = new ChatHistoryHolder(this);
        } else {
            holder = new SystemChatHolder(this);
        }
        return holder;
    }

    @Override
    protected void bindHolder(int position, BaseHolder holder, ConversationItem data, int viewType) {
        if (viewType == ConversationItem.TYPE_CHAT) {
            ChatHistoryHolder historyHolder = (ChatHistoryHolder) holder;
            historyHolder.bindData(data);
        } else {
            SystemChatHolder systemChatHolder = (SystemChatHolder) holder;
            systemChatHolder.bindData(data);
        }
    }

}
