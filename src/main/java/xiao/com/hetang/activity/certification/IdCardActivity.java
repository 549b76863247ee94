/*
 * Collects a name, an ID number, an ID card photo and a cropped life photo, then hands them to
 * IdCardPresenter. The upload clicks record clickedViewId, and onActivityResult uses it to route
 * the picked path. An ID card path is stored and shown at once, while a life photo path goes
 * through CropActivity first and is stored only from the crop result. onCommit checks the inputs
 * and submits in one of two modes, chosen by the reAuth flag read in initData. The presenter
 * reports back through onRegistered or onReAuthenticated.
 */
package xiao.com.hetang.activity.certification;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountEntity;
import unnamed.AnimationStyle;
import unnamed.DialogManager;
import unnamed.IdCardActivityClickListener;
import unnamed.IdCardPhotoPermissionCallback;
import unnamed.IdCardPresenter;
import unnamed.ImagePicker;
import unnamed.IdCardView;
import unnamed.PermissionRequest;
import unnamed.ToastUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.login.LoginActivity;
import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;
import xiao.com.hetang.component.photocrop.CropActivity;

/**
 * Screen that collects an ID card photo and a life photo and hands both to IdCardPresenter. The
 * IdCardView callbacks decide where to go after submission.
 */
public class IdCardActivity extends BaseFragmentActivity implements IdCardView {

    /**
     * Only the reAuth flag is put in the intent here.
     */
    public static void start(Activity activity, boolean isReAuth) {
        Intent intent = new Intent(activity, IdCardActivity.class);
        intent.putExtra(IS_RE_AUTH_KEY, isReAuth);
        activity.startActivity(intent);
    }

    private PermissionRequest permissionHelper;
    private ImagePicker imagePicker;

    private static final String IS_RE_AUTH_KEY = "isReAuth";
    /**
     * onCommit reads an AccountEntity under this key when reAuth is false.
     */
    public static final String BASE_INFO_KEY = "baseInfo";

    @Bind(R.id.edit_name) EditText mNameEdit;
    @Bind(R.id.edit_idcard) EditText mIdcardEdit;
    @Bind(R.id.img_idcard) ImageView mIdcardImage;
    @Bind(R.id.img_lift_photo) ImageView mLifePhotoImg;
    @Bind(R.id.text_life_shili) TextView mLifeExampleText;
    @Bind(R.id.text_auth_shili) TextView mAuthExampleText;

//  生活照不能跟身份证照片相同

    private boolean reAuth;
    /**
     * idCardPath comes straight from the picker, while lifePhotoPath is set only from a non-empty
     * crop result. Both must be set and must differ before onCommit submits.
     */
    private String idCardPath,lifePhotoPath;
    private Map<String, String> params;
    private IdCardPresenter submitHelper;
    /**
     * Decides where a picked image goes: R.id.text_idcard makes it the ID card photo, and any
     * other id sends it to cropping as the life photo.
     */
    private int clickedViewId;

    /**
     * These static accessors let code outside this class reach openPicker, clickedViewId and
     * imagePicker of a given instance.
     */
    public static void triggerPicker(IdCardActivity activity) {
        activity.openPicker();
    }

    public static int getClickedViewId(IdCardActivity activity) {
        return activity.clickedViewId;
    }

    public static ImagePicker getImagePicker(IdCardActivity activity) {
        return activity.imagePicker;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idcard;
    }

    @Override
    protected void initData() {
        setCustomTitle("身份证认证");
        // A missing extra counts as false, which selects the registration branch in onCommit.
        reAuth = getIntent().getBooleanExtra(IS_RE_AUTH_KEY, false);
        submitHelper = new IdCardPresenter(this);
        permissionHelper = new PermissionRequest();
        imagePicker = new ImagePicker(this);
        // The picker returns at most one path, so onActivityResult reads only index 0.
        imagePicker.setMaxCount(1);
    }

