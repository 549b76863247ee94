/*
 * This is a profile editing screen. initData asks AccountPresenter to load the account, and
 * showCardDetail stores the result as the baseline currentInfo, copies its ids into working fields
 * and fills the views. Each row click opens a picker seeded with the working selection and given a
 * callback object built with this activity; the static setters and public text fields let code
 * outside the class update that selection. collectChanges compares working state and view texts
 * with the baseline, either to decide whether leaving needs a quit prompt or, on save, to build
 * the changed-parameter map and partial entity passed to the presenter. A new avatar goes through
 * permission, image picking and cropping before its local path is kept for upload. onRefresh
 * closes the screen with RESULT_OK.
 */
package xiao.com.hetang.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountEntity;
import unnamed.AccountPickerCallback;
import unnamed.AccountPresenter;
import unnamed.AccountView;
import unnamed.AddressPickerDialog;
import unnamed.AgePickerDialog;
import unnamed.CarStatusPickerCallback;
import unnamed.CityPicker;
import unnamed.FriendAgePickerCallback;
import unnamed.FriendEducationPickerCallback;
import unnamed.FriendHeightPickerCallback;
import unnamed.FriendIncomePickerCallback;
import unnamed.FriendLivePickerCallback;
import unnamed.HeightPicker;
import unnamed.HousingStatusPickerCallback;
import unnamed.ImagePicker;
import unnamed.IncomePickerCallback;
import unnamed.MaritalStatusPickerCallback;
import unnamed.MyAccountRefreshCallback;
import unnamed.MyLivePickerCallback;
import android.support.annotation.NonNull;
import unnamed.OccupationPickerCallback;
import unnamed.PermissionRequest;
import unnamed.ProfileOptionsPicker;
import unnamed.RegionDictionary;
import unnamed.ToastUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;
import xiao.com.hetang.activity.PhotoScanActivity;
import xiao.com.hetang.component.photocrop.CropActivity;

/**
 * Implements AccountView, whose showCardDetail and onRefresh are this screen's entry points for
 * loaded and saved results. The presenter is built with this activity as its view.
 */
public class MyAccountActivity extends BaseFragmentActivity implements AccountView {
    private AccountPresenter accountPresenter;

