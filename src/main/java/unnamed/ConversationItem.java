/*
 * Mutable row model for a conversation list. An int type code picks the kind of entry, beside
 * text, nickname, age and avatar fields and an EMConversation reference that no constructor sets.
 */
package unnamed;

import com.easemob.chat.EMConversation;

public class ConversationItem {
    /**
     * Codes stored in type. The no-argument constructor leaves type at 0, which is TYPE_VISIT.
     */
    public static final int TYPE_VISIT = 0;
    public static final int TYPE_HEART = 1;
    public static final int TYPE_FILTER = 2;
    public static final int TYPE_SYSTEM = 3;
    public static final int TYPE_CHAT = 4;

    public int type;
    public String content;
    public String nickName;
    public int age;

    public EMConversation conversation;

    public String headImage;

    /**
     * Leaves every field at its default; callers assign the public fields directly.
     */
    public ConversationItem() {}

    public ConversationItem(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public ConversationItem(int type, String content, String nickName) {
        this.type = type;
        this.content = content;
        this.nickName = nickName;
    }

}
