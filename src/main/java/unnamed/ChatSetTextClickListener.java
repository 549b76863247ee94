/*
 * On each click, hands a fixed string to the chat activity's clipboard.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.activity.im.ChatActivity;

public class ChatSetTextClickListener implements View.OnClickListener {
                final ChatActivity activity;
                /**
                 * Captured once at construction. Every click sets this same string, whatever the
                 * clicked view shows at that moment.
                 */
                final String text;

                public ChatSetTextClickListener(ChatActivity activity, String text) {
                  this.activity = activity;
                  this.text = text;
                }

                @Override
                public void onClick(View view) {
                  ChatActivity.getClipboard(activity).setText(text);
                }
              }
