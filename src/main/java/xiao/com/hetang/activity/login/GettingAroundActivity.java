/*
 * Shows a browse-only list of cards to someone who has not signed in, filtered by the sex passed
 * in at start. Pulling to refresh asks the presenter for the first page, and showCards fills the
 * adapter and stops the indicator. Hearting, chatting or an income change opens a login hint
 * dialog instead of acting. The login menu item and a card's login action just close the screen.
 */
package xiao.com.hetang.activity.login;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.List;

import unnamed.GettingAroundRow;
import unnamed.GettingAroundView;
import unnamed.GettingAroundCloseClickListener;
import unnamed.GettingAroundPresenter;
import unnamed.GettingAroundRecyclerAdapter;
import unnamed.RefreshListener;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;
import xiao.com.hetang.dialog.impl.LoginHintDialog;

/**
 * 随便逛逛列表页面
 */
public class GettingAroundActivity extends BaseFragmentActivity implements RefreshListener, GettingAroundView {
    @Bind(R.id.swipe_target) RecyclerView mRecyclerView;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Entry point: the caller's sex value travels as an int extra, which initData reads back.
     */
    public static void start(Context context, int sex) {
        Intent intent = new Intent(context, GettingAroundActivity.class);
        intent.putExtra(EXTRA_SEX, sex);
        context.startActivity(intent);
    }

    private static final String EXTRA_SEX = "sex";

    public static final String GUEST_ID = "1000";
    private static final int FIRST_PAGE = 1;
    /**
     * Only the first page, of up to 30 cards, is ever asked for, since load-more is turned off.
     */
    private static final int PAGE_SIZE = 30;

    private GettingAroundPresenter presenter;
    private GettingAroundRecyclerAdapter adapter;

    private int sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_getting_around;
    }

    @Override
    protected boolean useBaseLayout() {
        return false;
    }

    @Override
    protected void initData() {
        setCustomTitle("逛一逛");
        // Falls back to 0 when the extra is missing.
        sex = getIntent().getIntExtra(EXTRA_SEX, 0);
        presenter = new GettingAroundPresenter(this);
        adapter = new GettingAroundRecyclerAdapter(activity, presenter);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // With load-more off, refreshing is the only way to request cards.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean called;
        switch (item.getItemId()) {
            // Home finishes the screen and then falls through, so the base class also handles the
            // item.
            case android.R.id.home:
                finish();
            default:
                called = super.onOptionsItemSelected(item);
                break;
            case R.id.menu_login:
                finish();
                called = true;
                break;
        }
        return called;
    }

    @Override
    public void showCards(List<GettingAroundRow> messages) {
        onRefresh();
        // The indicator stops even when messages is null; a null list keeps the current cards.
        if (messages != null) {
            adapter.setItems(messages);
        }
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshRequested() {
        presenter.searchAround(sex, FIRST_PAGE, PAGE_SIZE);
    }

    @Override
    public void onLoginClicked(int position) {
        finish();
    }

    /**
     * Every action that needs an account comes here; the dialog gets a close listener bound to
     * this activity.
     */
    private void showLoginHint() {
        new LoginHintDialog(activity)
                .setListener(new GettingAroundCloseClickListener(this))
                .show();
    }

    @Override
    public void onHeartClicked(int position) {
        showLoginHint();
    }

    @Override
    public void onChatClicked(int position) {
        showLoginHint();
    }

    @Override
    public void onIncomeChanged(int from) {
        showLoginHint();
    }
}
