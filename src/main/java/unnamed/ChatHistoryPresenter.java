/*
 * Builds the rows of the chat history list for ChatHistoryFragment and handles IM login and
 * conversation deletion for it. Three fixed rows (visits, hearts and system messages) always come
 * first. When the chat client is logged in, each conversation that holds messages is added after
 * them, newest last message first, with nick name, avatar and age filled from the stored ChatUser
 * records. The one exception is the conversation named "admin", which is attached to the fixed
 * system row. Without a login, buildChatList returns only the three fixed rows; refreshOrLogin
 * reports through onLoginFinished once a login attempt is over.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import xiao.com.hetang.fragment.main.ChatHistoryFragment;

public class ChatHistoryPresenter extends BasePresenter {
    private Activity activity;
    private ChatDataHelper chatDataHelper;
    /**
     * Read by LoginImCallback to report the login result.
     */
    public ChatHistoryView fragmentView;

    public ChatHistoryPresenter(ChatHistoryFragment fragment) {
        super(fragment.getActivity());
        activity = fragment.getActivity();
        chatDataHelper = new ChatDataHelper(fragment);
        fragmentView = fragment;
    }

    /**
     * The fragment's onLoginFinished is called whether already logged in, the login succeeds, or it
     * fails.
     */
    public void refreshOrLogin() {
        if (ImManager.isLoggedIn()) {
            fragmentView.onLoginFinished();
            return;
        }
        String userName = chatDataHelper.getBId();
        String password = chatDataHelper.getImPassword();
        ImManager.login(activity, userName, password, new LoginImCallback(this));
    }

    public List<ConversationItem> buildChatList() {
        List<ConversationItem> items = new ArrayList();
        items.add(new ConversationItem(ConversationItem.TYPE_VISIT, "最近来访"));
        items.add(new ConversationItem(ConversationItem.TYPE_HEART, "对我心动"));
        // This row must stay at index 2, because admin conversations are attached to items.get(2)
        // below.
        ConversationItem adminItem = new ConversationItem(ConversationItem.TYPE_SYSTEM, "系统消息", "荷塘");
        items.add(adminItem);
        if (EMChat.getInstance().isLoggedIn()) {
            Hashtable<String, EMConversation> conversations = ImManager.getAllConversations();
            List<Pair<Long, EMConversation>> sortList = new ArrayList();
            // 获取所有会话
            synchronized (conversations) {
                for (EMConversation emc : conversations.values()) {
                    // Only conversations that hold messages are kept, each paired with its last
                    // message time as the sort key.
                    if (emc.getAllMessages().size() != 0) {
                        sortList.add(new Pair(emc.getLastMessage().getMsgTime(), emc));
                    }
                }
            }
            // Sorts newest first; for example, times 300, 100, 200 come out as 300, 200, 100.
            sortConversations(sortList);
            // Loaded once, then searched linearly for each conversation.
            List<ChatUser> dbChatList = chatDataHelper.getChatUsers();
            LogUtil.logObject(dbChatList);
            for (Pair<Long, EMConversation> conversation : sortList) {
                ConversationItem item = new ConversationItem();
                String name = conversation.second.getUserName();

                if (name.equals("admin")) {
                    // 系统消息归入固定的第三项
                    items.get(2).conversation = conversation.second;

                } else {
                    item.type = ConversationItem.TYPE_CHAT;
                    item.conversation = conversation.second;

                    // There is no break, so when several stored users share the bId, the last
                    // match wins; with no match, the row keeps whatever the no-arg constructor
                    // set.
                    for (ChatUser chatUser : dbChatList) {
                        if (name.equals(chatUser.bId)) {
                            item.headImage = chatUser.headImage;
                            item.nickName = chatUser.nickName;
                            item.age = chatUser.age;
                        }
                    }
                    items.add(item);
                }
            }
        }
        return items;
    }

    private void sortConversations(List<Pair<Long, EMConversation>> sortList) {
        Collections.sort(sortList, new ConversationTimeComparator(this));
    }

    /**
     * Removes the cached user record first, then the IM conversation.
     */
    public void deleteConversation(EMConversation conversation) {
        String userName = conversation.getUserName();
        chatDataHelper.deleteChatUser(userName);
        ImManager.deleteConversation(conversation);
    }
}
