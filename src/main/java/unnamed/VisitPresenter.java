/*
 * Presenter for the visitor list: refresh and load-more both call VisitListPresenter.loadVisitList
 * with the caller's page and size, differing only in the callback that replaces or appends rows.
 * setVisitOnline clears the recent-visit preference flag.
 */
package unnamed;

import xiao.com.hetang.activity.im.VisitActivity;

/**
 * Presenter for the visitor history screen.
 */
public class VisitPresenter extends BasePresenter {

    public VisitView view;
    public VisitListPresenter service;

    public VisitPresenter(VisitActivity view) {
        super(view);
        this.view = view;
        service = new VisitListPresenter(view);
    }

    public void setVisitOnline() {
        AppPrefs.setRecentVisit(false);
    }

    public void refreshVisitors(int page, int size) {
        // Offline, the refresh state is ended at once, since no request will run to end it.
        if (!checkNetwork()) {
            view.onRefresh();
            return;
        }
        service.loadVisitList(page, size, new VisitRefreshCallback(this, context));
    }

    public void loadMoreVisitors(int page, int size) {
        if (!checkNetwork()) {
            view.onLoadMore();
            return;
        }
        service.loadVisitList(page, size, new VisitLoadMoreCallback(this, context));
    }
}
