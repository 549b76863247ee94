/*
 * Wraps one URL that Gson reads and writes under the JSON name url.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class UrlHolder {

    public UrlHolder(String url) {
        this.url = url;
    }

    @SerializedName(value = "url")
    public String url;
}
