/*
 * Generic RecyclerView adapter that owns a list of items and leaves row creation and binding to
 * subclasses. RecyclerView calls onCreateViewHolder, which goes through createHolder to the
 * subclass's createViewHolder and then attaches the click and long-click callbacks.
 * onBindViewHolder goes through bindItem to the subclass's bindViewHolder. Each mutation method
 * changes the list and then sends the matching notify call, so the row count RecyclerView sees
 * stays in step with the list.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<M, VH extends BaseRecyclerHolder> extends RecyclerView.Adapter {

    protected Context context = null;
    protected List<M> items = new ArrayList<>();
    protected ItemClickCallback itemClickListener;
    protected ItemLongClickCallback itemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever rows are inserted, removed or
        // moved above it.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because every holder comes from createHolder, which returns the
        // subclass's VH.
        bindItem((VH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public VH createHolder(ViewGroup parent, int viewType) {
        VH holder = createViewHolder(context, parent, viewType);
        // The listeners are read when the holder is created, so a later setItemClickListener call
        // does not reach holders that already exist.
        holder.setItemClickListener(itemClickListener);
        holder.setItemLongClickListener(itemLongClickListener);
        return holder;
    }

    public void bindItem(VH holder, int position) {
        // The value of getItemViewType(position) is what bindViewHolder receives as viewType.
        bindViewHolder(position, holder, getItem(position), getItemViewType(position));
    }

    public void setItemClickListener(ItemClickCallback listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(ItemLongClickCallback listener) {
        this.itemLongClickListener = listener;
    }

    public M getItem(int position) {
        return items.get(position);
    }

    public List<M> getItems() {
        // This is the live list. Changing it directly bypasses the notify calls that the methods
        // below make.
        return items;
    }

    public void insertItems(int position, List<M> items) {
        if (items != null) {
            this.items.addAll(position, items);
            // A null list is ignored with no notify. For example, inserting 3 items at position 2
            // notifies rows 2 to 4.
            notifyItemRangeInserted(position, items.size());
        }
    }

    public void appendItems(List<M> items) {
        if (items != null) {
            // The start index is taken before addAll. With 5 items, appending 2 notifies the range
            // (5, 2).
            int start = this.items.size();
            this.items.addAll(start, items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    /**
     * Copies list into the owned list. A null list keeps the current items, but notifyDataSetChanged still runs.
     */
    public void setItems(List<M> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void removeItemAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(M item) {
        // The item must be present. indexOf returns -1 otherwise, and removeItemAt(-1) throws.
        removeItemAt(items.indexOf(item));
    }

    public void insertItem(int position, M item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void prependItem(M item) {
        insertItem(0, item);
    }

    public void appendItem(M item) {
        insertItem(items.size(), item);
    }

    public void replaceItemAt(int position, M item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void replaceItem(M oldItem, M newItem) {
        replaceItemAt(items.indexOf(oldItem), newItem);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // The item is removed first and then added at toPosition in the shorter list. For example,
        // [A,B,C,D] moved 0 to 2 becomes [B,C,A,D], so A ends at index 2, which matches
        // notifyItemMoved(0, 2).
        items.add(toPosition, items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Subclasses return a holder for viewType. createHolder then attaches the listeners.
     */
    protected abstract VH createViewHolder(Context context, ViewGroup parent, int viewType);

    /**
     * Subclasses fill the holder from item. viewType is the value getItemViewType returned for
     * this position.
     */
    protected abstract void bindViewHolder(int position, VH holder, M item, int viewType);

}
