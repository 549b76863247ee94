/*
 * ORMLite row for a chat peer, keyed by bId so that a save replaces the earlier row.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A chat peer as last seen in a message or a profile: shown in the conversation list.
 */
@DatabaseTable(tableName = "ChatUser")
public class ChatUser extends BaseEntity {

	@DatabaseField(id = true)
	public String bId;

	@DatabaseField
	public String nickName;

	@DatabaseField
	public String headImage;

	/**
	 * Starts at -1 until an age is set.
	 */
	@DatabaseField
	public int age = -1;
}
