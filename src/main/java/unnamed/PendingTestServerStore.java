/*
 * Keeps one flag in KeyValueStore under a single key: whether the next start should use the test
 * server. The lazily created instance holds no state of its own, so every call reads or writes
 * KeyValueStore directly, and clearAll removes the key.
 */
package unnamed;

/**
 * The developer setting waiting for the next start: whether to use the test server.
 */
public class PendingTestServerStore {

	private static final String PENDING_KEY = "pending_test_server";

	private static PendingTestServerStore instance;

	public static synchronized PendingTestServerStore getInstance() {
		if (instance == null) {
			instance = new PendingTestServerStore();
		}
		return instance;
	}

	public boolean isPending() {
		// Counts as pending whenever a string lookup of the key returns something other than its
		// null default.
		return KeyValueStore.getInstance().getString(PENDING_KEY, null) != null;
	}

	public boolean getPendingValue() {
		return KeyValueStore.getInstance().getBoolean(PENDING_KEY, false);
	}

	public void setPendingValue(boolean useTestServer) {
		KeyValueStore.getInstance().putBoolean(PENDING_KEY, useTestServer);
	}

	public void clearAll() {
		KeyValueStore.getInstance().remove(PENDING_KEY);
	}
}
