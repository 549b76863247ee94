/*
 * ORMLite row of the Province table: an int primary key and a display name. RegionDictionary reads
 * province.json by this id minus one, and toString returns the name so a picker can show the
 * object directly.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A province row: id (1-based, as ProSort in province.json) and name.
 */
@DatabaseTable(tableName = "Province")
public class Province {

	@DatabaseField(id = true)
	private int id;

	@DatabaseField
	private String name;

	Province() {
	}

	public Province(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getProvinceID() {
		return id;
	}

	public String getProvince() {
		return name;
	}

	/**
	 * The picker shows this text.
	 */
	@Override
	public String toString() {
		return name;
	}
}
