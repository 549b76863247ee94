/*
 * Drives the profile tab: it shows avatar, name, account tags, hobby tags, introduction, photo
 * gallery, dynamic count and ID card verification state, and opens the matching screens when rows
 * are tapped. initViews registers on the EventBus, builds the presenter, permission helper and
 * photo picker, then asks the presenter for profile and auth data. The SelectView callbacks
 * onSelect and showOptions fill the views with that data. Results from child screens arrive in
 * onActivityResult, keyed by the request constants, and update single views in place. The
 * authStatus field is shared by refreshStatus, updateAuthStatus and handleIdCardAuth, so what the
 * ID row does when tapped follows the last status shown.
 */
package xiao.com.hetang.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import me.kaede.tagview.TagView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddressInfo;
import unnamed.ApiResult;
import unnamed.ProcessUtil;
import unnamed.DensityUtils;
import unnamed.GalleryEntity;
import unnamed.HobbyTag;
import unnamed.HorizontalGalleryAdapter;
import unnamed.IdHolder;
import unnamed.ImagePicker;
import unnamed.MyFragmentLevelCallback;
import unnamed.MyPresenter;
import unnamed.ItemClickCallback;
import unnamed.PermissionRequest;
import unnamed.RotationAnimator;
import unnamed.SelectView;
import unnamed.SpaceItemDecoration;
import unnamed.StyleConfig;
import unnamed.StyleFactory;
import unnamed.TimestampedString;
import unnamed.ToastUtil;
import unnamed.ViewLayoutUtil;
import unnamed.BaseFragment;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.PhotoScanActivity;
import xiao.com.hetang.activity.certification.IdCardActivity;
import xiao.com.hetang.activity.my.DynamicActivity;
import xiao.com.hetang.activity.my.MyAccountActivity;
import xiao.com.hetang.activity.my.MyHeartActivity;
import xiao.com.hetang.activity.my.MyIntroductionActivity;
import xiao.com.hetang.activity.my.MyLoveStatusActivity;
import xiao.com.hetang.activity.my.NotifyActivity;
import xiao.com.hetang.activity.my.SettingActivity;
import xiao.com.hetang.activity.my.TagActivity;

