/*
 * Lists recent visitors in a pull-to-refresh RecyclerView and pages through them. initData wires
 * up the presenter, the adapter and the swipe layout. Refresh and load-more requests from the
 * swipe layout go to the presenter, which answers through showVisitors for a fresh first page and
 * appendVisitors for later pages. currentPage is the only paging state, and those callbacks share
 * it.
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
import unnamed.VisitAdapter;
import unnamed.VisitorRecord;
import unnamed.VisitPresenter;
import unnamed.VisitView;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;
import xiao.com.hetang.activity.other.OtherActivity;

public class VisitActivity extends BaseFragmentActivity implements LoadMoreListener, RefreshListener, VisitView {
    @Bind(R.id.layout_hint) LinearLayout mHintLayout;
    @Bind(R.id.text_no_data) TextView mNoDataText;
    @Bind(R.id.swipe_target) RecyclerView mRecyclerView;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;

    private static final int PAGE_SIZE = 15;
    /**
     * Last page asked for. A non-empty first-page result resets it to 1, and each load-more
     * request advances it before asking, e.g. from 1 to page 2 of PAGE_SIZE (15) rows.
     */
    private int currentPage = 1;

    private VisitPresenter presenter;
    private VisitAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_list;
    }

    @Override
    protected void initData() {
        setCustomTitle("最近来访");

        presenter = new VisitPresenter(this);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new VisitAdapter(activity, presenter);
        mRecyclerView.setAdapter(adapter);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Shows the refresh indicator before any data has arrived.
        mSwipeToLoadLayout.setRefreshing(true);

        presenter.setVisitOnline();
    }

    @Override
    public boolean onUpPressed() {
        finish();
        return super.onUpPressed();
    }

    @Override
    public void showVisitors(List<VisitorRecord> data) {
        // An empty first page clears the old rows and shows the hint, but leaves currentPage as it
        // was.
        if (data.size() == 0) {
            adapter.clearItems();
            mHintLayout.setVisibility(View.VISIBLE);
        } else {
            mHintLayout.setVisibility(View.GONE);
            currentPage = 1;
            adapter.setItems(data);
        }
    }

    @Override
    public void appendVisitors(List<VisitorRecord> data) {
        // An empty later page leaves the list unchanged, though currentPage has already moved on.
        if (data.size() == 0) {
            return;
        }
        adapter.appendItems(data);
    }

    /**
     * onRefresh and onLoadMore only stop the indicators; the rows themselves arrive through
     * showVisitors and appendVisitors.
     */
    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onItemClicked(String bId, String avatarUrl, String nickname) {
        // avatarUrl is not passed on; only the id and the nickname reach OtherActivity.
        OtherActivity.start(activity, bId, nickname);
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        presenter.loadMoreVisitors(currentPage, PAGE_SIZE);
    }

    @Override
    public void onRefreshRequested() {
        // Hides the empty hint while the first page is asked for again.
        mHintLayout.setVisibility(View.GONE);
        presenter.refreshVisitors(1, PAGE_SIZE);
    }
}
