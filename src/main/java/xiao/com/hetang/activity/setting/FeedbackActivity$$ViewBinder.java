/*
 * Binds FeedbackActivity's content editor and remaining-count label from the source view, and
 * routes clicks on btn_save to the activity through a FeedbackActivitySaveListener. unbind clears
 * the two fields but not the click listener, and every lookup is required, so a layout lacking any
 * of the three ids fails at bind time.
 */
package xiao.com.hetang.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import unnamed.FeedbackActivitySaveListener;

import xiao.com.hetang.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mContentEdit'");
    target.mContentEdit = finder.<EditText>castView(view, R.id.edit_content, "field 'mContentEdit'");
    view = finder.findRequiredView(source, R.id.text_leave_num, "field 'mLeaveText'");
    target.mLeaveText = finder.<TextView>castView(view, R.id.text_leave_num, "field 'mLeaveText'");
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    view.setOnClickListener(new FeedbackActivitySaveListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mContentEdit = null;
    target.mLeaveText = null;
  }
}
