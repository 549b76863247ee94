/*
 * Maps one account profile to a row of the "Account" table keyed by bId, filled from a
 * UserProfileResponse. Every int id field starts at -1 and many text fields start empty; these
 * defaults stand for "not set". The converting constructor overwrites a default only when the
 * response holds a usable value: non-empty text, an id above zero, or a height inside
 * FilterOptions.heightRanges. The result is a partial copy, so absent or invalid response values
 * keep the defaults. Being Serializable, the whole object can also be passed as one value.
 */
package unnamed;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Account")
public class AccountEntity extends BaseEntity implements Serializable {
	
	/**
	 * Primary key of the table; it must be non-null before the row is written, so an entity built
	 * from a response that lacked bId cannot be stored as is.
	 */
	@DatabaseField(canBeNull = false, id = true)
	public String bId;
	
	@DatabaseField
	public String heTangId;
	
	@DatabaseField
	public String nickName;
	
	@DatabaseField
	public int sex = -1;
	
	@DatabaseField
	public String headImage;
	
	@DatabaseField
	public String height;
	
	@DatabaseField
	public String birthday;
	
	@DatabaseField
	public String constellation;
	
	@DatabaseField
	public int liveProvinceId = -1;
	
	@DatabaseField
	public int liveCityId = -1;
	
	@DatabaseField
	public int birthPlaceProvinceId = -1;
	
	@DatabaseField
	public int birthPlaceCityId = -1;
	
	@DatabaseField
	public int incomeId = -1;
	
	@DatabaseField
	public int educationId = -1;
	
	@DatabaseField
	public int houseStatusId = -1;
	
	@DatabaseField
	public int carStatusId = -1;
	
	@DatabaseField
	public int accountProvinceId = -1;
	
	@DatabaseField
	public int accountCityId = -1;
	
	@DatabaseField
	public String occupation = "";
	
	@DatabaseField
	public int maritalStatusId = -1;
	
	@DatabaseField
	public String friendMinAge = "";
	
	@DatabaseField
	public String friendMaxAge = "";
	
	@DatabaseField
	public String friendMinHeight = "";
	
	@DatabaseField
	public String friendMaxHeight = "";
	
	@DatabaseField
	public int friendLiveProvinceId = -1;
	
	@DatabaseField
	public int friendLiveCityId = -1;
	
	@DatabaseField
	public int friendEducationId = -1;
	
	@DatabaseField
	public int friendIncomeId = -1;
	
	@DatabaseField
	public String realName = "";
	
	@DatabaseField
	public String idCardNumber = "";
	
	@DatabaseField
	public String idCardAuthStatus = "";
	
	@DatabaseField
	public String idCardAuthSuccTime = "";
	
	@DatabaseField
	public String introduction = "";
	
	@DatabaseField
	public String p = "";
	
	/**
	 * No-argument constructor used when rows are read back from the table; fields keep their
	 * declared defaults.
	 */
	public AccountEntity() {
		
	}
	
	public AccountEntity(UserProfileResponse response) {
		// A null response or a null account returns early, leaving an entity with only default
		// values and a null bId.
		if (response == null) {
			return;
		}
		if (response.account == null) {
			return;
		}
		UserProfileResponse.UserProfile account = response.account;
		if (!TextUtils.isEmpty(account.bId)) {
			bId = account.bId;
		}
		if (!TextUtils.isEmpty(account.heTangId)) {
			heTangId = account.heTangId;
		}
		if (!TextUtils.isEmpty(account.nickName)) {
			nickName = account.nickName;
		}
		sex = account.sex;
		if (!TextUtils.isEmpty(account.headImage)) {
			headImage = account.headImage;
		}
		// Height is stored as text and copied only when the number lies inside the inclusive range
		// held in heightRanges[0] and heightRanges[1]. For example, with a range of 140 to 220, a
		// height of 170 becomes "170", while 0 or 300 leaves height null.
		if (account.height >= FilterOptions.heightRanges[0] &&
				account.height <= FilterOptions.heightRanges[1]) {
			height = "" + account.height;
		}
		if (!TextUtils.isEmpty(account.birthday)) {
			birthday = account.birthday;
		}
		if (!TextUtils.isEmpty(account.constellation)) {
			constellation = account.constellation;
		}
		// Ids of zero or below count as "not given", so the field keeps -1; for example a
		// liveProvinceId of 0 in the response stays -1 here.
		if (account.liveProvinceId > 0) {
			liveProvinceId = account.liveProvinceId;
		}
		if (account.liveCityId > 0) {
			liveCityId = account.liveCityId;
		}
		if (account.birthPlaceProvinceId > 0) {
			birthPlaceProvinceId = account.birthPlaceProvinceId;
		}
		if (account.birthPlaceCityId > 0) {
			birthPlaceCityId = account.birthPlaceCityId;
		}
		if (account.incomeId > 0) {
			incomeId = account.incomeId;
		}
		if (account.educationId > 0) {
			educationId = account.educationId;
		}
		if (account.houseStatusId > 0) {
			houseStatusId = account.houseStatusId;
		}
		if (account.carStatusId > 0) {
			carStatusId = account.carStatusId;
		}
		if (account.accountProvinceId > 0) {
			accountProvinceId = account.accountProvinceId;
		}
		if (account.accountCityId > 0) {
			accountCityId = account.accountCityId;
		}
		if (!TextUtils.isEmpty(account.occupation)) {
			occupation = account.occupation;
		}
		if (account.maritalStatusId > 0) {
			maritalStatusId = account.maritalStatusId;
		}
		if (!TextUtils.isEmpty(account.friendMinAge)) {
			friendMinAge = account.friendMinAge;
		}
		if (!TextUtils.isEmpty(account.friendMaxAge)) {
			friendMaxAge = account.friendMaxAge;
		}
		if (!TextUtils.isEmpty(account.friendMinHeight)) {
			friendMinHeight = account.friendMinHeight;
		}
		if (!TextUtils.isEmpty(account.friendMaxHeight)) {
			friendMaxHeight = account.friendMaxHeight;
		}
		if (account.friendLiveProvinceId > 0) {
			friendLiveProvinceId = account.friendLiveProvinceId;
		}
		if (account.friendLiveCityId > 0) {
			friendLiveCityId = account.friendLiveCityId;
		}
		if (account.friendEducationId > 0) {
			friendEducationId = account.friendEducationId;
		}
		if (account.friendIncomeId > 0) {
			friendIncomeId = account.friendIncomeId;
		}
		// These four fields are read from the nested idCardInfo object, with the same non-empty
		// test as the other text fields.
		if (!TextUtils.isEmpty(account.idCardInfo.realName)) {
			realName = account.idCardInfo.realName;
		}
		if (!TextUtils.isEmpty(account.idCardInfo.idCardNumber)) {
			idCardNumber = account.idCardInfo.idCardNumber;
		}
		if (!TextUtils.isEmpty(account.idCardInfo.idCardAuthStatus)) {
			idCardAuthStatus = account.idCardInfo.idCardAuthStatus;
		}
		if (!TextUtils.isEmpty(account.idCardInfo.idCardAuthSuccTime)) {
			idCardAuthSuccTime = account.idCardInfo.idCardAuthSuccTime;
		}
		if (!TextUtils.isEmpty(account.introduction)) {
			introduction = account.introduction;
		}
		if (!TextUtils.isEmpty(account.p)) {
			p = account.p;
		}
	}

}
