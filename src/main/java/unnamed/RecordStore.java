/*
 * Holds RecordEntity rows behind a lazily created singleton. Records are upserted one at a time,
 * or as a list inside one transaction through SaveRecordListTask. SQL errors are printed and
 * swallowed.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.List;

public class RecordStore {
	
	private static RecordStore instance;
	
	Dao<RecordEntity, Integer> dao = null;
	
	private RecordStore() {
		dao = DatabaseHelper.getInstance().getDao(RecordEntity.class);
	}
	
	public static synchronized RecordStore getInstance() {
		if (instance == null) {
			instance = new RecordStore();
		}
		return instance;
	}
	
	public synchronized void save(RecordEntity record) {
		try {
			dao.createOrUpdate(record);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The task upserts each record in list order; an error rolls back the whole batch.
	 */
	public synchronized void saveAll(List<RecordEntity> records) {
		try {
			TransactionManager.callInTransaction(DatabaseHelper.getInstance()
					.getConnectionSource(),
					new SaveRecordListTask(this, records));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when the query throws.
	 */
	public List<RecordEntity> loadAll() {
		List<RecordEntity> records = null;
		try {
			records = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return records;
	}
	
	/**
	 * Reads all rows and deletes that list; the null check skips the delete call when there is no
	 * list.
	 */
	public synchronized void clearAll() {
		try {
			List<RecordEntity> records = dao.queryForAll();
			if (records != null) {
				dao.delete(records);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
