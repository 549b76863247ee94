/*
 * Gson model of one user's profile under result, covering identity, appearance, location and
 * background codes, partner preferences, photos, ID verification and a flag string. Most numeric
 * codes are ints declared with -1 initializers, and many strings are declared with empty-text
 * initializers.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileResponse extends BaseResponse {
    @SerializedName("result")
    public UserProfile account;

    public class UserProfile {
        public String nickName;
        public String headImage;
        public String bId;
        /**
         * heTangId comes from the JSON key id, while bId keeps its own name.
         */
        @SerializedName("id")
        public String heTangId;
        @SerializedName("cardNum")
        public int cardNum;
        public int height;
        public String birthday;
        public String constellation;
        public int sex = -1;
        @SerializedName("loveView")
        public String introduction;
        /**
         * hobbyTags arrives as one String here, not as the list that TagsResponse uses.
         */
        @SerializedName("hobbyTags")
        public String tags;

        @SerializedName("addressProvince")
        public int liveProvinceId = -1;
        @SerializedName("addressCity")
        public int liveCityId = -1;
        @SerializedName("hometownProvince")
        public int birthPlaceProvinceId = -1;
        @SerializedName("hometownCity")
        public int birthPlaceCityId = -1;
        @SerializedName("yearlyIncome")
        public int incomeId = -1;
        @SerializedName("education")
        public int educationId = -1;
        @SerializedName("housingSituation")
        public int houseStatusId = -1;
        @SerializedName("carSituation")
        public int carStatusId = -1;
        @SerializedName("registeredResidenceProvince")
        public int accountProvinceId = -1;
        @SerializedName("registeredResidenceCity")
        public int accountCityId = -1;
        @SerializedName("job")
        public String occupation = "";
        @SerializedName("marriageStatus")
        public int maritalStatusId = -1;
        /**
         * Partner preference fields come from c-prefixed keys; the age and height bounds are
         * Strings, while the location, education and income preferences are int codes.
         */
        @SerializedName("cAgeMin")
        public String friendMinAge = "";
        @SerializedName("cAgeMax")
        public String friendMaxAge = "";
        @SerializedName("cHeightMin")
        public String friendMinHeight = "";
        @SerializedName("cHeightMax")
        public String friendMaxHeight = "";
        @SerializedName("cAddressProvince")
        public int friendLiveProvinceId = -1;
        @SerializedName("cAddressCity")
        public int friendLiveCityId = -1;
        @SerializedName("cEducation")
        public int friendEducationId = -1;
        @SerializedName("cYearIncome")
        public int friendIncomeId = -1;

        /**
         * Reuses GalleryResponse.GalleryPhoto, so each photo is a URL with a long timestamp.
         */
        @SerializedName("photoes")
        public List<GalleryResponse.GalleryPhoto> galleryList;

        /**
         * The nested authInfo object maps to IdCardInfo, whose fields are all Strings, including
         * the check status and the auth time.
         */
        @SerializedName("authInfo")
        public IdCardInfo idCardInfo;

        /**
         * Read from attentioned as a String, not a boolean.
         */
        @SerializedName("attentioned")
        public String isHearted;

        @SerializedName("p")
        public String p = "";
    }

    public class IdCardInfo {
        @SerializedName("trueName")
        public String realName = "";
        @SerializedName("idNumber")
        public String idCardNumber = "";
        @SerializedName("identificationCardIsCheck")
        public String idCardAuthStatus = "";
        @SerializedName("authTime")
        public String idCardAuthSuccTime = "";
    }
}
