/*
 * Handles a tap in the folder list: it marks the folder selected, shows its name, hides the list
 * and points the photo loader at the chosen position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import xiao.com.hetang.component.photopick.PhotoPickActivity;

/**
 * 图片目录的点击监听
 *
 */
public class FolderItemClickListener implements AdapterView.OnItemClickListener {

    PhotoPickActivity activity;

    public FolderItemClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item id equals the row position, so (int) id selects the same row as
        // position.
        PhotoPickActivity.getFolderAdapter(activity).selectPosition((int) id);
        String folderName = PhotoPickActivity.getFolderAdapter(activity).getSelectedName();
        PhotoPickActivity.getFolderNameView(activity).setText(folderName);
        PhotoPickActivity.hideFolders(activity);
        if (activity.loaderId != position) { // 选中的目录发生了变化
            // The old loader is destroyed before loaderId is overwritten, since afterwards its id
            // would be lost.
            activity.getLoaderManager().destroyLoader(activity.loaderId);
            activity.loaderId = position;
        }
        // Runs in both cases: for a new id it creates a loader, and for an unchanged id
        // LoaderManager reuses the existing one.
        activity.getLoaderManager().initLoader(activity.loaderId, null, activity);
    }
}
