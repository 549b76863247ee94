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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Only this callback acts: its argument goes to updateTitle. The other two do nothing.
        PhotoPickDetailActivity.updateTitle(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }
}
