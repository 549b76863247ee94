/*
 * ListView adapter for a chat screen that shows the messages of one conversation as sent and
 * received text and image rows. Callers set the conversation and then queue work on the shared
 * handler. requestLoad, loadAndScrollToBottom, scrollToBottom and loadAndScrollTo post messages
 * that ChatMessageHandler runs later; it reads the conversation, fills the items and moves the
 * activity's list. getItemViewType maps each message's type and direction to one of four view
 * types, and createHolder and bindHolder switch on those same values.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import xiao.com.hetang.activity.im.ChatActivity;
import xiao.com.hetang.adapter.viewholder.impl.ChatRecvImageHolder;
import xiao.com.hetang.adapter.viewholder.impl.ChatRecvTxtHolder;
import xiao.com.hetang.adapter.viewholder.impl.ChatSendImageHolder;
import xiao.com.hetang.adapter.viewholder.impl.ChatSendTxtHolder;

public class ChatMessageListAdapter extends BaseListAdapter<ChatMessageItem, BaseHolder> {

  private static final int TYPE_SEND_TXT = 0;
  private static final int TYPE_RECV_TXT = 1;
  private static final int TYPE_SEND_IMAGE = 2;
  /**
   * Handler's no-argument constructor binds it to the current thread's Looper, so the adapter must
   * be constructed on a thread that has one.
   */
  Handler handler = new ChatMessageHandler(this);
  ChatActivity activity;
  public ChatPresenter presenter;
  EMConversation conversation;
  public String peerAvatarUrl;

  public ChatMessageListAdapter(ChatActivity activity, ChatPresenter presenter) {
    super(activity);
    this.activity = activity;
    this.presenter = presenter;
  }

  public void requestLoad() {
    // A load that is already queued makes this call do nothing, so repeated requests collapse into
    // one reload.
    if (!handler.hasMessages(0)) {
      Message msg = handler.obtainMessage(0);
      handler.sendMessage(msg);
    }
  }

  public void loadAndScrollToBottom() {
    // The load is queued before the scroll, so the scroll counts the rows after the reload.
    handler.sendMessage(handler.obtainMessage(0));
    handler.sendMessage(handler.obtainMessage(1));
  }

  public void scrollToBottom() {
    handler.sendMessage(handler.obtainMessage(1));
  }

  public void loadAndScrollTo(int pos) {
    handler.sendMessage(handler.obtainMessage(0));
    Message msg = handler.obtainMessage(2);
    // The target row travels in arg1, which ChatMessageHandler passes to setSelection.
    msg.arg1 = pos;
    handler.sendMessage(msg);
  }

  public void setConversation(EMConversation conversation) {
    this.conversation = conversation;
  }

  @Override
  public int getViewTypeCount() {
    // The four view types are 0 to 3, matching the cases in createHolder.
    return 4;
  }

  @Override
  public int getItemViewType(int position) {
    // For example, a received IMAGE message gives 3 and a sent TXT message gives 0. Any other row
    // keeps -1.
    int result = -1;
    ChatMessageItem item = getItem(position);
    if (item.type == 100) {
      EMMessage message = item.message;
      EMMessage.Type type = message.getType();
      if (type == EMMessage.Type.TXT) {
        result = message.direct == EMMessage.Direct.SEND ? TYPE_SEND_TXT : TYPE_RECV_TXT;
      } else if (type == EMMessage.Type.IMAGE) {
        result = message.direct == EMMessage.Direct.SEND ? TYPE_SEND_IMAGE : 3;
      }
    }
    return result;
  }

  @Override
  protected BaseHolder createHolder(int position) {
    BaseHolder holder = null;
    switch (position) {
      case TYPE_SEND_TXT:
        holder = new ChatSendTxtHolder(this);
        break;
      case TYPE_RECV_TXT:
        holder = new ChatRecvTxtHolder(this);
        break;
      case TYPE_SEND_IMAGE:
        holder = new ChatSendImageHolder(this);
        break;
      case 3:
        holder = new ChatRecvImageHolder(this);
        break;
      default:
        break;
    }
    return holder;
  }

  @Override
  protected void bindHolder(int position, BaseHolder holder, ChatMessageItem data, int viewType) {
    switch (viewType) {
      case TYPE_SEND_TXT: {
        ChatSendTxtHolder txtHolder = (ChatSendTxtHolder) holder;
        txtHolder.bindMessage(data);
        break;
      }
      case TYPE_RECV_TXT: {
        ChatRecvTxtHolder recvHolder = (ChatRecvTxtHolder) holder;
        recvHolder.bindMessage(data);
        break;
      }
      case TYPE_SEND_IMAGE: {
        ChatSendImageHolder sendImgHolder = (ChatSendImageHolder) holder;
        sendImgHolder.bindMessage(data);
        break;
      }
      case 3: {
        ChatRecvImageHolder recvImageHolder = (ChatRecvImageHolder) holder;
        recvImageHolder.bindMessage(data);
      }
      default:
        break;
    }

  }

}
