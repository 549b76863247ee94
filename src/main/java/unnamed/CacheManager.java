/*
 * Wraps DatabaseHelper's ORMLite Dao for GalleryEntity in a lazily created singleton. Every method
 * is synchronized on the instance, so one read or write runs at a time. Rows are keyed by
 * imageUploadTime: saving a photo with an existing time replaces that row, and deletion goes by
 * that time. SQL errors are printed and swallowed, so callers never get a SQLException.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Singleton over the GalleryEntity rows: the signed-in user's gallery, newest first.
 */
public class CacheManager {

	private static CacheManager instance;

	private final Dao<GalleryEntity, Long> dao;

	private CacheManager() {
		dao = DatabaseHelper.getInstance().getDao(GalleryEntity.class);
	}

	public static synchronized CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	/**
	 * The cached photos, newest first; empty when none or on a read error.
	 */
	public synchronized List<GalleryEntity> getGallery() {
		try {
			// Descending order on imageUploadTime puts the latest upload first.
			return dao.queryBuilder().orderBy("imageUploadTime", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/**
	 * Adds or updates the photos, keyed by upload time.
	 */
	public synchronized void saveGallery(final List<GalleryEntity> photos) {
		try {
			// Runs as one transaction, so a failure part-way rolls back the photos already written
			// by this call.
			TransactionManager.callInTransaction(dao.getConnectionSource(), new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					for (GalleryEntity photo : photos) {
						dao.createOrUpdate(photo);
					}
					return null;
				}
			});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The cache holds exactly these photos afterwards.
	 */
	public synchronized void replaceGallery(List<GalleryEntity> photos) {
		// Java monitors are reentrant, so these two synchronized calls can run inside this
		// synchronized method, and no other caller runs between them.
		clearAll();
		saveGallery(photos);
	}

	/**
	 * Removes the photos with these upload times.
	 */
	public synchronized void delete(List<GalleryEntity> photos) {
		// Each deletion is tried on its own, so one failing row doesn't stop the rest.
		for (GalleryEntity photo : photos) {
			try {
				dao.deleteById(photo.imageUploadTime);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public synchronized void clearAll() {
		try {
			// Reads every row and then deletes that list in one call.
			dao.delete(dao.queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
