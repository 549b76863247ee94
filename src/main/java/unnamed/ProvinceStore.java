/*
 * Loads province records from a bundled JSON asset into Province rows and serves them back.
 * importProvinces parses the asset into a list and hands it to saveAll, which upserts every row
 * inside one database transaction via SaveProvinceListTask. Public methods synchronize on the
 * singleton, and SQL or JSON errors are printed and swallowed.
 */
package unnamed;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton over Province rows with int ids, filled from the bundled province list.
 */
public class ProvinceStore {
	
	private static ProvinceStore instance;
	
	Dao<Province, Integer> dao = null;
	
	private ProvinceStore() {
		dao = DatabaseHelper.getInstance().getDao(Province.class);
	}
	
	public static synchronized ProvinceStore getInstance() {
		if (instance == null) {
			instance = new ProvinceStore();
		}
		return instance;
	}
	
	public synchronized void save(Province contact) {
		try {
			dao.createOrUpdate(contact);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs SaveProvinceListTask inside a transaction, so a failure part way through rolls back the
	 * rows already written in this call and is printed here.
	 */
	public synchronized void saveAll(List<Province> contacts) {
		try {
			TransactionManager.callInTransaction(DatabaseHelper.getInstance()
					.getConnectionSource(),
					new SaveProvinceListTask(this, contacts));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null both when no row has that id and when the query throws.
	 */
	public synchronized Province findById(int id) {
		Province contact = null;
		try {
			contact = dao.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return contact;
	}
	
	/**
	 * Returns null when the query throws, not an empty list.
	 */
	public synchronized List<Province> loadAll() {
		List<Province> contacts = null;
		try {
			contacts = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return contacts;
	}
	
	/**
	 * Reads the province.json asset. It expects a top-level "RECORDS" array whose elements carry
	 * ProSort and ProName, and builds one Province per element.
	 */
	public synchronized void importProvinces(Context context) {
		String content = AssetUtils.readAssetText(context, "province.json");
		try {
			JSONObject object = new JSONObject(content);
			JSONArray provincesArray = object.getJSONArray("RECORDS");
			List<Province> provinces = new ArrayList<>();
			for (int i = 0; i < provincesArray.length(); i++) {
				JSONObject obj = (JSONObject) provincesArray.get(i);
				int id = obj.getInt("ProSort");
				String name = obj.getString("ProName");
				Province contact = new Province(id, name);
				provinces.add(contact);
			}
			// Calling the synchronized saveAll while already holding the lock is allowed because
			// Java monitors are reentrant. A JSON error anywhere above skips this call, so nothing
			// from the asset is saved.
			saveAll(provinces);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
