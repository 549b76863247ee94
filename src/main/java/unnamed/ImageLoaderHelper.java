/*
 * Wraps a process-wide image loader: getInstance returns one shared helper, and init must run
 * before other calls, since it sets up the loader and fills the public static option sets. The
 * load and display methods normalize the uri first, wrapping anything not http, https or file as a
 * file uri, and fall back to smallImageOptions when options are null. The rest are string helpers
 * around scheme detection and direct access to the memory and disk caches.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

import xiao.com.hetang.R;

/**
 * ImageLoader的辅助类,里面构造了不同用途的ImageOptions
 * Provide utility methods for loading image from network or local resources
 */
public class ImageLoaderHelper {

	/**
	 * Shown for an empty uri in every option set except avatarOptions.
	 */
	public static final int DEFAULT_EMPTY_RES =
			R.drawable.ic_ht_default_loading_empty;
	
	private static final int ROUND_RADIUS_DP = 3;

	private final static int MAX_BITMAP_SIZE = 1200;
	
	
	private static final int
			LOADING_EMPTY_RES =
			R.drawable.ic_ht_default_loading_empty;
	private static final int
			BIG_LOADING_RES =
			R.drawable.ic_ht_default_big_loading,
			BIG_LOADING_ERROR_RES =
					R.drawable.ic_ht_default_big_loading_error;
	private static final int
			SMALL_LOADING_RES =
			R.drawable.ic_ht_default_small_loading,
			SMALL_LOADING_ERROR_RES =
					R.drawable.ic_ht_default_small_loading_error;
	
	private static final int AVATAR_RES = R.drawable.ic_ht_default_avater;

	/**
	 * Null until init runs; each set picks placeholders for loading, empty uri and failure, plus
	 * cache and display rules.
	 */
	public static DisplayImageOptions
			smallImageOptions,
			bigImageOptions,
			avatarOptions,
			roundedOptions,
			roundedOptionsFlat,
			exactSizeOptions;

	// 单例实现
	private static ImageLoaderHelper instance;

	private ImageLoader imageLoader;

	private ImageLoaderHelper() {


	}

	/**
	 * Synchronized so two threads calling at once get the same instance.
	 */
	public synchronized static ImageLoaderHelper getInstance() {
		if (instance == null) {
			instance = new ImageLoaderHelper();
		}
		return instance;
	}

	// 初始化UIL的配置
	public void init(Context context) {

		imageLoader = ImageLoader.getInstance();
		// Default configuration built from the given context; the loader itself is the library's
		// singleton, shared by every caller.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));

		smallImageOptions = new DisplayImageOptions.Builder()
	            .showImageOnLoading(SMALL_LOADING_RES)
	            .showImageForEmptyUri(DEFAULT_EMPTY_RES)
	            .showImageOnFail(SMALL_LOADING_ERROR_RES)
	            .resetViewBeforeLoading(false)
	            .cacheInMemory(true)
	            .cacheOnDisk(true)
	            .build();

		// RGB_565 halves memory per pixel against ARGB_8888 and drops alpha; the fade-in takes
		// MAX_BITMAP_SIZE, 1200, as its length in milliseconds.
		bigImageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(BIG_LOADING_RES)
			.showImageForEmptyUri(DEFAULT_EMPTY_RES)
            .showImageOnFail(BIG_LOADING_ERROR_RES)
            .resetViewBeforeLoading(false)
            .cacheInMemory(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new FadeInBitmapDisplayer(MAX_BITMAP_SIZE))
            .cacheOnDisk(true)
            .build();

		// The default avatar stands for loading, empty uri and failure alike, so a user without a
		// photo looks the same as one still loading.
		avatarOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(AVATAR_RES)
                .showImageForEmptyUri(AVATAR_RES)
                .showImageOnFail(AVATAR_RES)
                .resetViewBeforeLoading(false)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

		// Skips the memory cache and decodes with EXACTLY scaling, so the bitmap is scaled down to
		// the target size.
		exactSizeOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(LOADING_EMPTY_RES)
				.showImageForEmptyUri(DEFAULT_EMPTY_RES)
	            .showImageOnFail(LOADING_EMPTY_RES)
	            .resetViewBeforeLoading(false)
	            .cacheInMemory(false)
	            .cacheOnDisk(true)
	            .bitmapConfig(Bitmap.Config.RGB_565)
	            .imageScaleType(ImageScaleType.EXACTLY)
	            .build();
		
		// Corners rounded by 3 dp, converted to pixels for this context's density.
		roundedOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(LOADING_EMPTY_RES)
				.showImageForEmptyUri(DEFAULT_EMPTY_RES)
			    .showImageOnFail(LOADING_EMPTY_RES)
			    .resetViewBeforeLoading(false)
			    .cacheInMemory(true)
			    .cacheOnDisk(true)
			    .displayer(new RoundedBitmapDisplayer(DensityUtils.dipToPx(context, ROUND_RADIUS_DP)))
		        .build();

		// Same as roundedOptions but with a 0 px corner radius.
		roundedOptionsFlat = new DisplayImageOptions.Builder()
				.showImageOnLoading(LOADING_EMPTY_RES)
				.showImageForEmptyUri(DEFAULT_EMPTY_RES)
			    .showImageOnFail(LOADING_EMPTY_RES)
			    .resetViewBeforeLoading(false)
			    .cacheInMemory(true)
			    .cacheOnDisk(true)
			    .displayer(new RoundedBitmapDisplayer(DensityUtils.dipToPx(context, 0)))
		        .build();
	}
	
