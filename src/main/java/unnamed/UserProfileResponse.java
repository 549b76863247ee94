package unnamed;

import java.util.List;

public class UserProfileResponse extends BaseResponse {
    @SerializedName(a = "result")
    public UserProfile account;

    public class UserProfile {
        public String nickName;
        public String headImage;
        public String bId;
        /**
         * JSON id maps to heTangId; bId is a separate field.
         */
        @SerializedName(a = "id")
        public String heTangId;
        @SerializedName(a = "cardNum")
        public int cardNum;
        public int height;
        public String birthday;
        public String constellation;
        /**
         * Unlike the other ints here, sex is set to -1 rather than left at 0.
         */
        public int sex = -1;
        /**
         * JSON loveView is stored as introduction.
         */
        @SerializedName(a = "loveView")
        public String introduction;
        /**
         * hobbyTags arrives as one string, not a list.
         */
        @SerializedName(a = "hobbyTags")
        public String tags;

        @SerializedName(a = "addressProvince")
        public int liveProvinceId = -1;
        @SerializedName(a = "addressCity")
        public int liveCityId = -1;
        @SerializedName(a = "hometownProvince")
        public int birthPlaceProvinceId = -1;
        @SerializedName(a = "hometownCity")
        public int birthPlaceCityId = -1;
        @SerializedName(a = "yearlyIncome")
        public int incomeId = -1;
        @SerializedName(a = "education")
        public int educationId = -1;
        @SerializedName(a = "housingSituation")
        public int houseStatusId = -1;
        @SerializedName(a = "carSituation")
        public int carStatusId = -1;
        @SerializedName(a = "registeredResidenceProvince")
        public int accountProvinceId = -1;
        @SerializedName(a = "registeredResidenceCity")
        public int accountCityId = -1;
        /**
         * job is free text, unlike the numeric ids around it.
         */
        @SerializedName(a = "job")
        public String occupation = "";
        @SerializedName(a = "marriageStatus")
        public int maritalStatusId = -1;
        /**
         * Friend age and height bounds are strings, empty by default, not numbers.
         */
        @SerializedName(a = "cAgeMin")
        public String friendMinAge = "";
        @SerializedName(a = "cAgeMax")
        public String friendMaxAge = "";
        @SerializedName(a = "cHeightMin")
        public String friendMinHeight = "";
        @SerializedName(a = "cHeightMax")
        public String friendMaxHeight = "";
        @SerializedName(a = "cAddressProvince")
        public int friendLiveProvinceId = -1;
        @SerializedName(a = "cAddressCity")
        public int friendLiveCityId = -1;
        @SerializedName(a = "cEducation")
        public int friendEducationId = -1;
        @SerializedName(a = "cYearIncome")
        public int friendIncomeId = -1;

        /**
         * The JSON key is spelled photoes.
         */
        @SerializedName(a = "photoes")
        public List<GalleryResponse.GalleryPhoto> galleryList;

        @SerializedName(a = "authInfo")
        public IdCardInfo idCardInfo;

        /**
         * attentioned is read as a string, not a boolean.
         */
        @SerializedName(a = "attentioned")
        public String isHearted;

        @SerializedName(a = "p")
        public String p = "";
    }

    /**
     * Uses the same JSON names as UserIdentityResponse for name and id number.
     */
    public class IdCardInfo {
        @SerializedName(a = "trueName")
        public String realName = "";
        @SerializedName(a = "idNumber")
        public String idCardNumber = "";
        @SerializedName(a = "identificationCardIsCheck")
        public String idCardAuthStatus = "";
        @SerializedName(a = "authTime")
        public String idCardAuthSuccTime = "";
    }
}
