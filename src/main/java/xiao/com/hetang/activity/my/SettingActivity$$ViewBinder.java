/*
 * Binds SettingActivity's views through ButterKnife: it stores the img_new view in mNewImg, then
 * gives the logout button and four more rows click listeners, each built from this binder and the
 * target. Every lookup uses findRequiredView, so a missing id fails at bind time. unbind clears
 * only mNewImg, and the listeners stay attached to their views.
 */
package xiao.com.hetang.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import unnamed.LogoutClickListener;
import unnamed.SettingAboutClickListener;
import unnamed.SettingClearCacheClickListener;
import unnamed.SettingFeedbackClickListener;
import unnamed.SettingUpdateAppClickListener;

import xiao.com.hetang.R;

public class SettingActivity$$ViewBinder<T extends xiao.com.hetang.activity.my.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only in the failure message when the id is absent or the cast fails.
    view = finder.findRequiredView(source, R.id.img_new, "field 'mNewImg'");
    target.mNewImg = finder.castView(view, R.id.img_new, "field 'mNewImg'");
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    view.setOnClickListener(new LogoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_feedback, "method 'onClick'");
    view.setOnClickListener(new SettingFeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_update_app, "method 'onClick'");
    view.setOnClickListener(new SettingUpdateAppClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_clear_cache, "method 'onClick'");
    view.setOnClickListener(new SettingClearCacheClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_about_hetang, "method 'onClick'");
    view.setOnClickListener(new SettingAboutClickListener(this, target));
  }

  /**
   * Only the field is cleared here; no listener set in bind is removed.
   */
  @Override public void unbind(T target) {
    target.mNewImg = null;
  }
}
