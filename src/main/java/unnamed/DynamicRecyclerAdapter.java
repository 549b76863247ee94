package unnamed;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import xiao.com.hetang.R;
import xiao.com.hetang.adapter.viewholder.impl.DynamicHolder;

/**
 * RecyclerView adapter for a list of DynamicItem cards, all built from one layout and one holder
 * class. It does not override getItemViewType, so createViewHolder always inflates item_my_dynamic
 * into a DynamicHolder. Each bind fills the card and then sets its expandable text, passing one
 * checkedStates map shared by every row together with the row position.
 */
public class DynamicRecyclerAdapter
        extends BaseRecyclerAdapter<DynamicItem, BaseRecyclerHolder> {

    public DynamicPresenter presenter;
    public boolean isSelf;
    /**
     * One map for the whole adapter, handed to every holder on bind together with the row
     * position.
     */
    private SparseBooleanArray checkedStates;

    public DynamicRecyclerAdapter(Context context, DynamicPresenter presenter,
                                     boolean isSelf) {
        super(context);
        this.presenter = presenter;
        this.isSelf = isSelf;
        checkedStates = new SparseBooleanArray();
    }

    @Override
    protected BaseRecyclerHolder createViewHolder(Context context,
                                                  ViewGroup parent, int viewType) {
        return createDynamicHolder(context, parent, viewType);
    }

    @Override
    protected void bindViewHolder(int position, BaseRecyclerHolder holder,
                                  DynamicItem data, int viewType) {
        // The cast holds because createDynamicHolder only ever returns a DynamicHolder.
        bindDynamicHolder(position, (DynamicHolder) holder,
                data, viewType);
    }

    /**
     * This is a protected hook, so a subclass can supply a different layout or holder.
     */
    protected DynamicHolder createDynamicHolder(Context context, ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_dynamic, parent, false);
        return new DynamicHolder(context, this, parent, view, viewType);
    }

    protected void bindDynamicHolder(int position, DynamicHolder holder,
                                           DynamicItem data,
                                           int viewType) {
        holder.bindCard(data);
        holder.setExpandableText(data.cardMessage, checkedStates, position);
    }

}
