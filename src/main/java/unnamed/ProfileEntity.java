/*
 * ORMLite row of the Profile table with bId as its primary key, so there is at most one visit time
 * per user. The no-argument constructor lets ORMLite build rows.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * When the user last recorded a visit to another user's profile (bId), in ms.
 */
@DatabaseTable(tableName = "Profile")
public class ProfileEntity {

	@DatabaseField(id = true, columnName = "bId")
	public String bId;

	@DatabaseField
	public long visitTime;

	ProfileEntity() {
	}

	public ProfileEntity(String bId, long visitTime) {
		this.bId = bId;
		this.visitTime = visitTime;
	}
}
