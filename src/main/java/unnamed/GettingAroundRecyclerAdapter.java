/*
 * RecyclerView adapter for a mixed list of GettingAroundRow items, each either a button row or a
 * card row. A row's type chooses the layout and holder in createViewHolder and the branch in
 * bindViewHolder, so the cast on bind matches the holder that was created. Button rows take
 * nothing from their data on bind. Card rows bind the row's item and its expandable text, using
 * one checkedStates map shared by all rows.
 */
package unnamed;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import xiao.com.hetang.R;
import xiao.com.hetang.adapter.viewholder.impl.GettingAroundButtonHolder;
import xiao.com.hetang.adapter.viewholder.impl.GettingAroundCardViewHolder;

/**
 * Rows are button rows (TYPE_LOGIN) or card rows (TYPE_CARD), taken from each row's type.
 */
public class GettingAroundRecyclerAdapter
        extends BaseRecyclerAdapter<GettingAroundRow, BaseRecyclerHolder> {

    public GettingAroundPresenter presenter;
    private SparseBooleanArray checkedStates;

    public GettingAroundRecyclerAdapter(Context context,
                                 GettingAroundPresenter presenter) {
        super(context);
        this.presenter = presenter;
        checkedStates = new SparseBooleanArray();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's type field is used directly as the view type.
        return getItem(position).type;
    }

    @Override
    protected BaseRecyclerHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Only TYPE_LOGIN and TYPE_CARD produce a holder.
        BaseRecyclerHolder holder = null;
        if (viewType == GettingAroundRow.TYPE_LOGIN) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_button, parent, false);
            // The context passed to the holder is the adapter's own context, handed down by
            // BaseRecyclerAdapter.createHolder.
            holder = new GettingAroundButtonHolder(context, this, parent,view , viewType);
        } else if (viewType == GettingAroundRow.TYPE_CARD) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_home_card, parent , false);
            holder = new GettingAroundCardViewHolder(context, this, parent, view, viewType);
        }
        return holder;
    }

    @Override
    protected void bindViewHolder(int position, BaseRecyclerHolder holder,
                                  GettingAroundRow data, int viewType) {
        if (viewType == GettingAroundRow.TYPE_LOGIN) {

        } else if (viewType == GettingAroundRow.TYPE_CARD) {
            GettingAroundCardViewHolder cardHolder = (GettingAroundCardViewHolder) holder;
            // Card rows without an item skip both calls.
            if (data.item != null) {
                cardHolder.bindCard(data.item);
                // The expandable text is the item's cardText, shown together with the shared map
                // and this row's position.
                cardHolder.setExpandableText(data.item.cardText, checkedStates, position);
            }
        }
    }

}
