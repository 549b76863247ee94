/*
 * Gender-choice screen: each button opens GettingAroundActivity with an int that selects the
 * cards, then finishes this activity. The layout and title come from the BaseFragmentActivity
 * hooks getLayoutId and initData.
 */
package xiao.com.hetang.activity.login;

import butterknife.OnClick;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;

/**
 * The guest's own sex, asked before browsing: the list then shows cards of the other sex. The
 * screen closes once the list opens, so closing the list returns to the login screen.
 */
public class GenderActivity extends BaseFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gender;
    }

    @Override
    protected void initData() {
        setCustomTitle("逛一逛");
    }

    /** A man browses women's cards (option 1). */
    @OnClick(R.id.btn_man)
    public void onClickMan() {
        GettingAroundActivity.start(this, 1);
        finish();
    }

    /** A woman browses men's cards (option 0). */
    @OnClick(R.id.btn_woman)
    public void onClickWoman() {
        GettingAroundActivity.start(this, 0);
        finish();
    }

    /**
     * Back navigation only finishes; returning true reports the event as handled.
     */
    @Override
    public boolean onNavigateBack() {
        finish();
        return true;
    }
}
