/*
 * ButterKnife binder for ChatHistoryRecyclerHolder: bind looks up each view by id in the source,
 * casts it to the field's type and stores it on the holder, and unbind nulls the same fields. The
 * avatar view also gets a ChatHistoryRecyclerAvatarClickListener that calls the holder's
 * onClickAvatar. The quoted descriptions appear in the error when a view is missing or of the
 * wrong type, so they must name the holder's members.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;

import unnamed.ChatHistoryRecyclerAvatarClickListener;

import xiao.com.hetang.R;

/**
 * The type parameter lets one binder serve the holder and its subclasses.
 */
public class ChatHistoryRecyclerHolder$$ViewBinder<T extends ChatHistoryRecyclerHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All seven views are required. A missing id fails binding, with the quoted member name in the
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_nickname, "field 'mNickNameText'");
    // castView checks the type: a view of another class under this id fails binding with the same
    // description.
    target.mNickNameText = finder.<TextView>castView(view, R.id.text_nickname, "field 'mNickNameText'");
    view = finder.findRequiredView(source, R.id.text_age, "field 'mAgeText'");
    target.mAgeText = finder.<TextView>castView(view, R.id.text_age, "field 'mAgeText'");
    view = finder.findRequiredView(source, R.id.text_message, "field 'mMsgText'");
    target.mMsgText = finder.<TextView>castView(view, R.id.text_message, "field 'mMsgText'");
    // img_avatar is bound both as a field and as the click source for onClickAvatar, so its
    // description names both.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImg' and method 'onClickAvatar'");
    target.mAvatarImg = finder.<CircularImageView>castView(view, R.id.img_avatar, "field 'mAvatarImg'");
    // The listener keeps this binder and the holder; each accepted click calls
    // target.onClickAvatar.
    view.setOnClickListener(new ChatHistoryRecyclerAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_time, "field 'mTimeText'");
    target.mTimeText = finder.<TextView>castView(view, R.id.text_time, "field 'mTimeText'");
    view = finder.findRequiredView(source, R.id.img_msg_state, "field 'mMsgStateImg'");
    target.mMsgStateImg = finder.<ImageView>castView(view, R.id.img_msg_state, "field 'mMsgStateImg'");
    view = finder.findRequiredView(source, R.id.text_unread_msg_number, "field 'mUnreadMsgNumText'");
    target.mUnreadMsgNumText = finder.<TextView>castView(view, R.id.text_unread_msg_number, "field 'mUnreadMsgNumText'");
  }

  /**
   * Clears every bound view. The avatar's click listener is not removed here, so it stays on the
   * view.
   */
  @Override public void unbind(T target) {
    // After unbind, a bindData call on this holder would hit null fields.
    target.mNickNameText = null;
    target.mAgeText = null;
    target.mMsgText = null;
    target.mAvatarImg = null;
    target.mTimeText = null;
    target.mMsgStateImg = null;
    target.mUnreadMsgNumText = null;
  }
}
