/*
 * About screen: initData sets the title and shows "v" followed by the app's version name, back
 * closes the screen, and a long press on the logo opens the developer ConfigActivity.
 */
package xiao.com.hetang.activity.setting;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnLongClick;

import unnamed.ProcessUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;

/**
 * 关于
 */
public class AboutActivity extends BaseFragmentActivity {

    @Bind(R.id.text_version) TextView mVersionText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        setCustomTitle("关于荷塘");
        // For example, a version name of 1.2.0 is shown as "v1.2.0".
        mVersionText.setText("v" + ProcessUtil.getVersionName(activity));
    }

    @Override
    public boolean handleBackPressed() {
        // finish runs first, then the superclass handler runs and its result is returned
        // unchanged.
        finish();
        return super.handleBackPressed();
    }

    @OnLongClick(R.id.img_logo)
    public boolean onLongClickLogo() {
        startActivity(new Intent(this, ConfigActivity.class));
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        return true;
    }
}
