/*
 * Gson model whose result object carries one card's id and send time.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CardResponse extends BaseResponse {
    @SerializedName("result")
    public CardInfo bean;

    public class CardInfo {
        public String cardId;

        public String sendTime;
    }
}
