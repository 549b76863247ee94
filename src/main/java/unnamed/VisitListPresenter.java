/*
 * Fetches one page of the visitor list for VisitActivity. After a bId check, it sends the bId,
 * page number, page size and common parameters, and VisitListMapper turns the response into
 * VisitorRecord rows through toVisitItems.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xiao.com.hetang.activity.im.VisitActivity;

public class VisitListPresenter extends BaseApiPresenter {
    private VisitActivity activity;

    public VisitListPresenter(VisitActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void loadVisitList(int pageNo, int pageSize, ErrorHandlingSubscriber<List<VisitorRecord>> subscriber) {
        String accId = getBId();
        // An empty bId fails the subscriber right away, without a request.
        if (TextUtils.isEmpty(accId)) {
            subscriber.onError(ApiException.bIdError());
            return;
        }
        Map<String, String> params = new HashMap();
        params.put("bId", accId);
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        addCommonParams(params);
        RxRequests.executeMapped(activity, apiService.getVisitClient(params), new VisitListMapper(this), subscriber, false);
    }

    /**
     * Every record carries the response's single timestamp; an empty data list gives an empty
     * result.
     */
    List<VisitorRecord> toVisitItems(VisitorResponse dbVisitorResponse) {
        List<VisitorRecord> items = new ArrayList();
        for (VisitorResponse.VisitorUser user : dbVisitorResponse.data) {
            items.add(new VisitorRecord(user, dbVisitorResponse.timestamp));
        }
        return items;
    }
}
