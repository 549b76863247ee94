/*
 * Gives the conversation list the signed-in user's IM credentials and the stored chat peers. It
 * reads the cached bId, takes the account from RegionDictionary and reads or deletes rows through
 * the ChatStore singleton.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import xiao.com.hetang.fragment.main.ChatHistoryFragment;

/**
 * The conversation list's view of the signed-in account and of the stored chat peers.
 */
public class ChatDataHelper {
    private ChatHistoryFragment fragment;

    public ChatDataHelper(ChatHistoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The signed-in user's bId, which is also the IM user name.
     */
    public String getBId() {
        return CachedSettings.getBId();
    }

    /**
     * The IM password as the server gave it (the account's p); null when nobody is signed in.
     */
    public String getImPassword() {
        AccountEntity account = RegionDictionary.getInstance().getAccount();
        return account != null ? account.p : null;
    }

    /**
     * Every stored chat peer; empty when the query fails.
     */
    public List<ChatUser> getChatUsers() {
        List<ChatUser> users = ChatStore.getInstance().loadAll();
        // loadAll returns null when its query fails, and an empty list saves callers a null check.
        return users != null ? users : new ArrayList<ChatUser>();
    }

    public void deleteChatUser(String bId) {
        // Removes the peer's row; a bId with no row leaves the table unchanged.
        ChatStore.getInstance().delete(bId);
    }
}
