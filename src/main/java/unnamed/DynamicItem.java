/*
 * ORMLite row for one of my cards, keyed by cardId so that a later save of the same card replaces
 * it.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One of my cards (a dynamic), kept locally; cardImages is the JSON list of image URLs.
 */
@DatabaseTable(tableName = "Dynamic")
public class DynamicItem extends BaseEntity {

	@DatabaseField(id = true)
	public String cardId;

	@DatabaseField
	public String cardImages;

	@DatabaseField
	public String cardMessage;

	/**
	 * DynamicStore orders by this column as text when it lists the newest cards first.
	 */
	@DatabaseField
	public String sendTime;

	/** The server's time when the card was fetched, for "N分钟前"; 0 means now. Not stored. */
	public long curTimestamp;
}
