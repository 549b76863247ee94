/*
 * Lets a tester pick a city, a sex and one of that pair's test account ids from three spinners,
 * then sign in as that account. initData asks the presenter for the test-user data, and
 * showTestUsers stores it and fills all three spinners. The index fields hold the current
 * selections, and the static helpers expose them and the spinner refills to other classes. login
 * submits the chosen id, and onRefresh then opens the main screen.
 */
package xiao.com.hetang.activity.login;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

import unnamed.CityFilterResponse;
import unnamed.LoginVirtualIdSelectedListener;
import unnamed.LoginVirtualSelectionResetListener;
import unnamed.LoginVirtualSexSelectedListener;
import unnamed.TestUserView;
import unnamed.VirtualLoginPresenter;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.setting.ConfigActivity;

public class LoginVirtualActivity extends BaseFragmentActivity implements TestUserView {
    @Bind(R.id.spinner_city) Spinner mCitySpinner;
    @Bind(R.id.spinner_sex) Spinner mSexSpinner;
    @Bind(R.id.spinner_id) Spinner mIdSpinner;
    @Bind(R.id.btn_login) Button mLoginBtn;

    private String[] cityNames = new String[]{"北京", "上海", "广州", "深圳"};
    private String[] sexItems = new String[]{"男", "女"};
    private String[] cityCodes = new String[]{"bj", "sh", "gz", "sz"};

    private VirtualLoginPresenter presenter;
    private String[] sexNames;
    /**
     * Fetched data behind the spinners; it stays null until showTestUsers runs.
     */
    private CityFilterResponse.CityFilter loginInfo;

    /**
     * Positions into loginInfo.cities, sexItems and the current idList; each starts at the first
     * entry.
     */
    private int cityIndex = 0;
    private int sexIndex = 0;
    private List<String> idList;
    private int idIndex = 0;

    /**
     * Each spinner's listener is created with this activity; the static setters, getters and
     * populate wrappers below reach these private indices and spinner refills.
     */
    private AdapterView.OnItemSelectedListener cityListener = new LoginVirtualSelectionResetListener(this);

    public static int setCityIndex(LoginVirtualActivity activity, int cityIndex) {
        return activity.cityIndex = cityIndex;
    }

    public static void populateSexSpinnerFor(LoginVirtualActivity activity) {
        activity.populateSexSpinner();
    }

    public static void populateIdSpinnerFor(LoginVirtualActivity activity, int cityIndex, int sexIndex) {
        activity.populateIdSpinner(cityIndex, sexIndex);
    }

    public static int getCityIndex(LoginVirtualActivity activity) {
        return activity.cityIndex;
    }

    private AdapterView.OnItemSelectedListener sexListener = new LoginVirtualSexSelectedListener(this);

    public static int setSexIndex(LoginVirtualActivity activity, int sexIndex) {
        return activity.sexIndex = sexIndex;
    }

    public static int getSexIndex(LoginVirtualActivity activity) {
        return activity.sexIndex;
    }

    private AdapterView.OnItemSelectedListener idListener = new LoginVirtualIdSelectedListener(this);

    public static int setIdIndex(LoginVirtualActivity activity, int idIndex) {
        return activity.idIndex = idIndex;
    }

    public static int getIdIndex(LoginVirtualActivity activity) {
        return activity.idIndex;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_login;
    }

    @Override
    protected void initData() {
        setCustomTitle("虚拟账号登陆");

        presenter = new VirtualLoginPresenter(this);
        presenter.fetchVirtualInfo();
    }

    private void populateCitySpinner() {
        // The cities shown come from the fetched data, so cityIndex indexes loginInfo.cities.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, loginInfo.cities);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCitySpinner.setAdapter(adapter);
        mCitySpinner.setOnItemSelectedListener(cityListener);
    }

    private void populateSexSpinner() {
        // The sex entries are the fixed two-item list, so sexIndex is 0 or 1, matching the offset
        // used in populateIdSpinner.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, sexItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSexSpinner.setAdapter(adapter);
        mSexSpinner.setOnItemSelectedListener(sexListener);
    }

    // Test ids are grouped per city, two entries (one per sex) for each city
    private void populateIdSpinner(int cityIndex, int sexIndex) {
        // With cityIndex 2 and sexIndex 1 this takes bIds entry 5, so bIds needs two lists per
        // city, in the same order as cities.
        idList = loginInfo.bIds.get(cityIndex * 2 + sexIndex);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, idList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mIdSpinner.setAdapter(adapter);
        // A new adapter replaces the id choices, so idIndex must point inside the new list before
        // login.
        mIdSpinner.setOnItemSelectedListener(idListener);
    }

    @Override
    public void showTestUsers(CityFilterResponse.CityFilter info) {
        loginInfo = info;
        populateCitySpinner();
        populateSexSpinner();
        // Uses the stored indices, so the first fill shows the first city, the first sex and their
        // ids.
        populateIdSpinner(cityIndex, sexIndex);
    }

    @Override
    public void onRefresh() {
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // Until showTestUsers has filled idList (the test users not yet arrived, or their fetch
        // failed) a tap does nothing. idIndex must fall within the list.
        if (idList == null)
            return;
        // The presenter receives the id string, not its position.
        presenter.submitVirtualLogin(idList.get(idIndex));
    }

    @Override
    public boolean onUpPressed() {
        // Closes the screen before the base class handles Up.
        finish();
        return super.onUpPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_config_setting, menu);
        // Adds the config item and returns the base class's answer on whether to show the menu.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean selected;
        if (item.getItemId() == R.id.menu_config_setting) {
            // The config item opens ConfigActivity without leaving this screen; other items go to
            // the base class.
            startActivity(new Intent(this, ConfigActivity.class));
            selected = true;
        } else {
            selected = super.onOptionsItemSelected(item);
        }
        return selected;
    }
}
