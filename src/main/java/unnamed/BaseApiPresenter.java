/*
 * Base for presenters that call the server: the constructor takes the shared ApiService and the
 * RegionDictionary singleton, and subclasses reach the signed-in user through getBId and
 * getAccount.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * A presenter that talks to the app's server for the signed-in user.
 */
public abstract class BaseApiPresenter extends BasePresenter {

	protected ApiService apiService;
	/** The signed-in user's account: RegionDictionary keeps it beside the names it formats. */
	protected RegionDictionary appState;
	protected RegionDictionary accountStore;

	public BaseApiPresenter(Context context) {
		super(context);
		apiService = ApiServiceHolder.getInstance().getService();
		// appState and accountStore hold the same instance, so either name reads and changes the
		// same account.
		appState = RegionDictionary.getInstance();
		accountStore = appState;
	}

	/**
	 * The signed-in user's bId, "" when nobody is signed in.
	 */
	public String getBId() {
		return CachedSettings.getBId();
	}

	public AccountEntity getAccount() {
		return appState.getAccount();
	}

	/**
	 * Every request tells the server which app version sends it.
	 */
	public void addCommonParams(Map<String, String> params) {
		// put replaces any version key the caller already placed in params.
		params.put("version", ProcessUtil.getVersionName(context));
	}
}
