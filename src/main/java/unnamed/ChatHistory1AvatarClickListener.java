package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.ChatHistoryHolder1;
import xiao.com.hetang.adapter.viewholder.impl.ChatHistoryHolder1$$ViewBinder;

/**
 * Debounced by ButterKnife's base class: a repeat tap that arrives before its reset is dropped, so
 * only the first tap reaches onClickAvater.
 */
public class ChatHistory1AvatarClickListener extends DebouncingOnClickListener {
  final ChatHistoryHolder1$$ViewBinder binder;
  final ChatHistoryHolder1 holder;
  public ChatHistory1AvatarClickListener(ChatHistoryHolder1$$ViewBinder binder, ChatHistoryHolder1 holder) {
    super();
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onClickAvater();
  }
}
