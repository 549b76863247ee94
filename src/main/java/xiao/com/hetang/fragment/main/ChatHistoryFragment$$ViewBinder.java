/*
 * Binds the five views of the chat history screen into a ChatHistoryFragment, and nulls them all
 * on unbind. The toolbar divider is stored as a plain View. The other four are cast to the field
 * types, including the swipe-menu list found under the swipe_target id.
 */
package xiao.com.hetang.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import xiao.com.hetang.R;

public class ChatHistoryFragment$$ViewBinder<T extends ChatHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_bottom_divide, "field 'mToolbarBottomDivide'");
    // No castView here, because the field is declared as a plain View.
    target.mToolbarBottomDivide = view;
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mListView'");
    // The view under this id is cast to a SwipeMenuListView. That id holds a different view type
    // in the home layout.
    target.mListView = finder.castView(view, R.id.swipe_target, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_error_hint, "field 'mErrorItemRL'");
    target.mErrorItemRL = finder.castView(view, R.id.rl_error_hint, "field 'mErrorItemRL'");
    view = finder.findRequiredView(source, R.id.text_net_error_msg, "field 'mErrorText'");
    target.mErrorText = finder.castView(view, R.id.text_net_error_msg, "field 'mErrorText'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so the fragment holds none of these views after unbind.
    target.mToolbarBottomDivide = null;
    target.mSwipeToLoadLayout = null;
    target.mListView = null;
    target.mErrorItemRL = null;
    target.mErrorText = null;
  }
}
