/*
 * RecyclerView holder base that wires click handling for the whole item. The constructor puts two
 * shared listeners on the item view, sets up a view finder, binds ButterKnife fields, then calls
 * initViews. Clicks and long clicks go to the optional item callbacks, along with the parent and
 * the holder's current adapter position.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    private boolean butterKnifeEnabled = true;

    protected int viewType;

    public Context context;

    public ViewGroup parent;

    protected CommonViewHolder viewFinder;

    protected ItemClickCallback itemClickListener;

    protected ItemLongClickCallback itemLongClickListener;

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only the item view itself triggers the callbacks; a view with a different id is
            // ignored, and with no callback set the click does nothing.
            if (v.getId() == itemView.getId()) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, v, getAdapterPosition());
                }
            }
        }
    };

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            if (v.getId() == itemView.getId()) {
                if (itemLongClickListener != null) {
                    return itemLongClickListener.onItemLongClick(parent, v, getAdapterPosition());
                }
            }
            // Returning false reports the long press as not consumed when no callback handled it.
            return false;
        }
    };


    public BaseRecyclerHolder(Context context, final ViewGroup parent, View v,
            int viewType) {
        super(v);
        this.context = context;
        this.viewType = viewType;
        this.parent = parent;

         v.setOnClickListener(clickListener);
        v.setOnLongClickListener(longClickListener);

        viewFinder = new CommonViewHolder(v);
        if (butterKnifeEnabled) {
            ButterKnife.bind(this, v);
        }

        // initViews runs last, after the view finder and ButterKnife fields exist, so a subclass
        // can use both there.
        initViews();
    }

    protected void setButterKnifeEnabled(boolean enabled) {
        butterKnifeEnabled = enabled;
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    public <T extends View> T findViewById(int id) {
        return (T) viewFinder.findView(id);
    }

    public void setItemClickListener(ItemClickCallback listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(ItemLongClickCallback listener) {
        this.itemLongClickListener = listener;
    }

    protected abstract void initViews();
}
