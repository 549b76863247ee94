/*
 * Attaches a ChatSendImageHolder to its sent-image row. bind finds each of the seven views by id
 * and casts it into the holder field. It sets click listeners on the avatar, the image and the
 * status icon. unbind clears all seven fields. Each lookup is required, so a layout lacking one of
 * these ids, or holding a view of another type there, fails at bind with the description string
 * naming the field.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;

import unnamed.ChatSendImageAvatarClickListener;
import unnamed.ChatSendImageResendClickListener;
import unnamed.ChatSendImageScanClickListener;

import xiao.com.hetang.R;
import xiao.com.hetang.component.chatimage.ChatImageView;

public class ChatSendImageHolder$$ViewBinder<T extends ChatSendImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timestamp, "field 'mTimestampText'");
    target.mTimestampText = (TextView) finder.castView(view, R.id.timestamp, "field 'mTimestampText'");
    view = finder.findRequiredView(source, R.id.img_avater, "field 'mAvatarImg' and method 'onClickAvatar'");
    target.mAvatarImg = (CircularImageView) finder.castView(view, R.id.img_avater, "field 'mAvatarImg'");
    view.setOnClickListener(new ChatSendImageAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_sendPicture, "field 'mContentImg' and method 'scanImage'");
    target.mContentImg = (ChatImageView) finder.castView(view, R.id.iv_sendPicture, "field 'mContentImg'");
    view.setOnClickListener(new ChatSendImageScanClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_ack, "field 'mAckText'");
    target.mAckText = (TextView) finder.castView(view, R.id.tv_ack, "field 'mAckText'");
    // The status icon doubles as the resend control, as the description naming reSend shows.
    view = finder.findRequiredView(source, R.id.msg_status, "field 'mStatusImg' and method 'reSend'");
    target.mStatusImg = (ImageView) finder.castView(view, R.id.msg_status, "field 'mStatusImg'");
    view.setOnClickListener(new ChatSendImageResendClickListener(this, target));
    // The percentage text and the progress bar take no listeners; the holder only toggles them and
    // sets their text.
    view = finder.findRequiredView(source, R.id.percentage, "field 'mPercentageText'");
    target.mPercentageText = (TextView) finder.castView(view, R.id.percentage, "field 'mPercentageText'");
    view = finder.findRequiredView(source, R.id.pb_sending, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.pb_sending, "field 'mProgressBar'");
  }

  /**
   * Listeners stay on the views; only the holder's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mTimestampText = null;
    target.mAvatarImg = null;
    target.mContentImg = null;
    target.mAckText = null;
    target.mStatusImg = null;
    target.mPercentageText = null;
    target.mProgressBar = null;
  }
}
