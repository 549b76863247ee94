package unnamed;

import android.view.View;
import android.widget.AdapterView;

import xiao.com.hetang.activity.login.LoginVirtualActivity;

public class LoginVirtualSelectionResetListener implements AdapterView.OnItemSelectedListener {
                final LoginVirtualActivity activity;

                public LoginVirtualSelectionResetListener(LoginVirtualActivity activity) {
                  this.activity = activity;
                }

                /**
                 * A type change resets sex and id to 0 before refreshIdList, so the rebuilt list
                 * and the load both start from position 0. Spinners also fire this on first
                 * layout.
                 */
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                  LoginVirtualActivity.setVirtualType(activity, position);
                  LoginVirtualActivity.setSexPosition(activity, 0);
                  LoginVirtualActivity.setIdPosition(activity, 0);
                  LoginVirtualActivity.refreshIdList(activity);
                  LoginVirtualActivity.loadVirtualList(activity, LoginVirtualActivity.getSexPosition(activity), LoginVirtualActivity.getIdPosition(activity));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
              }
