/*
 * Easemob send callback bound to one ChatSendTxtHolder: onSuccess hides both the progress bar and
 * the status icon, onError hides the progress bar and shows the icon. holder.context must be an
 * Activity, since both paths cast it to post the change.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.easemob.EMCallBack;

import xiao.com.hetang.adapter.viewholder.impl.ChatSendTxtHolder;

/**
 * Result of a text send: hides the spinner, and on failure shows the red status icon that
 * resends on tap. Results arrive off the UI thread, so the views change through runOnUiThread.
 */
public class TxtSendCallback implements EMCallBack {
    final ChatSendTxtHolder holder;

    public TxtSendCallback(ChatSendTxtHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        ((Activity) holder.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.mProgressBar.setVisibility(View.GONE);
                holder.mStatusImg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onError(int code, String message) {
        ((Activity) holder.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.mProgressBar.setVisibility(View.GONE);
                holder.mStatusImg.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Progress reports change nothing; the spinner stays until success or error.
     */
    @Override
    public void onProgress(int progress, String status) {
    }
}
