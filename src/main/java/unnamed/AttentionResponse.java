/*
 * Gson model for a list of user entries under the result key, each with profile basics; the JSON
 * keys attentionTime and bId are read into heartTime and uId.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttentionResponse extends BaseResponse {
    @SerializedName("result")
    public List<AttentionUser> data;

    public class AttentionUser {
        public String nickName;
        public String birthday;
        @SerializedName("attentionTime")
        public String heartTime;
        public String headImage;

        /**
         * The JSON key bId is read into uId here, while HeartedUserResponse keeps the field name
         * bId.
         */
        @SerializedName("bId")
        public String uId;

        @SerializedName("education")
        public int educationId;

        public int height;

        @SerializedName("hometownProvince")
        public int birthPlaceProvinceId = -1;
        @SerializedName("hometownCity")
        public int birthPlaceCityId = -1;
    }
}
