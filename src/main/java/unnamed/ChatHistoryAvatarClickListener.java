package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.ChatHistoryHolder;
import xiao.com.hetang.adapter.viewholder.impl.ChatHistoryHolder$$ViewBinder;

/**
 * Debounced by ButterKnife's base class: a repeat tap that arrives before its reset is dropped, so
 * only the first tap reaches onClickAvatar.
 */
public class ChatHistoryAvatarClickListener extends DebouncingOnClickListener {
  final ChatHistoryHolder$$ViewBinder binder;
  final ChatHistoryHolder holder;
  public ChatHistoryAvatarClickListener(ChatHistoryHolder$$ViewBinder binder, ChatHistoryHolder holder) {
    super();
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onClickAvatar();
  }
}
