/*
 * Clears local data for the settings screen: clearCache hands ClearCacheCallback to RxRequests,
 * which runs clearAllCaches and reports to the given subscriber.
 */
package unnamed;

import xiao.com.hetang.activity.my.SettingActivity;

public class ClearCachePresenter extends BaseApiPresenter {
    private SettingActivity activity;

    public ClearCachePresenter(SettingActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void clearCache(ErrorHandlingSubscriber<Object> subscriber) {
        RxRequests.executeWithActivity(activity, subscriber, new ClearCacheCallback(this), true);
    }

    /**
     * Empties the inherited accountStore and then each cache singleton in turn.
     */
    public void clearAllCaches() {
        accountStore.clear();
        CacheManager.getInstance().clearAll();
        KeyValueStore.getInstance().clear();
        SelectableStore.getInstance().clearAll();
        DynamicStore.getInstance().clearAll();
        RecordStore.getInstance().clearAll();
        PendingTestServerStore.getInstance().clearAll();
        ZoneStore.getInstance().clearAll();
    }
}
