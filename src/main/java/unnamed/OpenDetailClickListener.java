/*
 * Opens the detail preview for the photos already picked and does nothing when none are; the
 * result returns to the pick activity under REQUEST_DETAIL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import xiao.com.hetang.component.photopick.PhotoPickActivity;
import xiao.com.hetang.component.photopick.PhotoPickDetailActivity;

/**
 * 打开大图预览界面
 *
 */
public class OpenDetailClickListener implements View.OnClickListener {

    PhotoPickActivity activity;

    public OpenDetailClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //没有已选择的图片，直接无视
        if (PhotoPickActivity.getPickedList(activity).size() == 0) {
            return;
        }
        // 打开图片详请界面
        Intent intent = new Intent(activity, PhotoPickDetailActivity.class);
        // The folder name sent is the one currently selected in the folder list.
        intent.putExtra("FOLDER_NAME", PhotoPickActivity.getFolderAdapter(activity).getSelectedName());
        intent.putExtra("PICK_DATA", PhotoPickActivity.getPickedList(activity));
        intent.putExtra("ALL_DATA", PhotoPickActivity.getPickedList(activity));      //预览只预览已选择的
        // The same pick limit goes to the detail screen.
        intent.putExtra("EXTRA_MAX", PhotoPickActivity.getMaxCount(activity));
        activity.startActivityForResult(intent, PhotoPickActivity.REQUEST_DETAIL);
    }
}
