/*
 * Shows another user's profile and the actions a viewer can take on it. The start methods put the
 * user id, nickname and an optional getting-around flag into the intent; initData reads them back,
 * sets the title, builds the gallery and asks OtherPresenter to load the profile. The presenter
 * reports back through the UserStatusView callbacks: showUser fills every section and fades the
 * page in, onError shows an error hint, and onToggle updates the heart state. The userInfo field
 * set in showUser is the state the click handlers share, and the avatar, account, heart and chat
 * handlers do nothing until it is set.
 */
package xiao.com.hetang.activity.other;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import me.kaede.tagview.TagView;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.GalleryEntity;
import unnamed.GalleryResponse;
import unnamed.ItemClickCallback;
import unnamed.OtherGalleryAdapter;
import unnamed.OtherPresenter;
import unnamed.RegionDictionary;
import unnamed.ResourceHelper;
import unnamed.SpaceItemDecoration;
import unnamed.StyleConfig;
import unnamed.StyleFactory;
import unnamed.TextInfo;
import unnamed.TimeUtils;
import unnamed.TimestampedString;
import unnamed.UserProfileResponse;
import unnamed.UserStatusView;
import unnamed.DensityUtils;
import unnamed.ToastUtil;
import unnamed.ViewLayoutUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.LoadingPageActivity;
import xiao.com.hetang.activity.PhotoScanActivity;
import xiao.com.hetang.activity.im.ChatActivity;
import xiao.com.hetang.activity.my.DynamicActivity;
import xiao.com.hetang.fragment.main.HomeFragment;

public class OtherActivity extends LoadingPageActivity implements ItemClickCallback,UserStatusView{
    /**
     * Intent extra keys shared by both start overloads and initData; renaming one side alone would
     * make initData read null or false.
     */
    public static final String EXTRA_BID = "bId";
    public static final String EXTRA_NICKNAME = "nickname";
    public static final String EXTRA_IS_GETTING_AROUND = "isGettingAround";

    @Bind(R.id.ll_page) LinearLayout mPageLL;
    @Bind(R.id.img_avatar) CircularImageView mAvatarImg;
    @Bind(R.id.rl_gallery) RelativeLayout mGalleryRL;
    @Bind(R.id.recyclerview_gallery) RecyclerView mGallery;
    @Bind(R.id.tagview_account) TagView mAccountTagView;
    @Bind(R.id.ll_bootom_bar) LinearLayout mBottomLL;
    @Bind(R.id.other_tag) TagView mOtherTagView;
    @Bind(R.id.text_other_tag_hint) TextView mOtherTagHintText;
    @Bind(R.id.text_other_introduction) TextView mOtherIntroductionText;
    @Bind(R.id.expandableLayout) ExpandableRelativeLayout mExpandableLayout;
    @Bind(R.id.text_idcard_auth_status) TextView mIdcardAuthStatusText;
    @Bind(R.id.text_real_name) TextView mRealNameText;
    @Bind(R.id.text_id_number) TextView mIdNumberText;
    @Bind(R.id.text_auth_time) TextView mAuthTimeText;
    @Bind(R.id.text_other_dynamic_title) TextView mDynamicTitleText;
    @Bind(R.id.text_other_tag_title) TextView mTagTitleText;
    @Bind(R.id.text_other_introduction_title) TextView mIntroductionTitleText;
    @Bind(R.id.text_other_dynamic_num) TextView mDynamicNumText;
    @Bind(R.id.tagview_spouse) TagView mSpouseTagView;
    @Bind(R.id.text_spouse_hint) TextView mSpouseHintText;
    @Bind(R.id.img_auth_down) ImageView mAuthDownImg;
    @Bind(R.id.gallery_bottom_line) View mGalleryBottomLine;
    @Bind(R.id.img_heart) ImageView mHeartImg;

    /**
     * Built in setupGallery with the presenter, so the presenter must exist before it.
     */
    private OtherGalleryAdapter galleryAdapter;
    private OtherPresenter presenter;
    /**
     * Profile user id and nickname from the intent; OnDynamic passes both on to DynamicActivity.
     */
    private String otherId;
    private String nickname;
    /**
     * When true, the bottom action bar is hidden and the flag is passed to loadProfile.
     */
    private boolean gettingAround;
    /**
     * Null until showUser runs; onToggle writes isHearted back into it, so OnHeart sees the new
     * state.
     */
    private UserProfileResponse.UserProfile userInfo;
    /**
     * Auth status string last shown by showIdCardInfo.
     */
    private String idCardAuthStatus;

