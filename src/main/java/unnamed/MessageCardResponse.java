package unnamed;

import java.util.List;

public class MessageCardResponse extends BaseResponse {
    @SerializedName(a = "result")
    public List<MessageCardItem> data;

    public class MessageCardItem {
        public String nickName;
        @SerializedName(a = "cardMessage")
        public String cardText;
        @SerializedName(a = "sendTime")
        public String cardTime;

        /**
         * JSON sendClient maps to cardUId.
         */
        @SerializedName(a = "sendClient")
        public String cardUId;

        /**
         * educationId has no -1 default, unlike the hometown ids below.
         */
        @SerializedName(a = "education")
        public int educationId;

        /**
         * height is a string here but an int in the other user responses.
         */
        public String height;
        public String birthday;

        public String constellation;

        @SerializedName(a = "hometownProvince")
        public int birthPlaceProvinceId = -1;
        @SerializedName(a = "hometownCity")
        public int birthPlaceCityId = -1;

        public String headImage;
        @SerializedName(a = "cardPhotos")
        public List<UrlHolder> cardImages;

        /**
         * attentioned keeps its JSON name and is read as a string.
         */
        public String attentioned;
    }
}
