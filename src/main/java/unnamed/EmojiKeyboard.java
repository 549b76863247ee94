/*
 * Drives an emoji panel of two category tabs, a ViewPager of emoji pages and a row of page dots,
 * all looked up in the host activity's layout. Clicking a tab recolors the tabs, rebuilds the dots
 * for that tab's page count and puts that tab's adapter, created once and then reused, on the
 * pager. A page listener moves the selected dot as pages change; it shares the dot container and
 * is reset each time the dots are rebuilt. The constructor ends by clicking the first tab, so the
 * panel opens on category 1.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import xiao.com.hetang.R;

/*
* This provides a keyboard allowing to input emoji
*
* 创建表情面板,负责将表情面板的整体布局中的控件初始化,然后向其添加监听器,最后嵌套好ViewPager用于显示表情
*
* 主要对指针的更新和为布局中的控件添加监听器
* */
public class EmojiKeyboard
        implements
        View.OnClickListener {

    private EditText inputEditText;
    private LinearLayout emojiContainer;
    private LinearLayout indicatorContainer;
    private ViewPager viewPager;

    private FragmentActivity activity;

    /**
     * Key into tabViews; -1 matches no tab, so the first click has no old tab to whiten.
     */
    private int currentTab = -1; // -1表示未选中
    private Map<Integer, LinearLayout> tabViews;
    /**
     * One adapter per tab key, kept after first use so switching back reuses it instead of
     * building a new one.
     */
    private Map<Integer, EmojiPagerAdapter> pagerAdapters;
    private EmojiPageListener pageListener;

    public EmojiKeyboard(FragmentActivity activity, EditText et) {
        this.activity = activity;
        inputEditText = et;

        pagerAdapters = new HashMap<Integer, EmojiPagerAdapter>();
        tabViews = new HashMap<Integer, LinearLayout>();
        // Created before tab1.performClick below, since that click runs setupIndicator, which
        // resets this listener.
        pageListener = new EmojiPageListener();
        LinearLayout rootView = (LinearLayout) this.activity
                .findViewById(R.id.ll_emoji_container);
        emojiContainer = rootView;

        indicatorContainer = (LinearLayout) this.activity
                .findViewById(R.id.ll_emoji_indicator);
        viewPager = (ViewPager) this.activity.findViewById(R.id.viewpager);

        LinearLayout tab1 = (LinearLayout) this.activity
                .findViewById(R.id.ll_emoji_tab1);
        LinearLayout tab2 = (LinearLayout) this.activity
                .findViewById(R.id.ll_emoji_tab2);
        tabViews.put(1, tab1);
        tabViews.put(2, tab2);

        // Add click listeners
        for (Map.Entry<Integer, LinearLayout> tabEntry : tabViews.entrySet()) {
            tabEntry.getValue().setOnClickListener(this);
        }
        // 页面切换时更新指针
        viewPager.setOnPageChangeListener(pageListener);
        // 默认选中第一个表情分类
        tab1.performClick();
    }

    /**
     * Get visibility of the emoji layout
     */
    public int getEmojiVisibility() {
        return emojiContainer.getVisibility();
    }

    /**
     * Show the custom keyboard
     */
    public void showEmoji() {
        emojiContainer.setVisibility(View.VISIBLE);
    }

    /**
     * hide emoji
     */
    public void hideEmoji() {
        // GONE also frees the panel's space in the layout, unlike INVISIBLE.
        emojiContainer.setVisibility(View.GONE);
    }

	/**
	 * Set up the indicator below the emoji
	 */
    private void setupIndicator(int count) {

        // Old dots are dropped first, so the container holds exactly count dots; count must be at
        // least 1 because child 0 is marked below.
        indicatorContainer.removeAllViews();

        int imageWidth = activity.getResources().getDimensionPixelSize(
                R.dimen.point_width);
        int imageMargin = activity.getResources().getDimensionPixelSize(
                R.dimen.point_margin);

        // One params object serves every dot: a square of point_width with point_margin on the
        // left and right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        params.leftMargin = imageMargin;
        params.rightMargin = imageMargin;

        for (int i = 0; i < count; ++i) {
            View pointView = activity.getLayoutInflater().inflate(
                    R.layout.common_point, null);
            indicatorContainer.addView(pointView, params);
        }

        // Cursor
        indicatorContainer.getChildAt(0).setBackgroundResource(
                R.drawable.ic_point_select);

        // Reset current page
        pageListener.reset();
    }

    @Override
    public void onClick(View v) {
        // Tabs 1 and 2 run the same steps: ignore a click on the current tab, whiten the old tab,
        // tint the new one, rebuild the dots for its page count, set its adapter, then record it.
        switch (v.getId()) {
            case R.id.ll_emoji_tab1:
                // Reduntant-click
                if (currentTab == 1)
                    return;

                // Clean an old tab
                if (tabViews.get(currentTab) != null) {
                    tabViews.get(currentTab).setBackgroundResource(
                            android.R.color.white);
                }

                // active the new one
                tabViews.get(1).setBackgroundResource(
                        R.color.emoji_bg);

                // Refresh the indicator
                setupIndicator(EmojiData.firstTabPages.length);

                // Create adapter, or get it from cache
                if (pagerAdapters.get(1) != null) {
                    viewPager
                            .setAdapter(pagerAdapters.get(1));
                } else {
                    EmojiPagerAdapter adapter = new EmojiPagerAdapter(
                            activity.getSupportFragmentManager(),
                            1);
                    pagerAdapters.put(1, adapter);

                    viewPager.setAdapter(adapter);
                }

                // Updated last, so the old-tab lookup above still sees the previous tab.
                currentTab = 1;
                break;
            case R.id.ll_emoji_tab2:
                // Reduntant-click
                if (currentTab == 2)
                    return;

                // Clean an old tab
                if (tabViews.get(currentTab) != null) {
                    tabViews.get(currentTab).setBackgroundResource(
                            android.R.color.white);
                }

                // active the new one
                tabViews.get(2).setBackgroundResource(
                        R.color.emoji_bg);

                // Refresh the indicator
                setupIndicator(EmojiData.secondTabPages.length);

                if (pagerAdapters.get(2) != null) {
                    viewPager.setAdapter(pagerAdapters.get(2));
                } else {
                    EmojiPagerAdapter adapter = new EmojiPagerAdapter(
                            activity.getSupportFragmentManager(),
                            2);
                    pagerAdapters.put(2, adapter);

                    viewPager.setAdapter(adapter);
                }

                currentTab = 2;
                break;
        }
    }

    /**
     * Adapter for the viewpager of the emoji keyboard
     */
    class EmojiPagerAdapter extends FragmentStatePagerAdapter {

        private String[][] emojiGroups;
		private int pageCount, tabType;

        /**
         * type picks the page array, 1 or 2; any other value leaves emojiGroups null and pageCount
         * 0.
         */
        EmojiPagerAdapter(FragmentManager fm, int type) {
			super(fm);

            this.tabType = type;

            switch (tabType) {
                case 1:
					emojiGroups = EmojiData.firstTabPages;
					pageCount = EmojiData.firstTabPages.length;
					break;
                case 2:
					emojiGroups = EmojiData.secondTabPages;
					pageCount = EmojiData.secondTabPages.length;
					break;
			}
		}

		@Override
		public Fragment getItem(int position) {
			// A new fragment per call, handed this page's emoji strings and the shared input
			// field; a state pager adapter calls this again for pages whose fragments it dropped.
			EmojiPageFragment f = new EmojiPageFragment();
            f.setup(activity, inputEditText, emojiGroups[position], tabType);
			return f;
		}

		@Override
		public int getCount() {
			return pageCount;
		}

	}

    /**
     * Show which page of the emoji viewpager is selected
     */
    class EmojiPageListener extends ViewPager.SimpleOnPageChangeListener {

		/**
		 * Index of the dot now marked; it must match the page shown, which is why setupIndicator
		 * resets it to 0 after marking dot 0.
		 */
		int currentPosition = 0;

		private EmojiPageListener() {}

		public void reset() {
			currentPosition = 0;
		}

		@Override
		public void onPageSelected(int newPosition) {
			// Remove the old one
			View oldPoint = indicatorContainer.getChildAt(currentPosition);
			// Both indexes must exist in the dot row, which holds one dot per page of the current
			// tab.
			View newPoint = indicatorContainer.getChildAt(newPosition);

			oldPoint.setBackgroundResource(R.drawable.ic_point_normal);
			newPoint.setBackgroundResource(R.drawable.ic_point_select);

			currentPosition = newPosition;
		}
	}
}
