/*
 * Connects a ChatRecvTxtHolder to its row. bind finds the timestamp, avatar and text views by id
 * and stores them in the holder, giving the avatar a click listener and the text a long-click
 * listener. unbind clears the three fields. A missing id, or a view of the wrong type, makes bind
 * fail with the description naming the field.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;

import unnamed.ChatRecvTxtAvatarClickListener;
import unnamed.ChatRecvTxtLongClickListener;

import xiao.com.hetang.R;

public class ChatRecvTxtHolder$$ViewBinder<T extends ChatRecvTxtHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timestamp, "field 'mTimestampText'");
    target.mTimestampText = (TextView) finder.castView(view, R.id.timestamp, "field 'mTimestampText'");
    view = finder.findRequiredView(source, R.id.img_avater, "field 'mAvatarImg' and method 'onClickAvatar'");
    target.mAvatarImg = (CircularImageView) finder.castView(view, R.id.img_avater, "field 'mAvatarImg'");
    view.setOnClickListener(new ChatRecvTxtAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_chatcontent, "field 'mContentText' and method 'onLongClickText'");
    target.mContentText = (TextView) finder.castView(view, R.id.tv_chatcontent, "field 'mContentText'");
    // This is a long-click listener, not a click listener, matching onLongClickText.
    view.setOnLongClickListener(new ChatRecvTxtLongClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTimestampText = null;
    target.mAvatarImg = null;
    target.mContentText = null;
  }
}
