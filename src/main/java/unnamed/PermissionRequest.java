/*
 * Asks for the photo-pick permissions and routes every outcome through one
 * PermissionResultHandler. request stores the activity, the context and a RetryHandler that wraps
 * the caller's listener. It then reports a grant at once, shows a rationale, or asks the system.
 * The host must hand the system's answer to onRequestPermissionsResult, which sorts it into error,
 * granted, denied or permanently denied for the same handler. Only the last request's activity and
 * listener are kept, so a newer request replaces an older one.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

/**
 * Asks for the camera and photo-storage permissions that picking a photo needs. The host passes its
 * onRequestPermissionsResult on to onRequestPermissionsResult (or handleResult); once everything is
 * granted, the listener of the request runs.
 */
public class PermissionRequest {
    /**
     * Package-private texts for the denied, permanently denied and rationale cases.
     */
    static final String DENIED_MESSAGE = "没有相机和存储权限，无法选择照片";
    static final String PERMANENTLY_DENIED_MESSAGE = "请在系统设置中打开相机和存储权限";
    static final String RATIONALE_MESSAGE = "选择照片需要使用相机和存储权限";

    /** The host of the last request; toasts and the rationale dialog show on it. */
    Context context;
    /** Runs the last request's listener once its permissions are granted. */
    RetryHandler retryHandler;

    private Activity activity;
    /**
     * Gets this request at construction and is never replaced, so every outcome of every request
     * goes through the same handler object.
     */
    private final PermissionCallback callback = new PermissionResultHandler(this);

    /**
     * The permissions a photo pick needs on this system.
     */
    static String[] photoPermissions() {
        // API 33 and up ask for the media-image read permission. Older systems ask for write
        // access to external storage instead. The camera is asked for in both cases.
        if (Build.VERSION.SDK_INT >= 33)
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Runs listener at once when the permissions are held; otherwise asks for them (after a
     * rationale when the system advises one).
     */
    public void request(Activity activity, int requestCode, final OnRefreshListener listener) {
        // All three fields are overwritten on each call, so an answer that arrives for an earlier
        // request is handled with the latest activity and listener.
        this.activity = activity;
        this.context = activity;
        this.retryHandler = new RetryHandler() {
            @Override
            public void onRetry(int requestCode, String... permissions) {
                listener.onPermissionsGranted(requestCode, permissions);
            }
        };
        String[] permissions = photoPermissions();
        // When everything is already held, the grant path runs with an empty grantResults array,
        // since there is no system answer.
        if (PermissionUtils.hasPermissions(activity, permissions)) {
            callback.onPermissionGranted(activity, requestCode, new int[0], permissions);
        } else if (PermissionUtils.shouldShowRationale(activity, permissions)) {
            // Reached only when something is missing and the system advises explaining it first.
            // Otherwise the else branch asks straight away with no dialog.
            callback.showRationale(activity, requestCode, permissions);
        } else {
            requestPermissions(activity, requestCode, permissions);
        }
    }

    public void requestPermission(Activity activity, int requestCode, OnRefreshListener listener) {
        request(activity, requestCode, listener);
    }

    public void requestPermissions(Activity activity, int requestCode, OnRefreshListener listener) {
        request(activity, requestCode, listener);
    }

    /**
     * Asks the system for permissions; the answer reaches the activity's
     * onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Sorts the system's answer into granted, denied (may ask again) and permanently denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without a prior request there is no activity to report to, so the answer is dropped.
        if (activity == null)
            return;
        // A missing array or arrays of different lengths can't be matched up one to one, so they
        // go to the error path rather than granted or denied.
        if (permissions == null || grantResults == null || permissions.length != grantResults.length) {
            callback.onPermissionError(activity, requestCode, grantResults, null, permissions);
        } else if (PermissionUtils.allGranted(grantResults)) {
            callback.onPermissionGranted(activity, requestCode, grantResults, permissions);
        } else if (PermissionUtils.shouldShowRationale(activity, permissions)) {
            // Not everything was granted, but the system still advises a rationale, so the user
            // can be asked again: this counts as a plain denial.
            callback.onPermissionDenied(activity, requestCode, grantResults, permissions);
        } else {
            // After a refusal the system advises no rationale, so further prompts won't appear and
            // the refusal is treated as permanent.
            callback.onPermissionPermanentlyDenied(activity, requestCode, grantResults, permissions);
        }
    }

    public void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Explains why the permissions are needed; OK asks again.
     */
    void showRationaleDialog(String message, View.OnClickListener retryListener) {
        // Shows on the context of the last request, with an empty title.
        DialogManager.getInstance().showConfirm(context, "", message, retryListener, true);
    }

    /**
     * Gets the request code and permissions once they are all granted.
     */
    public interface OnRefreshListener {
        void onPermissionsGranted(int requestCode, String... permissions);
    }

    /**
     * Lets the handler run the caller's listener without knowing OnRefreshListener; request wraps
     * each listener in one.
     */
    interface RetryHandler {
        void onRetry(int requestCode, String... permissions);
    }
}
