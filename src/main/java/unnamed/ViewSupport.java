/*
 * Version switch for stopping nested scrolling: a static block picks an Impl once at class load,
 * calling ViewCompat.stopNestedScroll from API 21 and doing nothing below it. getProvider returns
 * the animator from a static PlatformConfigFactory.
 */
package unnamed;

import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;

public class ViewSupport {
    private static Impl IMPL;
    static final AnimatorWrapper.AnimatorProvider NO_OP_PROVIDER = new PlatformConfigFactory();

    interface Impl {
        void stopNestedScroll(View view);
    }

    ViewSupport() {
    }

    public static void stopNestedScroll(View v) {
        // IMPL is set in the static initializer before any static method can run, so it is not
        // null here.
        IMPL.stopNestedScroll(v);
    }

    public static AnimatorWrapper getProvider() {
        return NO_OP_PROVIDER.getAnimator();
    }

    static class BaseImpl implements Impl {
        private BaseImpl() {
        }

        @Override
        public void stopNestedScroll(View v) {
        }
    }

    static class Api21Impl implements Impl {
        private Api21Impl() {
        }

        @Override
        public void stopNestedScroll(View v) {
            ViewCompat.stopNestedScroll(v);
        }
    }

    // Picks the implementation by platform version.
    static {
        if (Build.VERSION.SDK_INT >= 21) {
            IMPL = new Api21Impl();
        } else {
            IMPL = new BaseImpl();
        }
    }
}
