/*
 * Shows one square photo cell in a four-across gallery. initViews sizes the cell from the parent's
 * width, and loadPhoto loads a URL through the loader taken from the adapter's callback, picking
 * the call by the holder's view type.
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
import unnamed.HorizontalGalleryAdapter;
import unnamed.MyPresenter;

import xiao.com.hetang.R;

public class HorizontalGalleryHolder extends BaseRecyclerHolder {

    @Bind(R.id.img_photo)
    public ImageView mPhotoImg;

    public MyPresenter imageLoader ;

    public HorizontalGalleryHolder(Context cxt, HorizontalGalleryAdapter adapter, ViewGroup parent, View itemView, int viewType) {
        super(cxt, parent, itemView, viewType);

        // Assigned only after super returns, so code run from the base constructor cannot use
        // imageLoader yet.
        this.imageLoader =   adapter.callback;
    }

    @Override
    protected void initViews() {
        // Three 8 dp gaps come off the parent's width before it is split four ways, and integer
        // division drops any remainder. For example, a 1080 px parent where dipToPx gives 24 for
        // 8.0 yields (1080 - 72) / 4 = 252. The parent must already have a width for the size to
        // be positive.
        int size = (parent.getWidth() - DensityUtils.dipToPx(context,8.0F)*(4-1))/4;
        mPhotoImg.setLayoutParams(new LinearLayout.LayoutParams(size, size));
    }

    public void loadPhoto(String photoUrl) {
        // View type 0 goes through loadImageWithOptions with null options; every other type uses
        // loadResizedImageNoDefault with -1, -1.
        if (getItemViewType() == 0) {
            imageLoader.loadImageWithOptions(mPhotoImg,photoUrl, null);
        } else {
           imageLoader.loadResizedImageNoDefault(mPhotoImg, photoUrl,-1, -1);
        }
    }
}
