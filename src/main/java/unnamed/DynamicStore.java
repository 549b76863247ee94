/*
 * Lazily created singleton over the DynamicItem DAO. All methods are synchronized on the instance
 * and swallow SQL errors after printing them, so failed writes do nothing and failed reads return
 * null or 0.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.List;

/**
 * Singleton over the DynamicItem rows: my own cards.
 */
public class DynamicStore {

	private static DynamicStore instance;

	Dao<DynamicItem, String> dao = null;

	private DynamicStore() {
		dao = DatabaseHelper.getInstance().getDao(DynamicItem.class);
	}

	public static synchronized DynamicStore getInstance() {
		if (instance == null) {
			instance = new DynamicStore();
		}
		return instance;
	}

	public synchronized void save(DynamicItem item) {
		try {
			dao.createOrUpdate(item);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public synchronized void saveAll(List<DynamicItem> items) {
		try {
			// The batch runs as one transaction; an exception from SaveListTask rolls it back and
			// is only printed.
			TransactionManager.callInTransaction(DatabaseHelper.getInstance().getConnectionSource(),
					new SaveListTask(this, items));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Newest first; null if the query fails.
	 */
	public synchronized List<DynamicItem> loadAll() {
		try {
			// sendTime is a text column, so the order is by string, not by number; in descending
			// order "9" comes before "10".
			return dao.queryBuilder().orderBy("sendTime", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public synchronized void delete(String cardId) {
		try {
			dao.deleteById(cardId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * How many cards I have stored.
	 */
	public synchronized int countCards() {
		try {
			// countOf returns a long, which is narrowed to int here.
			return (int) dao.countOf();
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public synchronized void clearAll() {
		try {
			dao.delete(dao.queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
