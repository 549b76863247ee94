package xiao.com.hetang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import unnamed.ChatConnectionListener;
import unnamed.MainStartupRunnable;
import unnamed.UnreadBadgeRunnable;
import unnamed.ShowFragmentsRunnable;
import unnamed.ImManager;
import unnamed.ImController;
import unnamed.MainPresenter;
import unnamed.PhotoSaveView;
import unnamed.LogUtil;
import unnamed.ToastUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.fragment.main.ChatHistoryFragment;
import xiao.com.hetang.fragment.main.HomeFragment;
import xiao.com.hetang.fragment.main.MyFragment;

/**
 * 主界面
 */
public class MainActivity extends BaseFragmentActivity implements EMEventListener, PhotoSaveView {
    /**
     * Set in initData so the static finishInstance can finish the running main screen. It is null
     * before the first initData and again once that screen is destroyed.
     */
    private static MainActivity instance;

    private static final int CHAT_HISTORY_TAB = 1;
    private static final int MY_TAB = 2;

    @Bind(R.id.rl_chat_history) RelativeLayout mChatHistoryRL;
    /**
     * The button order must match the fragments array (0 home, 1 chat history, 2 my), because
     * onTabClick uses one index for both.
     */
    @Bind({R.id.btn_home, R.id.btn_chat_history, R.id.btn_my}) ImageButton[] mTabArray;
    @Bind(R.id.text_unread_msg) public View mUnreadView;

    private Fragment[] fragments;
    private int currentTab = 0;
    private long lastBackPressTime;
    private MainPresenter conversationManager;
    private ChatHistoryFragment chatHistoryFragment;
    private EMConnectionListener connectionListener = new ChatConnectionListener(this);

    /**
     * Static accessors let helper classes holding this activity reach its private state.
     */
    public static int getCurrentTab(MainActivity activity) {
        return activity.currentTab;
    }

    public static ChatHistoryFragment getChatHistoryFragment(MainActivity activity) {
        return activity.chatHistoryFragment;
    }

    public static void refreshUnreadBadge(MainActivity activity) {
        activity.updateUnreadBadge();
    }

    public static Fragment[] getFragments(MainActivity activity) {
        return activity.fragments;
    }

    /**
     * Each resume refreshes the badge and re-registers for four IM event types. Only these types
     * reach onEvent.
     */
    @Override protected void onResume() {
        super.onResume();
        updateUnreadBadge();
        ImManager.notifyActivityResumed();
        ImController.getInstance().addActivity(this);
        ImController.getInstance().getImHelper().reset();
        ImManager.registerEventListener(this, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage,
                EMNotifierEvent.Event.EventOfflineMessage,
                EMNotifierEvent.Event.EventConversationListChanged,
                EMNotifierEvent.Event.EventNewCMDMessage
        });
    }

    @Override protected void onStop() {
        super.onStop();
        ImController.getInstance().removeActivity(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        // The IM event and connection listeners are removed only here, so events still arrive
        // after onStop.
        ImManager.unregisterEventListener(this);
        ImManager.removeConnectionListener(connectionListener);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The fragments are built once. chatHistoryFragment is kept in a field so
     * getChatHistoryFragment can return the same instance the tab shows.
     */
    @Override protected void initData() {
        instance = this;
        conversationManager = new MainPresenter(this);
        // currentTab is 0 here, so the home button starts selected, matching fragments[0] shown
        // below.
        mTabArray[currentTab].setSelected(true);
        chatHistoryFragment = new ChatHistoryFragment();
        fragments = new Fragment[] {
                new HomeFragment(), chatHistoryFragment, new MyFragment()
        };

        // The container id must be set before the first showFragment call.
        setContainerId(R.id.rl_container);
        showFragment(fragments[0]);
        ImManager.addConnectionListener(connectionListener);
        conversationManager.refreshUnread();
    }

    @Override protected boolean useBaseLayout() {
        return false;
    }

    @OnClick({R.id.rl_chat_history, R.id.rl_home, R.id.rl_my})
    public void onTabClick(View view) {
        // Any id other than chat history or my, including rl_home, maps to tab 0.
        int index = 0;
        switch (view.getId()) {
            case R.id.rl_chat_history:
                index = CHAT_HISTORY_TAB;
                break;
            case R.id.rl_my:
                index = MY_TAB;
                break;
        }
        // Clicking the already selected tab does nothing. The old button is deselected before
        // currentTab moves to the new index.
        if (currentTab != index) {
            switchFragment(fragments[index]);
            mTabArray[currentTab].setSelected(false);
            mTabArray[index].setSelected(true);
            currentTab = index;
        }
    }

    /**
     * Only the four event types registered in onResume arrive here.
     */
    @Override public void onEvent(EMNotifierEvent event) {
        LogUtil.logMessage("onEvent");
        switch (event.getEvent()) {
            case EventNewMessage:
            case EventOfflineMessage:
                conversationManager.onNewMessage(event);
                refreshChatList();
                break;
            case EventConversationListChanged:
                LogUtil.logMessage("EventConversationListChanged");
                // The IM delivers events on its own thread; the badge changes on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        updateUnreadBadge();
                    }
                });
                break;
            case EventNewCMDMessage:
                LogUtil.logMessage("EventNewCMDMessage");
                conversationManager.onStatusEvent(event);
                refreshCmdMessage();
                break;
        }
    }

    private void refreshChatList() {
        runOnUiThread(new MainStartupRunnable(this));
    }

    private void refreshCmdMessage() {
        runOnUiThread(new UnreadBadgeRunnable(this));
    }

    @Override public void onPhotoSaved(String path, String savePath) {
        runOnUiThread(new ShowFragmentsRunnable(this, path, savePath));
    }

    /**
     * INVISIBLE rather than GONE keeps the badge's space in the layout.
     */
    private void updateUnreadBadge() {
        if (conversationManager.hasUnread()) {
            mUnreadView.setVisibility(View.VISIBLE);
        } else {
            mUnreadView.setVisibility(View.INVISIBLE);
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long time = System.currentTimeMillis();
            // A first back press, or one more than 2000 ms after the last, only shows the toast
            // and consumes the key. Presses at 10000 and 11500 ms exit; presses at 10000 and 12500
            // ms show the toast again.
            if (time - lastBackPressTime > 2000) {
                lastBackPressTime = time;
                ToastUtil.showShortToast(activity, "再按一次退出程序");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes the last activity that ran initData. It does nothing before any has, or once that
     * one is destroyed.
     */
    public static void finishInstance() {
        if (instance != null) {
            instance.finish();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A fragment's own request carries its index in the upper bits: super hands the result
        // to that fragment.
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        // Other results go only to the fragment of the selected tab.
        Fragment fragment = fragments[currentTab];
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                     @NonNull int[] grantResults) {
        // As with activity results: a fragment's own request goes back to it through super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        Fragment fragment = fragments[currentTab];
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to the running screen switches to the chat history tab by simulating a
        // click, which runs onTabClick.
        mChatHistoryRL.performClick();
    }
}
