package unnamed;

import android.text.TextUtils;

/**
 * Keeps settings cached in memory over AppPrefs. Getters fill the cache from storage on first
 * read, and setters update both the cache and storage.
 */
public class CachedSettings {

    public static void setBotId(String id) {
        SettingsCache.getInstance().setBotId(id);
        AppPrefs.setBotId(id);
    }

    public static String getBotId() {
        String botId = SettingsCache.getInstance().getBotId();
        // An empty id never counts as a cache hit, so an id that was never set is read from
        // storage on every call.
        if (TextUtils.isEmpty(botId)) { //reload from storage
            botId = AppPrefs.getBotId();
            SettingsCache.getInstance().setBotId(botId);
        }
        return botId;
    }

    public static void setNotificationEnabled(boolean enabled) {
        AppPrefs.setNotificationEnabled(enabled);
        SettingsCache.getInstance().setNotificationEnabled(enabled);
    }

    public static boolean isNotificationEnabled() {

        Object obj = SettingsCache.getInstance().getNotificationEnabled();
        boolean enabled = false;
        // Null means the value is not cached yet. Storage returns true if the setting was never
        // saved.
        if (obj == null) {
            enabled = AppPrefs.isNotificationEnabled();
            SettingsCache.getInstance().setNotificationEnabled(enabled);
        } else {
            enabled = (boolean) obj;
        }

        return enabled;
    }

    public static void setSoundEnabled(boolean enabled) {
        AppPrefs.setSoundEnabled(enabled);
        SettingsCache.getInstance().setSoundEnabled(enabled);
    }

    public static boolean isSoundEnabled() {

        Object obj = SettingsCache.getInstance().getSoundEnabled();
        boolean enabled = false;
        if (obj == null) {
            enabled = AppPrefs.isSoundEnabled();
            SettingsCache.getInstance().setSoundEnabled(enabled);
        } else {
            enabled = (boolean) obj;
        }

        return enabled;
    }

    public static void setVibrateEnabled(boolean enabled) {
        AppPrefs.setVibrateEnabled(enabled);
        SettingsCache.getInstance().setVibrateEnabled(enabled);
    }

    public static boolean isVibrateEnabled() {

        Object obj = SettingsCache.getInstance().getVibrateEnabled();
        boolean enabled = false;
        if (obj == null) {
            enabled = AppPrefs.isVibrateEnabled();
            SettingsCache.getInstance().setVibrateEnabled(enabled);
        } else {
            enabled = (boolean) obj;
        }

        return enabled;
    }
}
