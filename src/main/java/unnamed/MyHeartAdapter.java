/*
 * List adapter built on BaseListAdapter. createHolder makes a MyHeartHolder for every position and
 * ignores pos, and bindHolder casts the item to HeartItem and passes it to the holder's bindData.
 * The presenter is kept in the public callback field.
 */
package unnamed;

import android.content.Context;

import xiao.com.hetang.adapter.viewholder.impl.MyHeartHolder;

public class MyHeartAdapter extends BaseListAdapter {

    public HeartPresenter callback;

    @Override
    protected BaseHolder createHolder(int pos) {
        return createMyHeartHolder(pos);
    }

    @Override
    protected void bindHolder(int position, BaseHolder holder, Object item, int viewType) {
        bindMyHeart(position, (MyHeartHolder) holder, (HeartItem) item, viewType);
    }

    public MyHeartAdapter(Context context, HeartPresenter callback) {
        super(context);
        this.callback=callback;
    }

    protected MyHeartHolder createMyHeartHolder(int pos) {
        return new MyHeartHolder(this);
    }

    protected void bindMyHeart(final int position, MyHeartHolder holder, HeartItem item,
            int viewType) {

        holder.bindData(item);
    }


}
