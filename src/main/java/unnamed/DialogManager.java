package unnamed;

import android.content.Context;

/**
 * Shows the app's dialogs.
 */
public class DialogManager {

	private static DialogManager instance;

	public static synchronized DialogManager getInstance() {
		if (instance == null) {
			instance = new DialogManager();
		}
		return instance;
	}

	/**
	 * An error dialog with the server's or the network's message; code is not shown.
	 */
	public void showError(Context context, int code, String message) {
		new ErrorDialog(context).setMessage(message).show();
	}
}
