package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.ChatRecvTxtHolder;
import xiao.com.hetang.adapter.viewholder.impl.ChatRecvTxtHolder$$ViewBinder;

/**
 * Debounced by ButterKnife's base class: a repeat tap that arrives before its reset is dropped, so
 * only the first tap reaches onClickAvatar.
 */
public class ChatRecvTxtAvatarClickListener extends DebouncingOnClickListener {
  final ChatRecvTxtHolder$$ViewBinder binder;
  final ChatRecvTxtHolder holder;
  public ChatRecvTxtAvatarClickListener(ChatRecvTxtHolder$$ViewBinder binder, ChatRecvTxtHolder holder) {
    super();
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onClickAvatar();
  }
}
