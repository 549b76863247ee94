package unnamed;

import java.util.List;

import xiao.com.hetang.HeTangApp;

/**
 * Fills the province table and chat database when needed, then always sets up the account.
 */
public class InitDatabaseTask implements Runnable {

    // ~ Instance fields ======================================================

    final HeTangApp app;

    // ~ Constructors =========================================================

    public InitDatabaseTask(HeTangApp app) {
        this.app = app;
    }

    // ~ Methods ==============================================================

    @Override
    public void run() {
        // 初始化省市区
        List<Province> provinceCities = ProvinceStore.getInstance().loadAll();
        // A null list or any count other than 34 triggers a reimport of the provinces and a chat
        // database init.
        if (provinceCities == null || provinceCities.size() != 34) {
            LogUtil.logMessage("init db=" + TimeUtils.formatTime(System.currentTimeMillis()));
            ProvinceStore.getInstance().importProvinces(HeTangApp.instance);
            ChatDbManager.getInstance().init(HeTangApp.instance);
        }

        // Account setup runs only after any import has finished.
        LogUtil.logMessage("init AccountHelper=" + TimeUtils.formatTime(System.currentTimeMillis()));

        // 初始化个人账号相关
        RegionDictionary.getInstance().initAccount();
        LogUtil.logMessage("end db=" + TimeUtils.formatTime(System.currentTimeMillis()));
    }

}
