/*
 * Maps one card item from a message-card response to a row of the "Card" table. The constructor
 * copies every field unchanged, turning the image list into a single string, and records the
 * caller's timestamp in the inherited curTimestamp.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Card")
public class CardEntity extends BaseEntity {
	
	@DatabaseField
	public String headImage;
	
	@DatabaseField
	public String nickName;
	
	@DatabaseField
	public String birthday;
	
	@DatabaseField
	public String height;
		
	@DatabaseField
	public int educationId;
	
	@DatabaseField
	public int birthPlaceProvinceId = -1;
	
	@DatabaseField
	public int birthPlaceCityId = -1;
	
	@DatabaseField
	public String constellation;
	
	@DatabaseField
	public String cardImages;

	@DatabaseField
	public String cardText;

	@DatabaseField
	public String cardUId;

	@DatabaseField
	public String cardTime;
		
	@DatabaseField
	public String attentioned;
	
	/**
	 * Package-private no-argument constructor that ORMLite uses when it builds entities from query
	 * rows.
	 */
	CardEntity() {
	}

	public CardEntity(MessageCardResponse.MessageCardItem card, long curTimestamp) {
		headImage = card.headImage;
		nickName = card.nickName;
		birthday = card.birthday;
		height = card.height;
		educationId = card.educationId;
		birthPlaceProvinceId = card.birthPlaceProvinceId;
		birthPlaceCityId = card.birthPlaceCityId;
		constellation = card.constellation;
		// The image collection is flattened to one string by CardImageUtils.serialize so that it
		// fits a single text column.
		cardImages = CardImageUtils.serialize(card.cardImages);
		cardText = card.cardText;
		cardUId = card.cardUId;
		cardTime = card.cardTime;
		attentioned = card.attentioned;
		
		// curTimestamp comes from BaseEntity and has no column, so it lives only on this object
		// and in toJson output.
		this.curTimestamp = curTimestamp;
	}

}
