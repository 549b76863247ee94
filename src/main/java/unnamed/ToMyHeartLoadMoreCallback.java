/*
 * Load-more handler for ToMyHeartPresenter: onLoadMore runs on success and on failure so the view
 * ends its load-more state, then a non-null list is appended.
 */
package unnamed;

import android.content.Context;

import java.util.List;

class ToMyHeartLoadMoreCallback extends ErrorHandlingSubscriber<List<UserInfoRecord>> {

    final ToMyHeartPresenter presenter;

    ToMyHeartLoadMoreCallback(ToMyHeartPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(List<UserInfoRecord> records) {
        presenter.view.onLoadMore();
        if (records != null) {
            presenter.view.appendHearts(records);
        }
    }

    @Override
    protected void onFailure(int errorCode, String message) {
        presenter.view.onLoadMore();
    }
}
