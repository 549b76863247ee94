package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.ChatSendTxtHolder;
import xiao.com.hetang.adapter.viewholder.impl.ChatSendTxtHolder$$ViewBinder;

/**
 * Debounced by ButterKnife's base class: a repeat tap that arrives before its reset is dropped, so
 * only the first tap reaches onClickAvatar.
 */
public class ChatSendTxtAvatarClickListener extends DebouncingOnClickListener {
  final ChatSendTxtHolder$$ViewBinder binder;
  final ChatSendTxtHolder holder;
  public ChatSendTxtAvatarClickListener(ChatSendTxtHolder$$ViewBinder binder, ChatSendTxtHolder holder) {
    super();
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onClickAvatar();
  }
}
