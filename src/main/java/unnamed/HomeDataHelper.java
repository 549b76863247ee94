/*
 * Builds each request from the stored account: bId from getBId and sex from getAccount, then the
 * shared parameters. Requests run through RxRequests tied to the fragment's lifecycle. Card loads
 * still go out without an account; heart sends stop without a bId.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import xiao.com.hetang.fragment.main.HomeFragment;

/**
 * The home feed's requests for the signed-in user: the card pages and hearts, and the user's ID
 * check status that gates them.
 */
public class HomeDataHelper extends BaseApiPresenter {
    private HomeFragment fragment;

    public HomeDataHelper(HomeFragment fragment) {
        super(fragment.activity);
        this.fragment = fragment;
    }

    /**
     * The account's ID check status ("2" checking, "3" passed, "4" failed); "" without an account.
     */
    public String getAuthStatus() {
        AccountEntity account = getAccount();
        // With no account this returns "" rather than null, so callers can compare without a null
        // check.
        return account != null ? account.idCardAuthStatus : "";
    }

    /**
     * A page of cards of the other sex, newest first. cityId -1 means every city.
     */
    public void loadCards(int cityId, int pageNo, int pageSize,
            ErrorHandlingSubscriber<MessageCardResponse> callback) {
        Map<String, String> params = new HashMap<>();
        String bId = getBId();
        // Without a bId the key is left out and the page is still requested.
        if (!TextUtils.isEmpty(bId)) {
            params.put("bId", bId);
        }
        AccountEntity account = getAccount();
        // Only sex 0 or 1 adds a filter; any other value sends no sex key.
        if (account != null && (account.sex == 0 || account.sex == 1)) {
            // Asks for the other sex: account sex 1 sends "0", and sex 0 sends "1".
            params.put("sex", account.sex == 1 ? "0" : "1");
        }
        // Concatenation gives the decimal form, so -1 goes out as "-1".
        params.put("cityId", "" + cityId);
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        addCommonParams(params);
        RxRequests.executeObservableWithLifecycle(fragment, apiService.getCardList(params), callback, false);
    }

    /**
     * Hearts (attentionFlg "1") or un-hearts ("0") the user. Without a bId the callback gets an
     * error and nothing is sent.
     */
    public void sendHeart(String attentionId, String attentionFlg,
            ErrorHandlingSubscriber<BaseResponse> callback) {
        String bId = getBId();
        if (TextUtils.isEmpty(bId)) {
            // The error reaches the callback directly, so the caller's error path runs without a
            // request.
            callback.onError(ApiException.bIdError());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("bId", bId);
        params.put("attentionId", attentionId);
        params.put("attentionFlg", attentionFlg);
        addCommonParams(params);
        RxRequests.executeObservableWithLifecycle(fragment, apiService.attentionClient(params), callback, true);
    }
}
