/*
 * Binds the introduction edit box and remaining-count text of a MyIntroductionActivity, and routes
 * clicks on the save button through an IntroductionSaveClickListener built from this binder and
 * the target.
 */
package xiao.com.hetang.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import unnamed.IntroductionSaveClickListener;

import xiao.com.hetang.R;

public class MyIntroductionActivity$$ViewBinder<T extends xiao.com.hetang.activity.my.MyIntroductionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mContentEdit'");
    target.mContentEdit = finder.castView(view, R.id.edit_content, "field 'mContentEdit'");
    view = finder.findRequiredView(source, R.id.text_leave_num, "field 'mLeaveText'");
    target.mLeaveText = finder.castView(view, R.id.text_leave_num, "field 'mLeaveText'");
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    view.setOnClickListener(new IntroductionSaveClickListener(this, target));
  }

  /**
   * Only the two view fields are nulled; the save button keeps the listener set in bind.
   */
  @Override public void unbind(T target) {
    target.mContentEdit = null;
    target.mLeaveText = null;
  }
}
