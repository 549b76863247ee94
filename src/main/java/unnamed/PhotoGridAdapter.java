/*
 * Binds the photo cursor to grid cells. newView builds each cell once, with a holder as its tag
 * and an ItemTag on the check box, and bindView refills it for each cursor row. The ItemTag path
 * is rewritten on every bind, so a click handled by GridCheckClickListener reaches the activity
 * with the path of the photo the cell currently shows. Picked state is read from the activity, not
 * stored here.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.ImageView;

import xiao.com.hetang.R;
import xiao.com.hetang.component.photopick.PhotoPickActivity;

/**
 * 图片列表适配器
 *
 */
public class PhotoGridAdapter extends CursorAdapter {

    LayoutInflater inflater;
    /**
     * One listener is shared by every cell's check box and is created at field initialisation with
     * this adapter.
     */
    View.OnClickListener clickListener = new GridCheckClickListener(this);
    PhotoPickActivity activity;

    public PhotoGridAdapter(Context context, Cursor cursor, boolean autoRequery, PhotoPickActivity activity) {
        super(context, cursor, autoRequery);
        inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.photopick_gridlist_item, viewGroup, false);
        // Cell height is a third of the screen width; a 1080 px wide screen gives 360 px tall
        // cells.
        view.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels / 3;
        GridViewHolder holder = new GridViewHolder();
        holder.icon = (ImageView) view.findViewById(R.id.icon);
        holder.iconFore = (ImageView) view.findViewById(R.id.iconFore);
        holder.check = (CheckBox) view.findViewById(R.id.check);


        PhotoPickActivity.ItemTag tag = new PhotoPickActivity.ItemTag(holder.iconFore);
        holder.check.setTag(tag);
        holder.check.setOnClickListener(clickListener);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        GridViewHolder holder = (GridViewHolder) view.getTag();
        // Column 1 of the cursor holds the file path, and its file URI form is used both to
        // display the image and to check isPicked.
        String path = PhotoItem.toFileUri(cursor.getString(1));
        ImageLoaderHelper.getInstance().displayImage(holder.icon, path, ImageLoaderHelper.getInstance().exactSizeOptions, null);

        // ItemTag
        PhotoPickActivity.ItemTag holderTag = (PhotoPickActivity.ItemTag) holder.check.getTag();
        holderTag.path = path;

        // 设置选择状态
        boolean isPicked = activity.isPicked(path);
        // Both the check box and the overlay are set on every bind, since a recycled cell keeps
        // the previous photo's state.
        holder.check.setChecked(isPicked);
        holder.iconFore.setVisibility(isPicked ? View.VISIBLE : View.INVISIBLE);
    }

    static class GridViewHolder {
        ImageView icon;
        ImageView iconFore;
        CheckBox check;
    }
}
