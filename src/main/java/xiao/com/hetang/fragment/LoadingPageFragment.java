/*
 * Base class for fragments that lay a loading page, with a progress bar and an error hint, over
 * their content. Subclasses can fade the whole page out, hide only the progress bar, or put an
 * error text into the hint. The four view fields are filled by the binder. If they are still null
 * when a fade is asked for, they are looked up again in the host activity.
 */
package xiao.com.hetang.fragment;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import unnamed.BaseFragment;
import unnamed.LoadingPageFragmentListener;

import xiao.com.hetang.R;

public abstract class LoadingPageFragment extends BaseFragment {
    @Bind(R.id.rl_loading_page)
    public RelativeLayout mLoadingPageRL;     // 网络加载页面
    @Bind(R.id.progressbar)
    ProgressBar mProgressBar;         // 加载页面的进度
    @Bind(R.id.layout_err_hint)
    LinearLayout mErrLayout;          // 加载异常提示的Layout
    @Bind(R.id.text_err_hint)
    TextView mErrText;

    /**
     * Fades out the loading page over the given duration.
     */
    protected void hideLoadingPage(long duration) {
        // When binding has not run or has been cleared, all four views are searched in the
        // activity's view tree instead. Any of them can still come back null.
        if (mLoadingPageRL == null) {
            mLoadingPageRL = (RelativeLayout)activity.findViewById(R.id.rl_loading_page);
            mProgressBar = (ProgressBar) activity.findViewById(R.id.progressbar);
            mErrLayout = (LinearLayout)activity.findViewById(R.id.layout_err_hint);
            mErrText = (TextView)activity.findViewById(R.id.text_err_hint);
        }
        // Fades alpha from fully opaque to transparent over the given time. The listener gets this
        // fragment, so whatever happens when the fade ends is up to it.
        if (mLoadingPageRL != null) {
            ObjectAnimator animator = ObjectAnimator
                    .ofFloat(mLoadingPageRL, "alpha", new float[]{1f, 0f})
                    .setDuration(duration);
            animator.addListener(new LoadingPageFragmentListener(this));
            animator.start();
        }
    }

    protected void hideProgressBar() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    protected void showError(int errorCode, String msg) {
        // Nothing is shown while the text view is null.
        if (mErrText != null) {
            // The text depends on the code alone. For example, -3 gives the network hint, -101 the
            // second parameter-error text, and 0 or any other unlisted code the generic request
            // error.
            if (errorCode == -3) {
                mErrText.setText("请检查网络");
            } else if (errorCode == -100) {
                mErrText.setText("参数错误1");
            } else if (errorCode == -101) {
                mErrText.setText("参数错误2");
            } else {
                mErrText.setText("请求错误");
            }
        }
    }
}
