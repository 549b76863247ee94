package unnamed;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Singleton over the CardItemEntity rows.
 */
public class CardStore {

	private static CardStore instance;

	Dao<CardItemEntity, Integer> dao = null;

	private CardStore() {
		dao = DatabaseHelper.getInstance().getDao(CardItemEntity.class);
	}

	public static synchronized CardStore getInstance() {
		if (instance == null) {
			instance = new CardStore();
		}
		return instance;
	}

	/**
	 * Deletes every zone row.
	 */
	public synchronized void clearAll() {
		try {
			dao.delete(dao.queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
