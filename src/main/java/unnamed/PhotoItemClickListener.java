/*
 * Opens the detail viewer from a tap on a grid photo. It passes the picked list, the limit, the
 * folder name and the start index, with REQUEST_DETAIL so the result returns to the pick activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import xiao.com.hetang.component.photopick.PhotoPickActivity;
import xiao.com.hetang.component.photopick.PhotoPickDetailActivity;

/**
 * 图片列表的点击监听
 *
 */
public class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    PhotoPickActivity activity;

    public PhotoItemClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 打开大图预览界面
        Intent intent = new Intent(activity, PhotoPickDetailActivity.class);
        intent.putExtra("PICK_DATA", PhotoPickActivity.getPickedList(activity));
        intent.putExtra("EXTRA_MAX", PhotoPickActivity.getMaxCount(activity));
        // In the all-photos view the folder name is sent empty and the start index is one less
        // than the grid position, so position 3 starts at 2. In a single folder the position is
        // sent as is.
        if (PhotoPickActivity.isAllFolder(activity)) {
            intent.putExtra("FOLDER_NAME", "");
            intent.putExtra("PHOTO_BEGIN", position - 1);
        } else {
            intent.putExtra("FOLDER_NAME", PhotoPickActivity.getFolderAdapter(activity).getSelectedName());
            intent.putExtra("PHOTO_BEGIN", position);
        }
        activity.startActivityForResult(intent, PhotoPickActivity.REQUEST_DETAIL);
    }
}
