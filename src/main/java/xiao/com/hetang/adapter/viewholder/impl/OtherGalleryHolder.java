/*
 * Shows one square photo cell in a four-across gallery. initViews sizes the cell from the parent's
 * width, and loadPhoto loads a URL through the loader taken from the adapter's callback.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import unnamed.BaseRecyclerHolder;
import unnamed.DensityUtils;
import unnamed.OtherGalleryAdapter;
import unnamed.OtherPresenter;

import xiao.com.hetang.R;

public class OtherGalleryHolder extends BaseRecyclerHolder {

    @Bind(R.id.img_photo) public ImageView mPhotoImg;

    public OtherPresenter imageLoader ;

    public OtherGalleryHolder (Context cxt, OtherGalleryAdapter adapter, ViewGroup parent, View itemView, int viewType) {
        super(cxt, parent, itemView, viewType);
        // Assigned only after super returns, so code run from the base constructor cannot use
        // imageLoader yet.
        this.imageLoader =   adapter.callback;
    }

    @Override
    protected void initViews() {
        // Three 8 dp gaps come off the parent's width before a four-way integer split. With a 1080
        // px parent and 24 px for 8 dp this gives (1080 - 72) / 4 = 252.
        int size = (parent.getWidth() - DensityUtils.dipToPx(context,8.0F)*(4-1))/4;
        mPhotoImg.setLayoutParams(new LinearLayout.LayoutParams(size, size));
    }

    public void loadPhoto(String photoUrl) {
        // Unlike the horizontal gallery, every view type loads through loadResizedImageNoDefault
        // with -1, -1.
        imageLoader.loadResizedImageNoDefault(mPhotoImg, photoUrl, -1, -1);
    }
}
