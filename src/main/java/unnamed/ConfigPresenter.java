package unnamed;

import xiao.com.hetang.activity.setting.ConfigActivity;

/**
 * Presenter for the config screen backed by ConfigDataHelper.
 */
public class ConfigPresenter extends BasePresenter {
    private ConfigDataHelper configHelper;

    public ConfigPresenter(ConfigActivity activity) {
        super(activity);
        configHelper = new ConfigDataHelper(activity);

    }

    /**
     * Returns the helper's bId.
     */
    public String getConfigValue() {
        return configHelper.getBId();
    }

    /**
     * Stores the flag through ConfigDataHelper.
     */
    public void setConfigFlag(boolean flag) {
        configHelper.setEnabled(flag);
    }

    public boolean isConfigEnabled() {
        return configHelper.isEnabled();
    }
}
