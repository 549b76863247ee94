package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type of a card's stored image list, for Gson.
 */
public class CardImagesTypeToken extends TypeToken<List<UrlHolder>> {
}
