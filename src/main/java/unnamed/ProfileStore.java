/*
 * Keeps ProfileEntity rows behind a lazily created singleton that holds the Context it first
 * received. save upserts, findByBId returns the first row whose bId matches, and clearAll deletes
 * every row. SQL errors are printed and swallowed, so lookups return null and counts return zero
 * when the database fails.
 */
package unnamed;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class ProfileStore {
	
	private static ProfileStore instance;
	
	private Context context;
	private Dao<ProfileEntity, Integer> dao = null;
	
	private ProfileStore() {
		
	}
	
	private ProfileStore(Context context) {
		this.context = context;
		dao = DatabaseHelper.getInstance().getDao(ProfileEntity.class);
	}
	
	/**
	 * Only the first call's context is kept; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static synchronized ProfileStore getInstance(Context context) {
		if (instance == null) {
			instance = new ProfileStore(context);
		}
		return instance;
	}
	
	public synchronized void save(ProfileEntity entity) {
		try {
			dao.createOrUpdate(entity);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Queries the "bId" column and returns the first match, or null when none matches or the query
	 * throws.
	 */
	public synchronized ProfileEntity findByBId(String bId) {
		ProfileEntity entity = null;
		try {
			QueryBuilder<ProfileEntity, Integer> qb = dao.queryBuilder();
			Where<ProfileEntity, Integer> where = qb.where();
			where.eq("bId", bId);
			List<ProfileEntity> entities = qb.query();
			if (entities.size() > 0) {
				entity = entities.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return entity;
	}
	
	/**
	 * Reads all rows and then deletes that list; if the read throws, nothing is deleted.
	 */
	public synchronized void clearAll() {
		List<ProfileEntity> entities;
		try {
			entities = dao.queryForAll();
			dao.delete(entities);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns 0 both for an empty table and when the count query throws.
	 */
	public long count() {
		long count = 0;
		try {
			count = dao.countOf();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count;
	}

}
