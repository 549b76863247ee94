/*
 * Forwards a debounced tap on the sex control of the registration screen to its onSex. The view is
 * not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;
import xiao.com.hetang.activity.login.RegisterBaseInfoActivity$$ViewBinder;

public class RegisterSexClickListener extends DebouncingOnClickListener {
            final RegisterBaseInfoActivity$$ViewBinder binder;
            final RegisterBaseInfoActivity activity;

            public RegisterSexClickListener(RegisterBaseInfoActivity$$ViewBinder binder, RegisterBaseInfoActivity activity) {
              this.binder = binder;
              this.activity = activity;
            }

            /**
             * doClick runs only when the debouncing base class lets the click through. Taps that
             * arrive again before it re-enables clicks are dropped.
             */
            @Override
            public void doClick(View view) {
              activity.onSex();
            }
          }
