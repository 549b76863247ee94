/*
 * Developer settings screen: initData creates a ConfigPresenter, shows its test-server flag on the
 * toggle and its id string in the label, and each later flip of the toggle reaches onToggle, which
 * writes the new value back through the presenter.
 */
package xiao.com.hetang.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zcw.togglebutton.ToggleButton;

import unnamed.ConfigPresenter;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;

public class ConfigActivity extends BaseFragmentActivity implements ToggleButton.OnToggleChanged {

    @Bind(R.id.toggle_env) ToggleButton mEnvToggle;
    @Bind(R.id.text_id) TextView mIdText;

    /**
     * Assigned in initData; onToggle depends on it, which holds because the toggle listener is
     * registered only after this field is set.
     */
    private ConfigPresenter configPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config;
    }

    @Override
    protected void initData() {
        setCustomTitle("开发设置");

        configPresenter = new ConfigPresenter(this);
        // The stored flag is applied to the toggle before setOnToggleChanged, so this setup cannot
        // reach setUseTestServer through the callback.
        if (configPresenter.isUseTestServer())
            mEnvToggle.setToggleOn();
        else
            mEnvToggle.setToggleOff();

        mEnvToggle.setOnToggleChanged(this);
        // The id text is read once at setup and is not refreshed while the screen stays open.
        mIdText.setText(configPresenter.getBId());
    }

    @Override
    public boolean handleBackPressed() {
        finish();
        return super.handleBackPressed();
    }

    @Override
    public void onToggle(View v, boolean enabled) {
        // The callback branches on view id, so it could serve several toggles; only toggle_env has
        // an action, and any other id is ignored.
        switch (v.getId()) {
            case R.id.toggle_env:
                configPresenter.setUseTestServer(enabled);
                break;
            default:
                break;
        }
    }
}
