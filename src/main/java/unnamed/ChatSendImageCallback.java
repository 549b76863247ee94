/*
 * Shows the transfer state of a sent image in its chat holder. Progress updates set the percentage
 * text, and success hides the progress bar and the percentage. An error hides both of them and
 * shows the status image instead.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.easemob.EMCallBack;

import xiao.com.hetang.adapter.viewholder.impl.ChatSendImageHolder;

/**
 * Every callback posts its view changes through runOnUiThread. The holder's context must be an
 * Activity or the cast fails.
 */
public class ChatSendImageCallback implements EMCallBack {
  final ChatSendImageHolder holder;
  public ChatSendImageCallback(ChatSendImageHolder holder) {
    this.holder = holder;
  }
  @Override
  public void onSuccess() {
    ((Activity) holder.context).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        holder.mProgressBar.setVisibility(View.GONE);
        holder.mPercentageText.setVisibility(View.GONE);
      }
    });
  }
  @Override
  public void onError(int code, String message) {
    ((Activity) holder.context).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The status image made visible here is the only visible sign of failure once the progress
        // views are gone.
        holder.mProgressBar.setVisibility(View.GONE);
        holder.mStatusImg.setVisibility(View.VISIBLE);
        holder.mPercentageText.setVisibility(View.GONE);
      }
    });
  }
  @Override
  public void onProgress(final int progress, String status) {
    ((Activity) holder.context).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        holder.mPercentageText.setText(progress + "%");
      }
    });
  }
}
