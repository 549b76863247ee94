package unnamed;

import java.util.List;

public class VisitorResponse extends BaseResponse {
    @SerializedName(a = "result")
    public List<VisitorUser> data;

    public class VisitorUser {
        public String nickName;
        @SerializedName(a = "visitTime")
        public String visitTime;
        public String headImage;

        /**
         * bId maps to uId, as in AttentionResponse; hometown ids default to -1.
         */
        @SerializedName(a = "bId")
        public String uId;

        @SerializedName(a = "education")
        public int educationId;

        public String birthday;

        public int height;

        @SerializedName(a = "hometownProvince")
        public int birthPlaceProvinceId = -1;
        @SerializedName(a = "hometownCity")
        public int birthPlaceCityId = -1;
    }
}
