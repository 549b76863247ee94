package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class MyAccountRefreshCallback implements PermissionRequest.OnRefreshListener {
  final MyAccountActivity activity;

  public MyAccountRefreshCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the photo picker on every grant; requestCode and perms are ignored, whichever
   * permissions were involved.
   */
  @Override public void onPermissionsGranted(int requestCode, String... perms) {
    MyAccountActivity.getImagePicker(activity).showDialog();
  }
}
