/*
 * Finds the btn_login view in source, casts it and stores it as mLoginBtn, throwing with the
 * quoted description if the view is missing or is not a Button; unbind clears that field.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import xiao.com.hetang.R;

public class GettingAroundButtonHolder$$ViewBinder<T extends GettingAroundButtonHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn'");
    target.mLoginBtn = finder.castView(view, R.id.btn_login, "field 'mLoginBtn'");
  }

  @Override public void unbind(T target) {
    target.mLoginBtn = null;
  }
}
