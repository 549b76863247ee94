/*
 * Refresh handler for ToMyHeartPresenter: onRefresh runs on success and on failure to end the
 * refresh, and a non-null list then replaces the shown hearts.
 */
package unnamed;

import android.content.Context;

import java.util.List;

class ToMyHeartRefreshCallback extends ErrorHandlingSubscriber<List<UserInfoRecord>> {

    final ToMyHeartPresenter presenter;

    ToMyHeartRefreshCallback(ToMyHeartPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(List<UserInfoRecord> records) {
        presenter.view.onRefresh();
        if (records != null) {
            presenter.view.showHearts(records);
        }
    }

    @Override
    protected void onFailure(int errorCode, String message) {
        presenter.view.onRefresh();
    }
}
