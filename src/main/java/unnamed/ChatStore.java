/*
 * Lazily created singleton that wraps the ChatUser DAO. Every method is synchronized on the one
 * instance, so reads and writes from different threads run one at a time. SQL errors are printed
 * and swallowed: failed writes do nothing and failed reads return null.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Singleton over the ChatUser rows: the chat peers, keyed by bId.
 */
public class ChatStore {

	private static ChatStore instance;

	Dao<ChatUser, String> dao = null;

	private ChatStore() {
		// getDao throws IllegalStateException instead of SQLException, so a table that can't be
		// opened makes getInstance itself fail.
		dao = DatabaseHelper.getInstance().getDao(ChatUser.class);
	}

	public static synchronized ChatStore getInstance() {
		if (instance == null) {
			instance = new ChatStore();
		}
		return instance;
	}

	/**
	 * Inserts the peer or replaces the row with the same bId.
	 */
	public synchronized void save(ChatUser user) {
		try {
			dao.createOrUpdate(user);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Upserts every peer in one transaction; a later row with the same bId wins.
	 */
	public synchronized void saveAll(final List<ChatUser> users) {
		try {
			// The transaction makes the batch all or nothing: one failing row rolls back the rows
			// before it, and the error is only printed.
			TransactionManager.callInTransaction(DatabaseHelper.getInstance().getConnectionSource(),
					new Callable<Void>() {
						@Override
						public Void call() throws Exception {
							for (ChatUser user : users) {
								dao.createOrUpdate(user);
							}
							return null;
						}
					});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null when no row has this bId or the query fails.
	 */
	public synchronized ChatUser get(String bId) {
		try {
			return dao.queryForId(bId);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Null if the query fails.
	 */
	public synchronized List<ChatUser> loadAll() {
		try {
			return dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public synchronized void delete(String bId) {
		try {
			dao.deleteById(bId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public synchronized void clearAll() {
		try {
			// Loads every row and deletes them as one collection; an empty table deletes nothing.
			dao.delete(dao.queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
