package unnamed;

import android.content.Context;

/**
 * Developer settings: the signed-in bId and the test-server choice, applied at the next start.
 */
public class ConfigDataHelper {

	public ConfigDataHelper(Context context) {
	}

	public String getBId() {
		return NotifySettings2.getBotId();
	}

	public boolean isEnabled() {
		return NotificationStore.getInstance().getPendingValue();
	}

	public void setEnabled(boolean enabled) {
		NotificationStore.getInstance().setPendingValue(enabled);
	}
}
