package unnamed;

/**
 * In-memory copies of the bot id and the notification switches; null means not read yet.
 */
public class SettingsCache {

	private static SettingsCache instance;

	private String botId;
	private Boolean notificationEnabled;
	private Boolean soundEnabled;
	private Boolean vibrateEnabled;

	public static synchronized SettingsCache getInstance() {
		if (instance == null) {
			instance = new SettingsCache();
		}
		return instance;
	}

	public String getBotId() {
		return botId;
	}

	public void setBotId(String botId) {
		this.botId = botId;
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
