/*
 * Shows a paged list of users in a RecyclerView with pull-to-refresh and load-more. initData
 * builds the presenter and adapter, starts the refresh spinner and calls the presenter. Results
 * come back through showHearts, which replaces the list, and appendHearts, which adds a page. A
 * refresh asks for page 1, and each load-more asks for the page after the last one requested.
 */
package xiao.com.hetang.activity.im;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.List;

import unnamed.LoadMoreListener;
import unnamed.RefreshListener;
import unnamed.ToMyHeartAdapter;
import unnamed.UserInfoRecord;
import unnamed.ToMyHeartPresenter;
import unnamed.ToMyHeartView;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;
import xiao.com.hetang.activity.other.OtherActivity;

public class ToMyHeartActivity extends BaseFragmentActivity
		implements LoadMoreListener, RefreshListener, ToMyHeartView {

	private static final int PAGE_SIZE = 15;

	@Bind(R.id.swipe_target) RecyclerView mRecyclerView;
	@Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
	@Bind(R.id.layout_hint) LinearLayout mHintLayout;
	@Bind(R.id.text_no_data) TextView mNoDataText;

	private ToMyHeartPresenter mPresenter;
	private ToMyHeartAdapter mAdapter;

	/**
	 * Reset to 1 by a non-empty showHearts and incremented before each load-more request, so after
	 * a refresh the following requests ask for pages 2, 3 and so on.
	 */
	private int mPageIndex = 1;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_to_my_heart;
	}

	@Override
	protected void initData() {
		setCustomTitle("对我心动");

		mPresenter = new ToMyHeartPresenter(this);

		LinearLayoutManager manager = new LinearLayoutManager(activity);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(manager);
		mAdapter = new ToMyHeartAdapter(activity, mPresenter);
		mRecyclerView.setAdapter(mAdapter);

		mSwipeToLoadLayout.setOnRefreshListener(this);
		mSwipeToLoadLayout.setOnLoadMoreListener(this);
		mSwipeToLoadLayout.setRefreshing(true);

		mPresenter.setHeartOnline();
	}

	@Override
	public boolean onUpPressed() {
		finish();
		return super.onUpPressed();
	}

	@Override
	public void showHearts(List<UserInfoRecord> list) {
		// An empty result clears the adapter and shows the no-data hint, and mPageIndex keeps its
		// old value.
		if (list.size() == 0) {
			mAdapter.clearItems();
			mHintLayout.setVisibility(View.VISIBLE);
		} else {
			mHintLayout.setVisibility(View.GONE);
			mPageIndex = 1;
			mAdapter.setItems(list);
		}
	}

	@Override
	public void appendHearts(List<UserInfoRecord> list) {
		// An empty page changes nothing, so the list simply stays as it is once no more records
		// come back.
		if (list.size() != 0) {
			mAdapter.appendItems(list);
		}
	}

	@Override
	public void onRefresh() {
		// These only stop the spinners. Loading itself starts in the *Requested methods.
		mSwipeToLoadLayout.setRefreshing(false);
	}

	@Override
	public void onLoadMore() {
		mSwipeToLoadLayout.setLoadingMore(false);
	}

	@Override
	public void onLoadMoreRequested() {
		mPresenter.loadMoreHearts(++mPageIndex, PAGE_SIZE);
	}

	@Override
	public void onRefreshRequested() {
		// The hint is hidden before page 1 is requested again, and showHearts shows it again if
		// that page is empty.
		mHintLayout.setVisibility(View.GONE);
		mPresenter.refreshHearts(1, PAGE_SIZE);
	}

	@Override
	public void onItemClicked(String id, String avatarUrl, String nickName) {
		// Opens the profile with the id and nickname, and the avatar URL is not passed on.
		OtherActivity.start(activity, id, nickName);
	}
}
