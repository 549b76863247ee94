/*
 * Reads the cached bId and reads or sets the pending test-server flag kept by
 * PendingTestServerStore; the context is not kept.
 */
package unnamed;

import android.content.Context;

/**
 * Developer settings: the signed-in bId and the test-server choice, applied at the next start.
 */
public class ConfigDataHelper {

	public ConfigDataHelper(Context context) {
	}

	public String getBId() {
		return CachedSettings.getBId();
	}

	public boolean isUseTestServer() {
		return PendingTestServerStore.getInstance().getPendingValue();
	}

	public void setUseTestServer(boolean useTestServer) {
		PendingTestServerStore.getInstance().setPendingValue(useTestServer);
	}
}
