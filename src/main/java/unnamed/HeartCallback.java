/*
 * Receives the result of a heart request sent from a home card holder. When the response arrives,
 * it reads that holder's card and home view through HomeCardViewHolder's static accessors.
 */
package unnamed;

import android.content.Context;

import xiao.com.hetang.adapter.viewholder.impl.HomeCardViewHolder;

/**
 * Ends a heart sent from a home card: on success every card of that user shows the heart and the
 * user gets the heart signal.
 */
public class HeartCallback extends ErrorHandlingSubscriber<BaseResponse> {

    final HomeCardViewHolder holder;

    public HeartCallback(HomeCardViewHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        // Only state code 200 counts; any other code is dropped silently, and onFailure just logs
        // "code:message".
        if (response.stateCode == 200) {
            String uid = HomeCardViewHolder.getCard(holder).cardUId;
            HomeCardViewHolder.getHomeView(holder).onToggle(uid, true);
            // The signal goes to the same uid whose cards were toggled.
            PayloadMessages.sendHeartPayload(uid);
        }
    }

    @Override
    protected void onFailure(int code, String message) {
        LogUtil.logMessage(code + ":" + message);
    }
}
