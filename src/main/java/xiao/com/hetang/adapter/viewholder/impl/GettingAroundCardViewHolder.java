/*
 * Holds one card row of the getting-around list. bindCard stores the CardEntity and fills in the
 * first card image, avatar, name, age, height, education name, constellation and card time. A
 * click on the card image opens OtherActivity for the card's user, while heart and chat clicks
 * pass this row's adapter position to the interactor. The presenter and its view come from the
 * adapter in the constructor, and the click handlers read the card stored by the last bindCard.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.List;

import unnamed.BaseRecyclerHolder;
import unnamed.CardEntity;
import unnamed.GettingAroundView;
import unnamed.GettingAroundImagesTypeToken;
import unnamed.GettingAroundPresenter;
import unnamed.GettingAroundRecyclerAdapter;
import unnamed.RegionDictionary;
import unnamed.TimeUtils;
import unnamed.UrlHolder;
import unnamed.ViewLayoutUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.other.OtherActivity;

public class GettingAroundCardViewHolder extends BaseRecyclerHolder {
    @Bind(R.id.img_card) ImageView mCardImg;
    @Bind(R.id.img_avatar) CircularImageView mAvatarImg;
    @Bind(R.id.text_name) TextView mNameText;
    @Bind(R.id.text_age) TextView mAgeText;
    @Bind(R.id.text_height) TextView mHeightText;
    @Bind(R.id.text_education) TextView mEducationText;
    @Bind(R.id.text_constellation) TextView mConstellationText;
    @Bind(R.id.text_time) TextView mTimeText;
    @Bind(R.id.expand_text_view) ExpandableTextView mContentText;
    @Bind(R.id.rl_card_image) RelativeLayout mCardImageLayout;
    /**
     * This is null until the first bindCard, and onClickPeopleInfo dereferences it.
     */
    private CardEntity card;
    private GettingAroundPresenter imageLoader;
    /**
     * Holds the list parsed at the most recent bind whose cardImages was non-empty.
     */
    private List<UrlHolder> imageList;
    public GettingAroundView interactor;

    public GettingAroundCardViewHolder(Context context, GettingAroundRecyclerAdapter adapter, ViewGroup viewGroup, View itemView, int viewType) {
        super(context, viewGroup, itemView, viewType);
        imageLoader = adapter.presenter;
        interactor = adapter.presenter.view;
    }

    @Override protected void initViews() {
        ViewLayoutUtil.squareOnLayout(mCardImageLayout);
    }

    public void bindCard(CardEntity item) {
        card = item;

        loadCardImages(item);
        imageLoader.loadResizedImage(mAvatarImg, card.headImage, -1, -1);
        mNameText.setText(card.nickName);
        // If getAge gives 25, the text is "25岁"; a height of 170 shows as "170cm".
        mAgeText.setText(TimeUtils.getAge(card.birthday, card.curTimestamp)+ "岁");
        mHeightText.setText(card.height + "cm");
        // educationId is turned into a display name through the RegionDictionary singleton.
        mEducationText.setText(RegionDictionary.getInstance().getEducationName(card.educationId));
        mConstellationText.setText(card.constellation);
        mTimeText.setText(TimeUtils.formatCardTime(card.cardTime, card.curTimestamp));
    }

    /**
     * A null or empty cardImages, or a list that comes back null or empty, shows the default
     * image. Otherwise only the first URL is loaded.
     */
    private void loadCardImages(CardEntity item) {
        if (!TextUtils.isEmpty(item.cardImages)) {
            // A JSON array of three entries loads only the first url. The JSON literal null gives
            // a null list and the default image. Malformed JSON makes fromJson throw, and it is
            // not caught here.
            imageList = new GsonBuilder().create().fromJson(item.cardImages, new GettingAroundImagesTypeToken().getType());
            if (imageList != null && imageList.size() > 0) {
                imageLoader.loadImageWithPlaceholder(mCardImg, imageList.get(0).url);
            } else {
                imageLoader.showDefaultImage(mCardImg);
            }
        } else {
            imageLoader.showDefaultImage(mCardImg);
        }
    }

    public void setExpandableText(CharSequence charSequence, SparseBooleanArray collapsedStatus, int position) {
        mContentText.setText(charSequence, collapsedStatus, position);
    }

    @OnClick(R.id.rl_card_image) public void onClickPeopleInfo(){
        // The holder's context must be an Activity, or this cast throws ClassCastException.
        OtherActivity.start((Activity) context, card.cardUId, card.nickName, true);
    }

    @OnClick(R.id.ll_heart) public void onClickHeartLayout() {
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
        // removed or before the adapter's change is laid out; the value is passed on unchecked.
        interactor.onHeartClicked(getAdapterPosition());
    }

    @OnClick(R.id.ll_chat) public void onClickChatLayout() {
        interactor.onChatClicked(getAdapterPosition());
    }
}
