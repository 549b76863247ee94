/*
 * Runs ChatMessageListAdapter's queued requests on the handler's thread. Message 0 reloads every
 * message of the adapter's conversation into rows, message 1 scrolls the chat list to the last
 * row, and message 2 scrolls to the row in arg1. Messages are handled in order, so a reload queued
 * before a scroll finishes first.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

class ChatMessageHandler extends Handler {
  final ChatMessageListAdapter owner;

  ChatMessageHandler(ChatMessageListAdapter owner) {
    this.owner = owner;
  }

  private void loadMessages() {
    if (owner.conversation != null) {
      List<EMMessage> msgs = owner.conversation.getAllMessages();
      List<ChatMessageItem> items = new ArrayList<ChatMessageItem>();
      EMMessage lastRecvMsg = ImManager.getLastReceivedMessage(owner.conversation);
      // The peer's avatar URL comes from the last received message.
      owner.peerAvatarUrl = MessageUserAttributes.getAvatarUrl(lastRecvMsg);
      for (int i = 0; i < msgs.size(); i++) {
        owner.conversation.getMessage(i);
        ChatMessageItem item = new ChatMessageItem();
        // Type 100 is the only value that getItemViewType maps to a message view type.
        item.type = 100;
        item.message = msgs.get(i);
        items.add(item);
      }
      owner.setItems(items);
    }
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        loadMessages();
        break;
      case 1:
        int count = owner.getItems().size();
        // The guard avoids setSelection(-1) when the list is empty.
        if (count > 0) {
          owner.activity.getListView().setSelection(count - 1);
        }
        break;
      case 2:
        int pos = msg.arg1;
        owner.activity.getListView().setSelection(pos);
        break;
      default:
        break;
    }
  }
}
