package unnamed;

import java.util.List;

public class AttentionResponse extends BaseResponse {
    @SerializedName(a = "result")
    public List<AttentionUser> data;

    public class AttentionUser {
        public String nickName;
        public String birthday;
        @SerializedName(a = "attentionTime")
        public String heartTime;
        public String headImage;

        /**
         * JSON bId maps to uId here, while HeartedUserResponse keeps it as bId.
         */
        @SerializedName(a = "bId")
        public String uId;

        @SerializedName(a = "education")
        public int educationId;

        public int height;

        @SerializedName(a = "hometownProvince")
        public int birthPlaceProvinceId = -1;
        @SerializedName(a = "hometownCity")
        public int birthPlaceCityId = -1;
    }
}
