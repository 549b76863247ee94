/*
 * Stores single app settings in KeyValueStore, each under its own fixed string key, with a static
 * setter and getter per setting. Every getter passes a default, so callers get a usable value
 * before anything has been saved. Notification, sound and vibrate default to on, and the other
 * boolean flags default to off. Each call goes straight to KeyValueStore, so a read returns the
 * latest write.
 */
package unnamed;

public class AppPrefs {
    /**
     * These strings are the storage keys. If one is renamed, values saved under the old key can no
     * longer be found, and the getter falls back to its default.
     */
    private static final String bIdKey = "bId";
    private static final String notificationKey = "notification";
    private static final String notificationSoundKey = "notification_sound";
    private static final String notificationVibrateKey = "notification_vibrate";

    private static final String friendLiveKey = "friend_live";
    private static final String friendAgeKey = "friend_age";
    private static final String friendHeightKey = "friend_height";
    private static final String recentVisitKey = "recent_visit";
    private static final String toHeartMeKey = "to_heart_me";

    /**
     * The version code and version name are kept under separate keys as an int and a String, so
     * each one is written and read on its own.
     */
    private static final String buglyVersionCodeKey = "bugly_update_versioncode";
    private static final String buglyVersionNameKey = "bugly_update_versionname";

    /**
     * Two independent flags with separate keys, each false until it is set.
     */
    private static final String updateHintKey = "update_hint";

    private static final String updateHint1Key = "update_hint1";
    /**
     * bId
     *
     * @param id
     */
    public static void setBId(String id) {
        // Stores the id as given, and getBId later returns it unchanged.
        KeyValueStore.getInstance().putString(bIdKey, id);
    }

    /**
     * get bId
     *
     * @return
     */
    public static String getBId() {
        // Returns an empty string when no bId has been saved.
        return KeyValueStore.getInstance().getString(bIdKey, "");
    }

    /**
     * clear bId
     *
     */
    public static void clearBId() {
        // Clears only storage; a bId already cached by CachedSettings stays until that cache
        // is reset.
        KeyValueStore.getInstance().remove(bIdKey);
    }

    /**
     * set notification is on or off
     *
     * @param enabled
     */
    public static void setNotificationEnabled(boolean enabled) {
        // The three notification switches below use the same put/get pair and read back with a
        // default of true. A fresh install therefore has notification, sound and vibration on.
        KeyValueStore.getInstance().putBoolean(notificationKey, enabled);
    }

    /**
     * is notification enabled or not
     *
     * @return
     */
    public static boolean isNotificationEnabled() {
        return KeyValueStore.getInstance().getBoolean(notificationKey, true);
    }

    /**
     * set sound is on or off
     *
     * @param enabled
     */
    public static void setSoundEnabled(boolean enabled) {
        KeyValueStore.getInstance().putBoolean(notificationSoundKey, enabled);
    }

    /**
     * is sound enabled or not
     *
     * @return
     */
    public static boolean isSoundEnabled() {
        return KeyValueStore.getInstance().getBoolean(notificationSoundKey, true);
    }

    /**
     * set vibrate is on or off
     *
     * @param enabled
     */
    public static void setVibrateEnabled(boolean enabled) {
        KeyValueStore.getInstance().putBoolean(notificationVibrateKey, enabled);
    }

    /**
     * is vibrate enabled or not
     *
     * @return
     */
    public static boolean isVibrateEnabled() {
        return KeyValueStore.getInstance().getBoolean(notificationVibrateKey, true);
    }

    /**
     * These five flags follow the same pattern with a default of false, so each stays off until it
     * is explicitly set to true.
     */
    public static void setFriendLive(boolean enabled) {
        KeyValueStore.getInstance().putBoolean(friendLiveKey, enabled);
    }

    public static boolean isFriendLive() {
        return KeyValueStore.getInstance().getBoolean(friendLiveKey, false);
    }

    public static void setFriendAge(boolean enabled) {
        KeyValueStore.getInstance().putBoolean(friendAgeKey, enabled);
    }

    public static boolean isFriendAge() {
        return KeyValueStore.getInstance().getBoolean(friendAgeKey, false);
    }

    public static void setFriendHeight(boolean enabled) {
        KeyValueStore.getInstance().putBoolean(friendHeightKey, enabled);
    }

    public static boolean isFriendHeight() {
        return KeyValueStore.getInstance().getBoolean(friendHeightKey, false);
    }

    public static void setRecentVisit(boolean enabled) {
        KeyValueStore.getInstance().putBoolean(recentVisitKey, enabled);
    }

    public static boolean isRecentVisit() {
        return KeyValueStore.getInstance().getBoolean(recentVisitKey, false);
    }

    public static void setToHeartMe(boolean enabled) {
        KeyValueStore.getInstance().putBoolean(toHeartMeKey, enabled);
    }

    public static boolean isToHeartMe() {
        return KeyValueStore.getInstance().getBoolean(toHeartMeKey, false);
    }

    /**
     * getBuglyVersionCode returns 0 when no code has been saved.
     */
    public static void setBuglyVersionCode(int code) {
        KeyValueStore.getInstance().putInt(buglyVersionCodeKey, code);
    }

    public static int getBuglyVersionCode() {
        return KeyValueStore.getInstance().getInt(buglyVersionCodeKey, 0);
    }

    public static void setBuglyVersionName(String name) {
        KeyValueStore.getInstance().putString(buglyVersionNameKey, name);
    }

    public static String getBuglyVersionName() {
        // Returns an empty string, not null, when no name has been saved.
        return KeyValueStore.getInstance().getString(buglyVersionNameKey, "");
    }

    /**
     * setUpdateHint does not affect setUpdateHint1, because each flag has its own key.
     */
    public static void setUpdateHint(boolean enabled) {
        KeyValueStore.getInstance().putBoolean(updateHintKey, enabled);
    }

    public static boolean isUpdateHint() {
        return KeyValueStore.getInstance().getBoolean(updateHintKey, false);
    }

    public static void setUpdateHint1(boolean enabled) {
        KeyValueStore.getInstance().putBoolean(updateHint1Key, enabled);
    }

    public static boolean isUpdateHint1() {
        return KeyValueStore.getInstance().getBoolean(updateHint1Key, false);
    }
}
