/*
 * Forwards a debounced tap on the chat input field to the chat activity's onClickEditText. The
 * view is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.im.ChatActivity;
import xiao.com.hetang.activity.im.ChatActivity$$ViewBinder;

public class ChatEditTextClickListener extends DebouncingOnClickListener {
            final ChatActivity$$ViewBinder binder;
            final ChatActivity activity;

            public ChatEditTextClickListener(ChatActivity$$ViewBinder binder, ChatActivity activity) {
              this.binder = binder;
              this.activity = activity;
            }

            /**
             * The debouncing base class calls doClick from its onClick only while clicks are
             * enabled, so a quick repeat tap before it re-enables them never reaches the activity.
             */
            @Override
            public void doClick(View view) {
              activity.onClickEditText();
            }
          }
