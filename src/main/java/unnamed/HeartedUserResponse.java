package unnamed;

import java.util.List;

public class HeartedUserResponse extends BaseResponse {
    @SerializedName(a = "result")
    public List<HeartedUser> data;

    public class HeartedUser {
        public String nickName;
        public String birthday;
        @SerializedName(a = "attentionTime")
        public String heartTime;
        public String headImage;
        public long timestamp;
        @SerializedName(a = "education")
        public int educationId;

        public String bId;

        /**
         * Hometown ids default to 0 here, while the other user responses default them to -1.
         */
        @SerializedName(a = "hometownProvince")
        public int birthPlaceProvinceId;
        @SerializedName(a = "hometownCity")
        public int birthPlaceCityId;

        public int height;
    }
}
