/*
 * Records a sent card in the dynamic store when the server answers 200. It joins the server's card
 * id and send time with the message and image string captured when the request was built.
 */
package unnamed;

import rx.functions.Func1;

class SendCardResultMapper implements Func1<CardResponse,CardResponse> {
    final String cardImages;
    final String cardMessage;
    final SendCardPresenter presenter;

    SendCardResultMapper(SendCardPresenter presenter, String message, String images) {
        this.presenter = presenter;
        this.cardMessage = message;
        this.cardImages = images;
    }

    public CardResponse call(CardResponse response) {
        return mapSendCardResult(response);
    }

    public CardResponse mapSendCardResult(CardResponse response) {
        if (response.stateCode == 200) {
            DynamicItem item = new DynamicItem();
            // On code 200, bean must be non-null. Other codes pass through without storing an
            // item.
            item.cardId = response.bean.cardId;
            item.cardMessage = this.cardMessage;
            item.cardImages = this.cardImages;
            item.sendTime = response.bean.sendTime;
            this.presenter.dynamicStore.save(item);
        }
        return response;
    }
}
