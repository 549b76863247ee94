/*
 * Holds one row of a dynamic list. bindCard stores the DynamicItem and shows its first card image
 * or a default one and its formatted send time, and it shows the delete icon only when the
 * adapter's isSelf is set. A delete click checks the network and then opens a confirm dialog with
 * a DeleteConfirmCallback built from this holder. The private deleteCard, reached from outside
 * through the static deleteCard(holder), passes the stored card's cardId to the repository with a
 * DeleteCardCallback. The presenter, the repository and the list view all come from the adapter's
 * presenter in the constructor.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.List;

import unnamed.DeleteCardCallback;
import unnamed.CardImagesTypeToken;
import unnamed.BaseRecyclerHolder;
import unnamed.DeleteConfirmCallback;
import unnamed.DialogManager;
import unnamed.DynamicDataHelper;
import unnamed.DynamicItem;
import unnamed.DynamicPresenter;
import unnamed.DynamicRecyclerAdapter;
import unnamed.ListPageView;
import unnamed.TimeUtils;
import unnamed.UrlHolder;
import unnamed.ViewLayoutUtil;

import xiao.com.hetang.R;

public class DynamicHolder extends BaseRecyclerHolder {
    @Bind(R.id.text_time) TextView mTimeText;
    @Bind(R.id.expand_text_view) ExpandableTextView mContentText;
    @Bind(R.id.img_card) ImageView mCardImg;
    @Bind(R.id.img_delete) ImageView mDeleteImg;
    @Bind(R.id.rl_card_image) RelativeLayout mCardImageLayout;
    private DynamicRecyclerAdapter adapterContext;
    private DynamicItem card;
    private DynamicPresenter presenter;
    private DynamicDataHelper repository;
    private ListPageView dynamicView;

    /**
     * adapterContext and its presenter must be non-null, since all three references are read
     * through them here.
     */
    public DynamicHolder(Context context, DynamicRecyclerAdapter adapterContext, ViewGroup viewGroup, View itemView, int viewType) {
        super(context, viewGroup, itemView, viewType);
        this.adapterContext = adapterContext;
        this.presenter = adapterContext.presenter;
        this.repository = adapterContext.presenter.dynamicHelper;
        this.dynamicView = adapterContext.presenter.dynamicView;
    }

    @Override protected void initViews() {
        ViewLayoutUtil.squareOnLayout(mCardImageLayout);
    }

    /**
     * Rows are recycled, so card is replaced on every bind. The delete flow and deleteCard
     * read the card from the last bind.
     */
    public void bindCard(DynamicItem item) {
        card = item;

        loadCardImages(item);
        mTimeText.setText(TimeUtils.formatSendTime(card.sendTime, card.curTimestamp));
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout is the same whether
        // or not the icon shows.
        if (adapterContext.isSelf) {
            mDeleteImg.setVisibility(View.VISIBLE);
        } else {
            mDeleteImg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the first image is shown. If cardImages is null or empty, or the result is null or
     * empty, mCardImg shows the default image.
     */
    private void loadCardImages(DynamicItem item) {
        if (!TextUtils.isEmpty(item.cardImages)) {
            // A JSON array with two entries yields two UrlHolders, and only the first url is used.
            // The JSON literal null yields a null list and so the default image. Malformed JSON
            // makes fromJson throw, and nothing here catches it.
            List<UrlHolder> list = new GsonBuilder().create().fromJson(item.cardImages, new CardImagesTypeToken().getType());
            if (list != null && list.size() > 0) {
                presenter.loadImage(mCardImg, list.get(0).url);
            } else {
                presenter.showDefaultImage(mCardImg);
            }
        } else {
            presenter.showDefaultImage(mCardImg);
        }
    }

    /**
     * The shared SparseBooleanArray and this row's position let the expandable view keep each
     * position's collapsed state when rows are recycled.
     */
    public void setExpandableText(CharSequence charSequence, SparseBooleanArray collapsedStatus, int position) {
        mContentText.setText(charSequence, collapsedStatus, position);
    }

    @OnClick(R.id.img_delete) public void onDelete() {
        // With no network, no dialog opens.
        if (presenter.checkNetwork() == false) {
            return;
        }

        DialogManager.getInstance().showConfirm(context, "", "确定删除吗?", new DeleteConfirmCallback(this), true);
    }

    // Accessors used by the listener and callback classes
    public static void deleteCard(DynamicHolder holder) {
        holder.deleteCard();
    }

    public static DynamicPresenter getPresenter(DynamicHolder holder) {
        return holder.presenter;
    }

    public static DynamicRecyclerAdapter getAdapterContext(DynamicHolder holder) {
        return holder.adapterContext;
    }

    public static ListPageView getDynamicView(DynamicHolder holder) {
        return holder.dynamicView;
    }

    /**
     * Deletes the card from the last bind, by its cardId. DeleteCardCallback handles
     * the result.
     */
    private void deleteCard() {
        // bindCard must have run first; while card is still null, this line throws
        // NullPointerException.
        repository.deleteCard(card.cardId, new DeleteCardCallback(this, context));
    }
}
