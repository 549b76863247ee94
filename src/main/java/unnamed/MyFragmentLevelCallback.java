/*
 * After permissions are granted, opens MyFragment's photo picker dialog with an image limit taken
 * from level.
 */
package unnamed;

import xiao.com.hetang.fragment.main.MyFragment;

public class MyFragmentLevelCallback implements PermissionRequest.OnRefreshListener {
    final MyFragment fragment;
    final int level;

    public MyFragmentLevelCallback(MyFragment fragment, int level) {
        this.fragment = fragment;
        this.level = level;
    }

    @Override
    public void onPermissionsGranted(int requestCode, String... permission) {
        // 获取图片
        int maxCount = 12 - level <= 6 ? 12 - level : 6;
        // The limit is 12 minus level, capped at 6. Level 8 gives 4, level 3 gives 6, and level 12
        // or more gives 0 or less.
        MyFragment.getPhotoPicker(fragment).setMaxCount(maxCount);
        MyFragment.getPhotoPicker(fragment).showDialog();
    }
}
