/*
 * Binds ConfigActivity's environment toggle and id label by finding each required view in the
 * source and casting it to its field type; unbind nulls both fields. No listeners are set here,
 * because the activity registers the toggle callback itself in initData.
 */
package xiao.com.hetang.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zcw.togglebutton.ToggleButton;

import xiao.com.hetang.R;

public class ConfigActivity$$ViewBinder<T extends ConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toggle_env, "field 'mEnvToggle'");
    target.mEnvToggle = finder.<ToggleButton>castView(view, R.id.toggle_env, "field 'mEnvToggle'");
    view = finder.findRequiredView(source, R.id.text_id, "field 'mIdText'");
    target.mIdText = finder.<TextView>castView(view, R.id.text_id, "field 'mIdText'");
  }

  @Override public void unbind(T target) {
    target.mEnvToggle = null;
    target.mIdText = null;
  }
}
