/*
 * Copies a HeartedUser from the response into a list row and attaches the response timestamp, so
 * the row carries everything it shows.
 */
package unnamed;

/**
 * A row of "my hearts": a user the signed-in user hearted, with the server time of the response
 * against which age and heart time are shown.
 */
public class HeartItem {
    public String bId;
    public String headImage;
    public String nickName;
    public String birthday;
    public int height;
    public int educationId;
    /**
     * -1 marks an unknown birthplace, but the constructor always overwrites it with the user's
     * value.
     */
    public int birthPlaceProvinceId = -1;
    public int birthPlaceCityId = -1;
    public String heartTime;

    /**
     * One value for every row built from the same response, so all rows measure against the same
     * moment.
     */
    public long curTimestamp;

    public HeartItem(HeartedUserResponse.HeartedUser user, long curTimestamp) {
        this.bId = user.bId;
        this.headImage = user.headImage;
        this.nickName = user.nickName;
        this.birthday = user.birthday;
        this.height = user.height;
        this.educationId = user.educationId;
        this.birthPlaceProvinceId = user.birthPlaceProvinceId;
        this.birthPlaceCityId = user.birthPlaceCityId;
        this.heartTime = user.heartTime;
        this.curTimestamp = curTimestamp;
    }
}
