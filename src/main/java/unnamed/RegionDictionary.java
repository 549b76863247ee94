/*
 * Caches the signed-in user's account and the province and city lists, and turns the ids a profile
 * stores into display text. initAccount fills provinces and cities together: each stored province
 * is paired with the Cities array at its id minus one in province.json, so both lists share one
 * order. The name lookups return "" until initAccount has run. getAccount reloads from the
 * database whenever the cached account belongs to a bId other than the one CachedSettings holds.
 * The option and range helpers keep no state and read FilterOptions.
 */
package unnamed;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's account, and names for the ids a profile stores: provinces and cities (a
 * city's id is its province's id times 100 plus its 1-based place in province.json) and the picker
 * options of FilterOptions.
 */
public class RegionDictionary {

	private static RegionDictionary instance;

	/** Municipalities and special regions: the province alone names the place. */
	private static final int[] PROVINCE_ONLY = {1, 2, 9, 22, 32, 33};

	/**
	 * Cached for the bId it was loaded for; getAccount drops it when the signed-in bId changes.
	 */
	private AccountEntity account;
	/**
	 * This class replaces the whole list in initAccount and never edits it in place. It stays
	 * empty until initAccount runs.
	 */
	private ArrayList<Province> provinces = new ArrayList<>();
	private ArrayList<ArrayList<City>> cities = new ArrayList<>();

	public static synchronized RegionDictionary getInstance() {
		if (instance == null) {
			instance = new RegionDictionary();
		}
		return instance;
	}

