/*
 * RecyclerView adapter for home cards. The base adapter's create and bind hooks go to typed
 * helpers that inflate item_home_card into a HomeCardViewHolder and bind a CardEntity to it. The
 * adapter creates one SparseBooleanArray at construction and passes it to every holder along with
 * the card text. updateAttention rewrites the follow flag of matching cards and then refreshes the
 * whole list.
 */
package unnamed;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import xiao.com.hetang.R;
import xiao.com.hetang.adapter.viewholder.impl.HomeCardViewHolder;

/**
 * Desc:  卡片列表适配器
 */
public class HomeCardAdapter extends BaseRecyclerAdapter {

    public HomeCityPresenter callback;

    private SparseBooleanArray attentionStates;

    @Override
    protected BaseRecyclerHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return createHomeCardViewHolder(context, parent, viewType);
    }

    @Override
    protected void bindViewHolder(int position, BaseRecyclerHolder holder, Object item, int viewType) {
        bindHomeCard(position, (HomeCardViewHolder) holder, (CardEntity) item, viewType);
    }

    public HomeCardAdapter(Context context, HomeCityPresenter callback) {
        super(context);
        this.callback = callback;
        attentionStates = new SparseBooleanArray();
    }

    protected HomeCardViewHolder createHomeCardViewHolder(Context context, ViewGroup parent,
            int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_home_card, parent, false);
        return new HomeCardViewHolder(context, this, parent, v, viewType);
    }

    protected void bindHomeCard(final int position, HomeCardViewHolder holder, CardEntity item,
            int viewType) {
        holder.bindCard(item);
        holder.setExpandableText(item.cardText, attentionStates, position);
    }

    /**
     * 更新关注状态
     * @param itemId
     * @param isAttention
     */
    public void updateAttention(String itemId, boolean isAttention) {
        List<CardEntity> cardItems = getItems();
        for (CardEntity item : cardItems) {
            // Every card with a matching id is updated, not only the first; for example
            // updateAttention("a", true) sets attentioned to "1" on each card whose cardUId is
            // "a", and false sets "0".
            if (item.cardUId.equals(itemId)) {
                if (isAttention) {
                    item.attentioned = "1";
                } else {
                    item.attentioned = "0";
                }
            }
        }
        // The full refresh runs even when no card matched.
        notifyDataSetChanged();
    }
}
