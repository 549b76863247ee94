package unnamed;

import android.view.View;

import xiao.com.hetang.fragment.LoadingPageFragment;

/**
 * Hides the loading layout once the loading animation ends. Other events are ignored.
 */
public class LoadingPageListener2 implements Animation2.AnimationListener {
    final LoadingPageFragment fragment;

    public LoadingPageListener2(LoadingPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingBegin(Animation2 animation) {
    }

    @Override
    public void onLoadingEnd(Animation2 animation) {
        // GONE, so the layout also stops taking up space.
        fragment.mLoadingPageRL.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingPause(Animation2 animation) {
    }

    @Override
    public void onLoadingCancel(Animation2 animation) {
    }
}
