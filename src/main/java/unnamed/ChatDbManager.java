/*
 * Lazily created singleton that makes sure the ChatUser table exists in the shared ORMLite
 * database. A failure is only logged, so callers go on without the table.
 */
package unnamed;

import android.content.Context;

import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The chat peers' table (ChatUser) in the app database.
 */
public class ChatDbManager {

    private static ChatDbManager instance;

    public static synchronized ChatDbManager getInstance() {
        if (instance == null) {
            instance = new ChatDbManager();
        }
        return instance;
    }

    /**
     * Creates the table when the database lacks it; called on the first start, off the main
     * thread.
     */
    public void init(Context context) {
        try {
            // createTableIfNotExists makes repeat calls harmless, so init may run on every start.
            TableUtils.createTableIfNotExists(DatabaseHelper.getInstance().getConnectionSource(),
                    ChatUser.class);
        } catch (SQLException e) {
            LogUtil.logMessage("init chat db: " + e);
        }
    }
}
