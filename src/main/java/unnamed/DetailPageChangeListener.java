package unnamed;

import android.support.v4.view.ViewPager;

import xiao.com.hetang.component.photopick.PhotoPickDetailActivity;

/**
 * 图片详情的滑动监听
 *
 */
public class DetailPageChangeListener implements ViewPager.OnPageChangeListener {


    PhotoPickDetailActivity activity;

    public DetailPageChangeListener(PhotoPickDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
        // do nothing
    }

    @Override
    public void onPageSelected(int i) {
        // Only this callback acts: its argument goes to updateTitle. Both a overloads do nothing.
        PhotoPickDetailActivity.updateTitle(activity, i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // do nothing
    }
}
