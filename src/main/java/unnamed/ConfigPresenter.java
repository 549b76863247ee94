/*
 * Lets ConfigActivity read the current bId and read or change the test-server setting; every call
 * is delegated to ConfigDataHelper.
 */
package unnamed;

import xiao.com.hetang.activity.setting.ConfigActivity;

public class ConfigPresenter extends BasePresenter {
    private ConfigDataHelper configHelper;

    public ConfigPresenter(ConfigActivity activity) {
        super(activity);
        configHelper = new ConfigDataHelper(activity);

    }

    public String getBId() {
        return configHelper.getBId();
    }

    /**
     * Stores the choice through ConfigDataHelper.
     */
    public void setUseTestServer(boolean useTestServer) {
        configHelper.setUseTestServer(useTestServer);
    }

    public boolean isUseTestServer() {
        return configHelper.isUseTestServer();
    }
}
