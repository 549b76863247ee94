/*
 * An ORMLite table row keyed by the tag text, so saving the same text again targets the same row
 * and its flag.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A hobby tag; the tag text is the id, isSelected marks the user's own tags.
 */
@DatabaseTable(tableName = "HobbyTag")
public class HobbyTag {

	@DatabaseField(id = true)
	public String tag;

	@DatabaseField(columnName = "isSelected")
	public boolean isSelected;

	/**
	 * The no-argument constructor ORMLite uses to build rows when reading.
	 */
	HobbyTag() {
	}

	public HobbyTag(String tag, boolean isSelected) {
		this.tag = tag;
		this.isSelected = isSelected;
	}
}
