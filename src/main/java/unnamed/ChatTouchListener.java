/*
 * Sends every touch event on its view to the chat activity's onTouchListview. The MotionEvent
 * itself is not passed on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import xiao.com.hetang.activity.im.ChatActivity;
import xiao.com.hetang.activity.im.ChatActivity$$ViewBinder;

public class ChatTouchListener implements View.OnTouchListener {
            final ChatActivity$$ViewBinder binder;
            final ChatActivity activity;

            public ChatTouchListener(ChatActivity$$ViewBinder binder, ChatActivity activity) {
              this.binder = binder;
              this.activity = activity;
            }

            /**
             * The activity's answer is returned as is: true consumes the touch so the view's own
             * handling is skipped, and false lets it continue.
             */
            @Override
            public boolean onTouch(View view, MotionEvent event) {
              return activity.onTouchListview();
            }
          }
