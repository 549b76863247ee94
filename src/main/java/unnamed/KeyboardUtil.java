/*
 * Wraps the platform InputMethodManager for an Activity. Hiding uses the focused view's window
 * token; toggling forces the keyboard to flip state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtil {

	public static void hideKeyboardForActivity(Activity activity) {
		// With no focused view there is no window token to hide from, so nothing is done.
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			inputMethodManager(activity).hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void toggleKeyboard(Activity activity) {
		inputMethodManager(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	private static InputMethodManager inputMethodManager(Activity activity) {
		return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
