/*
 * Collapses the chat panels on any focus change of the watched view. It hides the emoji container,
 * tells the activity's input helper to hide its emoji state, and hides the "more" container.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.activity.im.ChatActivity;

public class ChatFocusChangeListener implements View.OnFocusChangeListener {
            final ChatActivity activity;

            public ChatFocusChangeListener(ChatActivity activity) {
              this.activity = activity;
            }

            /**
             * hasFocus is never checked, so gaining focus and losing focus both hide the same
             * panels.
             */
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
              activity.mEmojiMoreLL.setVisibility(View.GONE);
              ChatActivity.getInputHelper(activity).hideEmoji();
              activity.mMoreLL.setVisibility(View.GONE);
            }
          }
