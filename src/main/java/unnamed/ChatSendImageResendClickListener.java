/*
 * Debounced click listener for a sent-image chat item that calls the holder's reSend, so a quick
 * double tap reaching it before the reset triggers one resend rather than two.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.ChatSendImageHolder;
import xiao.com.hetang.adapter.viewholder.impl.ChatSendImageHolder$$ViewBinder;

public class ChatSendImageResendClickListener extends DebouncingOnClickListener {
  final ChatSendImageHolder$$ViewBinder binder;
  final ChatSendImageHolder holder;
  public ChatSendImageResendClickListener(ChatSendImageHolder$$ViewBinder binder, ChatSendImageHolder holder) {
    super();
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public void doClick(View view) {
    holder.reSend();
  }
}
