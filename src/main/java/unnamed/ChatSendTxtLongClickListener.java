/*
 * Long-click listener for a sent text message that delegates to the holder's onLongClickText and
 * returns its value, so the holder decides whether the press is consumed.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.adapter.viewholder.impl.ChatSendTxtHolder;
import xiao.com.hetang.adapter.viewholder.impl.ChatSendTxtHolder$$ViewBinder;

public class ChatSendTxtLongClickListener implements View.OnLongClickListener {
  final ChatSendTxtHolder$$ViewBinder binder;
  final ChatSendTxtHolder holder;
  public ChatSendTxtLongClickListener(ChatSendTxtHolder$$ViewBinder binder, ChatSendTxtHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public boolean onLongClick(View view) {
    return holder.onLongClickText();
  }
}
