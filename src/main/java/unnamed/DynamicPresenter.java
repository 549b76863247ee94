/*
 * Loads the dynamic list for DynamicActivity: cached items are shown directly; otherwise a network
 * fetch goes out and DynamicListCallback appends the result.
 */
package unnamed;

import java.util.List;

import xiao.com.hetang.activity.my.DynamicActivity;

public class DynamicPresenter extends BasePresenter {
    public ListPageView dynamicView;
    public DynamicDataHelper dynamicHelper;

    public DynamicPresenter(DynamicActivity activity) {
        super(activity);
        this.dynamicView = activity;
        this.dynamicHelper = new DynamicDataHelper(activity);
    }

    public void loadDynamics() {
        List<DynamicItem> dynamicList = dynamicHelper.getCachedDynamics();
        if (dynamicList != null && dynamicList.size() > 0) {
            dynamicView.showRefreshed(dynamicList);
        } else {
            // With nothing cached, the fetch starts from an empty time value.
            fetchDynamics("");
        }
    }

    public void fetchDynamics(String time) {
        // Without a connection, checkNetwork shows a toast and no request is made.
        if (checkNetwork()) {
            dynamicHelper.loadDynamics(time,
                    new DynamicListCallback(this, context));
        }
    }
}
