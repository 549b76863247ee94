package unnamed;

import android.os.Build;

final class PlatformConfigFactory implements AnimatorWrapper.AnimatorProvider {
    @Override
    public AnimatorWrapper getAnimator() {
        // SDK level 12 or later gets ValueAnimatorImpl; older devices fall back to FrameAnimator.
        return new AnimatorWrapper(
                Build.VERSION.SDK_INT >= 12 ?
                new ValueAnimatorImpl() : new FrameAnimator());
    }
}
