/*
 * Keeps process-wide in-memory values of bId and the notification, sound and vibrate switches,
 * reached through the single instance that getInstance creates on first use. Callers must handle a
 * null getter result before unboxing it to boolean, since unboxing null throws
 * NullPointerException.
 */
package unnamed;

/**
 * In-memory copies of the bId and the notification switches; null means not read yet.
 */
public class SettingsCache {

	private static SettingsCache instance;

	private String bId;
	private Boolean notificationEnabled;
	private Boolean soundEnabled;
	private Boolean vibrateEnabled;

	/**
	 * Synchronized so that two first calls made at once cannot each create an instance.
	 */
	public static synchronized SettingsCache getInstance() {
		if (instance == null) {
			instance = new SettingsCache();
		}
		return instance;
	}

	public String getBId() {
		return bId;
	}

	public void setBId(String bId) {
		this.bId = bId;
	}

	public Boolean getNotificationEnabled() {
		return notificationEnabled;
	}

	public void setNotificationEnabled(Boolean enabled) {
		this.notificationEnabled = enabled;
	}

	public Boolean getSoundEnabled() {
		return soundEnabled;
	}

	public void setSoundEnabled(Boolean enabled) {
		this.soundEnabled = enabled;
	}

	public Boolean getVibrateEnabled() {
		return vibrateEnabled;
	}

	public void setVibrateEnabled(Boolean enabled) {
		this.vibrateEnabled = enabled;
	}
}
