/*
 * ORMLite entity for the Zone table: zoneId is the primary key and zone the display name, which
 * toString returns.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A district (zone) of a city; the picker shows its name.
 */
@DatabaseTable(tableName = "Zone")
public class Zone {

	@DatabaseField(id = true)
	private int zoneId;

	@DatabaseField
	private String zone;

	/**
	 * No-argument constructor that ORMLite needs to build rows reflectively.
	 */
	Zone() {
	}

	public Zone(int zoneId, String zone) {
		this.zoneId = zoneId;
		this.zone = zone;
	}

	public int getZoneID() {
		return zoneId;
	}

	public String getZone() {
		return zone;
	}

	@Override
	public String toString() {
		return zone;
	}
}