    /**
     * The account as loaded, set only in showCardDetail. It stays null until then, and while it is
     * null collectChanges reports no changes.
     */
    private AccountEntity currentInfo;
    /**
     * A partial entity holding only the changed values. It is rebuilt together with changedParams
     * on each collectChanges(true) call and handed to the presenter on save.
     */
    private AccountEntity updateInfo;
    /**
     * Maps a server field name to its new value as text, e.g. yearlyIncome to "3". It is recreated
     * on every save attempt, so entries from an earlier attempt never carry over.
     */
    private Map<String, String> changedParams;
    /**
     * Created in initData. onRequestPermissionsResult forwards to it, so it must exist before any
     * permission result arrives.
     */
    private PermissionRequest permissionHelper;
    private String avatarPath;//新的头像路径,本地路径
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.img_avatar)
    CircularImageView mAvatarImg;
    @Bind(R.id.text_current_nickname)
    TextView mNicknameText;
    @Bind(R.id.edit_nickname)
    EditText mNicknameEdit;
    @Bind(R.id.text_sex)
    TextView mSexText;
    @Bind(R.id.text_birthday)
    TextView mBirthdayText;
    @Bind(R.id.text_constellation)
    TextView mConstellationText;
    @Bind(R.id.text_live)
    public TextView mLiveText;
    /**
     * The working selection for the user's own residence. It is seeded from the loaded account in
     * showCardDetail, passed to the city picker in onLive, and compared with currentInfo in
     * collectChanges.
     */
    private int liveProvinceId;
    private int liveCityId;
    @Bind(R.id.text_heigth)
    TextView mHeightText;
    @Bind(R.id.text_birth_place)
    TextView mBirthPlaceText;
    @Bind(R.id.rl_birth_place)
    RelativeLayout mBirthPlaceRL;
    private int birthPlaceProvinceId;
    private int birthPlaceCityId;
    @Bind(R.id.text_income)
    public TextView mIncomeText;
    private int incomeId;
    @Bind(R.id.text_education)
    TextView mEducationText;
    private int educationId;
    @Bind(R.id.rl_education)
    RelativeLayout mEducationRL;
    @Bind(R.id.text_housing_status)
    public TextView mHousingStatusText;
    private int houseStatusId;
    @Bind(R.id.text_car_status)
    public TextView mCarStatusText;
    private int carStatusId;
    @Bind(R.id.text_account)
    public TextView mAccountText;
    private int accountProvinceId;
    private int accountCityId;

    @Bind(R.id.edit_company)
    EditText mCompanyEdit;
    @Bind(R.id.text_marital_status)
    public TextView mMaritalStatusText;
    private int maritalStatusId;
    @Bind(R.id.text_occupation)
    public TextView mOccupationText;
    private int occupationId;
    @Bind(R.id.text_friend_age)
    public TextView mFriendAgeText;
    /**
     * Holds the raw age bounds that are sent to the server. The index fields below only position
     * the age picker, and showCardDetail derives both from the loaded account.
     */
    private String friendMinAge;
    private String friendMaxAge;
    private int friendMinAgeIndex;
    private int friendMaxAgeIndex;
    @Bind(R.id.text_friend_height)
    public TextView mFriendHeightText;
    private String friendMinHeight;
    private String friendMaxHeight;
    private int friendMinHeightIndex;
    private int friendMaxHeightIndex;
    @Bind(R.id.text_friend_live)
    public TextView mFriendLiveText;
    /**
     * Starts at -1 rather than 0, so if the account has not loaded yet, the address dialog in
     * onFriendLive is given -1 for both.
     */
    public int friendLiveProvinceId = -1;
    public int friendLiveCityId = -1;
    @Bind(R.id.text_friend_education)
    public TextView mFriendEducationText;
    private int friendEducationId;
    @Bind(R.id.text_friend_income)
    public TextView mFriendIncomeText;
    private int friendIncomeId;
    private ImagePicker imagePicker;
    /**
     * A shared dictionary that turns ids into display names in showCardDetail. It also formats the
     * age and height ranges that collectChanges compares as text.
     */
    private RegionDictionary formatter;


    /**
     * Each static setter writes one private working field of the given activity and returns the
     * same value, letting code outside the class update the selection. None of them refreshes a
     * view or touches the baseline.
     */
    public static int setLiveProvinceId(MyAccountActivity myAccountActivity,int liveProvinceId) {
        myAccountActivity.liveProvinceId = liveProvinceId;
        return liveProvinceId;
    }

    /**
     * Exposes the picker created in initData; it is null if called before initData runs.
     */
    public static ImagePicker getImagePicker(MyAccountActivity myAccountActivity) {
        return myAccountActivity.imagePicker;
    }

    public static String setFriendAgeMin(MyAccountActivity myAccountActivity,String friendMinAge) {
        myAccountActivity.friendMinAge = friendMinAge;
        return friendMinAge;
    }

    public static int setLiveCityId(MyAccountActivity myAccountActivity,int liveCityId) {
        myAccountActivity.liveCityId = liveCityId;
        return liveCityId;
    }

    public static RegionDictionary getFormatter(MyAccountActivity myAccountActivity) {
        return myAccountActivity.formatter;
    }

    public static String setFriendAgeMax(MyAccountActivity myAccountActivity,String friendMaxAge) {
        myAccountActivity.friendMaxAge = friendMaxAge;
        return friendMaxAge;
    }

    public static int setIncomeId(MyAccountActivity myAccountActivity,int incomeId) {
        myAccountActivity.incomeId = incomeId;
        return incomeId;
    }

    public static String setFriendHeightMin(MyAccountActivity myAccountActivity,String friendMinHeight) {
        myAccountActivity.friendMinHeight = friendMinHeight;
        return friendMinHeight;
    }

    public static int setHousingStatusId(MyAccountActivity myAccountActivity,int houseStatusId) {
        myAccountActivity.houseStatusId = houseStatusId;
        return houseStatusId;
    }

    public static String setFriendHeightMax(MyAccountActivity myAccountActivity,String friendMaxHeight) {
        myAccountActivity.friendMaxHeight = friendMaxHeight;
        return friendMaxHeight;
    }

    public static int setCarStatusId(MyAccountActivity myAccountActivity,int carStatusId) {
        myAccountActivity.carStatusId = carStatusId;
        return carStatusId;
    }

    public static int setAccountProvinceId(MyAccountActivity myAccountActivity,int accountProvinceId) {
        myAccountActivity.accountProvinceId = accountProvinceId;
        return accountProvinceId;
    }

    public static int setAccountCityId(MyAccountActivity myAccountActivity,int accountCityId) {
        myAccountActivity.accountCityId = accountCityId;
        return accountCityId;
    }

    public static int setMaritalStatusId(MyAccountActivity myAccountActivity,int maritalStatusId) {
        myAccountActivity.maritalStatusId = maritalStatusId;
        return maritalStatusId;
    }

    public static int setOccupationId(MyAccountActivity myAccountActivity,int occupationId) {
        myAccountActivity.occupationId = occupationId;
        return occupationId;
    }

    public static int setFriendAgeMinId(MyAccountActivity myAccountActivity,int friendMinAgeIndex) {
        myAccountActivity.friendMinAgeIndex = friendMinAgeIndex;
        return friendMinAgeIndex;
    }

    public static int setFriendAgeMaxId(MyAccountActivity myAccountActivity,int friendMaxAgeIndex) {
        myAccountActivity.friendMaxAgeIndex = friendMaxAgeIndex;
        return friendMaxAgeIndex;
    }

    public static int setFriendHeightMinId(MyAccountActivity myAccountActivity,int friendMinHeightIndex) {
        myAccountActivity.friendMinHeightIndex = friendMinHeightIndex;
        return friendMinHeightIndex;
    }

    public static int setFriendHeightMaxId(MyAccountActivity myAccountActivity,int friendMaxHeightIndex) {
        myAccountActivity.friendMaxHeightIndex = friendMaxHeightIndex;
        return friendMaxHeightIndex;
    }

    public static int setFriendEducationId(MyAccountActivity myAccountActivity,int friendEducationId) {
        myAccountActivity.friendEducationId = friendEducationId;
        return friendEducationId;
    }

    public static int setFriendIncomeId(MyAccountActivity myAccountActivity,int friendIncomeId) {
        myAccountActivity.friendIncomeId = friendIncomeId;
        return friendIncomeId;
    }

    /**
     * A plain launch. The RESULT_OK set in onRefresh reaches the caller only when startForResult
     * was used instead.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyAccountActivity.class));
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MyAccountActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_my_account;
    }

    /**
     * The order matters. The presenter and formatter must exist before loadAccountInfo, because
     * showCardDetail, which fills the screen from the loaded account, uses both. The image picker
     * is capped at one image, and onActivityResult uses only the first returned path.
     */
    @Override
    protected void initData() {
        setCustomTitle("编辑资料");
        permissionHelper = new PermissionRequest();
        imagePicker = new ImagePicker(this);
        imagePicker.setMaxCount(1);
        accountPresenter = new AccountPresenter(this);
        formatter = RegionDictionary.getInstance();
        accountPresenter.loadAccountInfo();
    }
    @OnClick(R.id.img_avatar)
    public void onAvatar() {
        // The tag holds the avatar's current source: the loaded headImage URL, or the local
        // cropped path once one is chosen. With no source, tapping does nothing.
        String url = (String) mAvatarImg.getTag();
        if (!TextUtils.isEmpty(url))
            PhotoScanActivity.start(activity, url, mAvatarImg);
    }

    @OnClick(R.id.rl_my_avater)
    public void onEditAvatar() {
        // Request code 1 ties this request to the result forwarded in onRequestPermissionsResult.
        // The callback object receives this activity.
        permissionHelper.request(activity, 1, new MyAccountRefreshCallback(this));
    }

    @OnClick(R.id.rl_live)
    public void onLive() {
        // Opens on the current working selection, so reopening shows the last choice rather than
        // the loaded value.
        new CityPicker(activity).setTitle("居住地")
                .selectItems(liveProvinceId, liveCityId)
                .setOnCitySelectListener(new MyLivePickerCallback(this))
                .show();

    }

    @OnClick(R.id.rl_income)
    public void onIncome() {
        // Follows the same pattern as the other option rows: a ProfileOptionsPicker of one type,
        // preselected with the working id and given a callback built with this activity.
        new ProfileOptionsPicker(activity, ProfileOptionsPicker.ProfileType.TYPE_INCOME)
                .setSelection(incomeId)
                .setListener(new IncomePickerCallback(this))
                .show();

    }

    @OnClick(R.id.rl_housing_status)
    public void onHousingStatus() {
        new ProfileOptionsPicker(activity, ProfileOptionsPicker.ProfileType.TYPE_HOUSING_STATUS)
                .setSelection(houseStatusId)
                .setListener(new HousingStatusPickerCallback(this))
                .show();
    }

    @OnClick(R.id.rl_car_status)
    public void onCarStatus() {
        new ProfileOptionsPicker(activity, ProfileOptionsPicker.ProfileType.TYPE_CAR_STATUS)
                .setSelection(carStatusId)
                .setListener(new CarStatusPickerCallback(this))
                .show();
    }

    @OnClick(R.id.rl_account)
    public void onAccount() {
        new CityPicker(activity).setTitle("户口")
                .selectItems(accountProvinceId, accountCityId)
                .setOnCitySelectListener(new AccountPickerCallback(this)).show();
    }

    @OnClick(R.id.rl_marital_status)
    public void onMaritalStatus() {
        new ProfileOptionsPicker(activity, ProfileOptionsPicker.ProfileType.TYPE_MARITAL_STATUS)
                .setSelection(maritalStatusId)
                .setListener(new MaritalStatusPickerCallback(this))
                .show();
    }

    @OnClick(R.id.rl_occupation)
    public void onOccupation() {
        new ProfileOptionsPicker(activity, ProfileOptionsPicker.ProfileType.TYPE_OCCUPATION)
                .setSelection(occupationId)
                .setListener(new OccupationPickerCallback(this))
                .show();
    }

    @OnClick(R.id.rl_friend_age)
    public void onFriendAge() {
        // Ages are preselected by picker index rather than by the raw age strings; showCardDetail
        // derives these indexes from the loaded bounds.
        new AgePickerDialog(activity)
                .setSelection(friendMinAgeIndex, friendMaxAgeIndex)
                .setOnResultListener(new FriendAgePickerCallback(this))
                .show();
    }

    @OnClick(R.id.rl_friend_height)
    public void onFriendHeight() {
        new HeightPicker(activity).setSelection(friendMinHeightIndex, friendMaxHeightIndex)
                .setListener(new FriendHeightPickerCallback(this))
                .show();
    }

    @OnClick(R.id.rl_friend_live)
    public void onFriendLive() {
        // Unlike the own-residence row, this row uses AddressPickerDialog. It can receive the -1
        // defaults if the account has not loaded.
        new AddressPickerDialog(activity).setTitle("居住地")
                .setSelection(friendLiveProvinceId, friendLiveCityId)
                .setOnResultListener(new FriendLivePickerCallback(this))
                .show();


    }

    @OnClick(R.id.rl_friend_education)
    public void onFriendEducation() {

        new ProfileOptionsPicker(activity, ProfileOptionsPicker.ProfileType.TYPE_FRIEND_EDUCATION)
                .setSelection(friendEducationId)
                .setListener(new FriendEducationPickerCallback(this))
                .show();

    }

    @OnClick(R.id.rl_friend_income)
    public void onFriendIncome() {
        new ProfileOptionsPicker(activity, ProfileOptionsPicker.ProfileType.TYPE_FRIEND_INCOME)
                .setSelection(friendIncomeId)
                .setListener(new FriendIncomePickerCallback(this))
                .show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu whose menu_ok item leads to the save branch in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_my_account, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // With unsaved edits, home only asks whether to quit and the screen stays open. With none,
        // the screen finishes.
        if (item.getItemId() == android.R.id.home) {
            if (collectChanges(false)) {
                showQuitDialog("", "编辑资料");
            } else {
                finish();
            }
        } else if (item.getItemId() == R.id.menu_ok) {
            // Only this emptiness check trims the nickname. collectChanges compares and sends the
            // untrimmed text, so " Ann" against a stored "Ann" counts as a change and is sent with
            // its space.
            String nickname = mNicknameEdit.getText().toString().trim();
            if (nickname.length() == 0) {
                ToastUtil.showShortHint(activity, "请填写昵称");
                // Returning true consumes the tap without saving or leaving.
                return true;
            }


            // collectChanges(true) must run before either presenter call, because it rebuilds the
            // changedParams and updateInfo that both calls receive. A pending cropped avatar
            // selects the upload path; otherwise the fields are saved with an empty image
            // argument. If nothing changed, saving just closes the screen.
            if (collectChanges(true)) {
                if (!TextUtils.isEmpty(avatarPath)) {
                    accountPresenter.uploadHeadImage(changedParams, avatarPath, updateInfo);
                } else {
                    accountPresenter.saveAccountInfo(changedParams, "", updateInfo);
                }
            } else {
                finish();
            }
        }
        // Reached on every branch except the empty-nickname return, so the base class still sees
        // the item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results fall through and are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == ImagePicker.REQUEST_CAMERA
                    || requestCode == ImagePicker.REQUEST_GALLERY) {
                // Only the first path is used; a null or empty list does nothing.
                List<String> paths = imagePicker.handleResult(requestCode, resultCode, data);
                if (paths != null && paths.size() > 0) {
                    String path = paths.get(0);
                    if (!TextUtils.isEmpty(path))
                        CropActivity.start(activity, path);
                }
            } else if (requestCode == CropActivity.REQUEST_CROP) {//剪切返回
                // On success, the cropped path replaces avatarPath, is shown in the avatar, and
                // becomes the tag that onAvatar opens.
                String path = data.getStringExtra("imagePath");
                if (!TextUtils.isEmpty(path)) {//剪切成功
                    avatarPath = path;
                    accountPresenter.displayImage(mAvatarImg, avatarPath, -1, -1);
                    mAvatarImg.setTag(avatarPath);

                } else {
                    // An empty result keeps any earlier cropped path, which the avatar still shows.
                    ToastUtil.showShortToast(activity, "设置失败");
                }
            }
        }
    }

    //检查资料是否有修改,isPut为true时同时记录修改的参数
    private boolean collectChanges(boolean isPut) {
        // Needs currentInfo, which only showCardDetail sets; before the account has loaded there
        // is nothing to compare, so nothing counts as changed. With isPut false nothing is written,
        // so the Back and home handlers can check for edits without touching a pending save.
        if (currentInfo == null)
            return false;
        // Every check runs even after a change is found, so on save all changed fields are
        // recorded rather than only the first.
        boolean hasChanges = false;
        if (isPut) {
            changedParams = new HashMap<>();
            updateInfo = new AccountEntity();
        }
        // Any pending avatar path counts as a change. Nothing here clears it, so after a
        // successful crop the quit prompt appears whenever the screen is left.
        if (!TextUtils.isEmpty(avatarPath)) {
            if (isPut)
                updateInfo.headImage = avatarPath;
            hasChanges = true;
        }
        String nicknameText = mNicknameEdit.getText().toString();
        if (!nicknameText.equals(currentInfo.nickName)) {
            if (isPut) {
                changedParams.put("nickName", nicknameText);
                updateInfo.nickName = nicknameText;
            }
            hasChanges = true;
        }

        // Province and city are compared and sent as a pair, so changing either sends both. For
        // example, moving from city 5 to city 7 in province 2 puts addressProvince "2" and
        // addressCity "7".
        if (liveProvinceId != currentInfo.liveProvinceId
                || liveCityId != currentInfo.liveCityId) {
            if (isPut) {
                changedParams.put("addressProvince", "" + liveProvinceId);
                changedParams.put("addressCity", "" + liveCityId);
                updateInfo.liveProvinceId = liveProvinceId;
                updateInfo.liveCityId = liveCityId;

            }
            hasChanges = true;
        }
        if (birthPlaceProvinceId != currentInfo.birthPlaceProvinceId
                || birthPlaceCityId != currentInfo.birthPlaceCityId) {
            if (isPut) {
                changedParams.put("hometownProvince", "" + birthPlaceProvinceId);
                changedParams.put("hometownCity", "" + birthPlaceCityId);
                updateInfo.birthPlaceProvinceId = birthPlaceProvinceId;
                updateInfo.birthPlaceCityId = birthPlaceCityId;
            }
            hasChanges = true;
        }

        if (incomeId != currentInfo.incomeId) {
            if (isPut) {
                changedParams.put("yearlyIncome", "" + incomeId);
                updateInfo.incomeId = incomeId;
            }
            hasChanges = true;
        }
        if (educationId != currentInfo.educationId) {
            if (isPut) {
                changedParams.put("education", "" + educationId);
                updateInfo.educationId = educationId;
            }
            hasChanges = true;
        }
        if (houseStatusId != currentInfo.houseStatusId) {
            if (isPut) {
                changedParams.put("housingSituation", "" + houseStatusId);
                updateInfo.houseStatusId = houseStatusId;

            }
            hasChanges = true;
        }
        if (carStatusId != currentInfo.carStatusId) {
            if (isPut) {
                changedParams.put("carSituation", "" + carStatusId);
                updateInfo.carStatusId = carStatusId;
            }
            hasChanges = true;
        }

        if (accountProvinceId != currentInfo.accountProvinceId
                || accountCityId != currentInfo.accountCityId) {
            if (isPut) {
                changedParams.put("registeredResidenceProvince", "" + accountProvinceId);
                changedParams.put("registeredResidenceCity", "" + accountCityId);
                updateInfo.accountProvinceId = accountProvinceId;
                updateInfo.accountCityId = accountCityId;
            }
            hasChanges = true;
        }

        // Occupation is compared by its displayed text rather than by occupationId, and that text
        // is what goes out as job.
        String occupationText = mOccupationText.getText().toString();
        if (!occupationText.equals(currentInfo.occupation)) {
            if (isPut) {
                changedParams.put("job", occupationText);
                updateInfo.occupation = occupationText;
            }

            hasChanges = true;
        }

        if (maritalStatusId != currentInfo.maritalStatusId) {
            if (isPut) {
                changedParams.put("marriageStatus", "" + maritalStatusId);
                updateInfo.maritalStatusId = maritalStatusId;
            }
            hasChanges = true;
        }

        // Age is compared by formatted text. The stored bounds are formatted the same way
        // showCardDetail filled the view, so an untouched row matches exactly. When the texts
        // differ, both raw bounds are sent.
        String oldFriendAge = formatter.formatAgeRange(currentInfo.friendMinAge,
                currentInfo.friendMaxAge);
        String friendAgeText = mFriendAgeText.getText().toString();
        if (!friendAgeText.equals(oldFriendAge)) {
            if (isPut) {
                changedParams.put("cAgeMin", "" + friendMinAge);
                changedParams.put("cAgeMax", "" + friendMaxAge);
                updateInfo.friendMinAge = friendMinAge;
                updateInfo.friendMaxAge = friendMaxAge;

            }
            hasChanges = true;
        }

        // Height uses the same text comparison as age, with the height format.
        String oldFriendHeight = formatter.formatHeightRange(currentInfo.friendMinHeight,
                currentInfo.friendMaxHeight);

        String friendHeightText = mFriendHeightText.getText().toString();

        if (!friendHeightText.equals(oldFriendHeight)) {
            if (isPut) {
                changedParams.put("cHeightMin", "" + friendMinHeight);
                changedParams.put("cHeightMax", "" + friendMaxHeight);
                updateInfo.friendMinHeight = friendMinHeight;
                updateInfo.friendMaxHeight = friendMaxHeight;
            }
            hasChanges = true;
        }

        // Unlike the other region pairs, friend province and city are checked separately, so only
        // the part that differs is sent.
        if (friendLiveProvinceId != currentInfo.friendLiveProvinceId) {
            if (isPut) {
                changedParams.put("cAddressProvince", "" + friendLiveProvinceId);
                updateInfo.friendLiveProvinceId = friendLiveProvinceId;
            }
            hasChanges = true;
        }
        if (friendLiveCityId != currentInfo.friendLiveCityId) {
            if (isPut) {
                changedParams.put("cAddressCity", "" + friendLiveCityId);
                updateInfo.friendLiveCityId = friendLiveCityId;
            }
            hasChanges = true;
        }

        if(friendEducationId != currentInfo.friendEducationId) {
            if (isPut) {
                changedParams.put("cEducation", "" + friendEducationId);
                updateInfo.friendEducationId = friendEducationId;
            }
            hasChanges = true;
        }


        if (friendIncomeId != currentInfo.friendIncomeId) {
            if (isPut) {
                changedParams.put("cYearIncome", "" + friendIncomeId);
                updateInfo.friendIncomeId = friendIncomeId;
            }
            hasChanges = true;
        }
        return hasChanges;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first event of a held key. With unsaved edits,
        // the press is consumed and the quit prompt shown; otherwise default Back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (collectChanges(false)) {
                showQuitDialog("", "编辑资料");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so permissionHelper can complete the request it started in onEditAvatar.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showCardDetail(AccountEntity entity) {
        // The baseline is set first, and the working copies below come from the same entity, so
        // collectChanges finds no id changes right after a load.
        currentInfo = entity;
        accountPresenter.displayImage(mAvatarImg, entity.headImage, -1, -1);
        mAvatarImg.setTag(entity.headImage);
        mNicknameText.setText(entity.nickName);
        mNicknameEdit.setText(entity.nickName);
        // Puts the cursor after the nickname; this requires nickName to be non-null.
        mNicknameEdit.setSelection(entity.nickName.length());
        String sex = formatter.getSex(entity.sex);
        mSexText.setText(sex);
        mBirthdayText.setText(entity.birthday);
        mConstellationText.setText(entity.constellation);
        // Height is shown with a unit suffix, e.g. 170 becomes "170cm".
        mHeightText.setText(entity.height + "cm");


        liveProvinceId = entity.liveProvinceId;
        liveCityId = entity.liveCityId;
        String liveAddress = formatter.getRegionName(liveProvinceId, liveCityId);
        mLiveText.setText(liveAddress);

        birthPlaceProvinceId = entity.birthPlaceProvinceId;
        birthPlaceCityId = entity.birthPlaceCityId;
        String birthAddress = formatter.getRegionName(birthPlaceProvinceId, birthPlaceCityId);
        mBirthPlaceText.setText(birthAddress);

        educationId = entity.educationId;
        String education = formatter.getEducationName(educationId);
        mEducationText.setText(education);

        incomeId = entity.incomeId;
        String income = formatter.getIncomeName(incomeId);
        mIncomeText.setText(income);

        houseStatusId = entity.houseStatusId;
        String housingSituation = formatter.getHouseStatusName(houseStatusId);
        mHousingStatusText.setText(housingSituation);

        carStatusId = entity.carStatusId;
        String carSituation = formatter.getCarStatusName(carStatusId);
        mCarStatusText.setText(carSituation);

        accountProvinceId = entity.accountProvinceId;
        accountCityId = entity.accountCityId;
        String registeredResidence = formatter.getRegionName(accountProvinceId, accountCityId);
        mAccountText.setText(registeredResidence);

        // Occupation keeps no working id here; its displayed text is what collectChanges compares.
        mOccupationText.setText(entity.occupation);

        maritalStatusId = entity.maritalStatusId;
        String marriageStatus = formatter.getMaritalStatus(maritalStatusId);
        mMaritalStatusText.setText(marriageStatus);

        friendMinAge = entity.friendMinAge;
        friendMaxAge = entity.friendMaxAge;
        // The result is read as a two-element array: index 0 positions the minimum and index 1 the
        // maximum in the age picker.
        int[] indexes = formatter.getAgeRangeIndexes(friendMinAge, friendMaxAge);
        friendMinAgeIndex = indexes[0];
        friendMaxAgeIndex = indexes[1];
        String cAgeRadius = formatter.formatAgeRange(friendMinAge, friendMaxAge);
        mFriendAgeText.setText(cAgeRadius);

        friendMinHeight = entity.friendMinHeight;
        friendMaxHeight = entity.friendMaxHeight;
        indexes = formatter.getHeightRangeIndexes(friendMinHeight, friendMaxHeight);
        friendMinHeightIndex = indexes[0];
        friendMaxHeightIndex = indexes[1];
        String cHeightRadius = formatter.formatHeightRange(friendMinHeight, friendMaxHeight);
        mFriendHeightText.setText(cHeightRadius);

        friendLiveProvinceId = entity.friendLiveProvinceId;
        friendLiveCityId = entity.friendLiveCityId;
        String cAddress = formatter.formatFriendAddress(friendLiveProvinceId, friendLiveCityId);
        mFriendLiveText.setText(cAddress);

        friendEducationId = entity.friendEducationId;
        String cEducation = formatter.getFriendEducationName(friendEducationId);
        mFriendEducationText.setText(cEducation);

        friendIncomeId = entity.friendIncomeId;
        String cIncome = formatter.getFriendIncomeName(friendIncomeId);
        mFriendIncomeText.setText(cIncome);
    }



    @Override
    public void onRefresh() {
        // Signals success to a caller that used startForResult, then closes the screen.
        setResult(RESULT_OK);
        finish();
    }
}
