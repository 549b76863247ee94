package xiao.com.hetang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import unnamed.WelcomeNavigator;
import unnamed.WelcomeScreenPresenter;
import unnamed.WelcomeView;

import xiao.com.hetang.R;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseFragmentActivity implements WelcomeView {

    private WelcomeScreenPresenter presenter;

    public static WelcomeScreenPresenter getPresenter(WelcomeActivity activity) {
        return activity.presenter;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override protected void initData() {
        hideActionBar();
        presenter = new WelcomeScreenPresenter(this);
        presenter.enterApp();
        // The Handler uses the looper of the calling thread. WelcomeNavigator runs about 2000 ms
        // after initData, even if the screen has closed.
        new Handler().postDelayed(new WelcomeNavigator(this), 2000);
    }

    @Override protected boolean useBaseLayout() {
        return false;
    }

    @Override public void onRefresh() {

    }
}
