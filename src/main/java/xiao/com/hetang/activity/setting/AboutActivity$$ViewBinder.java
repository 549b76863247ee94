/*
 * Wires AboutActivity's version label and logo long-press to the inflated layout: bind finds
 * text_version and casts it into mVersionText, then gives img_logo a long-click listener built
 * from this binder and the target; unbind clears only the field, leaving the listener on the view.
 */
package xiao.com.hetang.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import unnamed.AboutActivityLogoLongClickListener;

import xiao.com.hetang.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_version, "field 'mVersionText'");
    target.mVersionText = finder.castView(view, R.id.text_version, "field 'mVersionText'");
    view = finder.findRequiredView(source, R.id.img_logo, "method 'onLongClickLogo'");
    view.setOnLongClickListener(new AboutActivityLogoLongClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mVersionText = null;
  }
}
