/*
 * Holds one card row of the home list. bindCard stores the CardEntity and fills in the first card
 * image, avatar, name, age, height, education, constellation, card time and heart icon. A heart
 * click checks the user's auth status and the network before sending a heart for the card's user.
 * A chat click builds a TextInfo from the card and passes it with the adapter position to the home
 * view, and a click on the card image opens OtherActivity. The presenter, data helper and home
 * view all come from the adapter's callback, and every click handler reads the card stored by the
 * last bindCard.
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

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.gson.GsonBuilder;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.List;

import unnamed.HomeDataHelper;
import unnamed.BaseRecyclerHolder;
import unnamed.CardEntity;
import unnamed.HomeView;
import unnamed.HeartCallback;
import unnamed.HomeCardAdapter;
import unnamed.HomeCityPresenter;
import unnamed.HomeImagesTypeToken;
import unnamed.RegionDictionary;
import unnamed.ResourceHelper;
import unnamed.TextInfo;
import unnamed.TimeUtils;
import unnamed.ToastUtil;
import unnamed.UrlHolder;
import unnamed.ViewLayoutUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.other.OtherActivity;

public class HomeCardViewHolder extends BaseRecyclerHolder {
    @Bind(R.id.img_card) ImageView mCardImg;
    @Bind(R.id.img_avatar) CircularImageView mAvatarImg;
    @Bind(R.id.img_heart) public ImageView mHeartImg;
    @Bind(R.id.text_name) TextView mNameText;
    @Bind(R.id.text_idcard_status) TextView mIdcardStatusText;
    @Bind(R.id.text_age) TextView mAgeText;
    @Bind(R.id.text_height) TextView mHeightText;
    @Bind(R.id.text_education) TextView mEducationText;
    @Bind(R.id.text_constellation) TextView mConstellationText;
    @Bind(R.id.text_time) TextView mTimeText;
    @Bind(R.id.expand_text_view) ExpandableTextView mContentText;
    @Bind(R.id.rl_card_image) RelativeLayout mCardImageLayout;
    private HomeCardAdapter adapterContext;
    private CardEntity card;
    private HomeCityPresenter imageLoader;
    private HomeDataHelper dataHelper;
    private HomeView homeView;
    private List<UrlHolder> imageList;

    // Accessors used by the listener and callback classes
    public static HomeCityPresenter getImageLoader(HomeCardViewHolder holder) {
        return holder.imageLoader;
    }

    public static CardEntity getCard(HomeCardViewHolder holder) {
        return holder.card;
    }

    public static HomeView getHomeView(HomeCardViewHolder holder) {
        return holder.homeView;
    }

    /**
     * adapterContext and its callback must be non-null, since three fields are read through the
     * callback.
     */
    public HomeCardViewHolder(Context context, HomeCardAdapter adapterContext, ViewGroup viewGroup, View itemView, int viewType) {
        super(context, viewGroup, itemView, viewType);
        this.adapterContext = adapterContext;
        this.imageLoader = adapterContext.callback;
        this.dataHelper = adapterContext.callback.model;
        this.homeView = adapterContext.callback.view;
    }

    @Override protected void initViews() {
        ViewLayoutUtil.squareOnLayout(mCardImageLayout);
    }

    public void bindCard(CardEntity item) {
        card = item;

        loadCardImages(item);
        imageLoader.loadResizedImage(mAvatarImg, card.headImage, -1, -1);
        mNameText.setText(card.nickName);
        mAgeText.setText(TimeUtils.getAge(card.birthday, card.curTimestamp)+ "岁");
        mHeightText.setText(card.height + "cm");
        mEducationText.setText(RegionDictionary.getInstance().getEducationName(card.educationId));
        mConstellationText.setText(card.constellation);
        mTimeText.setText(TimeUtils.formatCardTime(card.cardTime, card.curTimestamp));
        // The icon is set on every bind because rows are recycled: without the else branch, a row
        // that last showed a hearted card would keep the pressed icon. With the literal first, a
        // null attentioned goes to the else branch instead of throwing.
        if ("1".equals(card.attentioned)) {
            mHeartImg.setImageResource(R.drawable.ic_ht_like_pressed);
        } else {
            mHeartImg.setImageResource(R.drawable.selector_heart_bg);
        }
    }

    /**
     * A null or empty cardImages, or a list that comes back null or empty, shows the default
     * image. Otherwise only the first URL is loaded.
     */
    private void loadCardImages(CardEntity item) {
        if (!TextUtils.isEmpty(item.cardImages)) {
            // Only the first url of the parsed list is loaded. The JSON literal null yields a null
            // list and the default image, and malformed JSON makes fromJson throw, which is not
            // caught here.
            imageList = new GsonBuilder().create().fromJson(item.cardImages, new HomeImagesTypeToken().getType());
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

    @OnClick(R.id.ll_heart) public void onClickHeartLayout() {
        String authStatus = dataHelper.getAuthStatus();

        // Statuses "2" and "4" each stop with a short hint; any other value, null included, goes
        // on to the network check.
        if ("2".equals(authStatus)) {
            //身份证审核中
            ToastUtil.showShortHint(context, ResourceHelper.getString(context, R.string.toast_idcard_authing));
        } else if ("4".equals(authStatus)) {
            //身份证审核失败
            ToastUtil.showShortHint(context, ResourceHelper.getString(context, R.string.toast_idcard_auth_fail));
        } else {
            if (imageLoader.checkNetwork() == false) {
                return;
            }

            // A card already marked "1" gets only a hint; otherwise a heart request for cardUId is
            // sent with a HeartCallback built from this holder.
            if ("1".equals(card.attentioned)) {
                ToastUtil.showShortHint(context, ResourceHelper.getString(context, R.string.toast_hearted));
            } else {
                dataHelper.sendHeart(card.cardUId, "1", new HeartCallback(this, context));
            }
        }
    }

    @OnClick(R.id.ll_chat) public void onClickChatLayout() {
        String authStatus = dataHelper.getAuthStatus();

        // Only status "4" blocks chat, and it shows a long toast; status "2", which blocks hearts,
        // does not block chat.
        if ("4".equals(authStatus)) {
            //身份证审核失败
            ToastUtil.showLongText(context, ResourceHelper.getString(context, R.string.toast_idcard_auth_fail));
        } else {
            TextInfo info = new TextInfo();
            info.name = card.cardUId;
            info.description = card.nickName;
            info.imageUrl = card.headImage;
            // count holds the age from getAge, which is called here with -1L instead of the card's
            // curTimestamp.
            info.count = TimeUtils.getAge(card.birthday, -1L);
            // The adapter position can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed; it is passed on unchecked.
            homeView.onChatClicked(info, getAdapterPosition());
        }
    }

    @OnClick(R.id.rl_card_image) public void onClickPeopleInfo(){
        // context must be an Activity, or this cast throws; unlike the getting-around row, no
        // third argument is passed.
        OtherActivity.start((Activity) context, card.cardUId, card.nickName);
    }
}
