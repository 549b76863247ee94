/*
 * Stores the chosen sex position and rebuilds the id spinner for the current city and that sex.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import xiao.com.hetang.activity.login.LoginVirtualActivity;

public class LoginVirtualSexSelectedListener implements AdapterView.OnItemSelectedListener {
                final LoginVirtualActivity activity;

                public LoginVirtualSexSelectedListener(LoginVirtualActivity activity) {
                  this.activity = activity;
                }

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                  LoginVirtualActivity.setSexIndex(activity, position);
                  // The city index comes from the city listener and the sex index was stored one
                  // line earlier. For example, city 2 with sex 1 builds ids for city 2 and sex 1.
                  LoginVirtualActivity.populateIdSpinnerFor(activity, LoginVirtualActivity.getCityIndex(activity), LoginVirtualActivity.getSexIndex(activity));
                  LogUtil.logMessage("selectSexPosition=" + LoginVirtualActivity.getIdIndex(activity));
                }

                /**
                 * Leaves the stored sex index and the id spinner as they were.
                 */
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
              }
