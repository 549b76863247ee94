/*
 * Keeps the card text within the activity's maximum and updates the remaining-count label. Text
 * past the limit is cut back, which runs the watcher again with the shortened text. Only that
 * second pass stores the length and shows the maximum minus the length: 240 of 250 shows 10.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import xiao.com.hetang.activity.home.SendCardActivity;

/**
 * Keeps the card text within 250 characters and shows how many are left.
 */
public class SendCardTextWatcher implements TextWatcher {
    final SendCardActivity activity;

    public SendCardTextWatcher(SendCardActivity activity) {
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
        int max = SendCardActivity.getMaxLength(activity);
        if (s.length() > max) {
            // Deleting calls this watcher again with the shortened text.
            s.delete(max, s.length());
            return;
        }
        int length = SendCardActivity.setCurrentLength(activity, s.length());
        activity.mLeaveText.setText(String.valueOf(max - length));
    }
}
