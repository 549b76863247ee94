/*
 * Runs the hearts list for the view. The first load and later pages both go through
 * MyHeartPresenter's loadHeartList and come back to the view. On each path shown, including no
 * network and failure, onRefresh or onLoadMore is called, so the list's loading state ends.
 * Unhearting wraps its request in showLoading and dismissLoading.
 */
package unnamed;

import java.util.List;

import xiao.com.hetang.activity.my.MyHeartActivity;

/**
 * Presenter of "my hearts": pages of the users I hearted, and taking a heart back.
 */
public class HeartPresenter extends BasePresenter {

    public ProfileView view;
    public MyHeartPresenter model;

    public HeartPresenter(MyHeartActivity view) {
        super(view);
        this.view = view;
        this.model = new MyHeartPresenter(view);
    }

    /**
     * The first page: ends the refresh, then shows the rows.
     */
    public void loadHearts(int page, int size) {
        if (!checkNetwork()) {
            // With no network the refresh ends at once and nothing is sent.
            view.onRefresh();
            return;
        }
        model.loadHeartList(page, size, new ErrorHandlingSubscriber<List<HeartItem>>(context) {
            @Override
            protected void onSuccess(List<HeartItem> items) {
                view.onRefresh();
                // A null list leaves the shown rows as they were; an empty list still reaches
                // showItems.
                if (items != null) {
                    view.showItems(items);
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                // On failure only the refresh ends; the current rows stay.
                view.onRefresh();
            }
        });
    }

    /**
     * A later page: ends the load-more, then appends the rows.
     */
    public void loadMoreHearts(int page, int size) {
        if (!checkNetwork()) {
            // With no network the load-more ends at once and no page is requested.
            view.onLoadMore();
            return;
        }
        model.loadHeartList(page, size, new ErrorHandlingSubscriber<List<HeartItem>>(context) {
            @Override
            protected void onSuccess(List<HeartItem> items) {
                view.onLoadMore();
                // A null page appends nothing and an empty page appends zero rows; either way the
                // load-more has already ended.
                if (items != null) {
                    view.appendItems(items);
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                view.onLoadMore();
            }
        });
    }

    /**
     * Takes back the heart for bId; once the server agrees, the row at position goes.
     */
    public void cancelHeartbeat(final String bId, final int position) {
        if (!checkNetwork()) {
            // With no network nothing is shown and nothing is sent.
            return;
        }
        model.cancelAttention(bId, new ErrorHandlingSubscriber<BaseResponse>(context) {
            @Override
            public void onPrepare() {
                showLoading();
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                dismissLoading();
                if (response.stateCode == 200) {
                    // onWarn gets both bId and position to remove that row; any code other than
                    // 200 leaves the list unchanged, with only the dialog closed.
                    view.onWarn(bId, position);
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                dismissLoading();
            }
        });
    }
}
