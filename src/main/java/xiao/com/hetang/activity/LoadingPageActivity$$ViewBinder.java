/*
 * ButterKnife view binder for LoadingPageActivity. bind looks up each required view by id in
 * source and casts it into the matching field; the quoted field description is what ButterKnife
 * reports if a view is missing or has the wrong type. unbind sets the same four fields back to
 * null.
 */
package xiao.com.hetang.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import xiao.com.hetang.R;

public class LoadingPageActivity$$ViewBinder<T extends xiao.com.hetang.activity.LoadingPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_loading_page, "field 'mLoadingPageRL'");
    target.mLoadingPageRL = finder.castView(view, R.id.rl_loading_page, "field 'mLoadingPageRL'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.layout_err_hint, "field 'mErrLayout'");
    target.mErrLayout = finder.castView(view, R.id.layout_err_hint, "field 'mErrLayout'");
    view = finder.findRequiredView(source, R.id.text_err_hint, "field 'mErrText'");
    target.mErrText = finder.castView(view, R.id.text_err_hint, "field 'mErrText'");
  }

  @Override public void unbind(T target) {
    target.mLoadingPageRL = null;
    target.mProgressBar = null;
    target.mErrLayout = null;
    target.mErrText = null;
  }
}
