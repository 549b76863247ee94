package unnamed;

import android.view.View;

import xiao.com.hetang.activity.LoadingPageActivity;

/**
 * Hides the loading layout once its animation ends.
 */
public class LoadingPageListener implements Animation2.AnimationListener {
    // ~ Instance fields ======================================================

    final LoadingPageActivity activity;

    // ~ Constructors =========================================================

    public LoadingPageListener(LoadingPageActivity activity) {
        this.activity = activity;
    }

    // ~ Methods ==============================================================

    @Override
    public void onAnimationStart(Animation2 animation) {
    }

    /**
     * Only a normal end hides the layout. Cancel and repeat leave it as it is.
     */
    @Override
    public void onAnimationEnd(Animation2 animation) {
        activity.mLoadingPageRL.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animation2 animation) {
    }

    @Override
    public void onAnimationRepeat(Animation2 animation) {
    }

}
