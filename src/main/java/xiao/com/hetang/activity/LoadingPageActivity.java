/*
 * Base activity for screens that cover their content with a loading page while data loads.
 * Subclasses call hideProgressBar once loading is done and showErrorHint when it fails.
 * fadeOutLoadingPage animates the overlay's alpha from 1 to 0 over the given milliseconds and
 * hands the animation's events to a LoadingPageListener.
 */
package xiao.com.hetang.activity;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import unnamed.LoadingPageListener;

import xiao.com.hetang.R;

public abstract class LoadingPageActivity extends BaseFragmentActivity {
    @Bind(R.id.rl_loading_page)
    public RelativeLayout mLoadingPageRL;

    @Bind(R.id.progressbar)
    ProgressBar mProgressBar;

    @Bind(R.id.layout_err_hint)
    LinearLayout mErrLayout;

    @Bind(R.id.text_err_hint)
    TextView mErrText;

    /**
     * 初始加载页面，加载结束需要调用本方法来进行消除。
     */
    public void fadeOutLoadingPage(long duration) {
        // If the fields are still null, for example before binding, the views are looked up
        // directly. If the layout has no rl_loading_page, no animation starts.
        if (mLoadingPageRL == null) {
            mLoadingPageRL = (RelativeLayout) findViewById(R.id.rl_loading_page);
            mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
            mErrLayout = (LinearLayout) findViewById(R.id.layout_err_hint);
            mErrText = (TextView) findViewById(R.id.text_err_hint);
        }
        if (mLoadingPageRL != null) {
            ObjectAnimator propertyAnimator = ObjectAnimator.ofFloat(mLoadingPageRL,
                    "alpha",
                    1f, 0f)
                    .setDuration(duration);
            propertyAnimator.addListener(new LoadingPageListener(this));
            propertyAnimator.start();
        }
    }

    /**
     * 当数据加载完毕，将progressbar隐藏。
     */
    public void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void showErrorHint(int code, String message){
        if (mErrText != null) {
            // Codes -3, -100 and -101 each get their own text, and any other code shows the same
            // text as -3. The error layout is made visible whenever mErrText exists.
            if(code == -3){//网络异常
                mErrText.setText("网络开小差了");
            } else if (code == -100) {
                mErrText.setText("参数错误一");
            } else if(code == -101){
                mErrText.setText("参数错误二");
            }
            else {
                mErrText.setText("网络开小差了");
            }
            mErrLayout.setVisibility(View.VISIBLE);
        }
    }
}