	/**
	 * Loads the stored account, the provinces from their table and their cities from
	 * province.json; runs at start, after the province table is filled.
	 */
	public synchronized void initAccount() {
		// Fills the account cache for the current bId before the regions load.
		getAccount();
		List<Province> stored = ProvinceStore.getInstance().loadAll();
		ArrayList<Province> loadedProvinces = new ArrayList<>();
		ArrayList<ArrayList<City>> loadedCities = new ArrayList<>();
		// A JSON error stops the loop, but the provinces and cities read before it are still kept.
		// A province id with no matching record also throws JSONException here.
		try {
			JSONArray records = new JSONObject(AssetUtils.readAssetText(AppConfig.getContext(),
					"province.json")).getJSONArray("RECORDS");
			for (Province province : stored) {
				ArrayList<City> list = new ArrayList<>();
				// Records are read by id minus one, so province id 1 is record 0, and stored ids
				// must match their 1-based place in RECORDS.
				JSONArray names = records.getJSONObject(province.getProvinceID() - 1).getJSONArray("Cities");
				for (int i = 0; i < names.length(); i++) {
					// City id is the province id times 100 plus the 1-based index. For example,
					// the third city of province 5 gets 503. This keeps ids distinct only while a
					// province has fewer than 100 cities.
					list.add(new City(province.getProvinceID() * 100 + i + 1, names.getString(i),
							province.getProvinceID()));
				}
				loadedProvinces.add(province);
				loadedCities.add(list);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The two lists are swapped in together after loading, so they keep the same length and
		// order.
		provinces = loadedProvinces;
		cities = loadedCities;
	}

	/**
	 * The signed-in user's account, null when none is stored.
	 */
	public synchronized AccountEntity getAccount() {
		String bId = CachedSettings.getBId();
		// A cached account for another bId, or for none, is dropped first. For example, after
		// switching from A to B, the next call queries B.
		if (account != null && !TextUtils.equals(account.bId, bId)) {
			account = null;
		}
		// With no signed-in bId nothing is queried and null is returned; a failed query also
		// leaves null.
		if (account == null && !TextUtils.isEmpty(bId)) {
			try {
				account = accountDao().queryForId(bId);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return account;
	}

	public synchronized void saveAccount(AccountEntity entity) {
		try {
			accountDao().createOrUpdate(entity);
			// The cache takes the entity only after the write succeeds, so a failed save keeps the
			// previous account cached.
			account = entity;
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void save(AccountEntity entity) {
		saveAccount(entity);
	}

	public void saveBId(String bId) {
		CachedSettings.setBId(bId);
	}

	/**
	 * A text value kept under the key.
	 */
	public void put(String key, String value) {
		KeyValueStore.getInstance().putString(key, value);
	}

	/**
	 * Forgets the account and who is signed in.
	 */
	public synchronized void clear() {
		try {
			// Deletes every stored account row, not only the current user's.
			accountDao().delete(accountDao().queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Runs even when the delete failed, since the exception is caught above, so the user is
		// still signed out locally.
		account = null;
		AppPrefs.clearBId();
		SettingsCache.getInstance().setBId(null);
	}

	private Dao<AccountEntity, String> accountDao() {
		return DatabaseHelper.getInstance().getDao(AccountEntity.class);
	}

	public ArrayList<Province> getProvinces() {
		return provinces;
	}

	/**
	 * The cities of each province, in the order of getProvinces.
	 */
	public ArrayList<ArrayList<City>> getCities() {
		return cities;
	}

	public boolean isProvinceOnly(int provinceId) {
		// Linear scan of PROVINCE_ONLY; getRegionName uses it to leave the city out.
		for (int id : PROVINCE_ONLY) {
			if (id == provinceId) {
				return true;
			}
		}
		return false;
	}

	public String getProvinceName(int provinceId) {
		for (Province province : provinces) {
			if (province.getProvinceID() == provinceId) {
				return province.getProvince();
			}
		}
		return "";
	}

	/**
	 * "province city", or the province alone where it names the place; "" when unknown.
	 */
	public String getRegionName(int provinceId, int cityId) {
		// An unknown province gives "" at once, whatever the city id.
		String province = getProvinceName(provinceId);
		if (TextUtils.isEmpty(province) || isProvinceOnly(provinceId)) {
			return province;
		}
		// The city is searched across all provinces by its id alone. For example, (5, 503) gives
		// the province name, a space and the city name; with no match the province name is
		// returned alone.
		for (ArrayList<City> list : cities) {
			for (City city : list) {
				if (city.getCityID() == cityId) {
					return province + " " + city.getCity();
				}
			}
		}
		return province;
	}

	/**
	 * The friend's place, "不限" when none is set.
	 */
	public String formatFriendAddress(int provinceId, int cityId) {
		String name = getRegionName(provinceId, cityId);
		return TextUtils.isEmpty(name) ? "不限" : name;
	}

	public String getSex(int sex) {
		// 1 and 0 map to the two sex labels; any other value gives "".
		return sex == 1 ? "男" : sex == 0 ? "女" : "";
	}

	public String getEducationName(int id) {
		return option(FilterOptions.degrees, id);
	}

	public String getIncomeName(int id) {
		return option(FilterOptions.incomeRanges, id);
	}

	public String getHouseStatusName(int id) {
		return option(FilterOptions.housingTypes, id);
	}

	public String getCarStatusName(int id) {
		return option(FilterOptions.carOwnership, id);
	}

	public String getMaritalStatus(int id) {
		return option(FilterOptions.maritalStatuses, id);
	}

	public String getFriendEducationName(int id) {
		return option(FilterOptions.educationMinimums, id);
	}

	public String getFriendIncomeName(int id) {
		return option(FilterOptions.incomeMinimums, id);
	}

	/**
	 * "min-max岁", "不限" when either end is unset.
	 */
	public String formatAgeRange(String min, String max) {
		return range(min, max, "岁");
	}

	public String formatHeightRange(String min, String max) {
		return range(min, max, "cm");
	}

	/**
	 * The age picker's wheel positions of a stored range.
	 */
	public int[] getAgeRangeIndexes(String min, String max) {
		return DataRepository.rangeIndexes(min, max, FilterOptions.ageRanges);
	}

	/**
	 * The height picker's wheel positions of a stored range.
	 */
	public int[] getHeightRangeIndexes(String min, String max) {
		return DataRepository.rangeIndexes(min, max, FilterOptions.heightRanges);
	}

	private static String range(String min, String max, String unit) {
		// Both ends must be plain digit strings; null, empty, signed or other text gives "不限". For
		// example, ("20", "30") with unit 岁 gives "20-30岁".
		if (!RandomUtil.isNumeric(min) || !RandomUtil.isNumeric(max)) {
			return "不限";
		}
		return min + "-" + max + unit;
	}

	/**
	 * The option with this 1-based id, "" when out of range.
	 */
	private static String option(String[] options, int id) {
		// Ids are 1-based into the array: id 1 is options[0], and 0, negatives and ids past the
		// end give "".
		return id >= 1 && id <= options.length ? options[id - 1] : "";
	}
}
