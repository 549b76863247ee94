/*
 * Lazily created singleton ORMLite helper over the app's SQLite file, opened with the context from
 * AppConfig. On a fresh database, onCreate makes one table per class in TABLES. getDao turns SQL
 * errors into unchecked exceptions, so the stores need no checked handling when they open a DAO.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's SQLite database: one table per stored entity.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "hetang.db";
	private static final int DATABASE_VERSION = 1;

	/**
	 * A class left out of this list gets no table when the database is first created.
	 */
	private static final Class<?>[] TABLES = {AccountEntity.class, GalleryEntity.class,
			CardEntity.class, SettingEntity.class, Province.class, HobbyTag.class,
			ProfileEntity.class, RecordEntity.class, DynamicItem.class, Zone.class,
			ChatUser.class};

	private static DatabaseHelper instance;

	public static synchronized DatabaseHelper getInstance() {
		if (instance == null) {
			instance = new DatabaseHelper(AppConfig.getContext());
		}
		return instance;
	}

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			for (Class<?> table : TABLES) {
				// Any failure aborts creation with an unchecked exception instead of leaving a
				// partly built schema unnoticed.
				TableUtils.createTable(connectionSource, table);
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Does nothing on a version change, so raising DATABASE_VERSION alone alters no table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
						  int oldVersion, int newVersion) {
	}

	/**
	 * The DAO for a stored entity; a table that can't be opened is a programming error.
	 */
	@Override
	public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) {
		try {
			return super.getDao(clazz);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}
}
