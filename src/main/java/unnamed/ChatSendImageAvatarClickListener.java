package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.ChatSendImageHolder;
import xiao.com.hetang.adapter.viewholder.impl.ChatSendImageHolder$$ViewBinder;

/**
 * Debounced by ButterKnife's base class: a repeat tap that arrives before its reset is dropped, so
 * only the first tap reaches onClickAvatar.
 */
public class ChatSendImageAvatarClickListener extends DebouncingOnClickListener {
  final ChatSendImageHolder$$ViewBinder binder;
  final ChatSendImageHolder holder;
  public ChatSendImageAvatarClickListener(ChatSendImageHolder$$ViewBinder binder, ChatSendImageHolder holder) {
    super();
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onClickAvatar();
  }
}
