/*
 * Ties SystemChatRecyclerHolder to its row layout: bind finds the avatar image, title text and
 * unread hint, and unbind nulls all three.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import xiao.com.hetang.R;

public class SystemChatRecyclerHolder$$ViewBinder<T extends SystemChatRecyclerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImg'");
    // Each findRequiredView fails with an error naming the quoted field when its id is missing
    // from the layout.
    target.mAvatarImg = finder.castView(view, R.id.img_avatar, "field 'mAvatarImg'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.text_title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.text_unread_msg, "field 'mUnreadHintView'");
    // The unread hint is kept as a plain View, so it is assigned directly with no castView step;
    // its presence is still required.
    target.mUnreadHintView = view;
  }

  @Override public void unbind(T target) {
    target.mAvatarImg = null;
    target.mTitleText = null;
    target.mUnreadHintView = null;
  }
}
