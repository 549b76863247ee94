package unnamed;

import android.view.View;

import xiao.com.hetang.activity.certification.IdCardActivity;

/**
 * This listener is not debounced, unlike the activity's other listeners. Each tap calls
 * triggerPicker once.
 */
public class IdCardActivityClickListener implements View.OnClickListener {
            final IdCardActivity activity;

            public IdCardActivityClickListener(IdCardActivity activity) {
              this.activity = activity;
            }

            @Override
            public void onClick(View view) {
              IdCardActivity.triggerPicker(activity);
            }
          }
