/*
 * Subscriber for one page of message cards. On a 200 response it builds the rows for
 * GettingAroundPresenter's view and hands them over with showCards. A non-200 state or a failure
 * only calls onRefresh on that view.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a page of cards into the rows of the getting-around list: one card row each, then the
 * login button row.
 */
class ListLoadCallback extends ErrorHandlingSubscriber<MessageCardResponse> {
    final GettingAroundPresenter presenter;

    ListLoadCallback(GettingAroundPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(MessageCardResponse response) {
        if (response.stateCode != 200) {
            presenter.view.onRefresh();
            return;
        }
        List<GettingAroundRow> rows = new ArrayList<>();
        // Null data still yields a list, holding just the login row.
        if (response.data != null) {
            for (MessageCardResponse.MessageCardItem card : response.data) {
                GettingAroundRow row = new GettingAroundRow();
                row.type = GettingAroundRow.TYPE_CARD;
                // Every card on the page gets the same response timestamp.
                row.item = new CardEntity(card, response.timestamp);
                rows.add(row);
            }
        }
        // Added last on every successful page, so the login button always ends the list.
        GettingAroundRow loginRow = new GettingAroundRow();
        loginRow.type = GettingAroundRow.TYPE_LOGIN;
        rows.add(loginRow);
        presenter.view.showCards(rows);
    }

    @Override
    protected void onFailure(int code, String message) {
        presenter.view.onRefresh();
    }
}
