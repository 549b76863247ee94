/*
 * Loads pages of the users the signed-in user has hearted, and withdraws a heart. Both need the
 * stored bId. The list goes through HeartListMapper, which turns a 200 reply into HeartItems and
 * any other code into null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xiao.com.hetang.activity.my.MyHeartActivity;

public class MyHeartPresenter extends BaseApiPresenter {
    private MyHeartActivity activity;

    public MyHeartPresenter(MyHeartActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Without a bId the callback gets an error and no request is sent. pageIndex is sent as
     * pageNo.
     */
    public void loadHeartList(int pageIndex, int pageSize, ErrorHandlingSubscriber<List<HeartItem>> callback) {
        String bId = getBId();
        if (TextUtils.isEmpty(bId)) {
            callback.onError(ApiException.bIdError());
            return;
        }

        Map<String, String> params = new HashMap();
        params.put("bId", bId);
        // pageIndex and pageSize are sent as decimal strings without any range check.
        params.put("pageNo", "" + pageIndex);
        params.put("pageSize", "" + pageSize);

        addCommonParams(params);
        RxRequests.executeMapped(activity, apiService.getAttentionedClientList(params), new HeartListMapper(this), callback, false);
    }

    public void cancelAttention(String attentionId, ErrorHandlingSubscriber<BaseResponse> callback) {
        String bId = getBId();
        // Unlike loadHeartList, a missing bId is only logged, and the callback never hears back.
        if (TextUtils.isEmpty(bId)) {
            LogUtil.logMessage("bId == null");
            return;
        }

        Map<String, String> params = new HashMap();
        params.put("bId", bId);
        params.put("attentionId", attentionId);
        // Uses the same endpoint as OtherUserPresenter.setAttention, with attentionFlg fixed at 0.
        params.put("attentionFlg", "0");

        addCommonParams(params);
        RxRequests.executeObservable(activity, apiService.attentionClient(params), callback, true);
    }

}
