/*
 * Binds ten views of the home screen into a HomeFragment and wires three click listeners. unbind
 * clears the ten fields again. The top hint layout and the city text each get both a field and a
 * listener built from this binder and the target. The send-card image gets only a listener and no
 * field. unbind only nulls fields, so the listeners stay set on their views.
 */
package xiao.com.hetang.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.wq.freeze.horizontalrefreshlayout.lib.HorizontalRefreshLayout;

import unnamed.HomeCitySelectClickListener;
import unnamed.HomeHintClickListener;
import unnamed.HomeSendCardClickListener;

import xiao.com.hetang.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_bottom_divide, "field 'mToolbarBottomDivide'");
    // Stored uncast, because the field is a plain View.
    target.mToolbarBottomDivide = view;
    // The description names both the field and the handler method onClickHintLayout. The view is
    // therefore cast into the field and also given a click listener.
    view = finder.findRequiredView(source, R.id.layout_top_hint, "field 'mTopHintLayout' and method 'onClickHintLayout'");
    target.mTopHintLayout = finder.castView(view, R.id.layout_top_hint, "field 'mTopHintLayout'");
    view.setOnClickListener(new HomeHintClickListener(this, target));
    // Same pattern as the hint layout: a field plus a listener, with onSelectCity named as the
    // handler.
    view = finder.findRequiredView(source, R.id.text_city, "field 'mCityText' and method 'onSelectCity'");
    target.mCityText = finder.castView(view, R.id.text_city, "field 'mCityText'");
    view.setOnClickListener(new HomeCitySelectClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_hint, "field 'mHintLayout'");
    target.mHintLayout = finder.castView(view, R.id.layout_hint, "field 'mHintLayout'");
    view = finder.findRequiredView(source, R.id.img_open_city, "field 'mOpenCityImg'");
    target.mOpenCityImg = finder.castView(view, R.id.img_open_city, "field 'mOpenCityImg'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'mNoDataText'");
    target.mNoDataText = finder.castView(view, R.id.text_no_data, "field 'mNoDataText'");
    // Here swipe_target is cast to the RecyclerView field. In the chat history binder the same id
    // is cast to a swipe-menu list.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.horizontal_refresh_layout, "field 'mHorizontalRefreshLayout'");
    target.mHorizontalRefreshLayout = finder.castView(view, R.id.horizontal_refresh_layout, "field 'mHorizontalRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_viewpager, "field 'mRecyclerViewPager'");
    target.mRecyclerViewPager = finder.castView(view, R.id.recycler_viewpager, "field 'mRecyclerViewPager'");
    // Looked up only to attach its click listener. No field holds this view, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.img_send_card, "method 'onSendCard'");
    view.setOnClickListener(new HomeSendCardClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mToolbarBottomDivide = null;
    target.mTopHintLayout = null;
    target.mCityText = null;
    target.mHintLayout = null;
    target.mOpenCityImg = null;
    target.mNoDataText = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mHorizontalRefreshLayout = null;
    target.mRecyclerViewPager = null;
  }
}
