/*
 * TextWatcher for the introduction input. After each edit it trims text beyond
 * MyIntroductionActivity.getMaxLength and writes the number of characters left into the activity's
 * mLeaveText, passing it through setLeaveNum first.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import xiao.com.hetang.activity.my.MyIntroductionActivity;

/**
 * Keeps the love view within the maximum length and shows how many characters are left.
 */
public class LeaveNumWatcher implements TextWatcher {
    final MyIntroductionActivity activity;

    public LeaveNumWatcher(MyIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int max = MyIntroductionActivity.getMaxLength(activity);
        if (s.length() > max) {
            // Cutting the excess calls this watcher again with the shortened text.
            s.delete(max, s.length());
            return;
        }
        // Example: max is 100 and 103 characters are typed. The delete re-enters with 100
        // characters, so this line runs once, with 0 left.
        int leave = MyIntroductionActivity.setLeaveNum(activity, max - s.length());
        activity.mLeaveText.setText("" + leave);
    }
}
