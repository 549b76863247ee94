package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import xiao.com.hetang.R;

/**
 * ImageLoader的辅助类,里面构造了不同用途的ImageOptions
 * Provide utility methods for loading image from network or local resources
 */
public class ImageLoaderHelper {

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
	 * All of these option sets are null until init runs.
	 */
	public static bpw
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
	 * Synchronized so that concurrent first calls share one instance.
	 */
	public synchronized static ImageLoaderHelper getInstance() {
		if (instance == null) {
			instance = new ImageLoaderHelper();
		}
		return instance;
	}

	// 初始化UIL的配置
	public void init(Context context) {

		// init must run before any load or cache method, because imageLoader stays null until this
		// line.
		imageLoader = ImageLoader.a();
		imageLoader.a(bpx.a(context));

		smallImageOptions = new bpw.a()
	            .b(SMALL_LOADING_RES)
	            .c(DEFAULT_EMPTY_RES)
	            .d(SMALL_LOADING_ERROR_RES)
	            .b(false)
	            .d(true)
	            .e(true)
	            .d();

		bigImageOptions = new bpw.a()
			.b(BIG_LOADING_RES)
			.c(DEFAULT_EMPTY_RES)
            .d(BIG_LOADING_ERROR_RES)
            .b(false)
            .d(true)
            .a(Bitmap.Config.RGB_565)
            .a(new bqw(MAX_BITMAP_SIZE))
            .e(true)
            .d();

		avatarOptions = new bpw.a()
                .b(AVATAR_RES)
                .c(AVATAR_RES)
                .d(AVATAR_RES)
                .b(false)
                .d(true)
                .e(true)
                .d();

		exactSizeOptions = new bpw.a()
				.b(LOADING_EMPTY_RES)
				.c(DEFAULT_EMPTY_RES)
	            .d(LOADING_EMPTY_RES)
	            .b(false)
	            .d(false)
	            .e(true)
	            .a(Bitmap.Config.RGB_565)
	            .a(bqj.EXACTLY)
	            .d();
		
		// ROUND_RADIUS_DP is in dp and is converted to pixels for this context.
		roundedOptions = new bpw.a()
				.b(LOADING_EMPTY_RES)
				.c(DEFAULT_EMPTY_RES)
			    .d(LOADING_EMPTY_RES)
			    .b(false)
			    .d(true)
			    .e(true)
			    .a(new bqx(DensityUtils.dipToPx(context, ROUND_RADIUS_DP)))
		        .d();

		// Same settings as roundedOptions, but the radius is 0 dp.
		roundedOptionsFlat = new bpw.a()
				.b(LOADING_EMPTY_RES)
				.c(DEFAULT_EMPTY_RES)
			    .d(LOADING_EMPTY_RES)
			    .b(false)
			    .d(true)
			    .e(true)
			    .a(new bqx(DensityUtils.dipToPx(context, 0)))
		        .d();
	}
	
	/**
	 * getCachedFile
	 * @param url the url of a image
	 */
	public File getCachedFile(String url) {
		return this.imageLoader.f().a(url);
	}

    /**
     * getDiskCacheDir
     */
    public File getDiskCacheDir() {
        return this.imageLoader.f().a();
    }
    
    public void clearCache() {
    	this.imageLoader.c().b();
    	this.imageLoader.f().c();
    }
	
	public Bitmap loadBitmapSync(String uri) {
		return imageLoader.c().a(uri);
	}
	
	public void loadImage(String uri, bpw options, brj listener) {
		// Any uri that is neither http/https nor already a file uri gets the file prefix, so bare
		// local paths load from disk. Drawable and other schemes would be prefixed too, so
		// drawable uris must go through displayDrawableImage.
		if (!isNetworkUrl(uri) && getUriScheme(uri) != brb.a.FILE)
			uri = brb.a.FILE.b(uri);
		
		imageLoader.a(uri, options, listener);
	}
	
	/**
	 * loadImageSized
	 * @param url the url of a image
	 */
	public void loadImageSized(String url, int width, int height, brj listener) {
		if (!isNetworkUrl(url) && getUriScheme(url) != brb.a.FILE)
			url = brb.a.FILE.b(url);
		
		imageLoader.a(url, new bqk(width, height), smallImageOptions, listener);
	}

	public void displayImage(ImageView imageView, String url, bpw options, brj listener){
		
		if (!isNetworkUrl(url) && getUriScheme(url) != brb.a.FILE)
			url = brb.a.FILE.b(url);
		
		// Null options fall back to smallImageOptions. A null listener uses the overload without
		// one.
		if (options == null)
			options = smallImageOptions;
		
		if (listener == null) {
			imageLoader.a(url, imageView, options);
		}
		else {
			imageLoader.a(url, imageView, options, listener);
		}
	}
	
	/**
	 * displayDrawableImage
	 * <b>Note:</b>displayImage会自动判断URI的类型,但是默认的SCHEME对于没指定的,会自动添加FILE
     *         的SCHEME前缀,对于这里针对DRAWABLE的SCHEME需要在字符串前显示指定
     *         options为null时使用smallImageOptions
	 * @param attr the resource id of a image
	 */
	public void displayDrawableImage(ImageView imageView, String attr, bpw options) {
		String mUri = attr;
		// An attr that already carries the drawable scheme is passed unchanged, so either form
		// works.
		if (getUriScheme(attr) != brb.a.DRAWABLE) {
			mUri = brb.a.DRAWABLE.b(attr);
		}
		
		if (options == null)
			options = smallImageOptions;
		
        imageLoader.a(mUri, imageView, options);
	}
	
	/**
	 * displayLocalDefault
	 * <b>Note:</b>显示默认的DRAWABLE图片<br/>
	 * options为null时使用smallImageOptions
	 */
	public void displayLocalDefault(ImageView imageView, bpw options) {
		String uri = brb.a.DRAWABLE.b("2130837757");
        
		if (options == null)
			options = smallImageOptions;
		
		imageLoader.a(uri, imageView, options);
	}
	
	public brb.a getUriScheme(String string) {
		return brb.a.a(string);
	}
	
	/**
	 * The inverse of toFileUri. A file uri loses its prefix, and any other input comes back
	 * unchanged.
	 */
	public String getFilePath(String url) {
		if (getUriScheme(url) == brb.a.FILE)
			return brb.a.FILE.c(url);
		else
			return url;
	}
	
	/**
	 * Any non-file input gains the file prefix, network urls included.
	 */
	public String toFileUri(String path) {
		if (getUriScheme(path) != brb.a.FILE)
			return brb.a.FILE.b(path);
		else
			return path;
	}
	
	public boolean isNetworkUrl(String url) {
		return getUriScheme(url) == brb.a.HTTP || getUriScheme(url) == brb.a.HTTPS;
	}
	
	/** 
	 * thumbnailUrl
	 * Append thumbnail size parameters to the url, 150x150 if a size is not positive
	 */
	public String thumbnailUrl(String origin, int width, int height) {
		// Example: (url, 300, 200) gives url?imageView2/1/w/300/h/200. If either size is not
		// positive, both become 150. The origin must have no query string, since "?" is appended.
		if (width <= 0 || height <= 0) {
			width = 150;
			height = 150;
		}
		
		return origin + "?imageView2/1/w/" + width + "/h/" + height;
	}
	
}
