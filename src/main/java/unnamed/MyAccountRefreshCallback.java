package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class MyAccountRefreshCallback implements PermissionHelper.OnRefreshListener {
  final MyAccountActivity activity;

  public MyAccountRefreshCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  /**
   * Refreshes on every call; requestCode and perms are ignored, whichever permissions were
   * involved.
   */
  @Override public void onRefresh(int requestCode, String... perms) {
    MyAccountActivity.getPresenter(activity).refresh();
  }
}