	/**
	 * getCachedFile
	 * @param url the url of a image
	 */
	public File getCachedFile(String url) {
		return this.imageLoader.getDiskCache().get(url);
	}

    /**
     * getDiskCacheDir
     */
    public File getDiskCacheDir() {
        return this.imageLoader.getDiskCache().getDirectory();
    }
    
    /**
     * Empties memory first, then disk; files already returned by getCachedFile may be gone
     * afterward.
     */
    public void clearCache() {
    	this.imageLoader.getMemoryCache().clear();
    	this.imageLoader.getDiskCache().clear();
    }
	
	public Bitmap loadBitmapSync(String uri) {
		// Reads the memory cache only and never starts a load.
		return imageLoader.getMemoryCache().get(uri);
	}
	
	public void loadImage(String uri, DisplayImageOptions options, ImageLoadingListener listener) {
		if (!isNetworkUrl(uri) && getUriScheme(uri) != ImageDownloader.Scheme.FILE)
			uri = ImageDownloader.Scheme.FILE.wrap(uri);
		
		imageLoader.loadImage(uri, options, listener);
	}
	
	/**
	 * loadImageSized
	 * @param url the url of a image
	 */
	public void loadImageSized(String url, int width, int height, ImageLoadingListener listener) {
		if (!isNetworkUrl(url) && getUriScheme(url) != ImageDownloader.Scheme.FILE)
			url = ImageDownloader.Scheme.FILE.wrap(url);
		
		// Decoding targets width by height and uses smallImageOptions.
		imageLoader.loadImage(url, new ImageSize(width, height), smallImageOptions, listener);
	}

	public void displayImage(ImageView imageView, String url, DisplayImageOptions options, ImageLoadingListener listener){
		
		if (!isNetworkUrl(url) && getUriScheme(url) != ImageDownloader.Scheme.FILE)
			url = ImageDownloader.Scheme.FILE.wrap(url);
		
		if (options == null)
			options = smallImageOptions;
		
		if (listener == null) {
			imageLoader.displayImage(url, imageView, options);
		}
		else {
			imageLoader.displayImage(url, imageView, options, listener);
		}
	}
	
	/**
	 * displayDrawableImage
	 * <b>Note:</b>displayImage会自动判断URI的类型,但是默认的SCHEME对于没指定的,会自动添加FILE
     *         的SCHEME前缀,对于这里针对DRAWABLE的SCHEME需要在字符串前显示指定
     *         options为null时使用smallImageOptions
	 * @param attr the resource id of a image
	 */
	public void displayDrawableImage(ImageView imageView, String attr, DisplayImageOptions options) {
		String mUri = attr;
		if (getUriScheme(attr) != ImageDownloader.Scheme.DRAWABLE) {
			mUri = ImageDownloader.Scheme.DRAWABLE.wrap(attr);
		}
		
		if (options == null)
			options = smallImageOptions;
		
        imageLoader.displayImage(mUri, imageView, options);
	}
	
	/**
	 * displayLocalDefault
	 * <b>Note:</b>显示默认的DRAWABLE图片<br/>
	 * options为null时使用smallImageOptions
	 */
	public void displayLocalDefault(ImageView imageView, DisplayImageOptions options) {
		String uri = ImageDownloader.Scheme.DRAWABLE.wrap("" + R.drawable.default_image);
        
		if (options == null)
			options = smallImageOptions;
		
		imageLoader.displayImage(uri, imageView, options);
	}
	
	public ImageDownloader.Scheme getUriScheme(String string) {
		return ImageDownloader.Scheme.ofUri(string);
	}
	
	public String getFilePath(String url) {
		if (getUriScheme(url) == ImageDownloader.Scheme.FILE)
			return ImageDownloader.Scheme.FILE.crop(url);
		else
			return url;
	}
	
	public String toFileUri(String path) {
		if (getUriScheme(path) != ImageDownloader.Scheme.FILE)
			return ImageDownloader.Scheme.FILE.wrap(path);
		else
			return path;
	}
	
	public boolean isNetworkUrl(String url) {
		return getUriScheme(url) == ImageDownloader.Scheme.HTTP || getUriScheme(url) == ImageDownloader.Scheme.HTTPS;
	}
	
	/** 
	 * thumbnailUrl
	 * Append thumbnail size parameters to the url, 150x150 if a size is not positive
	 */
	public String thumbnailUrl(String origin, int width, int height) {
		// Either side not positive replaces both, e.g. width 0 and height 300 yield a suffix
		// ending in /w/150/h/150.
		if (width <= 0 || height <= 0) {
			width = 150;
			height = 150;
		}
		
		return origin + "?imageView2/1/w/" + width + "/h/" + height;
	}
	
}
