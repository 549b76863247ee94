/*
 * Animator listener that hides the fragment's mLoadingPageRL when the animation finishes, reaching
 * into the fragment's field directly.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import xiao.com.hetang.fragment.LoadingPageFragment;

/**
 * Hides the loading layout once the loading animation ends. Other events are ignored.
 */
public class LoadingPageFragmentListener implements Animator.AnimatorListener {
    final LoadingPageFragment fragment;

    public LoadingPageFragmentListener(LoadingPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE, so the layout also stops taking up space.
        fragment.mLoadingPageRL.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    /**
     * Cancelling an Animator also calls onAnimationEnd, so a cancelled animation still hides the
     * layout.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
