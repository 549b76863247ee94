/*
 * Builds the guest card search with the fixed guest bId and every city, plus the caller's sex and
 * paging and the shared parameters. It sends the request through RxRequests with the activity.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import xiao.com.hetang.activity.login.GettingAroundActivity;

/**
 * Fetches the cards a guest may browse: every city, one sex, as the anonymous visitor "1000".
 */
public class GettingAroundDataHelper extends BaseApiPresenter {
    private GettingAroundActivity activity;

    public GettingAroundDataHelper(GettingAroundActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * sex is the wanted sex, "1" or "0"; pageNo counts from 1.
     */
    public void searchUsers(String sex, int pageNo, int pageSize,
            ErrorHandlingSubscriber<MessageCardResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("bId", GettingAroundActivity.GUEST_ID);
        // -1 is the every-city value, the same one HomeDataHelper's loadCards sends.
        params.put("cityId", "-1");
        params.put("sex", sex);
        // Paging values go out as decimal strings; pageNo 2 becomes "2".
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        addCommonParams(params);
        // This request passes false as the last argument, where the feedback and heart sends pass
        // true.
        RxRequests.executeObservable(activity, apiService.getCardList(params), callback, false);
    }
}
