/*
 * Base class for screen presenters: it holds the Context given at construction and wraps three
 * shared singletons around it, DialogManager for loading dialogs, NetworkUtil for connectivity and
 * ImageLoaderHelper for image display. Subclasses call these helpers rather than the singletons
 * directly. Every image method except showDefaultImage returns without loading when the ImageView
 * is null or the url is null or empty, so callers can pass unchecked data. The image methods
 * differ in which ImageLoaderHelper call, option set and listener they pass, and in whether the
 * url is first rewritten by thumbnailUrl.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public abstract class BasePresenter {
    protected Context context;
    protected LoadingDialog helper;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void showLoading() {
        DialogManager.getInstance().showLoading(context);
    }

    public void showLoadingTransparent() {
        DialogManager.getInstance().showLoadingTransparent(context);
    }

    public void dismissLoading() {
        DialogManager.getInstance().dismissLoading();
    }

    /**
     * Same test as isNetworkAvailable, but a missing connection also raises a long toast, so
     * callers can simply return on false.
     */
    public boolean checkNetwork() {
        boolean ok = NetworkUtil.isNetworkConnected(context);
        if (!ok) {
            ToastUtil.showLongText(context, "网络未连接");
        }
        return ok;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkConnected(context);
    }

    /**
     * Passes null for both the display options and the listener.
     */
    public void loadImage(ImageView imageView, String url) {
        if (imageView != null && !TextUtils.isEmpty(url)) {
            ImageLoaderHelper.getInstance().displayImage(imageView, url, null, null);
        }
    }

    public void loadImageWithPlaceholder(ImageView imageView, String url) {
        if (imageView != null && !TextUtils.isEmpty(url)) {
            ImageLoaderHelper.getInstance().displayImage(imageView, url, ImageLoaderHelper.bigImageOptions, null);
        }
    }

    /**
     * The url is first rewritten by thumbnailUrl with the given width and height; ChatPresenter
     * calls this with -1, -1.
     */
    public void loadResizedImage(ImageView imageView, String url, int w, int h) {
        if (imageView != null && !TextUtils.isEmpty(url)) {
            String requestUrl = ImageLoaderHelper.getInstance().thumbnailUrl(url, w, h);
            ImageLoaderHelper.getInstance().displayImage(imageView, requestUrl, ImageLoaderHelper.avatarOptions, null);
        }
    }

    public void loadImageWithOptionsAndListener(ImageView imageView, String url, DisplayImageOptions options, SimpleImageLoadingListener listener) {
        if (imageView != null && !TextUtils.isEmpty(url)) {
            ImageLoaderHelper.getInstance().displayImage(imageView, url, options, listener);
        }
    }

    public void loadImageWithListener(ImageView imageView, String url, SimpleImageLoadingListener loadListener) {
        if (imageView != null && !TextUtils.isEmpty(url)) {
            ImageLoaderHelper.getInstance().displayImage(imageView, url, ImageLoaderHelper.bigImageOptions, loadListener);
        }
    }

    /**
     * Goes through displayDrawableImage instead of displayImage; ChatPresenter passes a drawable
     * resource id as text through this method.
     */
    public void loadImageWithOptions(ImageView imageView, String url, DisplayImageOptions options) {
        if (imageView != null && !TextUtils.isEmpty(url)) {
            ImageLoaderHelper.getInstance().displayDrawableImage(imageView, url, options);
        }
    }

    public void loadImageWithDefault(ImageView imageView, String url) {
        if (imageView != null && !TextUtils.isEmpty(url)) {
            ImageLoaderHelper.getInstance().displayDrawableImage(imageView, url, ImageLoaderHelper.bigImageOptions);
        }
    }

    /**
     * Unlike the other image methods, there is no null check here, so imageView reaches
     * displayLocalDefault as given.
     */
    public void showDefaultImage(ImageView imageView) {
        ImageLoaderHelper.getInstance().displayLocalDefault(imageView, ImageLoaderHelper.bigImageOptions);
    }

    /**
     * Same as loadResizedImage, but with null options instead of avatarOptions.
     */
    public void loadResizedImageNoDefault(ImageView imageView, String url, int w, int h) {
        if (imageView != null && !TextUtils.isEmpty(url)) {
            String requestUrl = ImageLoaderHelper.getInstance().thumbnailUrl(url, w, h);
            ImageLoaderHelper.getInstance().displayImage(imageView, requestUrl, null, null);
        }
    }
}
