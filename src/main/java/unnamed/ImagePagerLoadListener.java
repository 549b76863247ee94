/*
 * Drives one pager page's views while Universal Image Loader loads its image. The progress wheel
 * shows when loading starts and the fail image on error; on success either the GIF view or the
 * photo view appears. The uri given at construction, not the loader's imageUri, decides whether
 * the file comes from the disk cache or from a local path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

class ImagePagerLoadListener extends SimpleImageLoadingListener {
    ImagePagerLoadListener(final ImagePagerFragment owner, final String uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void onLoadingStarted(final String uri, final View view) {

        // Every callback checks isAdded, since the fragment may be detached before loading ends.
        if (owner.isAdded()) {
            owner.progressWheel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed(final String uri, final View view, final FailReason failReason) {

        if (owner.isAdded()) {
            // The wheel hides before the fail image shows, so both are never visible together.
            owner.progressWheel.setVisibility(View.INVISIBLE);
            owner.failImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {

        if (owner.isAdded()) {
            File cacheFile = null;
            // A network uri is looked up in the loader's disk cache by imageUri; any other uri
            // becomes a local file through PhotoItem.
            if (ImageLoaderHelper.getInstance().isNetworkUrl(uri)) {
                cacheFile = ImageLoaderHelper.getInstance().getCachedFile(imageUri);
            } else {
                cacheFile = PhotoItem.toFile(uri);
            }

            // The wheel hides before either image view shows.
            owner.progressWheel.setVisibility(View.INVISIBLE);
            // GIF files are shown from disk in GifImageView; anything else uses the decoded
            // bitmap.
            if (ImageUtil.isGif(cacheFile)) {
                // The GIF view reads the file from disk, which is why a file, not the bitmap, is
                // needed here.
                Uri gifUri = Uri.fromFile(cacheFile);
                owner.gifImage.setImageURI(gifUri);
                owner.gifImage.setVisibility(View.VISIBLE);
            } else {
                // The bitmap decoded by the loader is used directly, with no file read.
                owner.photoView.setImageBitmap(bitmap);
                owner.photoView.setVisibility(View.VISIBLE);
            }
        }
    }

    final ImagePagerFragment owner;
    /**
     * The uri this page was created for, kept apart from the uri parameters the loader passes to
     * the callbacks.
     */
    final String uri;
}
