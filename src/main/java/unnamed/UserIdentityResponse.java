package unnamed;

public class UserIdentityResponse extends BaseResponse {
    @SerializedName(a = "result")
    public UserIdentity bean;

    public class UserIdentity {
        @SerializedName(a = "trueName")
        public String realName = "";
        @SerializedName(a = "idNumber")
        public String idCardNumber = "";
        /**
         * JSON id maps to heTangId, as in UserProfileResponse.
         */
        @SerializedName(a = "id")
        public String heTangId;
        @SerializedName(a = "p")
        public String p = "";
    }
}
