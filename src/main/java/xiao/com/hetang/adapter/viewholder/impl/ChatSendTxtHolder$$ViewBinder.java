/*
 * Connects a ChatSendTxtHolder to its sent-text row. bind finds six views by id and stores each in
 * the matching holder field. It gives the avatar and the status icon click listeners and gives the
 * text a long-click listener. unbind nulls all six fields. Every lookup is required, so a missing
 * id, or a view of another type, fails bind with the description string naming the field.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;

import unnamed.ChatSendTxtAvatarClickListener;
import unnamed.ChatSendTxtLongClickListener;
import unnamed.SendTxtResendClickListener;

import xiao.com.hetang.R;

public class ChatSendTxtHolder$$ViewBinder<T extends ChatSendTxtHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timestamp, "field 'mTimestampText'");
    target.mTimestampText = (TextView) finder.castView(view, R.id.timestamp, "field 'mTimestampText'");
    view = finder.findRequiredView(source, R.id.img_avater, "field 'mAvatarImg' and method 'onClickAvatar'");
    target.mAvatarImg = (CircularImageView) finder.castView(view, R.id.img_avater, "field 'mAvatarImg'");
    view.setOnClickListener(new ChatSendTxtAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_chatcontent, "field 'mContentText' and method 'onLongClickText'");
    target.mContentText = (TextView) finder.castView(view, R.id.tv_chatcontent, "field 'mContentText'");
    // This is a long-click listener, tied by its description to onLongClickText.
    view.setOnLongClickListener(new ChatSendTxtLongClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_ack, "field 'mAckText'");
    target.mAckText = (TextView) finder.castView(view, R.id.tv_ack, "field 'mAckText'");
    // The status icon carries the resend listener, tied by its description to reSend.
    view = finder.findRequiredView(source, R.id.msg_status, "field 'mStatusImg' and method 'reSend'");
    target.mStatusImg = (ImageView) finder.castView(view, R.id.msg_status, "field 'mStatusImg'");
    view.setOnClickListener(new SendTxtResendClickListener(this, target));
    // This row has no percentage view, unlike the sent-image row.
    view = finder.findRequiredView(source, R.id.pb_sending, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.pb_sending, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mTimestampText = null;
    target.mAvatarImg = null;
    target.mContentText = null;
    target.mAckText = null;
    target.mStatusImg = null;
    target.mProgressBar = null;
  }
}
