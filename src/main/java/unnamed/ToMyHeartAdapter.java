/*
 * RecyclerView adapter for user records. Each item inflates item_visit into a ToMyHeartHolder and
 * hands its UserInfoRecord to the holder's bindData. The adapter passes itself to each holder, and
 * the presenter stays in the public callback field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import xiao.com.hetang.R;
import xiao.com.hetang.adapter.viewholder.impl.ToMyHeartHolder;

/**
 * Desc:谁喜欢了我
 */
public class ToMyHeartAdapter extends BaseRecyclerAdapter {


    public ToMyHeartPresenter callback;

    @Override
    protected BaseRecyclerHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return createToMyHeartHolder(context, parent, viewType);
    }

    @Override
    protected void bindViewHolder(int position, BaseRecyclerHolder holder, Object item, int viewType) {
        // The cast assumes every item in the list is a UserInfoRecord; any other type throws
        // ClassCastException during binding.
        bindToMyHeart(position, (ToMyHeartHolder) holder, (UserInfoRecord) item, viewType);
    }

    public ToMyHeartAdapter(Context context,ToMyHeartPresenter callback) {
        super(context);
        this.callback=callback;
    }

    protected ToMyHeartHolder createToMyHeartHolder(Context context, ViewGroup parent,
            int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_visit, parent, false);
        return new ToMyHeartHolder(context, this, parent, v, viewType);
    }

    protected void bindToMyHeart(int position, ToMyHeartHolder holder, UserInfoRecord item,
            int viewType) {
        holder.bindData(item);
    }
}
