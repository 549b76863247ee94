/*
 * Forwards a debounced tap on the submit control to the send-card activity's onClickSendCard. The
 * view is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.home.SendCardActivity;
import xiao.com.hetang.activity.home.SendCardActivity$$ViewBinder;

public class SendCardSubmitClickListener extends DebouncingOnClickListener {
            final SendCardActivity$$ViewBinder binder;
            final SendCardActivity activity;

            public SendCardSubmitClickListener(SendCardActivity$$ViewBinder binder, SendCardActivity activity) {
              this.binder = binder;
              this.activity = activity;
            }

            /**
             * doClick runs only when the debouncing base class lets the click through. Taps that
             * arrive again before it re-enables clicks are dropped.
             */
            @Override
            public void doClick(View view) {
              activity.onClickSendCard();
            }
          }
