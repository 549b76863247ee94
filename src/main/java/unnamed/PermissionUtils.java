/*
 * Static checks around runtime permissions: whether every grant result is a grant, whether the
 * context already holds every permission, and whether any permission needs a rationale.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Utils for permission
 */
public class PermissionUtils {
    /**
     * The constructor is private because the class has only static methods.
     */
    private PermissionUtils(){}

    /**
     * 判断一个数组内的元素是否全部同意授权
     *
     * @param grantResults 权限数组
     * @return true：全部同意授权，反之false
     */
    public static boolean allGranted(int... grantResults){
        // Null or empty results count as not granted, so an empty array returns false.
        if (grantResults == null || grantResults.length < 1)
            return false;

        for (int gr : grantResults){
            if (gr != PackageManager.PERMISSION_GRANTED)
                return false;
        }

        return true;
    }

    /**
     * 判断权限是否已经被授权
     *
     * @param permissions 权限
     * @return true 已经授权，false 没有授权
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Unlike allGranted, missing input counts as granted here: a null context or an empty
        // permission list returns true.
        if (context == null || permissions == null || permissions.length < 1)
            return true;

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * 是否应该显示请求权限的原因
     *
     * @param activity 请求权限的Activity
     * @param permissions 权限数组
     * @return true 应该显示原因说明弹窗，false 不需要显示
     */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        // Returns true as soon as one permission needs a rationale. Null or empty input returns
        // false.
        if (activity == null || permissions == null || permissions.length < 1)
            return false;

        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return true;
        }
        return false;
    }
}