    @OnClick(R.id.btn_commit) public void onCommit() {
        // The checks run in order: both photos, then distinct paths, then the text fields. The
        // first one that fails shows its toast and stops the submission.
        if (TextUtils.isEmpty(idCardPath) || TextUtils.isEmpty(lifePhotoPath)) {
            ToastUtil.showShortToast(activity, "请上传照片");
            return;
        }
        // Only the path strings are compared. Picking the same file for both gives equal strings
        // and is rejected.
        if (idCardPath.equals(lifePhotoPath)) {
            ToastUtil.showShortToast(activity, "生活照和证件照不能相同");
            return;
        }

        // Both values are trimmed, so a name made only of spaces counts as empty.
        String trueName = mNameEdit.getText().toString().trim();
        String idNumber = mIdcardEdit.getText().toString().trim();
        if (TextUtils.isEmpty(trueName) || TextUtils.isEmpty(idNumber)) {
            ToastUtil.showShortToast(activity, "请填写姓名和身份证号");
            return;
        }

        // A fresh map is made for each submission, with the name and the ID number.
        params = new HashMap<>();
        params.put("trueName", trueName);
        params.put("idNumber", idNumber);

        if (reAuth) {
            submitHelper.submitIdCard(idCardPath, lifePhotoPath, params, null);
        } else {
            // In the registration case the entity is marked with status "2" and goes to the
            // presenter with the params. In the re-auth case null is passed instead.
            AccountEntity entity = (AccountEntity) getIntent().getExtras().getSerializable(BASE_INFO_KEY);
            entity.idCardAuthStatus = "2";
            submitHelper.submitIdCard(idCardPath, lifePhotoPath, params, entity);
        }
    }
    //  点击上传身份证、生活照
    @OnClick({R.id.text_idcard, R.id.text_lift_photo}) public void onUploadAuthImage(View view) {
        // The id is stored before branching, because the picker result arrives later in
        // onActivityResult and needs it.
        clickedViewId = view.getId();
        // The life photo first shows a hint dialog whose listener holds this activity. The ID card
        // photo goes straight to the permission request.
        if (clickedViewId == R.id.text_lift_photo) {
            String message = "生活照将作为您的初始头像和形象照，请选择美丽帅气的生活照";
            DialogManager.getInstance().showHint(activity, message, AnimationStyle.Fadein,
                    new IdCardActivityClickListener(this));
        } else {
            openPicker();
        }
    }

    //  申请权限后选择照片
    private void openPicker() {
        // Request code 1 is used. The picker is not opened here; the callback built on this
        // activity receives the permission outcome.
        permissionHelper.requestPermission(activity, 1, new IdCardPhotoPermissionCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // permissionHelper only learns the outcome of its request if the system result is
        // forwarded to it.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so both stored paths stay as they were.
        if (resultCode == RESULT_OK) {
            // 1000, 1001 and 1002 are handled as picker results. 100 is handled as the crop result,
            // read from the "imagePath" extra.
            if (requestCode == ImagePicker.REQUEST_SQUARE_CAMERA || requestCode == ImagePicker.REQUEST_GALLERY
                    || requestCode == ImagePicker.REQUEST_CAMERA) {
                List<String> pathList = imagePicker.handleResult(requestCode, resultCode, data);
                if (pathList != null && pathList.size() > 0) {
                    String path = pathList.get(0);
                    if (!TextUtils.isEmpty(path)) {
                        if (clickedViewId == R.id.text_idcard) {
                            idCardPath = path;
                            mAuthExampleText.setVisibility(View.GONE);
                            submitHelper.loadImage(mIdcardImage, path);
                        } else {
                            // The life photo is not stored yet; it is set only when the crop
                            // result comes back under REQUEST_CROP.
                            CropActivity.start(activity, path);
                        }
                    }
                }
            } else if (requestCode == CropActivity.REQUEST_CROP) {
                // If the crop result is empty, lifePhotoPath keeps the photo already shown, if any;
                // without one commit stays blocked until another photo is set.
                String path = data.getStringExtra("imagePath");
                if (!TextUtils.isEmpty(path)) {
                    lifePhotoPath = path;
                    mLifeExampleText.setVisibility(View.GONE);
                    submitHelper.loadImage(mLifePhotoImg, lifePhotoPath);
                } else {
                    ToastUtil.showShortToast(activity, "设置失败");
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button only asks whether to quit here, and super still handles it.
        if (item.getItemId() == android.R.id.home) {
            showQuitDialog("", "身份证认证");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is consumed after asking, so the default handling that would
        // finish the activity does not run. Repeated key events go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showQuitDialog("", "身份证认证");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRegistered() {
        // After registration the login and base-info screens are closed, MainActivity is opened,
        // and this screen finishes.
        LoginActivity.finishInstance();
        RegisterBaseInfoActivity.finishInstance();
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }

    @Override
    public void onReAuthenticated() {
        // After re-authentication the caller gets RESULT_OK and this screen closes.
        setResult(RESULT_OK);
        finish();
    }

}
