/*
 * Lazily created singleton that builds and shows the app's dialogs. Only the loading dialog is
 * tracked: one field holds the dialog on screen, show refuses a second while it is showing, and
 * dismissLoading closes and forgets it. The other dialogs are created fresh on each call and not
 * kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import xiao.com.hetang.dialog.impl.HintDialog;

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

	/** The loading dialog on screen, null when none shows. */
	private LoadingDialog loadingDialog;

	/**
	 * A loading dialog over a dimmed screen; a second call while one shows does nothing.
	 */
	public void showLoading(Context context) {
		show(new LoadingDialog(context));
	}

	/**
	 * A loading dialog that leaves the screen undimmed.
	 */
	public void showLoadingTransparent(Context context) {
		show(new LoadingDialog(context).setDimAmount(0f));
	}

	private void show(LoadingDialog dialog) {
		// A loading dialog that was closed some other way no longer counts as showing, so a new
		// one replaces it.
		if (loadingDialog != null && loadingDialog.isShowing())
			return;
		loadingDialog = dialog;
		loadingDialog.show();
	}

	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			// Cleared so that the next showLoading is not blocked and the dismissed dialog is not
			// kept.
			loadingDialog = null;
		}
	}

	/**
	 * An OK / cancel question; listener runs on OK, then the dialog closes. With hideTitle the title
	 * is left out.
	 */
	public void showConfirm(Context context, String title, String message,
			final View.OnClickListener listener, boolean hideTitle) {
		// A blank title also selects the untitled dialog, which receives the listener directly.
		if (hideTitle || TextUtils.isEmpty(title)) {
			new CommonConfirmDialog(context, listener).setMessage(message).show();
			return;
		}
		final SimpleConfirmDialog dialog = new SimpleConfirmDialog(context);
		dialog.setTitle(title).setMessage(message).setPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes before the listener runs; a null listener just closes the dialog.
				dialog.dismiss();
				if (listener != null)
					listener.onClick(v);
			}
		});
		dialog.show();
	}

	/**
	 * Asks whether to quit the activity (the default question when message is empty); OK finishes
	 * it.
	 */
	public void showAlert(final Activity activity, String message, String title) {
		final ConfirmExitDialog dialog = new ConfirmExitDialog(activity);
		// A blank title or message keeps the dialog's own default text.
		if (!TextUtils.isEmpty(title))
			dialog.setTitle(title);
		if (!TextUtils.isEmpty(message))
			dialog.setMessage(message);
		dialog.setPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Finishes the activity that was passed in, after its dialog is gone.
				activity.finish();
			}
		});
		dialog.show();
	}

	/**
	 * A hint that enters with style; listener runs after its button closes it.
	 */
	public void showHint(Activity activity, String message, AnimationStyle style,
			View.OnClickListener listener) {
		HintDialog dialog = new HintDialog(activity)
				.setMessage(message)
				.setAnimationStyle(style)
				.setOnConfirmListener(listener);
		dialog.show();
	}
}
