/*
 * Forwards a debounced tap to the chat activity's general onClick handler, together with the
 * tapped view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.im.ChatActivity;
import xiao.com.hetang.activity.im.ChatActivity$$ViewBinder;

public class ChatGenericClickListener extends DebouncingOnClickListener {
            final ChatActivity$$ViewBinder binder;
            final ChatActivity activity;

            public ChatGenericClickListener(ChatActivity$$ViewBinder binder, ChatActivity activity) {
              this.binder = binder;
              this.activity = activity;
            }

            /**
             * doClick runs only when the debouncing base class lets the click through. Taps that
             * arrive again before it re-enables clicks are dropped.
             */
            @Override
            public void doClick(View view) {
              activity.onClick(view);
            }
          }
