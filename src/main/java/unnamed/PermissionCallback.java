package unnamed;

import android.app.Activity;

/**
 * Callback for permission request result
 */
public interface PermissionCallback {
    /**
     * @param activity 需要请求权限的Activity
     * @param requestCode 请求码
     * @param grantResults 权限申请结果数组
     * @param permissions 权限数组
     */
    void onPermissionGranted(Activity activity, int requestCode, int[] grantResults, String... permissions);

    /**
     * 用户拒绝时候，可以展示原因给用户。
     *
     * @param activity 需要请求权限的Activity
     * @param requestCode 请求码
     * @param grantResults 权限申请结果数组
     * @param permissions 权限数组
     */
    void onPermissionDenied(Activity activity, int requestCode, int[] grantResults, String... permissions);

    /**
     * 用户勾选永不请求之后的拒绝的回调，也就是不能继续询问的时候，可以展示原因给用户
     *
     * @param activity 需要请求权限的Activity
     * @param requestCode 请求码
     * @param grantResults 权限申请结果数组
     * @param permissions 权限数组
     */
    void onPermissionPermanentlyDenied(Activity activity, int requestCode, int[] grantResults, String... permissions);

    /**
     * 展示请求权限原因的回调
     *
     * @param activity 需要请求权限的Activity
     * @param requestCode 请求码
     * @param permissions 权限
     */
    void showRationale(Activity activity, int requestCode, String... permissions);

    /**
     * 权限请求参数错误的时候出现的回调
     *
     * @param activity  请求权限的Activity
     * @param requestCode 请求码
     * @param grantResults 权限申请结果数组
     * @param permission
     * @param permissions
     */
    void onPermissionError(Activity activity, int requestCode, int[] grantResults, String permission, String... permissions);

}
