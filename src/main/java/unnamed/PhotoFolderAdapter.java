/*
 * Backs the folder list, where each row shows a folder's cover, name and photo count. A check mark
 * appears on the row whose name matches the selected name. Selection is kept as a name rather than
 * a position and is set through selectPosition, which redraws the list. getItemId returns the
 * position, which the folder click listener passes back in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import xiao.com.hetang.R;

/**
 * 图片目录列表adapter
 *
 */
public class PhotoFolderAdapter extends BaseAdapter {

    /**
     * Replaced in the constructor by the caller's list, and that same list object is what the
     * adapter reads from.
     */
    ArrayList<PhotoFolder> folders = new ArrayList<PhotoFolder>();
    private String selectedName = "";

    public PhotoFolderAdapter(ArrayList<PhotoFolder> folders) {
        this.folders = folders;
    }

    /**
     * 获取选中的目录
     */
    public String getSelectedName() {
        return selectedName;
    }

    /**
     * 设置选中目录
     */
    public void selectPosition(int position) {
        // Positions at or past the end are ignored and leave the selection unchanged; with 4
        // folders, selectPosition(4) does nothing.
        if (position < getCount()) {
            PhotoFolder folder = folders.get(position);
            selectedName = folder.getName();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int i) {
        return folders.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, which FolderItemClickListener relies on when it casts id
        // back to a row.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        FolderViewHolder holder = null;
        // A new row looks up its child views once and stores them as its tag; a recycled row takes
        // them back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.photopick_list_item, viewGroup, false);
            holder = new FolderViewHolder();
            holder.cover = (ImageView) view.findViewById(R.id.foldIcon);
            holder.name = (TextView) view.findViewById(R.id.foldName);
            holder.count = (TextView) view.findViewById(R.id.photoCount);
            holder.checkMark = view.findViewById(R.id.check);
            view.setTag(holder);
        } else {
            holder = (FolderViewHolder) view.getTag();
        }

        // 设置内容
        PhotoFolder folder = folders.get(i);
        String cover = folder.getCoverPath();
        int count = folder.getCount();
        holder.name.setText(folder.getName());
        // A count of 12 shows as "12张".
        holder.count.setText(String.format("%d张", count));
        ImageLoaderHelper.getInstance().displayImage(holder.cover, PhotoItem.toFileUri(cover), ImageLoaderHelper.getInstance().exactSizeOptions, null);

        // 选中标记
        if (folder.getName().equals(selectedName)) {
            // Both branches set visibility, because a recycled row would otherwise keep the
            // previous row's check mark.
            holder.checkMark.setVisibility(View.VISIBLE);
        } else {
            holder.checkMark.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    static class FolderViewHolder {

        ImageView cover;
        TextView name;
        TextView count;
        View checkMark;

    }
}
