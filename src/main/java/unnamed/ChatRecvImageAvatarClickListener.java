package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.ChatRecvImageHolder;
import xiao.com.hetang.adapter.viewholder.impl.ChatRecvImageHolder$$ViewBinder;

/**
 * Debounced by ButterKnife's base class: a repeat tap that arrives before its reset is dropped, so
 * only the first tap reaches onClickAvatar.
 */
public class ChatRecvImageAvatarClickListener extends DebouncingOnClickListener {
  final ChatRecvImageHolder$$ViewBinder binder;
  final ChatRecvImageHolder holder;
  public ChatRecvImageAvatarClickListener(ChatRecvImageHolder$$ViewBinder binder, ChatRecvImageHolder holder) {
    super();
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.onClickAvatar();
  }
}
