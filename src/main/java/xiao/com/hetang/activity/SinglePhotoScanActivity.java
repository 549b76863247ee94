package xiao.com.hetang.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.pnikosis.materialishprogress.ProgressWheel;

import pl.droidsonroids.gif.GifImageView;

import uk.co.senab.photoview.PhotoView;

import unnamed.CloseOnTapListener;
import unnamed.CloseOnOutsideTapListener;
import unnamed.SinglePhotoLoadingListener;
import unnamed.ImageLoaderHelper;

import xiao.com.hetang.R;

/**
 * 处理单张图片扫描
 */
public class SinglePhotoScanActivity extends BaseFragmentActivity {
    /**
     * The URI is passed through this static because the Intent has no extras. Each start
     * overwrites it, and it stays set after the screen closes.
     */
    private static String currentUri = null;
    @Bind(R.id.photoView) public PhotoView photoView;
    @Bind(R.id.progressWheel) public ProgressWheel donutProgress;
    @Bind(R.id.fail_image) public ImageView loadFailImage;
    @Bind(R.id.gifImageView) public GifImageView gifImageView;

    /**
     * Returns the URI from the last start, or null before any start.
     */
    public static String getImagePath() {
        return currentUri;
    }

    public static void start(Activity activity, String uri, View view) {
        currentUri = uri;
        if (view == null) {
            activity.startActivity(new Intent(activity, SinglePhotoScanActivity.class));
        } else {
            startWithTransition(activity, view);
        }
    }

    private static void startWithTransition(Activity activity, View itemView) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, itemView,
                activity.getResources().getString(R.string.transition_gallery_img));
        ActivityCompat.startActivity(activity, new Intent(activity, SinglePhotoScanActivity.class), options.toBundle());
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_single_image;
    }

    @Override protected void initData() {
        hideActionBar();
        loadImage();
        // Taps on the photo and taps on the view outside it go to separate listeners.
        photoView.setOnPhotoTapListener(new CloseOnTapListener(this));
        photoView.setOnViewTapListener(new CloseOnOutsideTapListener(this));
    }

    private void loadImage() {
        // A null or empty URI shows the failure image with no load attempt. The progress wheel is
        // hidden.
        if (TextUtils.isEmpty(currentUri)) {
            donutProgress.setVisibility(View.INVISIBLE);
            loadFailImage.setVisibility(View.VISIBLE);
        } else {
            ImageLoaderHelper.getInstance().loadImage(currentUri, ImageLoaderHelper.bigImageOptions,
                    new SinglePhotoLoadingListener(this));
        }
    }
}
