/*
 * Lists the people the user has marked with a heart, paged 15 at a time, with a swipe menu on each
 * row to take the mark back. Pulls reload from page 1 and load-more asks for the next page; the
 * presenter answers through showItems, appendItems and the spinner callbacks. A swipe-menu delete
 * goes to cancelHeartbeat with the row position, and onWarn then drops that row and tells the home
 * screen, when one exists.
 */
package xiao.com.hetang.activity.my;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.List;

import unnamed.HeartItem;
import unnamed.HeartPresenter;
import unnamed.LoadMoreListener;
import unnamed.MenuCreatorFactory;
import unnamed.MyHeartAdapter;
import unnamed.ProfileView;
import unnamed.RefreshListener;
import unnamed.ToastUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;
import xiao.com.hetang.activity.other.OtherActivity;
import xiao.com.hetang.fragment.main.HomeFragment;

/**
 * 心动列表
 */
public class MyHeartActivity extends BaseFragmentActivity implements LoadMoreListener, RefreshListener
        , AdapterView.OnItemClickListener, SwipeMenuListView.OnMenuItemClickListener, ProfileView {
    private static final int PAGE_SIZE = 15;
    /**
     * Page last requested; pages are counted from 1.
     */
    private int mPage = 1;
    private MyHeartAdapter mAdapter;
    private HeartPresenter mPresenter;
    @Bind(R.id.swipe_target)
    SwipeMenuListView mListView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.text_no_data)
    TextView mNoHeartText;
    @Bind(R.id.layout_hint)
    LinearLayout mHintLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_heart;
    }

    @Override
    protected void initData() {
        setActionBarTitle("我心动的人");
        mPresenter = new HeartPresenter(this);
        mAdapter = new MyHeartAdapter(activity, mPresenter);
        mListView.setOnItemClickListener(this);
        mListView.setOnMenuItemClickListener(this);
        mListView.setMenuCreator(MenuCreatorFactory.createDeleteItemCreator(activity));

        mListView.setAdapter(mAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Setting the layout refreshing starts the first load through onRefreshRequested.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void showItems(List<HeartItem> items) {
        // An empty first page shows the hint and leaves the adapter's current rows in place.
        if (items.size() == 0)
            mHintLayout.setVisibility(View.VISIBLE);
        else {
            mHintLayout.setVisibility(View.GONE);
            mAdapter.setItems(items);
        }
    }

    @Override
    public void appendItems(List<HeartItem> items) {
        // An empty further page only shows a toast; rows already listed stay.
        if (items.size() == 0)
            ToastUtil.showShortHint(activity, "没有更多心动的人");
        else
            mAdapter.appendItems(items);
    }

    @Override
    public void onRefreshRequested() {
        mHintLayout.setVisibility(View.GONE);
        mPage = 1;
        mPresenter.loadHearts(1, PAGE_SIZE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the call: after a refresh of page 1, the first load-more asks
        // for page 2 and the next for page 3.
        mPresenter.loadMoreHearts(++mPage, PAGE_SIZE);
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onItemClicked(String otherUid, String otherAvatar, String otherNickname) {
        OtherActivity.start(activity, otherUid, otherNickname);
    }

    @Override
    public void onWarn(String toUid, int position) {
        // The position must still refer to the row whose menu was used, since removal is by index.
        // The no-data hint appears once the last row is gone.
        mAdapter.removeItemAt(position);
        if (mAdapter.getItems().size() == 0) {
            mHintLayout.setVisibility(View.VISIBLE);
        }
        // HomeFragment.instance is static and may be null when no home screen exists; when set, it
        // is told the heart on toUid is now off.
        if (HomeFragment.instance != null) {
            HomeFragment.instance.onToggle(toUid, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The row at the menu's position supplies bId, and the position travels to the presenter
        // so onWarn can remove that same row. Returning false lets the swipe menu close after the
        // click.
        HeartItem item = (HeartItem) mAdapter.getItem(position);
        mPresenter.cancelHeartbeat(item.bId, position);
        return false;
    }
}
