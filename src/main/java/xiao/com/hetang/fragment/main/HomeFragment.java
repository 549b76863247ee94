/*
 * Home screen that lists cards for the chosen city in a vertical list, with pull-to-refresh and
 * load-more paging through a presenter. It also offers a city picker, an identity-check hint and a
 * send-card flow. A refresh asks for page 1, and a load-more first raises mPageIndex; both send -1
 * as the city when the "all cities" entry is selected. showItems and appendItems take the results,
 * while onRefresh and onLoadMore stop the spinners. Sending a card starts with a permission
 * request; the picked gallery photo then goes to the crop screen, and the cropped path goes to the
 * send-card screen. initViews stores the fragment in the static instance and creates the
 * presenter, adapter, picker and city the later callbacks rely on.
 */
package xiao.com.hetang.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.wq.freeze.horizontalrefreshlayout.lib.HorizontalRefreshLayout;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.CardEntity;
import unnamed.HomeView;
import unnamed.CityPopup;
import unnamed.City;
import unnamed.DataRepository;
import unnamed.HomeCardAdapter;
import unnamed.HomeCityChangeListener;
import unnamed.HomeCityPresenter;
import unnamed.HomePermissionCallback;
import unnamed.HomeScrollListener;
import unnamed.HorizontalRefreshCallback;
import unnamed.HorizontalRefreshHeader;
import unnamed.ImagePicker;
import unnamed.LoadMoreListener;
import unnamed.PermissionRequest;
import unnamed.ProcessUtil;
import unnamed.RefreshListener;
import unnamed.TextInfo;
import unnamed.ToastUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.certification.IdCardActivity;
import xiao.com.hetang.activity.home.SendCardActivity;
import xiao.com.hetang.activity.im.ChatActivity;
import xiao.com.hetang.activity.other.OtherActivity;
import xiao.com.hetang.component.photocrop.CropActivity;

