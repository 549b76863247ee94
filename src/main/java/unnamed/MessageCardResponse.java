/*
 * Gson model for a list of cards under result, each with the sender's profile details, the card
 * text, time and photos, and several fields renamed from their JSON keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageCardResponse extends BaseResponse {
    @SerializedName("result")
    public List<MessageCardItem> data;

    public class MessageCardItem {
        public String nickName;
        @SerializedName("cardMessage")
        public String cardText;
        @SerializedName("sendTime")
        public String cardTime;

        @SerializedName("sendClient")
        public String cardUId;

        @SerializedName("education")
        public int educationId;

        /**
         * height and attentioned are Strings here, whereas the other list models read height as an
         * int.
         */
        public String height;
        public String birthday;

        public String constellation;

        @SerializedName("hometownProvince")
        public int birthPlaceProvinceId = -1;
        @SerializedName("hometownCity")
        public int birthPlaceCityId = -1;

        public String headImage;
        @SerializedName("cardPhotos")
        public List<UrlHolder> cardImages;

        public String attentioned;
    }
}
