/*
 * Requests for the test-login screen. One fetches the list of test users. The other signs in as a
 * chosen test user by bId, and VirtualBIdResultMapper stores the account on a 200 reply.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import xiao.com.hetang.activity.login.LoginVirtualActivity;

public class LoginVirtualPresenter extends BaseApiPresenter {
    private LoginVirtualActivity activity;

    public LoginVirtualPresenter(LoginVirtualActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void fetchBId(ErrorHandlingSubscriber<CityFilterResponse> callback) {
        Map<String, String> params = new HashMap<>();
        // The request sends this fixed bId rather than getBId().
        params.put("bId", "123");

        addCommonParams(params);
        RxRequests.executeObservable(activity, apiService.getTestUserList(params), callback, true);
    }

    public void checkBId(String bId, ErrorHandlingSubscriber<UserProfileResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("bIdTest", bId);

        addCommonParams(params);
        // The mapper saves the account before the callback sees the response.
        RxRequests.executeMapped(
                activity, apiService.loginTest(params), new VirtualBIdResultMapper(this), callback, true);
    }

}
