/*
 * Handles the pull-to-refresh gesture on the chat list by loading older messages. It takes the
 * message id of the adapter's first item and asks the activity's presenter for up to
 * DEFAULT_PAGE_SIZE messages from that point. The adapter then reloads and scrolls. The activity's
 * auto-scroll flag is cleared once an empty or short page comes back, and the spinner is stopped
 * on every path.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.easemob.chat.EMMessage;

import java.util.List;

import xiao.com.hetang.activity.im.ChatActivity;

public class ChatLoadMoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
                final ChatActivity activity;

                public ChatLoadMoreRefreshListener(ChatActivity activity) {
                  this.activity = activity;
                }

                @Override
                public void onRefresh() {
                  // Loading happens only when the list shows its first row and the auto-scroll
                  // flag is still set. In every other case the user gets a "no more messages"
                  // toast instead.
                  if (activity.mListView.getFirstVisiblePosition() == 0 && ChatActivity.isAutoScroll(activity)) {
                    List<EMMessage> messages = null;
                    try {
                      // 获取已经在列表中的 最上边的一条消息id
                      String msgId = ChatActivity.getMessageAdapter(activity).getItem(0).message.getMsgId();
                      // 获取更多messages
                      messages = ChatActivity.getPresenter(activity).loadMoreMessages(msgId, ChatActivity.DEFAULT_PAGE_SIZE);
                    } catch (Exception e1) {
                      // Any exception while reading the top id or loading stops the spinner and
                      // returns early. The auto-scroll flag stays set, so a later pull tries
                      // again.
                      activity.mSwipeRefreshLayout.setRefreshing(false);
                      return;
                    }
                    if (messages != null && messages.size() > 0) {
                      // 刷新 ui
                      ChatActivity.getMessageAdapter(activity).loadAndScrollTo(messages.size() - 1);
                      // A short page, such as 7 messages when the page size is 20, turns
                      // auto-scroll off. Later pulls then only show the toast.
                      if (messages.size() != ChatActivity.DEFAULT_PAGE_SIZE)
                        ChatActivity.setAutoScroll(activity, false);
                    } else {
                      ChatActivity.setAutoScroll(activity, false);
                    }
                  } else {
                    ToastUtil.showShortToast(ChatActivity.getActivity(activity), "没有更多消息");
                  }
                  activity.mSwipeRefreshLayout.setRefreshing(false);
                }
              }
