/*
 * Upload listener: onSuccess and onFailure must be implemented, while onStart and onCancel do
 * nothing by default.
 */
package unnamed;

import java.util.List;

public abstract class UploadCallback {
    public abstract void onSuccess(List<UploadItem> result);
    public abstract void onFailure(int code, String error);
    public void onStart() { }
    public void onCancel(List<UploadItem> items) { }
}
