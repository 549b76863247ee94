/*
 * Stores the position chosen in the id spinner as the virtual-login activity's id index and logs
 * it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import xiao.com.hetang.activity.login.LoginVirtualActivity;

public class LoginVirtualIdSelectedListener implements AdapterView.OnItemSelectedListener {
                final LoginVirtualActivity activity;

                public LoginVirtualIdSelectedListener(LoginVirtualActivity activity) {
                  this.activity = activity;
                }

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                  // The zero-based position is stored unchanged; for example, picking the third
                  // entry stores 2.
                  LoginVirtualActivity.setIdIndex(activity, position);
                  // The log reads the value back through the getter, so it shows what was actually
                  // stored.
                  LogUtil.logMessage("selectIdPosition=" + LoginVirtualActivity.getIdIndex(activity));
                }

                /**
                 * Leaves the previously stored id index untouched.
                 */
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
              }
