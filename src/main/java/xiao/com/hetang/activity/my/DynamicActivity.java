/*
 * Shows a list of user activity cards, either the signed-in user's own or another user's when an
 * uid is passed in. initData picks the mode, builds the presenter and adapter and hooks the
 * pull-to-refresh layout to this screen. Pull and load-more gestures call fetchDynamics, and the
 * presenter answers through the ListPageView methods, which fill the adapter and stop the
 * spinners. The own list is read through loadDynamics and has load-more turned off. Leaving the
 * own list by back key or navigation returns the number of cards held in the adapter.
 */
package xiao.com.hetang.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.List;

import unnamed.DynamicItem;
import unnamed.DynamicPresenter;
import unnamed.DynamicRecyclerAdapter;
import unnamed.ListPageView;
import unnamed.LoadMoreListener;
import unnamed.RefreshListener;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;

/**
 * 用户动态
 */
public class DynamicActivity extends BaseFragmentActivity implements LoadMoreListener, RefreshListener, ListPageView {
    /**
     * EXTRA_OTHER_UID and EXTRA_NICKNAME are read from the starting intent; EXTRA_DYNAMIC_NUM keys
     * the count put in the result.
     */
    public static final String EXTRA_OTHER_UID = "otherUid", EXTRA_NICKNAME = "nickname", EXTRA_DYNAMIC_NUM = "dynamicNum";
    private DynamicPresenter mPresenter;
    private DynamicRecyclerAdapter mAdapter;
    /**
     * Written by initData from this screen's intent. Null or empty means the current user's own
     * list.
     */
    private String mOtherUid;//不为空说明是查看别人的动态

    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.layout_hint)
    LinearLayout mHintLayout;
    @Bind(R.id.text_no_data)
    TextView mNoDataText;

    /**
     * A non-empty otherUid opens that user's list; a null or empty one opens the own list, whose
     * title does not use the nickname.
     */
    public static void start(Activity activity, String otherUid, String nickname) {
        Intent intent = new Intent(activity, DynamicActivity.class);
        intent.putExtra(EXTRA_OTHER_UID, otherUid);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    public void onRefreshRequested() {
        mNoDataText.setVisibility(View.INVISIBLE);
        // A refresh loads the newest cards again in place of the list shown.
        mAdapter.clearItems();
        mPresenter.fetchDynamics("");
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page holds the cards sent before the last one shown.
        List<DynamicItem> items = mAdapter.getItems();
        // With cards sent at, say, t1, t2 and t3 shown, the request carries t3; an empty adapter
        // sends the same empty cursor a refresh uses.
        mPresenter.fetchDynamics(items.isEmpty() ? "" : items.get(items.size() - 1).sendTime);
    }

    @Override
    protected void initData() {
        mOtherUid = getIntent().getStringExtra(EXTRA_OTHER_UID);
        if (TextUtils.isEmpty(mOtherUid))
            setActionBarTitle("我的动态");
        else {
            setActionBarTitle(getIntent().getStringExtra(EXTRA_NICKNAME) + "的动态");
        }
        mPresenter = new DynamicPresenter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        if (TextUtils.isEmpty(mOtherUid)) {
            mAdapter = new DynamicRecyclerAdapter(activity, mPresenter, true);
        } else {
            mAdapter = new DynamicRecyclerAdapter(activity, mPresenter, false);
        }
        mRecyclerView.setAdapter(mAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Another user's list also loads more; my own list is held whole in the local store.
        mSwipeToLoadLayout.setLoadMoreEnabled(!TextUtils.isEmpty(mOtherUid));
        // setRefreshing(true) makes the layout call onRefreshRequested, so another user's first
        // page arrives through the same path as a pull.
        if (TextUtils.isEmpty(mOtherUid))
            mPresenter.loadDynamics();
        else
            mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void showRefreshed(List<DynamicItem> items) {
        // After a refresh the adapter has been emptied in onRefreshRequested, so appending here
        // fills the list from nothing.
        mAdapter.appendItems(items);
    }

    @Override
    public void appendMore(List<DynamicItem> items) {
        // The no-data text shows while the list stays empty.
        mAdapter.appendItems(items);
        // For example, a first page of zero cards on an empty adapter gives a count of 0 and shows
        // the text.
        mNoDataText.setVisibility(mAdapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // A page, from a refresh or a load-more, has come back.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        // Only the load-more spinner is stopped; the refresh state is left as it is.
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onEmpty() {
        mNoDataText.setVisibility(View.VISIBLE);
    }

    /**
     * 将动态数量返回
     */
    private void finishWithResult() {
        if (TextUtils.isEmpty(mOtherUid)) {
            Intent intent = new Intent();
            // The count is of cards in the adapter now, so with 12 cards loaded the caller
            // receives 12; another user's list sets no result.
            intent.putExtra(EXTRA_DYNAMIC_NUM, mAdapter.getItems().size());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean onNavigateBack() {
        finishWithResult();
        return super.onNavigateBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press acts, so a held key does not finish twice; returning true keeps the
        // superclass from handling the same press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
