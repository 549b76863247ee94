/*
 * Forwards a debounced tap to the virtual-login activity's login. The view is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.login.LoginVirtualActivity;
import xiao.com.hetang.activity.login.LoginVirtualActivity$$ViewBinder;

public class LoginVirtualClickListener extends DebouncingOnClickListener {
            final LoginVirtualActivity$$ViewBinder binder;
            final LoginVirtualActivity activity;

            public LoginVirtualClickListener(LoginVirtualActivity$$ViewBinder binder, LoginVirtualActivity activity) {
              this.binder = binder;
              this.activity = activity;
            }

            /**
             * doClick runs only when the debouncing base class lets the click through. Taps that
             * arrive again before it re-enables clicks are dropped.
             */
            @Override
            public void doClick(View view) {
              activity.login();
            }
          }