public class HomeFragment extends BaseFragment
        implements LoadMoreListener, RefreshListener, HorizontalRefreshCallback, HomeView {
    /**
     * Set in initViews to the most recently initialised fragment, so other code can reach it
     * statically. Nothing here clears it.
     */
    public static HomeFragment instance;
    /**
     * Item count sent with every first-page and load-more request.
     */
    private static final int PAGE_SIZE = 15;

    @Bind(R.id.toolbar_bottom_divide)
    View mToolbarBottomDivide;
    @Bind(R.id.layout_top_hint)
    RelativeLayout mTopHintLayout;
    @Bind(R.id.text_city)
    public TextView mCityText;
    @Bind(R.id.layout_hint)
    LinearLayout mHintLayout;
    @Bind(R.id.img_open_city)
    ImageView mOpenCityImg;
    @Bind(R.id.text_no_data)
    TextView mNoDataText;
    @Bind(R.id.swipe_target)
    public RecyclerView mRecyclerView;
    @Bind(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.horizontal_refresh_layout)
    HorizontalRefreshLayout mHorizontalRefreshLayout;
    @Bind(R.id.recycler_viewpager)
    RecyclerViewPager mRecyclerViewPager;

    private HomeCardAdapter mAdapter;
    private HomeCityPresenter mPresenter;

    /**
     * The 1-based page number last requested. A load-more raises it before sending, and a
     * non-empty showItems puts it back to 1. For example, after a refresh, two load-mores ask for
     * pages 2 and 3.
     */
    private int mPageIndex = 1;
    /**
     * Created on the first city tap and reused after that.
     */
    private CityPopup mCityPicker;
    /**
     * Starts as the "all cities" entry. Every load compares its id with ALL_CITIES_ID to decide
     * whether to send -1, and getCity hands it to outside code.
     */
    private City mCity;

    /**
     * Limited to one photo in initViews. onActivityResult reads its result, and getPhotoPicker
     * hands it out.
     */
    private ImagePicker mPhotoPicker;
    /**
     * Every permission result is forwarded to it from onRequestPermissionsResult.
     */
    PermissionRequest mPermissionHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        instance = this;
        if (ProcessUtil.getSdkInt() >= Build.VERSION_CODES.LOLLIPOP)
            mToolbarBottomDivide.setVisibility(View.GONE);

        mPresenter = new HomeCityPresenter(this);
        mPermissionHelper = new PermissionRequest();
        mPhotoPicker = new ImagePicker(activity);
        mPhotoPicker.setMaxCount(1);
        mCity = new City(DataRepository.ALL_CITIES_ID, "全部", 0);
        mCityText.setText(mCity.getCity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new HomeCardAdapter(activity, mPresenter);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new HomeScrollListener(this));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // The list starts in the refreshing state as soon as the views are set up.
        mSwipeToLoadLayout.setRefreshing(true);

        // The top hint is shown only when the presenter reports failed authentication.
        // updateTopHint keeps it in step later.
        if (mPresenter.isAuthFailed()) {
            mTopHintLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the horizontal pager. It enables refreshing, installs headers at both indexes, sends
     * refresh callbacks to this fragment, and gives the pager a horizontal layout manager. The
     * pager uses the same adapter as the vertical list, and an automatic refresh is then started.
     */
    private void initRefreshLayout() {
        mHorizontalRefreshLayout.setEnable(true);// 使能刷新
        mHorizontalRefreshLayout.setRefreshMode(0);
        mHorizontalRefreshLayout.setRefreshHeader(new HorizontalRefreshHeader(activity), 0);
        mHorizontalRefreshLayout.setRefreshHeader(new HorizontalRefreshHeader(activity), 1);
        mHorizontalRefreshLayout.setRefreshCallback(this);// 添加刷新监听
        mRecyclerViewPager.setHasFixedSize(true);
        mRecyclerViewPager.setOverScrollMode(RecyclerViewPager.OVER_SCROLL_NEVER);
        mRecyclerViewPager.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewPager.setAdapter(mAdapter);
        mHorizontalRefreshLayout.startAutoRefresh(true);
    }

    @Override
    public void onResume() {
        updateTopHint();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden)
            updateTopHint();
    }

    public void updateTopHint() {
        // Both branches set a visibility, so each call makes the hint match the presenter's
        // current state.
        if (mPresenter.isAuthFailed())
            mTopHintLayout.setVisibility(View.VISIBLE);
        else
            mTopHintLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_top_hint)
    public void onClickHintLayout() {
        IdCardActivity.start(activity, true);
    }

    /**
     * 选择城市
     */
    @OnClick(R.id.text_city)
    public void onSelectCity() {
        // Built once with mCityText. A fresh change listener holding this fragment is set before
        // every show.
        if (mCityPicker == null)
            mCityPicker = new CityPopup(activity, mCityText);
        mCityPicker.setListener(new HomeCityChangeListener(this));
        mCityPicker.show();
    }

    /**
     * 发名片
     */
    @OnClick(R.id.img_send_card)
    public void onSendCard() {
        // The callback gets this fragment. What runs once the permission is granted is up to that
        // callback.
        mPermissionHelper.request(activity, 1,
                new HomePermissionCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, such as a cancelled pick, is ignored on both branches.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImagePicker.REQUEST_GALLERY) {
                // Only the first path is used, since the picker allows one photo. A null or empty
                // list, or an empty path, opens nothing.
                List<String> list = mPhotoPicker.handleResult(requestCode, resultCode, data);
                if (list != null && list.size() > 0) {
                    String photo = list.get(0);
                    if (!TextUtils.isEmpty(photo))
                        CropActivity.start(activity, photo);
                }
            } else if (requestCode == CropActivity.REQUEST_CROP) {
                String path = data.getStringExtra(CropActivity.RESULT_PATH);
                // An empty or missing cropped path shows a failure toast instead of opening the
                // send-card screen.
                if (!TextUtils.isEmpty(path)) {
                    SendCardActivity.start(activity, path);
                } else {
                    ToastUtil.showShortToast(activity, "获取照片失败");
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showItems(List<CardEntity> items) {
        // An empty first page clears the adapter and shows the no-data hint. Otherwise the hint
        // becomes invisible but keeps its space, and paging restarts at 1.
        if (items.size() == 0) {
            mAdapter.clearItems();
            mHintLayout.setVisibility(View.VISIBLE);
        } else {
            mHintLayout.setVisibility(View.INVISIBLE);
            mPageIndex = 1;
            mAdapter.setItems(items);
        }
    }

    @Override
    public void appendItems(List<CardEntity> items) {
        // An empty page only shows a toast; mPageIndex was already raised in onLoadMoreRequested
        // and stays raised.
        if (items.size() == 0) {
            ToastUtil.showShortToast(activity, "暂无更多信息");
        } else {
            mAdapter.appendItems(items);
        }
    }

    @Override
    public void onRefresh() {
        // Only ends the pull spinner; it loads nothing itself.
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onToggle(String uid, boolean isFollow) {
        mAdapter.updateAttention(uid, isFollow);
    }

    /**
     * Makes the same follow-state update as onToggle, but can be called directly from outside the
     * HomeView callbacks.
     */
    public void updateItemState(String uid, boolean isFollow) {
        mAdapter.updateAttention(uid, isFollow);
    }

    @Override
    public void onChatClicked(TextInfo card, int position) {
        ChatActivity.start(activity, card);
    }

    @Override
    public void onProfileClicked(String userId, String name, int position) {
        OtherActivity.start(activity, userId, name);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with "all cities" selected and mPageIndex at 1, this asks for city -1, page
        // 2, 15 items.
        if (mCity.getCityID() == DataRepository.ALL_CITIES_ID) {
            mPresenter.loadMoreCards(-1, ++mPageIndex, PAGE_SIZE);
        } else {
            mPresenter.loadMoreCards(mCity.getCityID(), ++mPageIndex, PAGE_SIZE);
        }
    }

    @Override
    public void onRefreshRequested() {
        // Always asks for page 1. mPageIndex is reset only when showItems later receives a
        // non-empty list.
        mHintLayout.setVisibility(View.INVISIBLE);
        if (mCity.getCityID() == DataRepository.ALL_CITIES_ID) {
            mPresenter.loadCards(-1, 1, PAGE_SIZE);
        } else {
            mPresenter.loadCards(mCity.getCityID(), 1, PAGE_SIZE);
        }
    }

    @Override
    public void onHorizontalRefresh() {
        // Same request as onRefreshRequested, started from the horizontal pager.
        mHintLayout.setVisibility(View.INVISIBLE);
        if (mCity.getCityID() == DataRepository.ALL_CITIES_ID) {
            mPresenter.loadCards(-1, 1, PAGE_SIZE);
        } else {
            mPresenter.loadCards(mCity.getCityID(), 1, PAGE_SIZE);
        }
    }

    @Override
    public void onHorizontalLoadMore() {
        // Uses the same mPageIndex as the vertical load-more, so both paths advance one shared
        // counter.
        if (mCity.getCityID() == DataRepository.ALL_CITIES_ID) {
            mPresenter.loadMoreCards(-1, ++mPageIndex, PAGE_SIZE);
        } else {
            mPresenter.loadMoreCards(mCity.getCityID(), ++mPageIndex, PAGE_SIZE);
        }
    }

    /**
     * Static accessors that give outside helpers the current city and photo picker of a given
     * fragment.
     */
    public static City getCity(HomeFragment fragment) {
        return fragment.mCity;
    }

    public static ImagePicker getPhotoPicker(HomeFragment fragment) {
        return fragment.mPhotoPicker;
    }

}
