/*
 * Application subclass that runs the app's startup sequence in onCreate, after attachBaseContext
 * has installed multidex support.
 */
package xiao.com.hetang;

import android.app.Application;
import android.content.Context;

import unnamed.AppConfig;
import unnamed.AppInitializer;
import unnamed.ImController;
import unnamed.ImageLoaderHelper;
import unnamed.InitDatabaseTask;
import unnamed.LogUtil;
import unnamed.MultiDexInstaller;
import unnamed.PendingTestServerStore;
import unnamed.StartupManager;

public class HeTangApp extends Application {

	private StartupManager startupManager;
	public static HeTangApp instance;

	@Override
	public void onCreate() {
		super.onCreate();
		initComponents();
	}

	/**
	 * Initialize app components
	 */
	private void initComponents() {

		// instance is set first so code reached from the calls below can use the static reference;
		// AppConfig.init must come before applyPendingTestServer, which reads
		// AppConfig.debugEnabled.
		instance = this;
		AppConfig.init(this);
		applyPendingTestServer();
		LogUtil.initLogger();

		// Initialize imageLoader
		ImageLoaderHelper.getInstance().init(instance);
		ImController.getInstance().init(this);
		AppInitializer.initialize(this);
		// run initial tasks in background
		startBackgroundTask();

		// Init Startup Manager
		startupManager = new StartupManager(this);

		startupManager.prepare();
		startupManager.start();
	}

	/**
	 * Applies the pending test-server choice when debugging is enabled
	 */
	public void applyPendingTestServer() {
		// The stored test-server choice is applied only when debugging is on and a choice is
		// pending; otherwise AppConfig keeps its current setting.
		if (AppConfig.debugEnabled && PendingTestServerStore.getInstance().isPending()) {
			AppConfig.setUseTestServer(PendingTestServerStore.getInstance().getPendingValue());
		}
	}


	public void startBackgroundTask() {
		// Database initialization runs on its own thread, so onCreate goes on to the
		// StartupManager without waiting for it.
		new Thread(new InitDatabaseTask(this)).start();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDexInstaller.install(this);
	}

}
