/*
 * Settings presenter: clearCache empties the image cache directly. logout either signs out of
 * ImManager with loading shown, or, when not logged in, runs the cache-clear service with a
 * SettingResultCallback that reports back.
 */
package unnamed;

import xiao.com.hetang.activity.my.SettingActivity;

/**
 * Presenter for the settings screen with cache clearing and logout support.
 */
public class SettingPresenter extends BasePresenter {

    SettingActivity activity;
    SettingView view;
    ClearCachePresenter service;

    public SettingPresenter(SettingActivity view) {
        super(view);
        this.activity = view;
        this.view = view;
        service = new ClearCachePresenter(view);
    }

    public void clearCache() {
        ImageLoaderHelper.getInstance().clearCache();
    }

    public void logout() {
        if (ImManager.isLoggedIn()) {
            showLoading();
            ImManager.logout(true, new SettingLogoutCallback(this));
        } else {
            service.clearCache(new SettingResultCallback(this));
        }
    }
}
