/*
 * Once the requested permissions are granted, opens the home fragment's gallery picker. The
 * request code and permission names are ignored.
 */
package unnamed;

import xiao.com.hetang.fragment.main.HomeFragment;

public class HomePermissionCallback implements PermissionRequest.OnRefreshListener {
    final HomeFragment fragment;

    public HomePermissionCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsGranted(int requestCode, String... permission) {
        HomeFragment.getPhotoPicker(fragment).openGallery();
    }
}
