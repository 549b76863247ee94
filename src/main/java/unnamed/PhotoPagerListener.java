package unnamed;

import android.support.v4.view.ViewPager;

import xiao.com.hetang.activity.PhotoScanActivity;

/**
 * Keeps the shared current position and the page indicator in step with the pager.
 */
public class PhotoPagerListener implements ViewPager.OnPageChangeListener {
    // ~ Instance fields ======================================================

    final PhotoScanActivity activity;

    // ~ Constructors =========================================================

    public PhotoPagerListener(PhotoScanActivity activity) {
        this.activity = activity;
    }

    // ~ Methods ==============================================================

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the indicator update, so the scan button reads the page now shown.
        PhotoScanActivity.setCurrentPosition(position);
        PhotoScanActivity.updatePageIndex(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
