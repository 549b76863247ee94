/*
 * Handles a new city choice on the virtual-login screen. It stores the city index, resets the sex
 * and id indices to 0, and then rebuilds the sex spinner and the id spinner.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import xiao.com.hetang.activity.login.LoginVirtualActivity;

public class LoginVirtualSelectionResetListener implements AdapterView.OnItemSelectedListener {
                final LoginVirtualActivity activity;

                public LoginVirtualSelectionResetListener(LoginVirtualActivity activity) {
                  this.activity = activity;
                }

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                  LoginVirtualActivity.setCityIndex(activity, position);
                  // The resets must come before the repopulate calls, so the id spinner is built
                  // from the new city and sex 0. For example, picking city 2 builds ids for city 2
                  // and sex 0.
                  LoginVirtualActivity.setSexIndex(activity, 0);
                  LoginVirtualActivity.setIdIndex(activity, 0);
                  LoginVirtualActivity.populateSexSpinnerFor(activity);
                  LoginVirtualActivity.populateIdSpinnerFor(activity, LoginVirtualActivity.getCityIndex(activity), LoginVirtualActivity.getSexIndex(activity));
                }

                /**
                 * Leaves the city, sex and id indices as they were.
                 */
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
              }
