/*
 * Chooses the app's start from the stored bId and the stored account.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * A presenter that decides where the app starts.
 */
public abstract class BaseLoginPresenter extends BaseApiPresenter {

	public BaseLoginPresenter(Context context) {
		super(context);
	}

	/**
	 * Signed in: a bId and its account are stored.
	 */
	public boolean isLoggedIn() {
		// Both are needed: a stored bId with no stored account counts as signed out.
		return !TextUtils.isEmpty(getBId()) && getAccount() != null;
	}

	/**
	 * The first start, before anyone has signed in.
	 */
	public boolean shouldShowGuide() {
		// True whenever the user is signed out, so also after a sign-out, not only on the very
		// first start.
		return !isLoggedIn();
	}
}