    /**
     * Opens the profile without the getting-around extra, so initData falls back to false and the
     * bottom bar stays visible.
     */
    public static void start(Activity activity, String otherId, String nickname) {
        Intent intent = new Intent(activity, OtherActivity.class);
        intent.putExtra(EXTRA_BID, otherId);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        activity.startActivity(intent);
    }

    /**
     * Same as the two-argument start, but also records gettingAround, which initData uses to hide
     * the bottom bar and forwards to loadProfile.
     */
    public static void start(Activity activity, String otherId, String nickname, boolean gettingAround) {
        Intent intent = new Intent(activity, OtherActivity.class);
        intent.putExtra(EXTRA_BID, otherId);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        intent.putExtra(EXTRA_IS_GETTING_AROUND, gettingAround);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other;
    }

    @Override
    protected void initData() {
        // The presenter must be created before setupGallery, which hands it to the gallery
        // adapter.
        presenter = new OtherPresenter(this);
        otherId = getIntent().getStringExtra(EXTRA_BID);
        nickname = getIntent().getStringExtra(EXTRA_NICKNAME);
        gettingAround = getIntent().getBooleanExtra(EXTRA_IS_GETTING_AROUND, false);
        showActionBar();
        // The title comes from the intent nickname, so it shows before the profile has loaded.
        setCustomTitle(nickname);
        setupGallery();
        if (gettingAround) {
            mBottomLL.setVisibility(View.GONE);
        }
        //获取用户信息
        presenter.loadProfile(otherId,gettingAround);
    }

    private void setupGallery() {
        // An 8 dp gap between gallery items, converted to pixels for this screen's density.
        int dp8 = DensityUtils.dipToPx(activity, 8.0F);
        // Horizontal list with overscroll effects turned off.
        mGallery.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mGallery.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mGallery.addItemDecoration(new SpaceItemDecoration(dp8));
        ViewLayoutUtil.quarterHeightOnLayout(mGallery);

        // The adapter also gets the presenter, and taps on its items come back to onItemClick.
        galleryAdapter = new OtherGalleryAdapter(activity, presenter);
        galleryAdapter.setItemClickListener(this);
        mGallery.setAdapter(galleryAdapter);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // Copies the adapter's items into a new ArrayList and passes it to PhotoScanActivity with
        // the tapped position.
        ArrayList<TimestampedString> iconList = new ArrayList<>();
        iconList.addAll(galleryAdapter.getGalleryItems());
        PhotoScanActivity.start(activity, position, iconList, null);
    }

    @OnClick(R.id.img_avatar)
    public void OnAvatar() {
        if (userInfo == null) return;
        // userInfo is assigned only in showUser; until then a tap does nothing.
        PhotoScanActivity.start(activity, userInfo.headImage, mAvatarImg);
    }

    @OnClick(R.id.rl_other)
    public void OnAccount() {
        // The account screen receives the whole loaded profile object.
        if (userInfo == null) return;
        OtherAccountActivity.start(activity, userInfo);
    }

    @OnClick(R.id.rl_idcard_auth)
    public void OnAuthInfo() {
    }

    @OnClick(R.id.rl_other_dynamic)
    public void OnDynamic() {
        // Needs no loaded profile; it uses only the id and nickname from the intent.
        DynamicActivity.start(activity, otherId, nickname);
    }

    @OnClick({R.id.img_heart,R.id.text_heart})
    public void OnHeart() {
        // The checks run in order: auth status "2" gives the in-progress toast, "4" the failure
        // toast, and an already hearted profile the hearted toast. Only otherwise is setAttention
        // sent with "1". For example, status "3" with isHearted "0" sends the request.
        if (userInfo == null) return;
        String authState = presenter.getAuthStatus();
        if ("2".equals(authState)){
            //认证中
            ToastUtil.showShortHint(activity,ResourceHelper.getString(activity,R.string.toast_idcard_authing));
        }else if ("4".equals(authState)){
            ToastUtil.showShortHint(activity,ResourceHelper.getString(activity,R.string.toast_idcard_auth_fail));
        }else if ("1".equals(userInfo.isHearted)){
            ToastUtil.showShortHint(activity,ResourceHelper.getString(activity,R.string.toast_hearted));
        }else {
            // This method leaves the icon unchanged; onToggle is where the icon and isHearted are
            // updated.
            presenter.setAttention(userInfo.bId, "1");
        }
    }

