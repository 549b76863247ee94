/*
 * Refresh handler for VisitPresenter: onRefresh runs on success and on failure to end the refresh,
 * and a non-null list then replaces the shown visitors.
 */
package unnamed;

import android.content.Context;

import java.util.List;

class VisitRefreshCallback extends ErrorHandlingSubscriber<List<VisitorRecord>> {

    final VisitPresenter presenter;

    VisitRefreshCallback(VisitPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(List<VisitorRecord> visitors) {
        presenter.view.onRefresh();
        if (visitors != null) {
            presenter.view.showVisitors(visitors);
        }
    }

    @Override
    protected void onFailure(int errorCode, String message) {
        presenter.view.onRefresh();
    }
}
