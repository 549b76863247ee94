/*
 * Handles a long press by calling the login activity's loginTestAccount. It is not debounced.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.activity.login.LoginActivity;
import xiao.com.hetang.activity.login.LoginActivity$$ViewBinder;

public class LoginTestAccountLongClickListener implements View.OnLongClickListener {
            final LoginActivity$$ViewBinder binder;
            final LoginActivity activity;

            public LoginTestAccountLongClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
              this.binder = binder;
              this.activity = activity;
            }

            /**
             * The result is returned as is: true marks the long press as consumed so no ordinary
             * click follows, and false lets the click fire as well.
             */
            @Override
            public boolean onLongClick(View view) {
              return activity.loginTestAccount();
            }
          }
