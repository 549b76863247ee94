/*
 * Click handler for the rationale dialog. It asks again for the stored permissions, using the
 * stored activity and request code, which starts the permission flow over.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

class PermissionRetryListener implements View.OnClickListener {
    final PermissionResultHandler owner;
    final Activity activity;
    final int requestCode;
    final String[] permissions;

    PermissionRetryListener(PermissionResultHandler owner, Activity activity, int requestCode, String[] permissions) {
        this.owner = owner;
        this.activity = activity;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }
    @Override
    public void onClick(View v) {
        // Reuses the original request code and permission array unchanged.
        PermissionRequest.requestPermissions(activity, requestCode, permissions);
    }
}
