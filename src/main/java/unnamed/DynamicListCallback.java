/*
 * Receives the result of the dynamic list request for DynamicPresenter: both outcomes call
 * onRefresh on the view, and a non-null list is then appended with appendMore.
 */
package unnamed;

import android.content.Context;

import java.util.List;

class DynamicListCallback extends ErrorHandlingSubscriber<List<DynamicItem>> {
    final DynamicPresenter presenter;

    DynamicListCallback(DynamicPresenter dynamicPresenter, Context context) {
        super(context);
        presenter = dynamicPresenter;
    }

    @Override
    protected void onSuccess(List<DynamicItem> dynamicItems) {
        presenter.dynamicView.onRefresh();
        if (dynamicItems != null) {
            presenter.dynamicView.appendMore(dynamicItems);
        }
    }

    @Override
    protected void onFailure(int code, String msg) {
        presenter.dynamicView.onRefresh();
    }
}
