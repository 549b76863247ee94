/*
 * Built for one chat row, it keeps the generated binder and that row's holder. Each click that
 * passes ButterKnife's debounce calls reSend on that same holder, so the listener acts only for
 * the row it was made with.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.ChatSendTxtHolder;
import xiao.com.hetang.adapter.viewholder.impl.ChatSendTxtHolder$$ViewBinder;

/**
 * Debounced by ButterKnife's base class: a double tap on the failed-send icon resends once.
 */
public class SendTxtResendClickListener extends DebouncingOnClickListener {
  final ChatSendTxtHolder$$ViewBinder binder;
  final ChatSendTxtHolder holder;

  public SendTxtResendClickListener(ChatSendTxtHolder$$ViewBinder binder, ChatSendTxtHolder holder) {
    super();
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.reSend();
  }
}
