/*
 * Fills one recycler row from a VisitorRecord. bindData writes the avatar, name, age, height,
 * education, birthplace and visit time into the bound views and keeps the record. A tap on the row
 * then reports the visitor's userId, head image URL and nickname to the view object taken from the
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
import unnamed.VisitAdapter;
import unnamed.VisitPresenter;
import unnamed.VisitView;
import unnamed.VisitorRecord;

import xiao.com.hetang.R;

public class VisitHolder extends BaseRecyclerHolder {


    @Bind(R.id.img_avatar)
    CircularImageView mAvatarImg;
    @Bind(R.id.text_name) TextView mNameText;
    @Bind(R.id.text_age)  TextView mAgeText;
    @Bind(R.id.text_height)  TextView mHeightText;
    @Bind(R.id.text_education)  TextView mEducationText;
    @Bind(R.id.text_constellation)  TextView mHometownText;
    @Bind(R.id.text_time)  TextView mTimeText;


    private VisitAdapter holderAdapter;

    public VisitPresenter imageLoader ;
    public  VisitView  clickListener;

    public VisitHolder(Context cxt, VisitAdapter adapter, ViewGroup parent, View itemView, int viewType) {
        // The loader and the click target are both read through adapter.callback, so that callback
        // must be set before the holder is built.
        super(cxt, parent, itemView, viewType);
        this.holderAdapter = adapter;
        this.imageLoader =   adapter.callback;
        this.clickListener =  adapter.callback.view;
    }

    @Override
    protected void initViews() { }
    private VisitorRecord  visitData;
    public void bindData(VisitorRecord data) {
        // Kept so onClickItem can report the visitor this row last showed.
        this.visitData = data;
        imageLoader.loadResizedImage(mAvatarImg, data.headImageUrl,-1,-1);
        mNameText.setText(data.nickName);
        // Age and height are plain concatenations: a getAge result of 28 shows as 28岁, and a
        // height of 180 shows as 180cm. Both age and time are computed against the record's own
        // timestamp.
        mAgeText.setText(TimeUtils.getAge(data.birthday, data.timestamp) + "岁");
        mHeightText.setText(data.height + "cm");
        mEducationText.setText(RegionDictionary.getInstance().getEducationName(data.educationId));
        mHometownText.setText(RegionDictionary.getInstance().getRegionName(data.birthPlaceProvinceId, data.birthPlaceCityId));
        // The time shown is the visit time, passed to formatTime together with the record's
        // timestamp.
        mTimeText.setText(TimeUtils.formatTime(data.visitTime, data.timestamp));

    }


    @OnClick(R.id.rl_item)
    public void onClickItem() {
        // visitData is read here, so bindData has to run before the row can be clicked.
        clickListener.onItemClicked(visitData.userId,visitData.headImageUrl,visitData.nickName);
    }

}
