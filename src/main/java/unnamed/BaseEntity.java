/*
 * Base for stored entities: two spare string columns, a curTimestamp with no column, and toJson
 * via Gson that writes null fields too.
 */
package unnamed;

import com.google.gson.GsonBuilder;
import com.j256.ormlite.field.DatabaseField;

public class BaseEntity {
	
	@DatabaseField
	public String reserve;
	
	@DatabaseField
	public String reserve1;
	
	public long curTimestamp;
	
	public String toJson() {
		return new GsonBuilder().serializeNulls().create().toJson(this);
	}

}
