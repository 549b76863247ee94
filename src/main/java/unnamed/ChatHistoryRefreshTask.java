/*
 * Runnable that, when run, stops the chat history fragment's swipe refresh indicator and does
 * nothing else.
 */
package unnamed;

import xiao.com.hetang.fragment.main.ChatHistoryFragment;

public class ChatHistoryRefreshTask implements Runnable {
    final ChatHistoryFragment fragment;

    public ChatHistoryRefreshTask(ChatHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mSwipeToLoadLayout.setRefreshing(false);
    }
}
