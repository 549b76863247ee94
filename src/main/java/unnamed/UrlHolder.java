package unnamed;

/**
 * Holds one URL string under the JsonKey "url".
 */
public class UrlHolder {

    public UrlHolder(String url) {
        this.url = url;
    }

    @JsonKey(value = "url")
    public String url;
}
