/*
 * Fills one list row from a HeartItem. bindData writes the avatar, name, age, height, education,
 * birthplace and heart time into the bound views and keeps the item. A tap on the row then reports
 * the item's bId, head image and nickname to the view object taken from the adapter's callback.
 * The constructor pulls the image loader, model and click target off that single callback.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import unnamed.BaseHolder;
import unnamed.HeartItem;
import unnamed.HeartPresenter;
import unnamed.MyHeartAdapter;
import unnamed.MyHeartPresenter;
import unnamed.ProfileView;
import unnamed.RegionDictionary;
import unnamed.TimeUtils;

import xiao.com.hetang.R;

public class MyHeartHolder extends BaseHolder {

    @Bind(R.id.img_avatar) ImageView mAvatarImg;
    @Bind(R.id.text_name) TextView mNicknameText;
    @Bind(R.id.text_age) TextView mAgeText;
    @Bind(R.id.text_height) TextView mHeightText;
    @Bind(R.id.text_education) TextView mEducationText;
    @Bind(R.id.text_constellation) TextView mHometownText;
    @Bind(R.id.text_time) TextView mTimeText;

    private MyHeartAdapter holderAdapter;
    private  HeartPresenter imageLoader ;
    private  MyHeartPresenter model;

    public  ProfileView itemClickListener;

    /**
     * All three references are read through adapter.callback, so the adapter's callback must
     * already be set when a holder is built.
     */
    public MyHeartHolder(MyHeartAdapter adapter) {
        super(adapter);
        this.holderAdapter = adapter;
        this.imageLoader = adapter.callback;
        this.model  =  adapter.callback.model;
        this.itemClickListener =  adapter.callback.view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_heart;
    }

    @Override
    protected void bindViews() { }
    private HeartItem heartData;
    public void bindData(HeartItem data) {
        // Kept so onClickItem can report the record this row last showed.
        this.heartData = data;

         imageLoader.loadResizedImage(mAvatarImg, data.headImage,-1,-1);
        mNicknameText.setText(data.nickName);
        // Age and height are plain string concatenations: a getAge result of 25 shows as 25岁, and
        // a height of 170 shows as 170cm.
        mAgeText.setText(TimeUtils.getAge(data.birthday, data.curTimestamp) + "岁");
        mHeightText.setText(data.height + "cm");
        // Education and birthplace ids are turned into names through the shared RegionDictionary
        // instance.
        mEducationText.setText(RegionDictionary.getInstance().getEducationName(data.educationId));
        mHometownText.setText(RegionDictionary.getInstance().getRegionName(data.birthPlaceProvinceId, data.birthPlaceCityId));
        mTimeText.setText(TimeUtils.formatTime(data.heartTime, data.curTimestamp));
    }

    @OnClick(R.id.rl_item)
    public void onClickItem() {
        // heartData is read here, so bindData has to run before the row can be clicked.
        itemClickListener.onItemClicked(heartData.bId,heartData.headImage,heartData.nickName);
    }
}
