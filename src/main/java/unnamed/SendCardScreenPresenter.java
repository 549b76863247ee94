/*
 * Sends a card with an image for SendCardActivity by chaining two SendCardPresenter calls.
 * sendCard stops without a network, then uploads the local image. Through SendCardFetchCallback,
 * uploadCard then sends the message with the image's remote address and reports back through
 * SendCardUploadCallback.
 */
package unnamed;

import xiao.com.hetang.activity.home.SendCardActivity;

/**
 * Presenter for SendCardActivity.
 */
public class SendCardScreenPresenter extends BasePresenter {

    SendCardView view;
    private SendCardPresenter service;

    public SendCardScreenPresenter(SendCardActivity view) {
        super(view);
        this.view = view;
        service = new SendCardPresenter(view);
    }

    /**
     * Two steps: upload the local image first; the fetch callback then calls uploadCard with the
     * first item's remote key.
     */
    public void sendCard(String message, String localPath) {
        if (!checkNetwork()) {
            return;
        }
        service.uploadImage(localPath, new SendCardFetchCallback(this, message));
    }

    void uploadCard(String message, String remoteUrl) {
        service.sendCard(message, remoteUrl, new SendCardUploadCallback(this, context));
    }
}
