/*
 * Gson model that reads result.token, a nested token string, into TokenBean.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TokenResponse extends BaseResponse {
    @SerializedName("result")
    public TokenBean token;

    public class TokenBean {
        @SerializedName("token")
        public String token;
    }
}
