package unnamed;

import java.util.List;

public class CardListResponse extends BaseResponse {

    @SerializedName(a = "result")
    public List<CardItem> cardList;

    /**
     * Card photos are UrlHolder objects, not plain strings.
     */
    public class CardItem {
        public String cardId;
        @SerializedName(a = "cardPhotos")
        public List<UrlHolder> cardImages;
        public String cardMessage;
        public String sendTime;
    }
}
