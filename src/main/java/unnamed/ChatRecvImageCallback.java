/*
 * Shows the transfer state of a received image in its chat holder. Progress updates set the
 * percentage text, and success hides the progress bar and the percentage and then loads the
 * thumbnail. An error only makes the progress bar invisible and leaves the percentage text as it
 * was.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.easemob.EMCallBack;

import xiao.com.hetang.adapter.viewholder.impl.ChatRecvImageHolder;

/**
 * Every callback posts its view changes through runOnUiThread. The holder's context must be an
 * Activity or the cast fails.
 */
public class ChatRecvImageCallback implements EMCallBack {
  final ChatRecvImageHolder holder;
  public ChatRecvImageCallback(ChatRecvImageHolder holder) {
    this.holder = holder;
  }
  @Override
  public void onSuccess() {
    ((Activity) holder.context).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        holder.mProgressBar.setVisibility(View.GONE);
        holder.mPercentageText.setVisibility(View.GONE);
        holder.loadThumbnail();
      }
    });
  }
  @Override
  public void onError(int code, String message) {
    ((Activity) holder.context).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        holder.mProgressBar.setVisibility(View.INVISIBLE);
      }
    });
  }
  @Override
  public void onProgress(final int progress, String status) {
    ((Activity) holder.context).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Example: progress 42 shows as "42%"; the parameter is final so the Runnable can capture
        // it.
        holder.mPercentageText.setText(progress + "%");
      }
    });
  }
}
