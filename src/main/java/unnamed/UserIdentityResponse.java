/*
 * Gson model whose result holds trueName, idNumber, id and p, read into realName, idCardNumber,
 * heTangId and p.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class UserIdentityResponse extends BaseResponse {
    @SerializedName("result")
    public UserIdentity bean;

    public class UserIdentity {
        @SerializedName("trueName")
        public String realName = "";
        @SerializedName("idNumber")
        public String idCardNumber = "";
        @SerializedName("id")
        public String heTangId;
        @SerializedName("p")
        public String p = "";
    }
}
