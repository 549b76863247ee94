/*
 * Thin wrappers over Toast.makeText; each call creates and shows a new toast at once, so it needs
 * a thread with a Looper, normally the UI thread.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts: short for hints, long for results the user should read.
 */
public class ToastUtil {

	public static void showShortToast(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showShortHint(Context context, CharSequence text) {
		showShortToast(context, text);
	}

	public static void showLongText(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
