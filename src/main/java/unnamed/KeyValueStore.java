/*
 * Stores settings as key/value text rows through a SettingEntity DAO, behind a lazily created
 * singleton. Each put method turns its value into text and then inserts or updates, depending on
 * whether findEntry already sees the key. Each get method reads the text back and converts it,
 * returning the caller's default when there is no row or the text does not parse. Public methods
 * are synchronized, so a lookup and the write that follows it cannot interleave with another call.
 * SQL errors are printed and swallowed, so writes can silently fail and reads fall back to
 * defaults.
 */
package unnamed;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;

public class KeyValueStore {

	private static KeyValueStore instance;
	
	private Dao<SettingEntity, Integer> dao = null;

	private KeyValueStore() {
		this.dao = DatabaseHelper.getInstance().getDao(SettingEntity.class);
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance; the DAO is fetched
	 * from DatabaseHelper at that moment.
	 */
	public static synchronized KeyValueStore getInstance() {
		if (instance == null) {
			instance = new KeyValueStore();	
		}
		return instance;
	}
	
	private void insertEntry(SettingEntity entity) {
		try {
			dao.create(entity);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * Looks up the row whose id matches that of a probe SettingEntity built from the key with an
	 * empty value; returns null when there is no such row or the query throws.
	 */
	private SettingEntity findEntry(String key) {
		SettingEntity setting = null;
		try {
			setting = dao.queryForSameId(new SettingEntity(key, ""));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return setting;
	}
	
	private boolean hasEntry(String key) {
		SettingEntity setting = findEntry(key);
		return (setting == null || TextUtils.isEmpty(setting.getKey())) ? false : true;
	}
	
	private void updateEntry(SettingEntity entity) {
		try {
			dao.update(entity);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the int as decimal text, for example -5 becomes "-5", then updates the row when the
	 * key exists and inserts it otherwise.
	 */
	public synchronized void putInt(String key, int value) {
		SettingEntity setting = new SettingEntity(key, "" + value);
		if (findEntry(key) == null) {
			insertEntry(setting);
		} else {
			updateEntry(setting);
		}
	}

	/**
	 * Parses the stored text only when RandomUtil.isSignedNumeric accepts it; otherwise, or with
	 * no row, defValue is returned. For example, stored "42" yields 42 and stored "abc" yields
	 * defValue.
	 */
	public synchronized int getInt(String key, int defValue) {
		int value = defValue; 
		SettingEntity setting = findEntry(key);
		if (setting != null) {
			String valueStr = setting.getValue();
			if (RandomUtil.isSignedNumeric(valueStr)) {
				value = Integer.valueOf(valueStr);
			}
		}
		return value;
	}

	public synchronized void putLong(String key, long value) {
		SettingEntity setting = new SettingEntity(key, "" + value);
		if (findEntry(key) == null) {
			insertEntry(setting);
		} else {
			updateEntry(setting);
		}
	}

	public synchronized long getLong(String key, long defValue) {
		long value = defValue;
		SettingEntity setting = findEntry(key);
		if (setting != null) {
			String valueStr = setting.getValue();
			if (RandomUtil.isSignedNumeric(valueStr)) {
				value = Long.valueOf(valueStr);
			}
		}
		return value;
	}
	
	public synchronized void putString(String key, String value) {
		SettingEntity setting = new SettingEntity(key, value);
		if (findEntry(key) == null) {
			insertEntry(setting);
		} else {
			updateEntry(setting);
		}
	}

	/**
	 * When a row exists its stored value is returned as is; defValue is used only when findEntry
	 * finds nothing.
	 */
	public synchronized String getString(String key, String defValue) {
		String value = defValue;
		SettingEntity setting = findEntry(key);
		if (setting != null) {
			value = setting.getValue();
		}
		return value;
	}

	/**
	 * Deletes by matching the "key" column instead of by id, so every row with that key is
	 * removed; a missing key deletes nothing.
	 */
	public synchronized void remove(String key) {
		try {
			DeleteBuilder<SettingEntity, Integer> db = dao.deleteBuilder();
			db.where().eq(KEY_FIELD, key);
			db.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public synchronized void putBoolean(String key, boolean value) {
		SettingEntity setting = new SettingEntity(key, "" + value);
		if (findEntry(key) == null) {
			insertEntry(setting);
		} else {
			updateEntry(setting);
		}
	}

	/**
	 * Only the exact texts "true" and "false" are recognised, as written by putBoolean; anything
	 * else, such as "TRUE" or "1", returns defValue.
	 */
	public synchronized boolean getBoolean(String key, boolean defValue) {
		boolean value = defValue;
		SettingEntity setting = findEntry(key);
		if (setting != null) {
			String valueStr = setting.getValue();
			if ("true".equals(valueStr)) {
				value = true;
			} else if ("false".equals(valueStr)) {
				value = false;
			}
		}
		return value;
	}
	
	/**
	 * Loads every row and then deletes that list, emptying the table.
	 */
	public synchronized void clear() {
		try {
			dao.delete(dao.queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private static final String KEY_FIELD = "key";
	private static final String VALUE_FIELD = "value";
	
}
