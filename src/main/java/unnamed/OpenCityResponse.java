package unnamed;

import java.util.List;

public class OpenCityResponse extends BaseResponse {

    @SerializedName(a = "result")
    public OpenCityList bean;

    public class OpenCityList {
        /**
         * Despite the field name, this list holds items with both names and ids.
         */
        @SerializedName(a = "openCity")
        public List<OpenCityItem> openCityIds;
    }

    public class OpenCityItem {
        @SerializedName(a = "openCityName")
        public String cityName;
        @SerializedName(a = "openCityId")
        public int cityId;
    }
}
