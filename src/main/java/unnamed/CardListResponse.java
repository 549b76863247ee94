/*
 * Gson model for a list of cards under result, each with an id, a message, a send time and photo
 * URL holders read from cardPhotos.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardListResponse extends BaseResponse {

    @SerializedName("result")
    public List<CardItem> cardList;

    public class CardItem {
        public String cardId;
        @SerializedName("cardPhotos")
        public List<UrlHolder> cardImages;
        public String cardMessage;
        public String sendTime;
    }
}
