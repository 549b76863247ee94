/*
 * First step of sending a card: when an upload succeeds, it passes the first item's remote key and
 * the stored card message to the presenter's uploadCard.
 */
package unnamed;

import java.util.List;

class SendCardFetchCallback extends UploadCallback {

    final SendCardScreenPresenter presenter;
    final String cardMessage;

    SendCardFetchCallback(SendCardScreenPresenter presenter, String cardMessage) {
        this.presenter = presenter;
        this.cardMessage = cardMessage;
    }

    @Override
    public void onStart() {
        presenter.showLoading();
    }

    @Override
    public void onSuccess(List<UploadItem> items) {
        // An empty list ends here without calling uploadCard; when there are several items, only
        // the first is used.
        if (items.size() < 1) {
            return;
        }
        UploadItem item = items.get(0);
        presenter.uploadCard(cardMessage, item.remoteKey);
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // Failures are only logged, as code:message, before loading is hidden.
        LogUtil.logMessage(errorCode + ":" + message);
        presenter.dismissLoading();
    }
}
