/*
 * Forwards a debounced tap to the ID card activity's onUploadAuthImage, together with the tapped
 * view. The image-upload listener calls this same method.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.certification.IdCardActivity;
import xiao.com.hetang.activity.certification.IdCardActivity$$ViewBinder;

public class IdCardUploadAuthClickListener extends DebouncingOnClickListener {
            final IdCardActivity$$ViewBinder binder;
            final IdCardActivity activity;

            public IdCardUploadAuthClickListener(IdCardActivity$$ViewBinder binder, IdCardActivity activity) {
              this.binder = binder;
              this.activity = activity;
            }

            /**
             * doClick runs only when the debouncing base class lets the click through. Taps that
             * arrive again before it re-enables clicks are dropped.
             */
            @Override
            public void doClick(View view) {
              activity.onUploadAuthImage(view);
            }
          }
