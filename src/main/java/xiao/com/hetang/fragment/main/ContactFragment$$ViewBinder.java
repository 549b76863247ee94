/*
 * Looks up each button in the source with findRequiredView, which fails when the id is absent; the
 * quoted string names the handler for that failure's message. Each button gets a listener that
 * holds both the binder and the target. unbind is empty because nothing was stored on the target.
 */
package xiao.com.hetang.fragment.main;

import android.view.View;

import butterknife.ButterKnife;

import unnamed.ContactLoginClickListener;
import unnamed.ContactOneClickListener;
import unnamed.ContactTwoClickListener;

import xiao.com.hetang.R;

/**
 * Binds the three buttons of ContactFragment to onLogin, onContact1 and onContact2. There are no
 * view fields to bind or clear.
 */
public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all three lookups.
    View view;
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onLogin'");
    view.setOnClickListener(new ContactLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_contact1, "method 'onContact1'");
    view.setOnClickListener(new ContactOneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_contact2, "method 'onContact2'");
    view.setOnClickListener(new ContactTwoClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
