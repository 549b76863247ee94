package xiao.com.hetang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.PhotoPagerListener;
import unnamed.PhotoDeleteConfirmListener;
import unnamed.ImagePagerFragment;
import unnamed.DialogManager;
import unnamed.TimestampedString;
import unnamed.IdHolder;
import unnamed.PhotoScanPresenter;
import unnamed.PhotoScanView;

import xiao.com.hetang.R;

/**
 * 照片扫描界面，以 ViewPager 为基础，显示传入的图片队列，并用 fragment 加载图片
 */
public class PhotoScanActivity extends BaseFragmentActivity implements PhotoScanView {
    @Bind(R.id.viewPager) ViewPager mViewPager;
    @Bind(R.id.text_position) TextView mPositionText;
    @Bind(R.id.text_page_num) TextView mPageNumText;

    public static final String EXTRA_POSITION = "position";
    /**
     * The start methods fill these statics before launching because the Intent carries no extras.
     * A new launch overwrites the previous list, position and flag.
     */
    private static int currentPosition;
    private static boolean isDeletable = false;
    private final String pageFormat = "%d/%d";
    /**
     * A list given to the list-taking start methods is kept by reference, so a deletion in
     * onRefresh also removes the item from the caller's list.
     */
    private static ArrayList<TimestampedString> photoList;
    private PhotoPagerAdapter pagerAdapter;
    private PhotoScanPresenter presenter;
    private List<String> photoUris;

    public static PhotoScanPresenter getPresenter(PhotoScanActivity activity) {
        return activity.presenter;
    }

    public static void updatePageIndex(PhotoScanActivity activity, int position) {
        activity.updateIndicator(position);
    }

    /**
     * Returns the value just stored, so a caller can set and read it in one expression.
     */
    public static int setCurrentPosition(int position) {
        PhotoScanActivity.currentPosition = position;
        return PhotoScanActivity.currentPosition;
    }

    public static int getCurrentPosition() {
        return PhotoScanActivity.currentPosition;
    }

    public static ArrayList<TimestampedString> getPhotoList() {
        return PhotoScanActivity.photoList;
    }

    /**
     * 处理单张图片的显示
     * @param path
     * @param view
     */
    public static void start(Activity activity, String path, View view) {
        // A single path is wrapped as a one-item list with timestamp 0 and position 0. Deletion is
        // off.
        photoList = new ArrayList<>();
        photoList.add(new TimestampedString(path, 0L));
        currentPosition = 0;
        isDeletable = false;
        if (view == null) {
            activity.startActivity(new Intent(activity, PhotoScanActivity.class));
        } else {
            startWithTransition(activity, view);
        }
    }

    /**
     * 处理多张图片的显示
     * @param position
     * @param list
     * @param view
     */
    public static void start(Activity activity, int position, ArrayList<TimestampedString> list, View view) {
        photoList = list;
        currentPosition = position;
        isDeletable = false;
        if (view == null) {
            activity.startActivity(new Intent(activity, PhotoScanActivity.class));
        } else {
            startWithTransition(activity, view);
        }
    }

    /**
     * 显示结果可删除的扫描图片
     * @param code
     */
    public static void start(Activity activity, int code, int position, ArrayList<TimestampedString> list, boolean deletable, View view) {
        photoList = list;
        currentPosition = position;
        isDeletable = deletable;
        if (view == null) {
            activity.startActivityForResult(new Intent(activity, PhotoScanActivity.class), code);
        } else {
            startWithTransitionForResult(activity, view, code);
        }
    }

    private static void startWithTransition(Activity activity, View itemView) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, itemView,
                activity.getResources().getString(R.string.transition_gallery_img));
        ActivityCompat.startActivity(activity, new Intent(activity, PhotoScanActivity.class), options.toBundle());
    }

    private static void startWithTransitionForResult(Activity activity, View itemView, int code) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, itemView,
                activity.getResources().getString(R.string.transition_gallery_img));
        ActivityCompat.startActivityForResult(activity, new Intent(activity, PhotoScanActivity.class), code, options.toBundle());
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_photo_scan;
    }

    @Override protected void initData() {
        // With a null or empty list the screen sets nothing up, and presenter and the pager
        // adapter stay null.
        if (photoList == null || photoList.size() <= 0) {
            return;
        }
        presenter = new PhotoScanPresenter(this);
        actionBar.setElevation(0.0F);
        // The indicator starts at page 1 even when currentPosition is larger. The page listener is
        // attached before setCurrentItem.
        updateIndicator(0);
        // Deletable mode hides the position texts and keeps the action bar for the title and
        // delete menu. Otherwise the action bar is hidden.
        if (isDeletable) {
            mPositionText.setVisibility(View.INVISIBLE);
            mPageNumText.setVisibility(View.INVISIBLE);
            photoUris = new ArrayList<>();
        } else {
            hideActionBar();
        }

        mViewPager.setOnPageChangeListener(new PhotoPagerListener(this));
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(currentPosition);
    }

    private void updateIndicator(int position) {
        // For position 2 in a list of 5, this gives the title "3/5", the position "3" and the page
        // count "/5".
        setCustomTitle(String.format(pageFormat, position + 1, photoList.size()));
        mPositionText.setText("" + (position + 1));
        mPageNumText.setText("/" + photoList.size());
    }

    @Override public boolean onUpPressed() {
        finish();
        return true;
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        if (isDeletable) {
            getMenuInflater().inflate(R.menu.menu_delete_gallery, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            confirmDelete();
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmDelete() {
        DialogManager.getInstance().showConfirm(activity, "相册", "确定删除这张照片吗?", new PhotoDeleteConfirmListener(this), false);
    }

    @Override public void onRefresh() {
        // The event carries the index before removal.
        EventBus.getDefault().post(new IdHolder(currentPosition));
        // On the last remaining photo the screen closes without removing it. Otherwise the photo
        // at currentPosition is removed and the pages are rebuilt.
        if (photoList.size() == 1) {
            finish();
        } else {
            photoList.remove(currentPosition);
            pagerAdapter.notifyDataSetChanged();
            updateIndicator(currentPosition);
        }
    }

    class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // -2 (POSITION_NONE) makes the pager recreate its pages after a deletion
        @Override public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override public Fragment getItem(int position) {
            ImagePagerFragment fragment = new ImagePagerFragment();
            // 传递图片路径
            Bundle arguments = new Bundle();
            // Each page gets its path under "uri", taken from the item's key.
            arguments.putString("uri", photoList.get(position).key);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override public int getCount() {
            return photoList.size();
        }
    }
}
