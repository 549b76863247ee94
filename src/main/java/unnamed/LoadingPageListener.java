package unnamed;

import android.animation.Animator;
import android.view.View;

import xiao.com.hetang.activity.LoadingPageActivity;

/**
 * Hides the loading layout once its animation ends.
 */
public class LoadingPageListener implements Animator.AnimatorListener {
    // ~ Instance fields ======================================================

    final LoadingPageActivity activity;

    // ~ Constructors =========================================================

    public LoadingPageListener(LoadingPageActivity activity) {
        this.activity = activity;
    }

    // ~ Methods ==============================================================

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Only a normal end hides the layout. Cancel and repeat leave it as it is.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mLoadingPageRL.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
