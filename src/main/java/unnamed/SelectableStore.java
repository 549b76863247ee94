/*
 * Manages HobbyTag rows, each carrying an isSelected flag, behind a lazily created singleton. Bulk
 * changes run as task objects inside one database transaction: replaceAll swaps the whole set,
 * mergeAll upserts without deleting, and setSelected moves the selection to a given list. The
 * tasks reach the package-private dao field directly and call back into getAll and getSelected.
 * Every public method is synchronized and swallows SQL errors.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class SelectableStore {
	
	private static SelectableStore instance;

	/**
	 * Package-private so that the task classes can write through it within their transactions.
	 */
	Dao<HobbyTag, Integer> dao = null;
	
	private SelectableStore() {
		this.dao = DatabaseHelper.getInstance().getDao(HobbyTag.class);
	}
	
	public static synchronized SelectableStore getInstance() {
		if (instance == null) {
			instance = new SelectableStore();
		}
		return instance;
	}
	
	public synchronized void save(HobbyTag hobbyTag) {
		try {
			dao.createOrUpdate(hobbyTag);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The old set is deleted and the new one written in one transaction, so a failure leaves the
	 * previous tags in place.
	 */
	public synchronized void replaceAll(List<HobbyTag> hobbyTags) {
		try {
			TransactionManager.callInTransaction(DatabaseHelper.getInstance()
					.getConnectionSource(),
					new ReplaceSelectableListTask(this, hobbyTags));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public synchronized void clearAll() {
		try {
			dao.delete(dao.queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds new tags and updates matching ones; existing tags absent from the list are kept.
	 */
	public synchronized void mergeAll(List<HobbyTag> hobbyTags) {
		try {
			TransactionManager.callInTransaction(DatabaseHelper.getInstance()
					.getConnectionSource(),
					new MergeSelectableListTask(this, hobbyTags));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the flag on all currently selected tags, then sets it on the given ones, in one
	 * transaction. For example, with A and B selected and a list of B and C, the result is B and
	 * C.
	 */
	public synchronized void setSelected(List<HobbyTag> hobbyTags) {
		try {
			TransactionManager.callInTransaction(DatabaseHelper.getInstance()
					.getConnectionSource(),
					new SetSelectedTask(this, hobbyTags));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public synchronized List<HobbyTag> getAll() {
		List<HobbyTag> hobbyTags = null;
		try {
			hobbyTags = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return hobbyTags;
	}
	
	/**
	 * Filters on the "isSelected" column; returns null, not an empty list, when the query throws.
	 */
	public synchronized List<HobbyTag> getSelected() {
		List<HobbyTag> hobbyTags = null;
		try {
			QueryBuilder<HobbyTag, Integer> qb = dao.queryBuilder();
			Where<HobbyTag, Integer> where = qb.where();
			where.eq("isSelected", true);
			hobbyTags = qb.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return hobbyTags;
	}
	
	/**
	 * The complement of getSelected, with the same null result when the query throws.
	 */
	public synchronized List<HobbyTag> getUnselected() {
		List<HobbyTag> hobbyTags = null;
		try {
			QueryBuilder<HobbyTag, Integer> qb = dao.queryBuilder();
			Where<HobbyTag, Integer> where = qb.where();
			where.eq("isSelected", false);
			hobbyTags = qb.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return hobbyTags;
	}

}
