/*
 * Binds the four views of a LoadingPageFragment's loading page by resource id, and unbind clears
 * them again. bind looks each id up as a required view in the source and casts it to the field's
 * type. unbind sets the same four fields back to null. After that the fragment's own fallback
 * lookup has to find them again.
 */
package xiao.com.hetang.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import xiao.com.hetang.R;

public class LoadingPageFragment$$ViewBinder<T extends LoadingPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. The description string names the field, so a missing id is reported
    // against that field.
    view = finder.findRequiredView(source, R.id.rl_loading_page, "field 'mLoadingPageRL'");
    target.mLoadingPageRL = finder.castView(view, R.id.rl_loading_page, "field 'mLoadingPageRL'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.layout_err_hint, "field 'mErrLayout'");
    target.mErrLayout = finder.castView(view, R.id.layout_err_hint, "field 'mErrLayout'");
    view = finder.findRequiredView(source, R.id.text_err_hint, "field 'mErrText'");
    target.mErrText = finder.castView(view, R.id.text_err_hint, "field 'mErrText'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the four fields bind set, so the target keeps no reference to those views
    // afterwards.
    target.mLoadingPageRL = null;
    target.mProgressBar = null;
    target.mErrLayout = null;
    target.mErrText = null;
  }
}
