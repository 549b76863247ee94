/*
 * ORMLite row of the Setting table, with a text key as the primary key and a text value. There are
 * no setters, so a row is changed by building a new one for the same key.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One key/value setting row; the key is the id, so KeyValueStore finds a row by its key.
 */
@DatabaseTable(tableName = "Setting")
public class SettingEntity {

	@DatabaseField(id = true, columnName = "key")
	private String key;

	@DatabaseField(columnName = "value")
	private String value;

	SettingEntity() {
	}

	public SettingEntity(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
