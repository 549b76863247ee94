/*
 * Presenter for the heart list: refresh and load-more both call HeartListPresenter.loadHeartList
 * with the caller's page and size. They differ only in the callback, which replaces or appends
 * rows.
 */
package unnamed;

import xiao.com.hetang.activity.im.ToMyHeartActivity;

public class ToMyHeartPresenter extends BasePresenter {
    public ToMyHeartView view;
    public HeartListPresenter service;

    public ToMyHeartPresenter(ToMyHeartActivity view) {
        super(view);
        this.view = view;
        service = new HeartListPresenter(view);
    }

    public void setHeartOnline() {
        AppPrefs.setToHeartMe(false);
    }

    public void refreshHearts(int page, int size) {
        // Offline, the refresh state is ended at once, since no request will run to end it.
        if (!checkNetwork()) {
            view.onRefresh();
            return;
        }
        service.loadHeartList(page, size, new ToMyHeartRefreshCallback(this, context));
    }

    public void loadMoreHearts(int page, int size) {
        if (!checkNetwork()) {
            view.onLoadMore();
            return;
        }
        service.loadHeartList(page, size, new ToMyHeartLoadMoreCallback(this, context));
    }
}
