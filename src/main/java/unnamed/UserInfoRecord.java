/*
 * Flat copy of a user from an attention response, with the heart time kept as text and a timestamp
 * passed in by the caller.
 */
package unnamed;

public class UserInfoRecord {
    public String userId;
    public String headImageUrl;
    public String nickName;
    public String birthday;
    public int height;
    public int educationId;
    /**
     * The only constructor always overwrites these -1 defaults with the user's values.
     */
    public int birthPlaceProvinceId = -1;
    public int birthPlaceCityId = -1;
    public String heartTime;

    public long timestamp;

    /**
     * Copies field by field, so user must not be null.
     */
    public UserInfoRecord(AttentionResponse.AttentionUser user, long timestamp) {
        this.userId = user.uId;
        this.headImageUrl = user.headImage;
        this.nickName = user.nickName;
        this.birthday = user.birthday;
        this.height = user.height;
        this.educationId = user.educationId;
        this.birthPlaceProvinceId = user.birthPlaceProvinceId;
        this.birthPlaceCityId = user.birthPlaceCityId;
        this.heartTime = user.heartTime;
        this.timestamp = timestamp;
    }
}
