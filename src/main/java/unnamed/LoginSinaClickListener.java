/*
 * Forwards a debounced tap on the Sina login control to the login activity's onLoginSina. The view
 * is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.login.LoginActivity;
import xiao.com.hetang.activity.login.LoginActivity$$ViewBinder;

public class LoginSinaClickListener extends DebouncingOnClickListener {
            final LoginActivity$$ViewBinder binder;
            final LoginActivity activity;

            public LoginSinaClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
              this.binder = binder;
              this.activity = activity;
            }

            /**
             * doClick runs only when the debouncing base class lets the click through. Taps that
             * arrive again before it re-enables clicks are dropped.
             */
            @Override
            public void doClick(View view) {
              activity.onLoginSina();
            }
          }
