package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each reused row view must carry its BaseHolder as its tag, because getView reads it back.
 */
public abstract class BaseListAdapter<T, H extends BaseHolder> extends BaseAdapter {

    protected Context context = null;

    protected List<T> items = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids change when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder holder;
        // Computed once and used both to create and to bind the holder.
        int viewType = getItemViewType(position);
        if (convertView == null) {
            // createHolder receives the view type here, whatever its parameter is named.
            holder = createHolder(viewType);
            holder.setViewType(viewType);
            holder.setPosition(position);
            convertView = holder.inflate(context, parent, false);
        } else {
            // This relies on the holder being stored as the view's tag when the row was first
            // inflated.
            holder = (BaseHolder) convertView.getTag();
            holder.setViewType(viewType);
            holder.setPosition(position);
        }
        // This unchecked cast to H holds only while createHolder returns an H for every view type.
        bindHolder(position, (H) holder, getItem(position), viewType);
        return convertView;
    }

    /**
     * Get items
     */
    public List<T> getItems() {
        // This is the live list. Direct changes need a manual notifyDataSetChanged.
        return items;
    }

    /**
     * Prepend items to the beginning of the list, it also notify the UI when the
     * items was added to the list
     */
    public void prependItems(List<T> items) {
        if (items != null) {
            this.items.addAll(0, items);
            notifyDataSetChanged();
        }
    }

    /**
     * Append items to end of the list, it also notify the UI when the items was
     * added to the list
     */
    public void appendItems(List<T> items) {
        if (items != null) {
            this.items.addAll(this.items.size(), items);
            notifyDataSetChanged();
        }
    }

    /**
     * Replace all the data of the list (or clear it when given null), it also
     * notify the UI when the data was changed
     */
    public void setItems(List<T> items) {
        if (items != null) {
            // Keeps the caller's list itself, not a copy. Later changes on either side are shared.
            this.items = items;
        } else {
            this.items.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Insert item to particular position, it also notify the UI when the data
     * was changed
     */
    public void insertItem(int position, T item) {
        // position must be within 0..size.
        items.add(position, item);
        notifyDataSetChanged();
    }

    /**
     * Prepend item to beginning of the list, it also notify the UI when the
     * data was changed
     */
    public void prependItem(T item) {
        insertItem(0, item);
    }

    /**
     * Append item to end of the list, it also notify the UI when the data was
     * changed
     */
    public void appendItem(T item) {
        insertItem(items.size(), item);
    }

    /**
     * Replace particular position with given item
     */
    public void replaceItemAt(int position, T item) {
        items.set(position, item);
        notifyDataSetChanged();
    }

    /**
     * Replace an existing item with the given one, looked up by its position
     * in the list
     */
    public void replaceItem(T olditem, T newitem) {
        int position = items.indexOf(olditem);
        // olditem must be present. Otherwise indexOf gives -1 and set(-1) throws
        // IndexOutOfBoundsException.
        replaceItemAt(position, newitem);
    }

    /**
     * Simply swap two elements
     */
    public void swapItems(int oldpos, int newpos) {
        // Both positions must be within 0..size-1.
        Collections.swap(items, oldpos, newpos);
        notifyDataSetChanged();
    }

    /**
     * Remove a particular position item from the list, it also notify the UI if
     * the item was removed
     */
    public void removeItemAt(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Remove the given item if it is in the list, then notify the UI
     *
     * @param item the item you want to remove
     */
    public void removeItem(T item) {
        // Matches with equals and removes only the first occurrence. The UI is notified even when
        // nothing was removed.
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Reset the list, it also notify the UI when the data was reset
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * getView calls this with the view type, not a list position.
     */
    protected abstract H createHolder(int position);

    protected abstract void bindHolder(int position, H holder, T data, int viewType);

}
