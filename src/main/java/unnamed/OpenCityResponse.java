/*
 * Gson model whose result object holds the openCity list, each entry pairing openCityName with the
 * integer openCityId.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenCityResponse extends BaseResponse {

    @SerializedName("result")
    public OpenCityList bean;

    public class OpenCityList {
        @SerializedName("openCity")
        public List<OpenCityItem> openCityIds;
    }

    public class OpenCityItem {
        @SerializedName("openCityName")
        public String cityName;
        @SerializedName("openCityId")
        public int cityId;
    }
}
