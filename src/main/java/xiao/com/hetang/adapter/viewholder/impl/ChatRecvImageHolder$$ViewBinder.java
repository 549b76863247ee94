/*
 * Wires a ChatRecvImageHolder to its inflated row. bind looks up each view by id, casts it into
 * the matching holder field, and attaches click listeners to the avatar and the image. unbind
 * clears those fields. Each lookup is required, so a layout that lacks one of these ids, or holds
 * a view of another type there, fails at bind with the description string naming the field.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;

import unnamed.ChatRecvImageAvatarClickListener;
import unnamed.ChatRecvImageScanClickListener;

import xiao.com.hetang.R;
import xiao.com.hetang.component.chatimage.ChatImageView;

public class ChatRecvImageHolder$$ViewBinder<T extends ChatRecvImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timestamp, "field 'mTimestampText'");
    target.mTimestampText = (TextView) finder.castView(view, R.id.timestamp, "field 'mTimestampText'");
    view = finder.findRequiredView(source, R.id.img_avater, "field 'mAvatarImg' and method 'onClickAvatar'");
    target.mAvatarImg = (CircularImageView) finder.castView(view, R.id.img_avater, "field 'mAvatarImg'");
    // Clicks on the avatar go to onClickAvatar, as the description names.
    view.setOnClickListener(new ChatRecvImageAvatarClickListener(this, target));
    // The description ties this listener to scanImage. The listener has to be set before the next
    // line reassigns view, because view is reused for every lookup.
    view = finder.findRequiredView(source, R.id.iv_sendPicture, "field 'mContentImg' and method 'scanImage'");
    target.mContentImg = (ChatImageView) finder.castView(view, R.id.iv_sendPicture, "field 'mContentImg'");
    view.setOnClickListener(new ChatRecvImageScanClickListener(this, target));
    view = finder.findRequiredView(source, R.id.percentage, "field 'mPercentageText'");
    target.mPercentageText = (TextView) finder.castView(view, R.id.percentage, "field 'mPercentageText'");
    view = finder.findRequiredView(source, R.id.pb_sending, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.pb_sending, "field 'mProgressBar'");
  }

  /**
   * Only the holder's fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTimestampText = null;
    target.mAvatarImg = null;
    target.mContentImg = null;
    target.mPercentageText = null;
    target.mProgressBar = null;
  }
}
