/*
 * A "Gallery" table row pairing an image URL with its upload time, which is the primary key.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Gallery")
public class GalleryEntity extends BaseEntity {
	
	/**
	 * Because the upload time is the id, two images uploaded at the same time map to the same row.
	 */
	@DatabaseField(canBeNull = false, id = true)
	public long imageUploadTime;
	
	@DatabaseField(canBeNull = false)
	public String url;
	
	public GalleryEntity() {
		
	}

	public GalleryEntity(long imageUploadTime, String url) {
		this.imageUploadTime = imageUploadTime;
		this.url = url;
	}

}
