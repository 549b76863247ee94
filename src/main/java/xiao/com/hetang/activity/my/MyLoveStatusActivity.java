/*
 * Shows the love-status screen: it sets the layout and the title and adds no behavior of its own.
 */
package xiao.com.hetang.activity.my;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;

/**
 * 我的情感状态
 */
public class MyLoveStatusActivity extends BaseFragmentActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_status;
    }

    @Override
    protected void initData() {
        setActionBarTitle("我的情感状态");
    }
}
