/*
 * Turns a card's image list into its stored JSON text, and passes a null list through as null.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.List;

/**
 * Card images are stored as the JSON list of {url} objects.
 */
public class CardImageUtils {

	public static String serialize(List<UrlHolder> images) {
		return images == null ? null : new Gson().toJson(images);
	}
}
