/*
 * Handles permission results for a PermissionRequest. A grant triggers the owner's retry handler,
 * and denials and errors show short toasts. A rationale request opens the owner's dialog, whose
 * button asks for the same permissions again.
 */
package unnamed;

import android.app.Activity;

class PermissionResultHandler implements PermissionCallback {

    final PermissionRequest owner;

    PermissionResultHandler(PermissionRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionGranted(Activity activity, int requestCode, int[] grantResults, String... permissions) {
        // retryHandler is optional; if it is not set, a grant does nothing here.
        if (owner.retryHandler != null)
            owner.retryHandler.onRetry(requestCode, permissions);
    }

    @Override
    public void onPermissionDenied(Activity activity, int requestCode, int[] grantResults, String... permissions) {
        String message = "";
        // Only request code 1 has a message. Any other code shows a toast with an empty string.
        switch (requestCode) {
            case 1:
                message = PermissionRequest.DENIED_MESSAGE;
                break;
        }

        ToastUtil.showShortToast(owner.context, message);
    }

    @Override
    public void onPermissionPermanentlyDenied(Activity activity, int requestCode, int[] grantResults, String... permissions) {
        ToastUtil.showShortToast(owner.context, PermissionRequest.PERMANENTLY_DENIED_MESSAGE);
    }

    @Override
    public void showRationale(final Activity activity, final int requestCode, final String... permissions) {
        String message = "";
        switch (requestCode) {
            case 1:
                message = PermissionRequest.RATIONALE_MESSAGE;
                break;
        }

        // The listener holds the activity, the request code and the permissions, so tapping the
        // dialog button repeats exactly the same request.
        owner.showRationaleDialog(message, new PermissionRetryListener(this, activity, requestCode, permissions));
    }

    @Override
    public void onPermissionError(Activity activity, int requestCode, int[] grantResults, String permission, String... permissions) {
        ToastUtil.showShortToast(owner.context, "权限错误");
    }
}
