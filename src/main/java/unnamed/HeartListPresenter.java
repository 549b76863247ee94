/*
 * Fetches one page of the attention client list for ToMyHeartActivity. loadHeartList checks for a
 * bId, builds the paging and common parameters, and hands the call and ToMyHeartListMapper to
 * RxRequests. toHeartItems turns a response into UserInfoRecord rows.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xiao.com.hetang.activity.im.ToMyHeartActivity;

public class HeartListPresenter extends BaseApiPresenter {
    private ToMyHeartActivity activity;

    public HeartListPresenter(ToMyHeartActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void loadHeartList(int pageNo, int pageSize, ErrorHandlingSubscriber<List<UserInfoRecord>> subscriber) {
        String accId = getBId();
        // Without a bId, the subscriber gets the bId error at once and no request is sent.
        if (TextUtils.isEmpty(accId)) {
            subscriber.onError(ApiException.bIdError());
            return;
        }
        Map<String, String> params = new HashMap();
        params.put("bId", accId);
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        addCommonParams(params);
        RxRequests.executeMapped(activity, apiService.getAttentionClientList(params), new ToMyHeartListMapper(this), subscriber, false);
    }

    /**
     * Every record gets the timestamp of the whole response, not one per user.
     */
    List<UserInfoRecord> toHeartItems(AttentionResponse response) {
        List<UserInfoRecord> items = new ArrayList();
        for (AttentionResponse.AttentionUser user : response.data) {
            items.add(new UserInfoRecord(user, response.timestamp));
        }
        return items;
    }
}
