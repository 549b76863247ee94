/*
 * RecyclerView adapter for a photo strip. Each item inflates item_horizontal_gallery into an
 * OtherGalleryHolder and loads the GalleryEntity url into it. getGalleryItems copies the entries
 * into pairs of url and upload time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import xiao.com.hetang.R;
import xiao.com.hetang.adapter.viewholder.impl.OtherGalleryHolder;

public class OtherGalleryAdapter extends BaseRecyclerAdapter {

    public OtherPresenter callback;

    @Override
    protected BaseRecyclerHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return createOtherGalleryHolder(context, parent, viewType);
    }

    @Override
    protected void bindViewHolder(int position, BaseRecyclerHolder holder, Object item, int viewType) {
        bindOtherGallery(position, (OtherGalleryHolder) holder, (GalleryEntity) item, viewType);
    }

    public OtherGalleryAdapter(Context context, OtherPresenter callback) {
        super(context);
        this.callback = callback;
    }

    protected OtherGalleryHolder createOtherGalleryHolder(Context context, ViewGroup parent,
            int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_horizontal_gallery, parent, false);
        return new OtherGalleryHolder(context, this, parent, v, viewType);
    }

    protected void bindOtherGallery(int position, OtherGalleryHolder holder, GalleryEntity item,
            int viewType) {
        holder.loadPhoto(item.url);
    }

    /**
     * 获得照片列表
     */
    public List<TimestampedString> getGalleryItems() {
        List<TimestampedString> result = new ArrayList<>();
        // Nothing is skipped: every entry from index 0 is copied, so an empty list gives an empty
        // result, and each entry must be a GalleryEntity or the cast throws.
        for (int i = 0; i < items.size(); i++) {
            result.add(new TimestampedString(((GalleryEntity) items.get(i)).url, ((GalleryEntity) items.get(i)).imageUploadTime));
        }
        return result;

    }

}
