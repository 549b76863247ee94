/*
 * Writes the user's notification and friend-filter switches, and reads them all back into a
 * NotifySettings. The three notification switches go to CachedSettings and the three friend-filter
 * switches to AppPrefs. getSettings also adds texts for the account's preferred region, age range
 * and height range, built through RegionDictionary.
 */
package unnamed;

import android.content.Context;

public class PrivacySettingsPresenter extends BaseApiPresenter {

    public PrivacySettingsPresenter(Context context) {
        super(context);
    }

    /**
     * Notification flags are stored through CachedSettings. getSettings reads them back from
     * there.
     */
    public void setMsgNotify(boolean msgNotify) {
        CachedSettings.setNotificationEnabled(msgNotify);
    }

    public void setSoundNotify(boolean soundNofity) {
        CachedSettings.setSoundEnabled(soundNofity);
    }

    public void setVibrateNotify(boolean vibrateNofity) {
        CachedSettings.setVibrateEnabled(vibrateNofity);
    }

    /**
     * The friend-filter switches live in AppPrefs, not CachedSettings, and getSettings reads them
     * from there.
     */
    public void setFriendLive(boolean friendLive) {
        AppPrefs.setFriendLive(friendLive);
    }

    public void setFriendAge(boolean friendAge) {
        AppPrefs.setFriendAge(friendAge);
    }

    public void setFriendHeight(boolean friendHeight) {
        AppPrefs.setFriendHeight(friendHeight);
    }

    /**
     * getAccount() must be non-null. friendLiveText is set only when both ids are above 0. Otherwise
     * it keeps NotifySettings' default.
     */
    public NotifySettings getSettings() {
        NotifySettings settings = new NotifySettings();
        settings.notifyEnabled = CachedSettings.isNotificationEnabled();
        settings.soundEnabled = CachedSettings.isSoundEnabled();
        settings.vibrateEnabled = CachedSettings.isVibrateEnabled();

        settings.friendLiveEnabled = AppPrefs.isFriendLive();
        settings.friendAgeEnabled = AppPrefs.isFriendAge();
        settings.friendHeightEnabled = AppPrefs.isFriendHeight();

        AccountEntity account = getAccount();
        RegionDictionary dictionary = RegionDictionary.getInstance();
        // For example, province 11 with city 0 fails this check, so no region lookup is made.
        if (account.friendLiveProvinceId > 0 && account.friendLiveCityId > 0) {
            settings.friendLiveText = dictionary.getRegionName(account.friendLiveProvinceId, account.friendLiveCityId);
        }
        // The age and height texts are formatted for any stored values, with no check like the one
        // on the region ids.
        settings.friendAgeText = dictionary.formatAgeRange(account.friendMinAge, account.friendMaxAge);
        settings.friendHeightText = dictionary.formatHeightRange(account.friendMinHeight, account.friendMaxHeight);
        return settings;
    }

}
