/*
 * Drives the account-edit screen: loadAccountInfo passes the stored account to the AccountView. A
 * save goes straight to saveAccountInfo, or, when there is a new avatar, through uploadHeadImage,
 * which passes the first uploaded URL on to saveAccountInfo. Before sending, merge builds a
 * separate copy of the stored account that takes from the edited entity only the fields whose
 * request keys are present. saveUserProfile gets that copy together with the params. Each save's
 * subscriber shows the loading indicator in onPrepare and dismisses it on either outcome, and the
 * view is refreshed only when the response's stateCode is 200.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xiao.com.hetang.activity.my.MyAccountActivity;

/**
 * The edit-profile screen's presenter: shows the stored account and saves the changed fields,
 * uploading a new avatar first.
 */
public class AccountPresenter extends MyAccountPresenter {
    /**
     * The same activity object that the superclass gets, held through the AccountView interface so
     * the callbacks can call only showCardDetail and onRefresh.
     */
    private final AccountView view;

    public AccountPresenter(MyAccountActivity activity) {
        super(activity);
        this.view = activity;
    }

    /**
     * The stored account goes to showCardDetail.
     */
    public void loadAccountInfo() {
        // A failed load is only logged: the view gets no call and keeps whatever it showed.
        loadUserProfile(new ErrorHandlingSubscriber<AccountEntity>() {
            @Override
            protected void onFailure(int code, String message) {
                LogUtil.logMessage(message);
            }

            @Override
            protected void onSuccess(AccountEntity entity) {
                view.showCardDetail(entity);
            }
        });
    }

    /**
     * Sends the changed fields (params) with updateClientInfo, with imageUrl as the new headImage
     * when given. On 200 the stored account takes the changes and the view's onRefresh runs.
     */
    public void saveAccountInfo(Map<String, String> params, String imageUrl, AccountEntity entity) {
        // A null or empty imageUrl leaves params and entity as they are, so the merge keeps the
        // stored avatar. Otherwise both are changed in place, and the caller's map and entity show
        // the new avatar afterwards.
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put("headImage", imageUrl);
            entity.headImage = imageUrl;
        }
        // Must run after headImage is put into params, because merge picks fields by the keys
        // params holds. For example, params with only nickName copies nickName from entity and
        // keeps every other stored field.
        AccountEntity merged = merge(getAccount(), params, entity);
        saveUserProfile(params, merged, new ErrorHandlingSubscriber<BaseResponse>(context) {
            @Override
            public void onPrepare() {
                showLoading();
            }

            @Override
            protected void onFailure(int code, String message) {
                dismissLoading();
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                dismissLoading();
                // Any other stateCode ends quietly: the indicator goes away, but there is no
                // refresh and no message.
                if (response.stateCode == 200)
                    view.onRefresh();
            }
        });
    }

    /**
     * Uploads the cropped avatar at localPath, then saves the fields with its URL.
     */
    public void uploadHeadImage(final Map<String, String> params, String localPath,
            final AccountEntity entity) {
        // Shown before the upload and dismissed in both callbacks below; saveAccountInfo then
        // handles its own indicator for the save request.
        showLoading();
        // A one-item list because the upload task takes a list of paths; only the first returned
        // URL is used afterwards.
        List<String> paths = new ArrayList<>();
        paths.add(localPath);
        new PhotoUploadTask(context, apiService).upload(getBId(), paths, new PhotoUploadTask.Callback() {
            @Override
            public void onUploaded(List<String> urls) {
                dismissLoading();
                // An empty result counts as a failure and shows the same toast as onFailure, so no
                // fields are saved when the avatar can't be uploaded.
                if (urls.isEmpty()) {
                    ToastUtil.showShortToast(context, "头像上传失败");
                    return;
                }
                saveAccountInfo(params, urls.get(0), entity);
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoading();
                ToastUtil.showShortToast(context, "头像上传失败");
            }
        });
    }

    /**
     * A served image is loaded at the given size; a local file (a fresh crop) as it is.
     */
    public void displayImage(ImageView view, String path, int w, int h) {
        // A null or empty path draws nothing and leaves the ImageView showing what it had.
        if (TextUtils.isEmpty(path))
            return;
        // w and h apply only to network URLs; a local path is first turned into a file URI and
        // loaded at its own size.
        if (ImageLoaderHelper.getInstance().isNetworkUrl(path))
            loadResizedImage(view, path, w, h);
        else
            loadImage(view, ImageLoaderHelper.getInstance().toFileUri(path));
    }

    /**
     * A copy of the stored account with the changed fields of update; which fields changed is
     * read from the request's keys, so a field changed to unset is copied too.
     */
    static AccountEntity merge(AccountEntity stored, Map<String, String> params, AccountEntity update) {
        // Round-tripping the stored account through Gson JSON gives a separate object, so setting
        // fields on merged does not touch the stored instance.
        Gson gson = new Gson();
        // With no stored account the copy starts empty, so it holds only the changed fields.
        AccountEntity merged = stored != null
                ? gson.fromJson(gson.toJson(stored), AccountEntity.class) : new AccountEntity();
        if (params.containsKey("headImage"))
            merged.headImage = update.headImage;
        if (params.containsKey("nickName"))
            merged.nickName = update.nickName;
        // For this key, and for the hometown and registered-residence keys below, the province key
        // alone decides that both the province id and the city id are copied from update.
        if (params.containsKey("addressProvince")) {
            merged.liveProvinceId = update.liveProvinceId;
            merged.liveCityId = update.liveCityId;
        }
        if (params.containsKey("hometownProvince")) {
            merged.birthPlaceProvinceId = update.birthPlaceProvinceId;
            merged.birthPlaceCityId = update.birthPlaceCityId;
        }
        if (params.containsKey("yearlyIncome"))
            merged.incomeId = update.incomeId;
        if (params.containsKey("education"))
            merged.educationId = update.educationId;
        if (params.containsKey("housingSituation"))
            merged.houseStatusId = update.houseStatusId;
        if (params.containsKey("carSituation"))
            merged.carStatusId = update.carStatusId;
        if (params.containsKey("registeredResidenceProvince")) {
            merged.accountProvinceId = update.accountProvinceId;
            merged.accountCityId = update.accountCityId;
        }
        if (params.containsKey("job"))
            merged.occupation = update.occupation;
        if (params.containsKey("marriageStatus"))
            merged.maritalStatusId = update.maritalStatusId;
        // Only the minimum keys are checked, yet both bounds are copied; a request with cAgeMin
        // and no max key still replaces friendMaxAge with update's value.
        if (params.containsKey("cAgeMin")) {
            merged.friendMinAge = update.friendMinAge;
            merged.friendMaxAge = update.friendMaxAge;
        }
        if (params.containsKey("cHeightMin")) {
            merged.friendMinHeight = update.friendMinHeight;
            merged.friendMaxHeight = update.friendMaxHeight;
        }
        // Unlike the paired keys above, the friend address province and city have their own keys
        // and are copied independently.
        if (params.containsKey("cAddressProvince"))
            merged.friendLiveProvinceId = update.friendLiveProvinceId;
        if (params.containsKey("cAddressCity"))
            merged.friendLiveCityId = update.friendLiveCityId;
        if (params.containsKey("cEducation"))
            merged.friendEducationId = update.friendEducationId;
        if (params.containsKey("cYearIncome"))
            merged.friendIncomeId = update.friendIncomeId;
        return merged;
    }
}
