/*
 * Load-more handler for VisitPresenter: onLoadMore runs on success and on failure to end the
 * load-more state, then a non-null visitor list is appended.
 */
package unnamed;

import android.content.Context;

import java.util.List;

class VisitLoadMoreCallback extends ErrorHandlingSubscriber<List<VisitorRecord>> {

    final VisitPresenter presenter;

    VisitLoadMoreCallback(VisitPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(List<VisitorRecord> visitors) {
        presenter.view.onLoadMore();
        if (visitors != null) {
            presenter.view.appendVisitors(visitors);
        }
    }

    @Override
    protected void onFailure(int errorCode, String message) {
        presenter.view.onLoadMore();
    }
}