    @OnClick({R.id.img_chat,R.id.text_chat})
    public void OnChat() {
        if (userInfo == null) return;
        // Only status "4" blocks chat; status "2" is allowed here, unlike in OnHeart.
        String authState = presenter.getAuthStatus();
        if ("4".equals(authState)){
            ToastUtil.showShortHint(activity,ResourceHelper.getString(activity,R.string.toast_idcard_auth_fail));
        }else {
            // Chat header data: the user id goes in name, the nickname in description, the avatar
            // URL in imageUrl, and the age in count, from the same getAge call that
            // setupAccountTags uses.
            TextInfo textInfo = new TextInfo();
            textInfo.name = userInfo.bId;
            textInfo.description = userInfo.nickName;
            textInfo.imageUrl = userInfo.headImage;
            textInfo.count = TimeUtils.getAge(userInfo.birthday,-1L);
            ChatActivity.start(activity, textInfo);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        // The action bar home button closes this screen; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    public void showUser(UserProfileResponse.UserProfile userInfo) {
        // Stored before the sections are filled; from here on, the avatar, account, heart and chat
        // handlers act on taps.
        this.userInfo = userInfo;
        // The avatar is requested only when a URL is present, so an empty headImage leaves the
        // avatar view as the layout set it.
        if (!TextUtils.isEmpty(userInfo.headImage)) {
            presenter.loadResizedImage(mAvatarImg, userInfo.headImage, -1, -1);
        }
        // sex 1 selects the 他 titles and any other value selects the 她 titles; the tag,
        // introduction and spouse hints follow the same rule.
        if (userInfo.sex == 1) {
            mDynamicTitleText.setText("他的动态");
            mTagTitleText.setText("他的标签");
            mIntroductionTitleText.setText("他的爱情观");
        } else {
            mDynamicTitleText.setText("她的动态");
            mTagTitleText.setText("她的标签");
            mIntroductionTitleText.setText("她的爱情观");
        }
        setupAccountTags(userInfo);
        setupGalleryImages(userInfo.galleryList);
        showIdCardInfo(userInfo.idCardInfo);
        // The count is shown only when it is positive, so 5 becomes "(5)", while zero leaves the
        // text as laid out.
        if (userInfo.cardNum > 0) {
            mDynamicNumText.setText("(" + userInfo.cardNum + ")");
        }
        setupTags(userInfo);
        setupIntroduction(userInfo);
        setupSpouseTags(userInfo);
        //喜欢状态
        if("1".equals(this.userInfo.isHearted)){
            // A profile already hearted with "1" starts with the pressed icon; otherwise the
            // layout's icon stays.
            mHeartImg.setImageResource(R.drawable.ic_ht_like_pressed);
        }
        //加载动画
        fadeOutLoadingPage(500L);
        // The loading page fades out over 500 ms while the content becomes visible and fades in
        // from fully transparent over 700 ms.
        mPageLL.setVisibility(View.VISIBLE);

        ObjectAnimator.ofFloat(mPageLL, "alpha", 0.0F, 1.0F).setDuration(700L).start();
    }

    @Override
    public void onError(int code, String errorMsg) {
        // Hides the progress bar first, then shows an error hint built from the code and message.
        hideProgressBar();
        showErrorHint(code, errorMsg);
    }

    @Override
    public void onToggle(String bId, boolean isHearted) {
        // Keeps the icon and userInfo.isHearted in step, using the same "1" and "0" strings that
        // OnHeart and showUser compare; userInfo must already be set.
        if (isHearted){
            mHeartImg.setImageResource(R.drawable.ic_ht_like_pressed);
            userInfo.isHearted = "1";
        }else {
            mHeartImg.setImageResource(R.drawable.ic_ht_like_normal);
            userInfo.isHearted = "0";
        }
        // HomeFragment exposes a static instance; when one exists, its item for bId is updated so
        // the home list matches this screen.
        if(HomeFragment.instance != null){
            HomeFragment.instance.updateItemState(bId, isHearted);
        }
    }

    /**
     * Builds the summary tags in a fixed order: age, height, education, home province,
     * constellation, income, housing and car, then a closing 查看更多 tag in the default style. Age,
     * height and constellation are always added. Each dictionary lookup adds a tag only when it
     * returns a non-empty name, so an incomeId with no name adds no income tag.
     */
    private void setupAccountTags(UserProfileResponse.UserProfile userInfo) {
        //年龄
        String age = "" + TimeUtils.getAge(userInfo.birthday,-1L);
        mAccountTagView.addTag(createSmallTag(age+"岁"));
        //身高
        mAccountTagView.addTag(createSmallTag(userInfo.height + "cm"));
        //学历
        String educationName = RegionDictionary.getInstance().getEducationName(userInfo.educationId);
        if (!TextUtils.isEmpty(educationName)) {
            mAccountTagView.addTag(createSmallTag(educationName));
        }
        //籍贯
        String provinceName = RegionDictionary.getInstance().getProvinceName(userInfo.birthPlaceProvinceId);
        if (!TextUtils.isEmpty(provinceName)) {
            mAccountTagView.addTag(createSmallTag(provinceName));
        }
        //星座
        mAccountTagView.addTag(createSmallTag(userInfo.constellation));
        //收入情况
        String incomeName = RegionDictionary.getInstance().getIncomeName(userInfo.incomeId);
        if (!TextUtils.isEmpty(incomeName)) {
            mAccountTagView.addTag(createSmallTag(incomeName));
        }
        //住房情况
        String houseStatusName = RegionDictionary.getInstance().getHouseStatusName(userInfo.houseStatusId);
        if (!TextUtils.isEmpty(houseStatusName)) {
            mAccountTagView.addTag(createSmallTag(houseStatusName));
        }
        //购车情况
        String carStatusName = RegionDictionary.getInstance().getCarStatusName(userInfo.carStatusId);
        if (!TextUtils.isEmpty(carStatusName)) {
            mAccountTagView.addTag(createSmallTag(carStatusName));
        }

        mAccountTagView.addTag(StyleFactory.createDefaultStyle("查看更多"));
    }

    private void setupGalleryImages(List<GalleryResponse.GalleryPhoto> galleryList) {
        // galleryList must not be null. At most 12 photos are shown: 15 photos give 12 entities, 3
        // give 3, and 0 hides the gallery row and its bottom line instead.
        if (galleryList.size() > 0) {
            List<GalleryEntity> galleryEntities = new ArrayList<>();
            for (int i = 0; i < 12 && i < galleryList.size(); i++) {
                GalleryEntity entity = new GalleryEntity();
                entity.url = galleryList.get(i).url;
                entity.imageUploadTime = galleryList.get(i).timestamp;
                galleryEntities.add(entity);
            }
            galleryAdapter.setItems(galleryEntities);
        } else {
            mGalleryRL.setVisibility(View.GONE);
            mGalleryBottomLine.setVisibility(View.GONE);
        }
    }

    private void showIdCardInfo(UserProfileResponse.IdCardInfo idCardInfo) {
        // Name, number and auth time are each set only when non-empty, so missing values leave
        // those texts as laid out.
        if(!TextUtils.isEmpty(idCardInfo.realName)){
            mRealNameText.setText(idCardInfo.realName);
        }
        if(!TextUtils.isEmpty(idCardInfo.idCardNumber)){
            mIdNumberText.setText(idCardInfo.idCardNumber);
        }
        idCardAuthStatus = idCardInfo.idCardAuthStatus;
        // Statuses "2" and "4" show the next arrow with their own text, while "3" shows the
        // verified text with the down arrow; any other value changes neither view.
        if("2".equals(idCardAuthStatus)) {
            mIdcardAuthStatusText.setText("审核中");
            mAuthDownImg.setImageResource(R.drawable.ic_ht_next);
        }else if("3".equals(idCardAuthStatus)){
            mIdcardAuthStatusText.setText("已认证");
            mAuthDownImg.setImageResource(R.drawable.ic_ht_id_down);
        }else if("4".equals(idCardAuthStatus)){
            mIdcardAuthStatusText.setText("认证失败");
            mAuthDownImg.setImageResource(R.drawable.ic_ht_next);
        }
        if(!TextUtils.isEmpty(idCardInfo.idCardAuthSuccTime)){
            mAuthTimeText.setText(idCardInfo.idCardAuthSuccTime);
        }
    }

    private void setupTags(UserProfileResponse.UserProfile userInfo) {
        // tags holds a JSON array of strings. A non-empty array hides the hint and adds one tag
        // per element, so ["a","b"] adds two tags. An empty string, an empty array or unparsable
        // JSON all fall through to the sex-specific hint.
        if (!TextUtils.isEmpty(userInfo.tags)) {
            try {
                JSONArray jsonArray = new JSONArray(userInfo.tags);
                if (jsonArray.length() > 0) {
                    mOtherTagHintText.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        mOtherTagView.addTag(createTag(jsonArray.getString(i)));
                    }
                    // Returning here skips the hint handling below, which covers only the no-tags
                    // cases.
                    return;
                }
            } catch (JSONException e) {
                // A parse error is only printed. If getString fails partway through, the tags
                // already added remain and the hint below is still shown.
                e.printStackTrace();
            }
        }
        mOtherTagHintText.setVisibility(View.VISIBLE);
        if(1 == userInfo.sex){
            mOtherTagHintText.setHint("他还未设置标签");
        }else {
            mOtherTagHintText.setHint("她还未设置标签");
        }
    }

