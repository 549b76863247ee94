/*
 * Presenter for the dynamics screen that pages cards from the server and mirrors them into
 * DynamicStore, but only for my own list. Whose cards it loads is fixed at construction from the
 * intent extra, and a missing extra means my own. Requests go through RxRequests.executeMapped,
 * whose mapping step converts each answer before it reaches the caller's subscriber; that step
 * also writes to or deletes from the local cache.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

import xiao.com.hetang.activity.my.DynamicActivity;

/**
 * The cards of the dynamics screen: my own (cached in DynamicStore) or another user's, whose uid
 * the screen was opened with.
 */
public class DynamicDataHelper extends BaseApiPresenter {
    /** Cards asked for per page. */
    static final int PAGE_SIZE = 20;

    private final DynamicActivity activity;
    /** Whose cards; "" for my own. */
    private final String otherUid;

    public DynamicDataHelper(DynamicActivity activity) {
        super(activity);
        this.activity = activity;
        String uid = activity.getIntent().getStringExtra(DynamicActivity.EXTRA_OTHER_UID);
        // Null becomes "" so that isSelf needs only one emptiness check.
        this.otherUid = uid == null ? "" : uid;
    }

    private boolean isSelf() {
        return TextUtils.isEmpty(otherUid);
    }

    /**
     * My cached cards, newest first; empty for another user's list.
     */
    public List<DynamicItem> getCachedDynamics() {
        if (!isSelf())
            return new ArrayList<>();
        return DynamicStore.getInstance().loadAll();
    }

    /**
     * Cards sent before time (ms; "" = the newest) with getUserCards; my own are cached too. The
     * callback gets null on a non-200 answer.
     */
    public void loadDynamics(String time, ErrorHandlingSubscriber<List<DynamicItem>> callback) {
        String whose = isSelf() ? getBId() : otherUid;
        // With no signed-in bId and no other uid, the callback gets a bId error and no request is
        // sent.
        if (TextUtils.isEmpty(whose)) {
            callback.onError(ApiException.bIdError());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("bId", whose);
        // A null time is sent as "", the same as asking for the newest page.
        params.put("time", time == null ? "" : time);
        params.put("pageSize", "" + PAGE_SIZE);
        addCommonParams(params);
        RxRequests.executeMapped(activity, apiService.getUserCards(params),
                new Func1<CardListResponse, List<DynamicItem>>() {
                    @Override
                    public List<DynamicItem> call(CardListResponse response) {
                        return toDynamics(response);
                    }
                }, callback, false);
    }

    List<DynamicItem> toDynamics(CardListResponse response) {
        // A non-200 answer maps to null and leaves the cache untouched.
        if (response.stateCode != 200)
            return null;
        List<DynamicItem> items = new ArrayList<>();
        // A 200 answer without a list is an empty page, not an error.
        if (response.cardList == null)
            return items;
        Gson gson = new Gson();
        for (CardListResponse.CardItem card : response.cardList) {
            DynamicItem item = new DynamicItem();
            item.cardId = card.cardId;
            // Stored as JSON text so that DynamicItem can keep the images in one column; missing
            // images become "[]".
            item.cardImages = gson.toJson(card.cardImages != null ? card.cardImages : new ArrayList<UrlHolder>());
            item.cardMessage = card.cardMessage;
            item.sendTime = card.sendTime;
            // Every card on one page shares the answer's server time.
            item.curTimestamp = response.timestamp;
            items.add(item);
        }
        if (isSelf())
            DynamicStore.getInstance().saveAll(items);
        return items;
    }

    /**
     * Deletes my card with deleteCard; on 200 it leaves the cache too.
     */
    public void deleteCard(final String cardId, ErrorHandlingSubscriber<BaseResponse> callback) {
        String bId = getBId();
        if (TextUtils.isEmpty(bId)) {
            callback.onError(ApiException.bIdError());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("bId", bId);
        params.put("cardId", cardId);
        addCommonParams(params);
        RxRequests.executeMapped(activity, apiService.deleteCard(params),
                new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        // Only a confirmed delete removes the cached row; a failed one keeps it.
                        if (response.stateCode == 200)
                            DynamicStore.getInstance().delete(cardId);
                        return response;
                    }
                }, callback, true);
    }
}
