/*
 * Attaches the row views of a GettingAroundCardViewHolder. bind finds each view by id in source,
 * casts it to its field type and stores it on target, then sets click listeners on three views.
 * The card image container is both a field and a click target, while the heart and chat layouts
 * are click targets only and get no field. findRequiredView and castView throw with the quoted
 * description if a view is missing or has the wrong type, so every id must be in the row layout.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import unnamed.GettingAroundChatListener;
import unnamed.GettingAroundHeartListener;
import unnamed.GettingAroundPeopleInfoListener;

import xiao.com.hetang.R;

public class GettingAroundCardViewHolder$$ViewBinder<T extends GettingAroundCardViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_card, "field 'mCardImg'");
    target.mCardImg = finder.castView(view, R.id.img_card, "field 'mCardImg'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImg'");
    target.mAvatarImg = finder.castView(view, R.id.img_avatar, "field 'mAvatarImg'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.text_name, "field 'mNameText'");
    view = finder.findRequiredView(source, R.id.text_age, "field 'mAgeText'");
    target.mAgeText = finder.castView(view, R.id.text_age, "field 'mAgeText'");
    view = finder.findRequiredView(source, R.id.text_height, "field 'mHeightText'");
    target.mHeightText = finder.castView(view, R.id.text_height, "field 'mHeightText'");
    view = finder.findRequiredView(source, R.id.text_education, "field 'mEducationText'");
    target.mEducationText = finder.castView(view, R.id.text_education, "field 'mEducationText'");
    view = finder.findRequiredView(source, R.id.text_constellation, "field 'mConstellationText'");
    target.mConstellationText = finder.castView(view, R.id.text_constellation, "field 'mConstellationText'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'mTimeText'");
    target.mTimeText = finder.castView(view, R.id.text_time, "field 'mTimeText'");
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'mContentText'");
    target.mContentText = finder.castView(view, R.id.expand_text_view, "field 'mContentText'");
    view = finder.findRequiredView(source, R.id.rl_card_image, "field 'mCardImageLayout' and method 'onClickPeopleInfo'");
    target.mCardImageLayout = finder.castView(view, R.id.rl_card_image, "field 'mCardImageLayout'");
    // This is set before view is reassigned below; the description names onClickPeopleInfo as this
    // view's handler.
    view.setOnClickListener(new GettingAroundPeopleInfoListener(this, target));
    // This view is looked up only to receive a listener, so unbind has nothing to clear for
    // ll_heart or ll_chat.
    view = finder.findRequiredView(source, R.id.ll_heart, "method 'onClickHeartLayout'");
    view.setOnClickListener(new GettingAroundHeartListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_chat, "method 'onClickChatLayout'");
    // The chat listener, like the other two, is built from this binder and target.
    view.setOnClickListener(new GettingAroundChatListener(this, target));
  }

  /**
   * Clears the ten view fields so target no longer refers to the views; the listeners set in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.mCardImg = null;
    target.mAvatarImg = null;
    target.mNameText = null;
    target.mAgeText = null;
    target.mHeightText = null;
    target.mEducationText = null;
    target.mConstellationText = null;
    target.mTimeText = null;
    target.mContentText = null;
    target.mCardImageLayout = null;
  }
}
