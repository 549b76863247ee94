/*
 * Builds its model from the fragment and starts DataRepository's open-city load when constructed.
 * Both load methods check the network and call the model's loadCards. They end the view's refresh
 * or load-more before touching the list, on success and failure alike. toCards turns a 200
 * response into CardEntity rows for the view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import xiao.com.hetang.fragment.main.HomeFragment;

/**
 * Presenter of the home feed: card pages per city through the model, results to the view.
 */
public class HomeCityPresenter extends BasePresenter {
    public HomeDataHelper model;
    public HomeView view;

    public HomeCityPresenter(HomeFragment fragment) {
        super(fragment.activity);
        this.view = fragment;
        this.model = new HomeDataHelper(fragment);
        // Started once per presenter; the result is not read here.
        DataRepository.getInstance().loadOpenCities();
    }

    /**
     * True when the user's ID check failed; the home screen then offers to authenticate again.
     */
    public boolean isAuthFailed() {
        // Calling equals on the literal gives false for null, and for the "" returned without an
        // account.
        return "4".equals(model.getAuthStatus());
    }

    /**
     * The first page: ends the refresh, then shows the cards.
     */
    public void loadCards(int cityId, int pageNo, int pageSize) {
        if (!checkNetwork()) {
            // With no network only the refresh ends, and no request is made.
            view.onRefresh();
            return;
        }
        model.loadCards(cityId, pageNo, pageSize, new ErrorHandlingSubscriber<MessageCardResponse>(context) {
            @Override
            protected void onSuccess(MessageCardResponse response) {
                view.onRefresh();
                // A non-200 response ends the refresh and leaves the cards as they were.
                if (response.stateCode == 200) {
                    view.showItems(toCards(response));
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                view.onRefresh();
            }
        });
    }

    /**
     * A later page: ends the load-more, then appends the cards.
     */
    public void loadMoreCards(int cityId, int pageNo, int pageSize) {
        if (!checkNetwork()) {
            // With no network only the load-more ends, and no page is requested.
            view.onLoadMore();
            return;
        }
        model.loadCards(cityId, pageNo, pageSize, new ErrorHandlingSubscriber<MessageCardResponse>(context) {
            @Override
            protected void onSuccess(MessageCardResponse response) {
                view.onLoadMore();
                if (response.stateCode == 200) {
                    // When data is null this appends an empty list, so nothing is added.
                    view.appendItems(toCards(response));
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                view.onLoadMore();
            }
        });
    }

    /**
     * Each card keeps the response's server time, against which ages and times are shown.
     */
    List<CardEntity> toCards(MessageCardResponse response) {
        List<CardEntity> cards = new ArrayList<>();
        // Null data gives an empty list, never null, so the view is not handed null.
        if (response.data != null) {
            for (MessageCardResponse.MessageCardItem item : response.data) {
                // For example, ten items with timestamp T give ten cards, all holding T.
                cards.add(new CardEntity(item, response.timestamp));
            }
        }
        return cards;
    }
}
