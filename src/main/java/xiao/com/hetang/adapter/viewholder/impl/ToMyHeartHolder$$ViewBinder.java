/*
 * Ties ToMyHeartHolder to its row layout. bind finds seven required views by id, casts each into
 * the matching holder field, and attaches a click listener to the rl_item row; unbind nulls the
 * seven fields.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;

import unnamed.ToMyHeartItemClickListener;

import xiao.com.hetang.R;

public class ToMyHeartHolder$$ViewBinder<T extends ToMyHeartHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView hands back the field's own type, so img_avatar must be a CircularImageView or the
    // cast fails with the quoted field name.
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
    // The text_constellation view is what fills mHometownText, matching the id on the holder's own
    // @Bind.
    view = finder.findRequiredView(source, R.id.text_constellation, "field 'mHometownText'");
    target.mHometownText = finder.castView(view, R.id.text_constellation, "field 'mHometownText'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'mTimeText'");
    target.mTimeText = finder.castView(view, R.id.text_time, "field 'mTimeText'");
    // The row view gets no field of its own. It is looked up only to receive a listener built from
    // this binder and the target holder, and its description names onClickItem.
    view = finder.findRequiredView(source, R.id.rl_item, "method 'onClickItem'");
    view.setOnClickListener(new ToMyHeartItemClickListener(this, target));
  }

  /**
   * Only the seven view fields are cleared; the listener set on the row in bind stays attached to
   * that view.
   */
  @Override public void unbind(T target) {
    target.mAvatarImg = null;
    target.mNameText = null;
    target.mAgeText = null;
    target.mHeightText = null;
    target.mEducationText = null;
    target.mHometownText = null;
    target.mTimeText = null;
  }
}
