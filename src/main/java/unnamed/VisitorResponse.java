/*
 * Gson model for a list of visitor entries under result, each with profile basics, visitTime and
 * hometown codes, with bId read into uId.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitorResponse extends BaseResponse {
    @SerializedName("result")
    public List<VisitorUser> data;

    public class VisitorUser {
        public String nickName;
        @SerializedName("visitTime")
        public String visitTime;
        public String headImage;

        @SerializedName("bId")
        public String uId;

        @SerializedName("education")
        public int educationId;

        public String birthday;

        /**
         * height is an int here, as in the hearted and attention lists.
         */
        public int height;

        @SerializedName("hometownProvince")
        public int birthPlaceProvinceId = -1;
        @SerializedName("hometownCity")
        public int birthPlaceCityId = -1;
    }
}
