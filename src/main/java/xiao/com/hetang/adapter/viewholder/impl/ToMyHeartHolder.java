/*
 * Fills one recycler row from a UserInfoRecord. bindData writes the avatar, name, age, height,
 * education, birthplace and heart time into the bound views and keeps the record. A tap on the row
 * then reports the record's userId, head image URL and nickname to the view object taken from the
 * adapter's callback.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;

import unnamed.BaseRecyclerHolder;
import unnamed.RegionDictionary;
import unnamed.TimeUtils;
import unnamed.ToMyHeartAdapter;
import unnamed.ToMyHeartPresenter;
import unnamed.ToMyHeartView;
import unnamed.UserInfoRecord;

import xiao.com.hetang.R;

public class ToMyHeartHolder  extends BaseRecyclerHolder {

    @Bind(R.id.img_avatar) CircularImageView mAvatarImg;
    @Bind(R.id.text_name) TextView mNameText;
    @Bind(R.id.text_age)  TextView mAgeText;
    @Bind(R.id.text_height)  TextView mHeightText;
    @Bind(R.id.text_education)  TextView mEducationText;
    @Bind(R.id.text_constellation)  TextView mHometownText;
    @Bind(R.id.text_time)  TextView mTimeText;

    private ToMyHeartAdapter holderAdapter;

    public ToMyHeartPresenter imageLoader ;
    public  ToMyHeartView clickListener;

    public ToMyHeartHolder(Context cxt, ToMyHeartAdapter adapter, ViewGroup parent, View itemView, int viewType) {
        // The loader and the click target are both read through adapter.callback, so that callback
        // must be set before the holder is built.
        super(cxt, parent, itemView, viewType);
        this.holderAdapter = adapter;
        this.imageLoader =   adapter.callback;
        this.clickListener =  adapter.callback.view;
    }

    @Override
    protected void initViews() { }
    private UserInfoRecord heartData;
    public void bindData(UserInfoRecord data) {
        // Kept so onClickItem can report the record this row last showed.
        this.heartData = data;
        imageLoader.loadResizedImage(mAvatarImg, data.headImageUrl,-1,-1);
        mNameText.setText(data.nickName);
        // Age and height are plain concatenations: a getAge result of 30 shows as 30岁, and a
        // height of 165 shows as 165cm. Both age and time are computed against the record's own
        // timestamp.
        mAgeText.setText(TimeUtils.getAge(data.birthday, data.timestamp) + "岁");
        mHeightText.setText(data.height + "cm");
        // Education and birthplace ids are turned into names through the shared RegionDictionary
        // instance.
        mEducationText.setText(RegionDictionary.getInstance().getEducationName(data.educationId));
        mHometownText.setText(RegionDictionary.getInstance().getRegionName(data.birthPlaceProvinceId, data.birthPlaceCityId));
        mTimeText.setText(TimeUtils.formatTime(data.heartTime, data.timestamp));
    }

    @OnClick(R.id.rl_item)
    public void onClickItem() {
        // heartData is read here, so bindData has to run before the row can be clicked.
        clickListener.onItemClicked(heartData.userId,heartData.headImageUrl,heartData.nickName);
    }
}
