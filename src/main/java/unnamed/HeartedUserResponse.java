/*
 * Gson model for a list of user entries under result, with profile basics and a long timestamp;
 * the time from attentionTime is read into heartTime.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HeartedUserResponse extends BaseResponse {
    @SerializedName("result")
    public List<HeartedUser> data;

    public class HeartedUser {
        public String nickName;
        public String birthday;
        @SerializedName("attentionTime")
        public String heartTime;
        public String headImage;
        public long timestamp;
        @SerializedName("education")
        public int educationId;

        /**
         * Keeps its JSON name bId, unlike AttentionResponse, which maps bId to uId.
         */
        public String bId;

        @SerializedName("hometownProvince")
        public int birthPlaceProvinceId;
        @SerializedName("hometownCity")
        public int birthPlaceCityId;

        public int height;
    }
}
