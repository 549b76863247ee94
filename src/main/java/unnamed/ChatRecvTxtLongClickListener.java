/*
 * Long-click listener for a received text message that hands the press to the holder's
 * onLongClickText and returns its result, so the holder decides whether the press is consumed.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.adapter.viewholder.impl.ChatRecvTxtHolder;
import xiao.com.hetang.adapter.viewholder.impl.ChatRecvTxtHolder$$ViewBinder;

public class ChatRecvTxtLongClickListener implements View.OnLongClickListener {
  final ChatRecvTxtHolder$$ViewBinder binder;
  final ChatRecvTxtHolder holder;
  public ChatRecvTxtLongClickListener(ChatRecvTxtHolder$$ViewBinder binder, ChatRecvTxtHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }
  @Override
  public boolean onLongClick(View view) {
    return holder.onLongClickText();
  }
}
