/*
 * RecyclerView adapter for visitor records. createViewHolder inflates item_visit, the same layout
 * ToMyHeartAdapter uses, into a VisitHolder, and bindViewHolder passes each VisitorRecord to the
 * holder's bindData. The adapter passes itself to each holder, and the presenter stays in the
 * public callback field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import xiao.com.hetang.R;
import xiao.com.hetang.adapter.viewholder.impl.VisitHolder;

public class VisitAdapter extends BaseRecyclerAdapter {

    public VisitPresenter callback;

    @Override
    protected BaseRecyclerHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return createVisitHolder(context, parent, viewType);
    }

    @Override
    protected void bindViewHolder(int position, BaseRecyclerHolder holder, Object item, int viewType) {
        // Every item must be a VisitorRecord or the cast throws during binding.
        bindVisit(position, (VisitHolder) holder, (VisitorRecord) item, viewType);
    }

    public VisitAdapter(Context context,VisitPresenter callback) {
        super(context);
        this.callback=callback;
    }

    protected VisitHolder createVisitHolder(Context context, ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_visit, parent, false);
        return new VisitHolder(context, this, parent, v, viewType);
    }

    protected void bindVisit(int position, VisitHolder holder, VisitorRecord item, int viewType) {
        holder.bindData(item);
    }
}