    private void setupIntroduction(UserProfileResponse.UserProfile userInfo) {
        // A non-empty introduction is shown as text; otherwise only the sex-specific hint is set,
        // and it shows in place of empty text.
        if (!TextUtils.isEmpty(userInfo.introduction)) {
            mOtherIntroductionText.setText(userInfo.introduction);
        } else {
            if(1 == userInfo.sex){
                mOtherIntroductionText.setHint("他还未填写爱情观");
            }else {
                mOtherIntroductionText.setHint("她还未填写爱情观");
            }
        }
    }

    private void setupSpouseTags(UserProfileResponse.UserProfile userInfo) {
        // Each partner criterion is added only when the dictionary returns a non-empty string,
        // prefixed with its label: age, height, education, residence or income.
        RegionDictionary dic = RegionDictionary.getInstance();
        String ageRange = dic.formatAgeRange(userInfo.friendMinAge, userInfo.friendMaxAge);
        if (!TextUtils.isEmpty(ageRange)) {
            mSpouseTagView.addTag(createSpouseTag("年龄:" + ageRange));
        }
        String heightRange = dic.formatHeightRange(userInfo.friendMinHeight, userInfo.friendMaxHeight);
        if (!TextUtils.isEmpty(heightRange)) {
            mSpouseTagView.addTag(createSpouseTag("身高:" + heightRange));
        }
        String education = dic.getFriendEducationName(userInfo.friendEducationId);
        if (!TextUtils.isEmpty(education)) {
            mSpouseTagView.addTag(createSpouseTag("学历:" + education));
        }
        String liveLocation = dic.formatFriendAddress(userInfo.friendLiveProvinceId, userInfo.friendLiveCityId);
        if (!TextUtils.isEmpty(liveLocation)) {
            mSpouseTagView.addTag(createSpouseTag("居住在:" + liveLocation));
        }
        String friendIncome = dic.getFriendIncomeName(userInfo.friendIncomeId);
        if (!TextUtils.isEmpty(friendIncome)) {
            mSpouseTagView.addTag(createSpouseTag("年收入:" + friendIncome));
        }
        // The hint depends on the tags actually added, so if all five lookups return empty, the
        // sex-specific hint is shown.
        if (mSpouseTagView.getTags().size() > 0){
            mSpouseHintText.setVisibility(View.GONE);
        }else {
            mSpouseHintText.setVisibility(View.VISIBLE);
            if(1 == userInfo.sex){
                mSpouseHintText.setHint("他还未填写择偶标准");
            }else {
                mSpouseHintText.setHint("她还未填写择偶标准");
            }
        }
    }

    /**
     * Three tag styles are used: blue at size 11 for the account summary, transparent at 12 for
     * the user's own tags, and blue at 12 for partner criteria.
     */
    private StyleConfig createSmallTag(String text) {
        return StyleFactory.createBlueStyle(text,11.0F);
    }

    private StyleConfig createTag(String text) {
        return StyleFactory.createTransparentStyle(text,12.0F);
    }

    private StyleConfig createSpouseTag(String text) {
        return StyleFactory.createBlueStyle(text,12.0F);
    }

}
