/*
 * Presenter for the My tab fragment, built on MyFragmentPresenter's loaders and request helpers.
 * loadInfo chains two loads, so the local header appears before the server answer. refreshAuth
 * updates the stored ID check fields from getClientAllInfo. uploadPhotos runs a PhotoUploadTask
 * and then adds the returned URLs to the gallery. These paths share the stored account with the
 * fragment, reading it through getAccount and writing it with appState.saveAccount.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xiao.com.hetang.fragment.main.MyFragment;

/**
 * The My tab's presenter: the header and gallery from local state then from getMyInfo, the ID
 * check status from the server, and adding photos to the gallery.
 */
public class MyPresenter extends MyFragmentPresenter {
    private final MyFragment view;

    public MyPresenter(MyFragment fragment) {
        super(fragment);
        this.view = fragment;
    }

    /**
     * Shows the stored state first, then what getMyInfo answers; both arrive through onSelect.
     * The server is asked once the stored state is shown, so the stored one never comes last.
     */
    public void loadInfo() {
        // A failed local load is only logged and the server load still runs, so the fragment may
        // get just one onSelect.
        loadPersonalInfo(new ErrorHandlingSubscriber<ApiResult>() {
            @Override
            protected void onFailure(int code, String message) {
                LogUtil.logMessage(message);
                loadServerInfo();
            }

            @Override
            protected void onSuccess(ApiResult result) {
                view.onSelect(result);
                loadServerInfo();
            }
        });
    }

    private void loadServerInfo() {
        // A failure here is only logged, leaving the stored state on screen.
        loadGalleryInfo(new ErrorHandlingSubscriber<ApiResult>() {
            @Override
            protected void onFailure(int code, String message) {
                LogUtil.logMessage(message);
            }

            @Override
            protected void onSuccess(ApiResult result) {
                view.onSelect(result);
            }
        });
    }

    /**
     * Asks the server for the ID check, stores it with the account and shows it with
     * updateAuthStatus.
     */
    public void refreshAuth() {
        // No bId means no request and no view update.
        String bId = getBId();
        if (TextUtils.isEmpty(bId))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("bId", bId);
        addCommonParams(params);
        // The request runs on the io scheduler and the callbacks on the main thread, so onSuccess
        // can touch the view. No loading indicator is shown.
        apiService.getClientAllInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<UserProfileResponse>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        LogUtil.logMessage(message);
                    }

                    @Override
                    protected void onSuccess(UserProfileResponse response) {
                        if (response.stateCode != 200)
                            return;
                        // Only the four ID check fields are copied into the stored account; its
                        // other fields are kept. Without a stored account, the view is still
                        // updated from the response.
                        AccountEntity fresh = new AccountEntity(response);
                        AccountEntity account = getAccount();
                        if (account != null) {
                            account.realName = fresh.realName;
                            account.idCardNumber = fresh.idCardNumber;
                            account.idCardAuthStatus = fresh.idCardAuthStatus;
                            account.idCardAuthSuccTime = fresh.idCardAuthSuccTime;
                            appState.saveAccount(account);
                        }
                        view.updateAuthStatus(fresh.idCardAuthStatus, fresh.idCardAuthSuccTime);
                    }
                });
    }

    /**
     * The stored ID check: city = status code, province = real name, street = ID number,
     * district = the date it passed.
     */
    public AddressInfo buildIdCardAuthInfo() {
        // With no stored account, the AddressInfo comes back with its defaults untouched.
        AddressInfo info = new AddressInfo();
        AccountEntity account = getAccount();
        if (account != null) {
            info.city = account.idCardAuthStatus;
            info.province = account.realName;
            info.street = account.idCardNumber;
            info.district = account.idCardAuthSuccTime;
        }
        return info;
    }

    /**
     * The header as the stored account gives it.
     */
    public ApiResult getAuthResult() {
        return buildPersonalInfo();
    }

    /**
     * Uploads local photos and adds them to the gallery; the new ones go to showOptions once.
     */
    public void uploadPhotos(List<String> paths) {
        showLoading();
        // The showLoading above is matched by a dismissLoading on each of the four exits below:
        // empty result, gallery failure, gallery success and upload failure.
        new PhotoUploadTask(context, apiService).upload(getBId(), paths, new PhotoUploadTask.Callback() {
            @Override
            public void onUploaded(List<String> urls) {
                // Each uploaded URL becomes an UploadItem keyed by that URL. An empty list counts
                // as a failed upload and shows the same toast as onFailure.
                List<UploadItem> items = new ArrayList<>();
                for (String url : urls) {
                    UploadItem item = new UploadItem();
                    item.remoteKey = url;
                    items.add(item);
                }
                if (items.isEmpty()) {
                    dismissLoading();
                    ToastUtil.showShortToast(context, "上传失败");
                    return;
                }
                // This is the inherited overload that takes UploadItems and a subscriber, not a
                // recursive call.
                uploadPhotos(items, new ErrorHandlingSubscriber<List<GalleryEntity>>(context) {
                    @Override
                    protected void onFailure(int code, String message) {
                        dismissLoading();
                    }

                    @Override
                    protected void onSuccess(List<GalleryEntity> photos) {
                        dismissLoading();
                        // A null or empty photo list just ends the loading, with no showOptions.
                        if (photos != null && photos.size() > 0)
                            view.showOptions(photos);
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoading();
                ToastUtil.showShortToast(context, "上传失败");
            }
        });
    }
}
