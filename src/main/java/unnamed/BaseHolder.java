/*
 * Base for list-item holders that build their own view: a subclass supplies the layout id and a
 * bindViews hook, and inflate does the rest. Position and view type are plain fields that callers
 * set and read, and the adapter given to the constructor is kept for subclasses.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseHolder {

    /**
     * Must be turned off before inflate, the only place this flag is read.
     */
    private boolean autoBind = true;

    protected ViewGroup parent;

    protected View rootView;

    protected int viewType;

    public Context context;

    protected CommonViewHolder viewFinder;

    protected int position;

    protected BaseListAdapter adapter;

    public BaseHolder(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Steps run in order: the root is tagged with this holder, and the view finder and optional
     * ButterKnife binding are set up before bindViews, so the hook can already use findViewById or
     * bound fields.
     */
    public View inflate(Context context, ViewGroup parent, boolean attachToRoot) {
        this.context = context;
        this.parent = parent;
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), parent,
                attachToRoot);
        rootView.setTag(this);
        viewFinder = new CommonViewHolder(rootView);

        if (autoBind) {
            ButterKnife.bind(this, rootView);
        }

        bindViews();

        return rootView;
    }

    protected void setAutoBind(boolean autoBind) {
        this.autoBind = autoBind;
    }

    public <T extends View> T findViewById(int id) {
        return (T) viewFinder.findView(id);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return this.viewType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected abstract int getLayoutId();

    protected abstract void bindViews();

}
