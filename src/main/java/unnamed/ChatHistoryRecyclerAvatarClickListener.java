/*
 * Click listener bound to a chat history row's avatar; it hands each tap the base class accepts to
 * the row holder's onClickAvatar.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.ChatHistoryRecyclerHolder;
import xiao.com.hetang.adapter.viewholder.impl.ChatHistoryRecyclerHolder$$ViewBinder;

/**
 * Debounced by ButterKnife's base class: a repeat tap that arrives before its reset is dropped, so
 * only the first tap reaches onClickAvatar.
 */
public class ChatHistoryRecyclerAvatarClickListener extends DebouncingOnClickListener {
  final ChatHistoryRecyclerHolder$$ViewBinder binder;
  /**
   * The row holder whose avatar this listener serves; it is set once, when the listener is built.
   */
  final ChatHistoryRecyclerHolder holder;
  public ChatHistoryRecyclerAvatarClickListener(ChatHistoryRecyclerHolder$$ViewBinder binder, ChatHistoryRecyclerHolder holder) {
    super();
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    // Runs only for taps the debouncing base class lets through, and the clicked view is not
    // passed on.
    holder.onClickAvatar();
  }
}
