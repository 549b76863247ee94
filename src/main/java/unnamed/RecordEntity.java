/*
 * ORMLite row of the Record table whose integer id the database assigns on insert; the other
 * columns come from BaseEntity.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A stored record row of RecordStore.
 */
@DatabaseTable(tableName = "Record")
public class RecordEntity extends BaseEntity {

	@DatabaseField(generatedId = true)
	public int id;
}
