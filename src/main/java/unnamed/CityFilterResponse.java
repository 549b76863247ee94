/*
 * Gson model of a list of city strings plus bIds, which is read as nested JSON arrays of strings.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityFilterResponse extends BaseResponse {
    @SerializedName("result")
    public CityFilter data;

    public class CityFilter {
        @SerializedName("cities")
        public List<String> cities;

        @SerializedName("bIds")
        public List<List<String>> bIds;
    }
}
