/*
 * Subscriber for a card delete request; it shows the presenter's loading dialog while the request
 * runs and updates the holder's list when the server confirms the delete.
 */
package unnamed;

import android.content.Context;

import xiao.com.hetang.adapter.viewholder.impl.DynamicHolder;

/**
 * The answer to deleting a card: on 200 its row leaves the list, and an emptied list shows the
 * no-data hint.
 */
public class DeleteCardCallback extends ErrorHandlingSubscriber<BaseResponse> {
    final DynamicHolder holder;

    public DeleteCardCallback(DynamicHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void onPrepare() {
        DynamicHolder.getPresenter(holder).showLoading();
    }

    @Override
    protected void onFailure(int code, String message) {
        DynamicHolder.getPresenter(holder).dismissLoading();
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        DynamicHolder.getPresenter(holder).dismissLoading();
        if (response.stateCode != 200)
            return;
        DynamicRecyclerAdapter adapter = DynamicHolder.getAdapterContext(holder);
        // The position is read when the answer arrives, so a row that moved in the meantime is
        // still the one removed; a detached holder gives -1, which the bounds check skips.
        int position = holder.getAdapterPosition();
        if (position >= 0 && position < adapter.getItemCount())
            adapter.removeItemAt(position);
        if (adapter.getItemCount() == 0)
            DynamicHolder.getDynamicView(holder).onEmpty();
    }
}
