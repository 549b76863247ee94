/*
 * Handles a tap on the detail screen's check box for the photo the pager currently shows, adding
 * or removing its path in the activity's picked list and refreshing the counter. A check that
 * would exceed the limit is undone with a toast.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import xiao.com.hetang.component.photopick.PhotoPickDetailActivity;

/**
 * 当前图片选择框的点击处理
 *
 */
public class DetailCheckClickListener implements View.OnClickListener {

    PhotoPickDetailActivity activity;

    public DetailCheckClickListener(PhotoPickDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = PhotoPickDetailActivity.getPager(activity).getCurrentItem();
        String path = activity.getPathAt(position);
        // By the time onClick runs the box has already toggled, so isChecked is the new state the
        // user asked for.
        if (((CheckBox) view).isChecked()) {
            // 选中图标
            // 选中数量是否允许添加
            if (PhotoPickDetailActivity.getPickedList(activity).size() >= PhotoPickDetailActivity.getMaxCount(activity)) {
                //超出数量，取消当前的勾选，并toast提示
                ((CheckBox) view).setChecked(false);
                // The limit test uses >=, so with a maximum of 5 and 5 already picked, a sixth
                // check is reverted and nothing is added or counted.
                String message = String.format("最多只能选择%d张", PhotoPickDetailActivity.getMaxCount(activity));
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            PhotoPickDetailActivity.addPick(activity, path);
        } else {
            // 取消选中
            PhotoPickDetailActivity.removePick(activity, path);
        }
        // 更新选中的数量
        PhotoPickDetailActivity.updateCounter(activity);
    }
}
