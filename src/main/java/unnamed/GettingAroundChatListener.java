/*
 * Connects a card holder's chat area to the holder. The debouncing base class calls doClick only
 * for taps it accepts, and doClick passes each one to onClickChatLayout.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.GettingAroundCardViewHolder;
import xiao.com.hetang.adapter.viewholder.impl.GettingAroundCardViewHolder$$ViewBinder;

/**
 * Forwards a tap to onClickChatLayout of the card holder; repeat taps are debounced.
 */
public class GettingAroundChatListener extends DebouncingOnClickListener {
    final GettingAroundCardViewHolder$$ViewBinder binder;
    final GettingAroundCardViewHolder holder;

    public GettingAroundChatListener(GettingAroundCardViewHolder$$ViewBinder binder,
            GettingAroundCardViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on; the holder alone handles the tap.
        holder.onClickChatLayout();
    }
}
