/*
 * RecyclerView adapter for a photo strip. Each position inflates item_horizontal_gallery into a
 * HorizontalGalleryHolder and loads the GalleryEntity url into it, while position 0 reports its
 * own view type. getGalleryItemsSkipFirst turns the entries after that first slot into pairs of
 * url and upload time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import xiao.com.hetang.R;
import xiao.com.hetang.adapter.viewholder.impl.HorizontalGalleryHolder;

public class HorizontalGalleryAdapter extends BaseRecyclerAdapter {

    public MyPresenter callback;

    @Override
    protected BaseRecyclerHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return createGalleryHolder(context, parent, viewType);
    }

    @Override
    protected void bindViewHolder(int position, BaseRecyclerHolder holder, Object item, int viewType) {
        bindGallery(position, (HorizontalGalleryHolder) holder, (GalleryEntity) item, viewType);
    }

    /**
     * The picker button at position 0 is type 0 (a drawable id); photos are type 1.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public HorizontalGalleryAdapter(Context context, MyPresenter callback) {
        super(context);
        this.callback=callback;
    }

    protected HorizontalGalleryHolder createGalleryHolder(Context context, ViewGroup parent,
            int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_horizontal_gallery, parent, false);
        // viewType goes through to the holder, which is the only place the position 0 case can
        // differ, since the layout inflated here is the same for both types.
        return new HorizontalGalleryHolder(context, this, parent, v, viewType);
    }

    protected void bindGallery(int position, HorizontalGalleryHolder holder, GalleryEntity item,
            int viewType) {

        holder.loadPhoto(item.url);
    }

    /**
     * 跳过第一张照片,将列表中的数据转换为总的Url列表
     */
    public List<TimestampedString> getGalleryItemsSkipFirst(){
        List<TimestampedString> result=new ArrayList<>();
        // Starting at 1 skips the first entry: with three items the result holds items 1 and 2,
        // and with zero or one item it is empty.
        for(int i=1;i<items.size();i++){
            result.add(new TimestampedString(((GalleryEntity) items.get(i)).url,((GalleryEntity) items.get(i)).imageUploadTime));
        }
        return result;

    }
}
