/*
 * Shows the chat history list, whose rows come in four types: visits, hearts, system messages and
 * chats. The rows are built by a presenter and drawn by an adapter that shares that presenter.
 * Each time the fragment resumes or becomes visible, it asks the presenter to refresh or log in,
 * and onLoginFinished then rebuilds the rows through refreshChats. A tap opens a screen chosen by
 * the row's type. A swipe-menu delete removes a conversation from both presenter and adapter, and
 * pull-to-refresh posts a delayed refresh task. initViews must run first, because it creates the
 * presenter and adapter every later callback uses.
 */
package xiao.com.hetang.fragment.main;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.List;

import unnamed.ChatHistoryListAdapter;
import unnamed.ChatHistoryPresenter;
import unnamed.ChatHistoryRefreshTask;
import unnamed.BaseFragment;
import unnamed.ConversationItem;
import unnamed.MenuCreatorFactory;
import unnamed.ProcessUtil;
import unnamed.RefreshListener;
import unnamed.ChatHistoryView;
import unnamed.TextInfo;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.im.ChatActivity;
import xiao.com.hetang.activity.im.ToMyHeartActivity;
import xiao.com.hetang.activity.im.VisitActivity;
import xiao.com.hetang.activity.other.OtherActivity;

public class ChatHistoryFragment extends BaseFragment implements RefreshListener,
        AdapterView.OnItemClickListener,
        SwipeMenuListView.OnMenuItemClickListener,
        ChatHistoryView {

    @Bind(R.id.toolbar_bottom_divide)
    View mToolbarBottomDivide;

    @Bind(R.id.rl_error_hint)
    RelativeLayout mErrorItemRL;
    @Bind(R.id.text_net_error_msg)
    TextView mErrorText;
    @Bind(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    SwipeMenuListView mListView;

    /**
     * Created in initViews. refreshChats and refreshUnread skip their work while it is still null.
     */
    private ChatHistoryListAdapter mAdapter;
    /**
     * Also created in initViews. onResume and onHiddenChanged call it with no null check.
     */
    private ChatHistoryPresenter mPresenter;

    /**
     * Hands the error text view to outside code. It is null before binding and again after unbind.
     */
    public TextView getTipView() {
        return mErrorText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation_history;
    }

    @Override
    protected void initViews() {
        if (ProcessUtil.getSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbarBottomDivide.setVisibility(View.GONE);
        }
        // The presenter is created first because the adapter takes it as its second argument, so
        // both share one presenter.
        mPresenter = new ChatHistoryPresenter(this);
        mAdapter = new ChatHistoryListAdapter(activity, mPresenter);
        mListView.setMenuCreator(MenuCreatorFactory.createDeleteItemCreator(activity));
        mListView.setOnItemClickListener(this);
        mListView.setOnMenuItemClickListener(this);
        mListView.setAdapter(mAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a refresh; being hidden does nothing.
        if (!hidden)
            mPresenter.refreshOrLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.refreshOrLogin();
    }

    public void refreshChats() {
        if (mAdapter != null) {
            // Replaces the adapter's whole list with a freshly built one from the presenter, then
            // redraws.
            List<ConversationItem> items = mPresenter.buildChatList();
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the current rows without rebuilding the list, so only changes already held in the
     * existing items show up.
     */
    public void refreshUnread() {
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoginFinished() {
        refreshChats();
    }

    @Override
    public void onAvatarClicked(String userId, String headImage, String nickName) {
        OtherActivity.start(activity, userId, nickName);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's item list directly, and the row type picks the screen
        // to open.
        ConversationItem item = mAdapter.getItems().get(position);
        switch (item.type) {
            case ConversationItem.TYPE_VISIT:
                startActivity(new Intent(activity, VisitActivity.class));
                break;
            case ConversationItem.TYPE_HEART:
                startActivity(new Intent(activity, ToMyHeartActivity.class));
                break;
            case ConversationItem.TYPE_SYSTEM:
                // A system row opens a chat under the fixed name "admin". It carries the row's
                // nick name, head image and age in the TextInfo.
                ConversationItem systemItem = mAdapter.getItem(position);
                if (systemItem != null) {
                    TextInfo info = new TextInfo();
                    info.name = "admin";
                    info.description = systemItem.nickName;
                    info.imageUrl = systemItem.headImage;
                    info.count = systemItem.age;
                    ChatActivity.start(activity, info);
                }
                break;
            case ConversationItem.TYPE_CHAT:
                // A chat row fills the TextInfo the same way, except that the name comes from the
                // conversation's user name.
                ConversationItem chatItem = mAdapter.getItem(position);
                if (chatItem != null) {
                    TextInfo info = new TextInfo();
                    info.name = chatItem.conversation.getUserName();
                    info.description = chatItem.nickName;
                    info.imageUrl = chatItem.headImage;
                    info.count = chatItem.age;
                    ChatActivity.start(activity, info);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        ConversationItem item = mAdapter.getItem(position);
        // The fixed rows (visitors, hearts, system messages) stay; only conversations go.
        if (item.type != ConversationItem.TYPE_CHAT) {
            return false;
        }
        // The presenter deletes the conversation first. The same position is then removed from the
        // adapter, without rebuilding the list.
        mPresenter.deleteConversation(item.conversation);
        mAdapter.removeItemAt(position);
        return false;
    }

    @Override
    public void onRefreshRequested() {
        // Runs the refresh task 300 ms later on the current thread's looper, handing it this
        // fragment.
        new Handler().postDelayed(new ChatHistoryRefreshTask(this), 300L);
    }
}
