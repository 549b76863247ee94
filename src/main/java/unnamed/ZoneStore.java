/*
 * Single access point to the Zone DAO, fetched from DatabaseHelper when getInstance first runs.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Singleton over the Zone rows.
 */
public class ZoneStore {

	private static ZoneStore instance;

	Dao<Zone, Integer> dao = null;

	private ZoneStore() {
		dao = DatabaseHelper.getInstance().getDao(Zone.class);
	}

	public static synchronized ZoneStore getInstance() {
		if (instance == null) {
			instance = new ZoneStore();
		}
		return instance;
	}

	/**
	 * Deletes every zone row.
	 */
	public synchronized void clearAll() {
		try {
			// Queries every row, then deletes that list; an SQLException is printed and swallowed,
			// so callers get no sign of it.
			dao.delete(dao.queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
