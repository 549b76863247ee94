package unnamed;

public class TokenResponse extends BaseResponse {
    @SerializedName(a = "result")
    public TokenBean token;

    public class TokenBean {
        /**
         * The token is nested one level down, at result.token.
         */
        @SerializedName(a = "token")
        public String token;
    }
}
