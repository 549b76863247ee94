/*
 * Toggles the folder list, hiding it if its container is visible and showing it otherwise.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.component.photopick.PhotoPickActivity;

/**
 * 打开或关闭图片目录
 *
 */
public class ToggleFolderClickListener implements View.OnClickListener {


    PhotoPickActivity activity;

    public ToggleFolderClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any state other than VISIBLE, such as the INVISIBLE set after the hide animation, counts
        // as hidden.
        if (PhotoPickActivity.getFolderContainer(activity).getVisibility() == View.VISIBLE) {
            // 关闭文件夹选择
            PhotoPickActivity.hideFolders(activity);
        } else {
            // 显示文件夹选择
            PhotoPickActivity.showFolders(activity);
        }
    }
}