public class MyFragment extends BaseFragment
        implements ItemClickCallback, SelectView {

    @Bind(R.id.toolbar_bottom_divide)
    View mToolbarBottomDivide;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.img_avatar)
    CircularImageView mAvatarImg;
    @Bind(R.id.recyclerview_gallery)
    RecyclerView mGallery;
    @Bind(R.id.tagview)
    TagView mAccountTagView;
    @Bind(R.id.text_name)
    TextView mNickNameText;
    @Bind(R.id.text_hetang_id)
    TextView mHetangIdText;
    @Bind(R.id.my_tag)
    TagView mMyTagView;
    @Bind(R.id.text_my_tag)
    TextView mMyTagHintText;
    @Bind(R.id.text_my_introduction)
    TextView mMyIntroductionText;
    @Bind(R.id.text_my_dynamic_num)
    TextView mMyDynamicNumText;
    @Bind(R.id.expandableLayout)
    ExpandableRelativeLayout mExpandableLayout;
    @Bind(R.id.text_real_name)
    TextView mRealNameText;
    @Bind(R.id.text_id_number)
    TextView mIdNumberText;
    @Bind(R.id.text_auth_time)
    TextView mAuthTimeText;
    @Bind(R.id.text_idcard_auth_status)
    TextView mIdcardAuthStatusText;
    @Bind(R.id.img_auth_down)
    ImageView mAuthDownImg;

    /**
     * Gap between gallery items in dp, converted to pixels in setupGallery.
     */
    public static final int SPACING_DP = 8;
    /**
     * Passed to the photo picker as its per-pick limit. It is separate from the 12-photo total
     * checked in onItemClick.
     */
    public static final int MAX_SELECT_COUNT = 6;
    private MyPresenter presenter;

    private HorizontalGalleryAdapter galleryAdapter;
    private PermissionRequest permissionHelper;
    private ImagePicker photoPicker;
    /**
     * Also used as the permission request code in onItemClick. Request code 1 passed to
     * MyAccountActivity.startForResult lands on this same value in onActivityResult.
     */
    public static final int REQUEST_PICK_PHOTO = 1;
    public static final int REQUEST_PHOTO_SCAN = 2;
    public static final int REQUEST_TAG = 3;
    public static final int REQUEST_INTRODUCTION = 4;
    public static final int REQUEST_DYNAMIC = 5;
    public static final int REQUEST_MY_LOVE = 6;
    public static final int REQUEST_EXTRA = 7;

    /**
     * Holds the status code string last shown ("2", "3" or "4"). It stays null until refreshStatus
     * or updateAuthStatus runs; with null or any other value, a tap on the ID row does nothing.
     */
    private String authStatus;

    /**
     * Static accessor that hands the fragment's picker to outside code. It returns null before
     * initViews has run.
     */
    public static ImagePicker getPhotoPicker(MyFragment instance) {
        return instance.photoPicker;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initViews() {
        // Must be paired with the unregister in onDestroy. Registration is what lets
        // onMessageEvent receive IdHolder events.
        EventBus.getDefault().register(this);

        // On Lollipop and above the divider is hidden; on older versions it stays visible.
        if (ProcessUtil.getSdkInt() >= Build.VERSION_CODES.LOLLIPOP)
            mToolbarBottomDivide.setVisibility(View.GONE);

        // The presenter must exist before setupGallery, because the gallery adapter is built with
        // it.
        presenter = new MyPresenter(this);
        permissionHelper = new PermissionRequest();
        photoPicker = new ImagePicker(activity);
        photoPicker.setMaxCount(MAX_SELECT_COUNT);

        presenter.loadInfo();
        setupGallery();
        presenter.refreshAuth();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing a fragment through hide/show does not call onStart, so the status is refreshed
        // here as well.
        if (!hidden)
            refreshStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshStatus();
    }

    private void refreshStatus() {
        // A count above zero is shown in brackets, e.g. 3 gives "(3)". Zero or less clears the
        // text.
        int count = presenter.getCardCount();
        if (count > 0)
            mMyDynamicNumText.setText("(" + count + ")");
        else
            mMyDynamicNumText.setText("");

        AddressInfo info = presenter.buildIdCardAuthInfo();
        // The status code comes from the city field of the returned AddressInfo. "2" shows under
        // review, "3" verified with details, "4" failed; any other value leaves the views as they
        // were.
        authStatus = info.city;
        if ("2".equals(info.city)) {
            mIdcardAuthStatusText.setText("审核中");
            mAuthDownImg.setImageResource(R.drawable.ic_ht_next);
        }
        else if ("3".equals(info.city)) {
            mIdcardAuthStatusText.setText("已认证");
            mAuthDownImg.setImageResource(R.drawable.ic_ht_id_down);
            // Province holds the real name, street the ID number and district the auth time.
            if (!TextUtils.isEmpty(info.province))
                mRealNameText.setText(info.province);
            if (!TextUtils.isEmpty(info.street))
                mIdNumberText.setText(info.street);
            if (!TextUtils.isEmpty(info.district))
                mAuthTimeText.setText(info.district);
        }
        else if ("4".equals(info.city)) {
            mIdcardAuthStatusText.setText("认证失败");
            mAuthDownImg.setImageResource(R.drawable.ic_ht_next);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdHolder event) {
        // Adds one because adapter position 0 is the add-photo button. Event value 0 removes
        // adapter item 1, the first real photo.
        galleryAdapter.removeItemAt(event.value + 1);
    }
    private void setupGallery() {
        // Converts the 8 dp gap to pixels for the current screen density.
        int spacing = DensityUtils.dipToPx(activity, SPACING_DP);
        mGallery.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mGallery.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mGallery.addItemDecoration(new SpaceItemDecoration(spacing));
        ViewLayoutUtil.quarterHeightOnLayout(mGallery);

        List<GalleryEntity> list = new ArrayList<>();

        // 第一个图片固定是一个选择按钮
        list.add(new GalleryEntity(1L, "" + R.drawable.ic_ht_add_photo));

        // The list passed to setItems holds only the add button; real photos are added later by
        // showOptions or onSelect.
        galleryAdapter = new HorizontalGalleryAdapter(activity, presenter);
        galleryAdapter.setItemClickListener(this);
        galleryAdapter.setItems(list);
        mGallery.setAdapter(galleryAdapter);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        if (position == 0) {
            // 第一个是选择照片按钮
            // 已有照片数量
            int hasCount = galleryAdapter.getItems().size() - 1;
            // Example: 13 adapter items means 12 photos plus the button, so the toast is shown and
            // no picker opens. With 11 items the permission request goes ahead with hasCount 10.
            if (hasCount >= 12) {
                ToastUtil.showShortToast(activity, "最多上传12张照片");
            } else
                permissionHelper.requestPermission(activity, REQUEST_PICK_PHOTO, new MyFragmentLevelCallback(this, hasCount));
        } else {
            // 因为第一个是选择按钮，所以状态传递为首位为0时，实际用于加载图片的资源其实应该-1
            ArrayList<TimestampedString> list = new ArrayList<>();
            // Copies the photo entries without the leading button so that the position minus one
            // indexes straight into this list.
            list.addAll(galleryAdapter.getGalleryItemsSkipFirst());
            PhotoScanActivity.start(activity, REQUEST_PHOTO_SCAN, position - 1, list, true, null);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            // The picker's own request codes are tested before the fragment's constants, so if the
            // values ever matched, the picker branch would take the result.
            if (requestCode == ImagePicker.REQUEST_CAMERA || requestCode == ImagePicker.REQUEST_GALLERY) {
                List<String> result = photoPicker.handleResult(requestCode, resultCode, data);
                // Nothing is uploaded when the picker returns null or an empty list.
                if (result != null && result.size() > 0) {
                    presenter.uploadPhotos(result);
                }
            } else if (requestCode == REQUEST_PICK_PHOTO)
                bindProfile(presenter.getAuthResult());
            else if (requestCode == REQUEST_TAG) {
                String[] tags = data.getStringArrayExtra("tag");
                // The previous tags are cleared first, so the returned array replaces them rather
                // than adding to them. An empty or missing array shows the hint text instead.
                mMyTagView.removeAll();
                if (tags != null && tags.length > 0) {
                    mMyTagHintText.setVisibility(View.GONE);
                    for (String s : tags)
                        mMyTagView.addTag(createTag(s));
                } else mMyTagHintText.setVisibility(View.VISIBLE);
            } else if (requestCode == REQUEST_INTRODUCTION)
                mMyIntroductionText.setText(data.getStringExtra("introduction"));
            else if (requestCode == REQUEST_DYNAMIC) {
                // A missing extra defaults to 0, which clears the count text.
                int dynamicNum = data.getIntExtra("dynamicNum", 0);
                if (dynamicNum > 0)
                    mMyDynamicNumText.setText("(" + dynamicNum + ")");
                else
                    mMyDynamicNumText.setText("");
            }
        }
    }

    @OnClick({R.id.rl_my, R.id.img_avatar, R.id.ll_my_introduction,
                R.id.ll_my_tag, R.id.rl_my_dynamic, R.id.rl_my_love_status,
                R.id.rl_my_heartbeat, R.id.rl_my_anti_harassment, R.id.rl_my_setting,
                R.id.rl_idcard_auth})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my:
                // Request code 1 equals REQUEST_PICK_PHOTO, so an OK result from this screen is
                // handled by the branch that rebinds the profile.
                MyAccountActivity.startForResult(activity, 1);
                break;
            case R.id.img_avatar:
                // The tag holds the avatar URL set in bindProfile. If no avatar has been bound
                // yet, it is empty and the tap does nothing.
                String imgUrl = (String) mAvatarImg.getTag();
                if (!TextUtils.isEmpty(imgUrl))
                    PhotoScanActivity.start(activity, imgUrl, mAvatarImg);
                break;
            case R.id.rl_idcard_auth:
                handleIdCardAuth();
                break;
            case R.id.ll_my_introduction:
                Intent introductionIntent = new Intent(activity, MyIntroductionActivity.class);
                activity.startActivityForResult(introductionIntent, REQUEST_INTRODUCTION);
                break;
            case R.id.ll_my_tag:
                Intent tagIntent = new Intent(activity, TagActivity.class);
                activity.startActivityForResult(tagIntent, REQUEST_TAG);
                break;
            case R.id.rl_my_dynamic:
                Intent dynamicIntent = new Intent(activity, DynamicActivity.class);
                activity.startActivityForResult(dynamicIntent, REQUEST_DYNAMIC);
                break;
            case R.id.rl_my_love_status:
                Intent loveIntent = new Intent(activity, MyLoveStatusActivity.class);
                activity.startActivityForResult(loveIntent, REQUEST_MY_LOVE);
                break;
            case R.id.rl_my_heartbeat:
                activity.startActivity(new Intent(activity, MyHeartActivity.class));
                break;
            case R.id.rl_my_anti_harassment:
                activity.startActivity(new Intent(activity, NotifyActivity.class));
                break;
            case R.id.rl_my_setting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
        }
    }

    private void handleIdCardAuth() {
        // The branches follow the codes set in refreshStatus and updateAuthStatus: "2" only shows
        // a hint, "3" expands or collapses the detail block, "4" reopens the ID card screen.
        if ("2".equals(authStatus))
            ToastUtil.showShortHint(activity, "身份证正在审核中，请耐心等待");
        else if ("3".equals(authStatus)) {
            // The arrow turns from 180 to 360 when expanded and from 0 to 180 otherwise, so
            // each tap adds a half turn.
            if (mExpandableLayout.isExpanded()) {
                RotationAnimator.rotate(mAuthDownImg, 180, 360, 300);
            } else {
                RotationAnimator.rotate(mAuthDownImg, 0, 180, 300);
            }
            // isExpanded is read above before this toggle, so it reflects the state from before
            // the tap.
            mExpandableLayout.toggle();
        }
        else if ("4".equals(authStatus))
            IdCardActivity.start(activity, true);
    }

    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards the result so the helper can run the callback it was given in onItemClick.
        permissionHelper.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showOptions(List<GalleryEntity> list) {
        // Inserts at index 1 so the add-photo button stays at position 0.
        galleryAdapter.insertItems(1, list);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSelect(ApiResult result) {
        // Each field below is written only when non-empty, so text from an earlier load stays in
        // place when the result leaves it blank.
        bindProfile(result);

        if (!TextUtils.isEmpty(result.introduction))
            mMyIntroductionText.setText(result.introduction);
        if (!TextUtils.isEmpty(result.realName))
            mRealNameText.setText(result.realName);
        if (!TextUtils.isEmpty(result.idNumber))
            mIdNumberText.setText(result.idNumber);

        if (result.dynamicNum > 0)
            mMyDynamicNumText.setText("(" + result.dynamicNum + ")");
        else
            mMyDynamicNumText.setText("");

        // The button entry is inserted into result.photos itself before appending, so the adapter
        // again starts with the add button. With no photos in the result, the gallery is left
        // untouched.
        if (result.photos != null && result.photos.size() > 0) {
            galleryAdapter.clearItems();
            // 第一个保留为加号
            result.photos.add(0, new GalleryEntity(1L, "" + R.drawable.ic_ht_add_photo));
            galleryAdapter.appendItems(result.photos);
        }

        // add tags
        if (result.tags != null && result.tags.size() > 0) {
            mMyTagHintText.setVisibility(View.GONE);
            mMyTagView.removeAll();
            for (HobbyTag hobbyTag : result.tags) {
                mMyTagView.addTag(StyleFactory.createTransparentStyle(hobbyTag.tag, 12));
            }
        }
    }

    public void updateAuthStatus(String status, String date) {
        // The view fields are null after unbind. This guard skips updates that arrive once the
        // views have been released.
        if (mIdcardAuthStatusText == null || mAuthDownImg == null)
            return;

        authStatus = status;
        if ("2".equals(status)) {
            mIdcardAuthStatusText.setText("审核中");
            mAuthDownImg.setImageResource(R.drawable.ic_ht_next);
        } else if ("3".equals(status)) {
            mIdcardAuthStatusText.setText("已认证");
            mAuthDownImg.setImageResource(R.drawable.ic_ht_id_down);
            // Only the auth time is set here. Real name and ID number come from refreshStatus or
            // onSelect.
            if (!TextUtils.isEmpty(date))
                mAuthTimeText.setText(date);
        } else if ("4".equals(status)) {
            mIdcardAuthStatusText.setText("认证失败");
            mAuthDownImg.setImageResource(R.drawable.ic_ht_next);
        }

    }

    private void bindProfile(ApiResult result) {
        // The URL is also stored as the view tag; the avatar tap in onClick reads it back.
        if (!TextUtils.isEmpty(result.avatarUrl)) {
            presenter.loadResizedImage(mAvatarImg, result.avatarUrl, -1, -1);
            mAvatarImg.setTag(result.avatarUrl);
        }
        if (!TextUtils.isEmpty(result.nickName))
            mNickNameText.setText(result.nickName);
        mHetangIdText.setText("荷塘号:" + result.hetangId);

        // Cleared first so repeated calls don't duplicate tags. Example: age "25", height "170"
        // and an empty profession give two tags, "25岁" and "170cm".
        mAccountTagView.removeAll();
        if (!TextUtils.isEmpty(result.age))
            mAccountTagView.addTag(createSmallTag(result.age + "岁"));
        if (!TextUtils.isEmpty(result.height))
            mAccountTagView.addTag(createSmallTag(result.height + "cm"));
        if (!TextUtils.isEmpty(result.profession))
            mAccountTagView.addTag(createSmallTag(result.profession));
    }

    private StyleConfig createSmallTag(String title) {
        // The second argument is the size passed to StyleFactory: 11 for these account tags,
        // against 12 for hobby tags.
        return StyleFactory.createGrayStyle(title, 11);
    }
    private StyleConfig createTag(String title) {
        // Uses the same style and size as the tags built in onSelect, so tags returned from the
        // tag screen look the same as those loaded at start.
        return StyleFactory.createTransparentStyle(title, 12);
    }

}
