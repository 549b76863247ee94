/*
 * Text watcher for the chat input that toggles the activity's More and Send buttons on every
 * change, so exactly one of the two is visible.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import xiao.com.hetang.activity.im.ChatActivity;

/**
 * Swaps the chat input's More and Send buttons: an empty field shows More, any text shows Send.
 */
public class ChatTextWatcher implements TextWatcher {
    final ChatActivity activity;

    public ChatTextWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks the whole current text, not just the change, so deleting the last character
        // brings More back.
        if (TextUtils.isEmpty(s)) {
            activity.mMoreBtn.setVisibility(View.VISIBLE);
            activity.mSendBtn.setVisibility(View.GONE);
        } else {
            activity.mMoreBtn.setVisibility(View.GONE);
            activity.mSendBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
