package unnamed;

import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.fragment.main.HomeFragment;
import xiao.com.hetang.fragment.main.MyFragment;

/**
 * Passes an auth status change to the My tab and refreshes the Home tab's top hint.
 */
public class ShowFragmentsRunnable implements Runnable {

    // ~ Instance fields ======================================================

    final MainActivity activity;
    final String key;
    final String value;

    // ~ Constructors =========================================================

    public ShowFragmentsRunnable(MainActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    // ~ Methods ==============================================================

    @Override
    public void run() {
        // Slot 2 is cast to MyFragment. A null slot is skipped.
        if (MainActivity.getFragments(activity)[2] != null) {
            ((MyFragment) MainActivity.getFragments(activity)[2]).updateAuthStatus(key, value);
        }

        // Slot 0 is cast to HomeFragment. A null slot is skipped.
        if (MainActivity.getFragments(activity)[0] != null) {
            ((HomeFragment) MainActivity.getFragments(activity)[0]).updateTopHint();
        }
    }

}
