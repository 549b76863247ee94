/*
 * Each setting pairs a SettingsCache field with an AppPrefs value. A getter reads the cache first;
 * on a miss it reads AppPrefs and stores the result in the cache, so later reads skip storage.
 * Setters write both places. setBId writes the cache first, while the boolean setters write
 * storage first, and either way both hold the value when the call returns.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Keeps settings cached in memory over AppPrefs. Getters fill the cache from storage on first
 * read, and setters update both the cache and storage.
 */
public class CachedSettings {

    public static void setBId(String id) {
        SettingsCache.getInstance().setBId(id);
        AppPrefs.setBId(id);
    }

    public static String getBId() {
        String bId = SettingsCache.getInstance().getBId();
        // An empty id never counts as a cache hit, so an id that was never set is read from
        // storage on every call.
        if (TextUtils.isEmpty(bId)) { //reload from storage
            bId = AppPrefs.getBId();
            SettingsCache.getInstance().setBId(bId);
        }
        return bId;
    }

    public static void setNotificationEnabled(boolean enabled) {
        AppPrefs.setNotificationEnabled(enabled);
        SettingsCache.getInstance().setNotificationEnabled(enabled);
    }

    public static boolean isNotificationEnabled() {

        Boolean cached = SettingsCache.getInstance().getNotificationEnabled();
        // The false start value is always replaced by one of the two branches.
        boolean enabled = false;
        // Null means the value is not cached yet. Storage returns true if the setting was never
        // saved.
        if (cached == null) {
            enabled = AppPrefs.isNotificationEnabled();
            SettingsCache.getInstance().setNotificationEnabled(enabled);
        } else {
            enabled = cached;
        }

        return enabled;
    }

    public static void setSoundEnabled(boolean enabled) {
        AppPrefs.setSoundEnabled(enabled);
        SettingsCache.getInstance().setSoundEnabled(enabled);
    }

    public static boolean isSoundEnabled() {

        Boolean cached = SettingsCache.getInstance().getSoundEnabled();
        boolean enabled = false;
        // Same null-means-not-cached scheme as isNotificationEnabled. After the first read, a
        // change made to AppPrefs without going through setSoundEnabled is not seen here.
        if (cached == null) {
            enabled = AppPrefs.isSoundEnabled();
            SettingsCache.getInstance().setSoundEnabled(enabled);
        } else {
            enabled = cached;
        }

        return enabled;
    }

    public static void setVibrateEnabled(boolean enabled) {
        AppPrefs.setVibrateEnabled(enabled);
        SettingsCache.getInstance().setVibrateEnabled(enabled);
    }

    public static boolean isVibrateEnabled() {

        Boolean cached = SettingsCache.getInstance().getVibrateEnabled();
        boolean enabled = false;
        // Same scheme; storage is read only on the first call after the cache is empty.
        if (cached == null) {
            enabled = AppPrefs.isVibrateEnabled();
            SettingsCache.getInstance().setVibrateEnabled(enabled);
        } else {
            enabled = cached;
        }

        return enabled;
    }
}
