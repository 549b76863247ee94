/*
 * Text watcher for the feedback box that trims text past the activity's maximum length and then
 * updates the label of remaining characters.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import xiao.com.hetang.activity.setting.FeedbackActivity;

/**
 * Keeps the feedback within the maximum length and shows how many characters are left.
 */
public class ContentWatcher implements TextWatcher {
    final FeedbackActivity activity;

    public ContentWatcher(FeedbackActivity activity) {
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
        int max = FeedbackActivity.getMaxLength(activity);
        if (s.length() > max) {
            // Cutting the excess calls this watcher again with the shortened text.
            s.delete(max, s.length());
            // Returning here leaves the label to that nested call, which sees the trimmed text.
            return;
        }
        int count = FeedbackActivity.setInputCount(activity, s.length());
        // Shows max minus the count that setInputCount returns; for example, 200 and 150 give 50.
        activity.mLeaveText.setText("" + (max - count));
    }
}
