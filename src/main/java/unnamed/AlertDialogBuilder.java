/*
 * Passes each setting to a MaterialDialog as soon as its setter is called, except the title. The
 * title is held until show and applied only if hideTitle was never called. Every setter returns
 * the builder, so calls chain before show.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * A chainable message dialog over MaterialDialog, with a title that can be left out and a
 * cancelable switch.
 */
public class AlertDialogBuilder {

	private final MaterialDialog dialog;
	private CharSequence title;
	private boolean titleHidden;

	public AlertDialogBuilder(Context context) {
		dialog = new MaterialDialog(context);
	}

	public AlertDialogBuilder hideTitle() {
		titleHidden = true;
		return this;
	}

	public AlertDialogBuilder setTitle(CharSequence title) {
		this.title = title;
		return this;
	}

	public AlertDialogBuilder setMessage(CharSequence message) {
		dialog.setMessage(message);
		return this;
	}

	/**
	 * A cancelable dialog also closes on a tap outside it.
	 */
	public AlertDialogBuilder setCancelable(boolean cancelable) {
		dialog.setCanceledOnTouchOutside(cancelable);
		return this;
	}

	public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
		dialog.setPositiveButton(text, listener);
		return this;
	}

	public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
		dialog.setNegativeButton(text, listener);
		return this;
	}

	public void show() {
		// hideTitle wins over setTitle in either call order, because the title is applied only
		// here.
		if (!titleHidden && title != null) {
			dialog.setTitle(title);
		}
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
