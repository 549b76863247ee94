/*
 * Reads and updates the account's hobby tags. loadHobbyTags builds the selected and unselected
 * groups from SelectableStore through ProfileInfoSupplier, with no request sent. submitHobbyTags
 * posts the chosen tags. HobbyTagSubmitFunc then records them as selected in that same store, but
 * only after a state code 200 response.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class HobbyTagPresenter extends BaseApiPresenter {
    /**
     * Shared with ProfileInfoSupplier and HobbyTagSubmitFunc, which read and write the store
     * through this field.
     */
    final SelectableStore userCache;

    public HobbyTagPresenter(Context context) {
        super(context);
        userCache = SelectableStore.getInstance();
    }

    /**
     * Emits the selected and unselected entries of SelectableStore as a HobbyTagGroups, with no
     * activity bound.
     */
    public void loadHobbyTags(ErrorHandlingSubscriber<HobbyTagGroups> subscriber) {
        RxRequests.executeWithActivity(null, subscriber, new ProfileInfoSupplier(this), true);
    }

    public void submitHobbyTags(final List<HobbyTag> hobbyTags, ErrorHandlingSubscriber<BaseResponse> subscriber) {
        String accId = getBId();
        // An empty bId fails the subscriber at once, and nothing is sent.
        if (TextUtils.isEmpty(accId)) {
            subscriber.onError(ApiException.bIdError());
            return;
        }
        Map<String, String> params = new HashMap();
        params.put("bId", accId);
        // Only each tag's tag field is sent, gathered into one JSON array string under hobbyTags.
        JSONArray tagArray = new JSONArray();
        for (HobbyTag tag : hobbyTags) {
            tagArray.put(tag.tag);
        }
        params.put("hobbyTags", tagArray.toString());
        addCommonParams(params);
        RxRequests.executeMapped(null, apiService.updateHobbyTags(params), new HobbyTagSubmitFunc(this, hobbyTags), subscriber, true);
    }
}
