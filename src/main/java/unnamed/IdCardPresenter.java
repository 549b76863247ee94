/*
 * Chains two steps. PhotoUploadTask first uploads the ID and life photos under the bId, then
 * sendIdCard posts the form. Whether account is null picks register or authenticate, and also
 * which account object gets saved. A loading dialog opens before the upload and closes at every
 * end: upload failure, a short upload, server success or server failure. On success the identity
 * is saved with status "2" before the view hears of it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xiao.com.hetang.activity.certification.IdCardActivity;

/**
 * Sends the ID check: both photos are uploaded first, then the names and numbers go to `register`
 * (first time, with the base info) or `authenticate` (re-authentication). The view hears
 * onRegistered after a registration and onReAuthenticated after a re-authentication.
 */
public class IdCardPresenter extends BaseApiPresenter {
    private IdCardActivity activity;
    private IdCardView view;

    public IdCardPresenter(IdCardActivity activity) {
        super(activity);
        this.activity = activity;
        this.view = activity;
    }

    /**
     * params holds trueName and idNumber. account is the new user's base info, or null for a
     * re-authentication of the signed-in user.
     */
    public void submitIdCard(String idPath, String lifePath, final Map<String, String> params,
            final AccountEntity account) {
        // With an account, the bId comes from it; otherwise it is the signed-in user's bId.
        final String bId = account != null ? account.bId : getBId();
        // Order matters: index 0 is the ID photo and index 1 the life photo, and the returned URLs
        // are read back by those same indexes.
        final List<String> paths = new ArrayList<>();
        paths.add(idPath);
        paths.add(lifePath);
        // The caller's map is filled in place; it later also receives the photo URLs, base info
        // and shared parameters.
        params.put("bId", bId);
        showLoading();
        new PhotoUploadTask(context, apiService).upload(bId, paths, new PhotoUploadTask.Callback() {
            @Override
            public void onUploaded(List<String> urls) {
                // Fewer URLs than paths means an upload did not finish. Reusing onFailure with
                // code -4 closes the dialog and shows the error instead of reading a missing
                // index.
                if (urls.size() < paths.size()) {
                    onFailure(-4, "图片上传失败");
                    return;
                }
                params.put("idCardPhoto", urls.get(0));
                params.put("lifePhoto", urls.get(1));
                if (account != null) {
                    // Only a registration carries the base profile; re-authentication sends just
                    // names, numbers and photos.
                    putBaseInfo(params, account);
                }
                // The loading dialog stays open into the second request and is closed in its
                // callbacks.
                sendIdCard(params, account);
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoading();
                DialogManager.getInstance().showError(context, code, message);
            }
        });
    }

    private void sendIdCard(Map<String, String> params, final AccountEntity account) {
        // Captured before sending because the success callback needs it as the new user's first
        // avatar.
        final String lifePhoto = params.get("lifePhoto");
        addCommonParams(params);
        // Both endpoints get the same map; only the call made on apiService differs.
        RxRequests.executeObservable(activity,
                account != null ? apiService.register(params) : apiService.authenticate(params),
                new ErrorHandlingSubscriber<UserIdentityResponse>(context) {
                    @Override
                    protected void onSuccess(UserIdentityResponse response) {
                        dismissLoading();
                        // A non-200 code or a missing bean ends quietly: the dialog closes, but
                        // the view hears nothing and nothing is saved.
                        if (response.stateCode != 200 || response.bean == null) {
                            return;
                        }
                        if (account != null) {
                            // The life photo is the new user's first avatar.
                            account.headImage = lifePhoto;
                            saveIdentity(account, response.bean);
                            view.onRegistered();
                        } else {
                            // Re-authentication updates the stored account. If none is stored,
                            // nothing is saved, but the view is still told.
                            AccountEntity stored = getAccount();
                            if (stored != null) {
                                saveIdentity(stored, response.bean);
                            }
                            view.onReAuthenticated();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        dismissLoading();
                    }
                }, false);
    }

    /**
     * The check is pending ("2") until the server has looked at it.
     */
    private void saveIdentity(AccountEntity account, UserIdentityResponse.UserIdentity identity) {
        account.realName = identity.realName;
        account.idCardNumber = identity.idCardNumber;
        // Set locally whatever the response says, so a stored failed "4" becomes pending until the
        // account is next updated.
        account.idCardAuthStatus = "2";
        // Empty values from the server leave the stored ones in place.
        if (!TextUtils.isEmpty(identity.heTangId)) {
            account.heTangId = identity.heTangId;
        }
        // p is the IM password.
        if (!TextUtils.isEmpty(identity.p)) {
            account.p = identity.p;
        }
        appState.saveAccount(account);
    }

    /**
     * The base info of registration, under the server's profile names; unset values are left out.
     */
    private void putBaseInfo(Map<String, String> params, AccountEntity account) {
        // nickName and sex are always sent, even when unset; sex goes as its int, for example "1".
        params.put("nickName", account.nickName);
        params.put("sex", String.valueOf(account.sex));
        putIfSet(params, "birthday", account.birthday);
        putIfSet(params, "constellation", account.constellation);
        // The int overload applies, so a height of 0 is left out.
        putIfSet(params, "height", account.height);
        putIfSet(params, "addressProvince", account.liveProvinceId);
        putIfSet(params, "addressCity", account.liveCityId);
        putIfSet(params, "hometownProvince", account.birthPlaceProvinceId);
        putIfSet(params, "hometownCity", account.birthPlaceCityId);
        putIfSet(params, "education", account.educationId);
    }

    private void putIfSet(Map<String, String> params, String name, String value) {
        // Both null and "" count as unset and are skipped.
        if (!TextUtils.isEmpty(value)) {
            params.put(name, value);
        }
    }

    private void putIfSet(Map<String, String> params, String name, int value) {
        // Zero or negative ints count as unset: height 0 or id -1 is left out, while 170 is sent
        // as "170".
        if (value > 0) {
            params.put(name, String.valueOf(value));
        }
    }
}
