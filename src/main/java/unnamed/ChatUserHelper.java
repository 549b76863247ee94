/*
 * Gives the chat screen the signed-in user's IM credentials and avatar from the stored account. It
 * reads and writes peers through the ChatStore singleton.
 */
package unnamed;

import xiao.com.hetang.activity.im.ChatActivity;

/**
 * The chat screen's view of the signed-in account and of the stored chat peers.
 */
public class ChatUserHelper {
    private ChatActivity activity;

    public ChatUserHelper(ChatActivity activity) {
        this.activity = activity;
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
        // Asks RegionDictionary for the account on every call instead of keeping a copy here.
        AccountEntity account = getAccount();
        return account != null ? account.p : null;
    }

    /**
     * The signed-in user's account, null when none is stored.
     */
    public AccountEntity getAccount() {
        return RegionDictionary.getInstance().getAccount();
    }

    /**
     * The signed-in user's avatar URL, null when nobody is signed in.
     */
    public String getHeadImage() {
        AccountEntity account = getAccount();
        return account != null ? account.headImage : null;
    }

    public ChatUser getChatUser(String bId) {
        // Null when the peer has no row yet or the query fails.
        return ChatStore.getInstance().get(bId);
    }

    public void saveChatUser(ChatUser chatUser) {
        // Replaces any stored peer with the same bId.
        ChatStore.getInstance().save(chatUser);
    }
}
