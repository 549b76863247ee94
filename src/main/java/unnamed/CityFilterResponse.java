package unnamed;

import java.util.List;

public class CityFilterResponse extends BaseResponse {
    @SerializedName(a = "result")
    public CityFilter data;

    public class CityFilter {
        @SerializedName(a = "cities")
        public List<String> cities;

        /**
         * bIds is a list of string lists, not a flat list.
         */
        @SerializedName(a = "bIds")
        public List<List<String>> bIds;
    }
}
