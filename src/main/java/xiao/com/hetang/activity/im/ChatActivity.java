/*
 * Runs a one-to-one chat screen. start packs the peer into intent extras. initData rebuilds the
 * peer from those extras, wires the input widgets and creates the presenter and the message
 * adapter. The presenter's login callback then attaches the conversation and fills the list.
 * Between onResume and onStop the screen listens for new, offline, delivery and read events and
 * reloads the list. The click handlers switch the bottom area between keyboard, emoji, more and
 * voice modes, and picked images and typed text go out through the presenter.
 */
package xiao.com.hetang.activity.im;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.List;

import unnamed.ChatFocusChangeListener;
import unnamed.ChatTextWatcher;
import unnamed.ChatLoadMoreRefreshListener;
import unnamed.ChatSetTextClickListener;
import unnamed.ChatMediaPickerCallback;
import unnamed.ChatMessageListAdapter;
import unnamed.ImagePicker;
import unnamed.TextInfo;
import unnamed.ImManager;
import unnamed.AdminMessageUtil;
import unnamed.EmojiKeyboard;
import unnamed.ChatPresenter;
import unnamed.ChatView;
import unnamed.PermissionRequest;
import unnamed.KeyboardUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;
import xiao.com.hetang.activity.other.OtherActivity;
import xiao.com.hetang.component.widget.ChatEditText;
import xiao.com.hetang.dialog.impl.ChatMenuDialog;

/**
 * Serves both as the IM event listener and as the view the presenter reports back to, so login,
 * avatar and long-press callbacks arrive here.
 */
public class ChatActivity extends BaseFragmentActivity implements EMEventListener, ChatView {
  public static final String EXTRA_USER_ID = "userId";
  public static final String EXTRA_AVATAR_URL = "avaterurl";
  public static final String EXTRA_NICKNAME = "nickname";
  public final static String EXTRA_AGE = "age";

  public static final int DEFAULT_PAGE_SIZE = 10;

  public static int sUnreadCount;

  @Bind(R.id.list) public ListView mListView;
  @Bind(R.id.chat_swipe_layout) public SwipeRefreshLayout mSwipeRefreshLayout;

  @Bind(R.id.ll_all_bottom) LinearLayout mAllBottomLL;
  @Bind(R.id.btn_set_mode_keyboard) ImageButton mKeyboardBtn;
  @Bind(R.id.btn_set_mode_voice) ImageButton mVoiceBtn;
  @Bind(R.id.edit_msg) ChatEditText mEditText;
  @Bind(R.id.img_emoji) ImageButton mEmojiImg;
  @Bind(R.id.btn_send) public Button mSendBtn;
  @Bind(R.id.btn_more) public ImageButton mMoreBtn;
  @Bind(R.id.ll_emoji_more) public RelativeLayout mEmojiMoreLL;
  @Bind(R.id.ll_more_container) public LinearLayout mMoreLL;

  /**
   * 聊天对象信息
   */
  private TextInfo mUserInfo;
  public String mUserId;
  /**
   * 当前会话
   */
  private EMConversation mConversation;

  private EmojiKeyboard mInputHelper;

  private ImagePicker mImagePicker;

  private PermissionRequest mPermissionHelper;

  private ChatPresenter mPresenter;

  private ChatMessageListAdapter mMessageAdapter;

  private ClipboardManager mClipboard;

  /**
   * Starts true and changes only through setAutoScroll. isAutoScroll reads it for code that holds
   * only the activity reference.
   */
  private boolean mAutoScroll = true;

  /**
   * This is the permission request code passed to PermissionRequest. onActivityResult never sees
   * it, because it handles 1000 and 1001 instead.
   */
  public static final int REQUEST_CODE_IMAGE = 1;

  /**
   * Built at field initialization with this, before any view is bound. initData attaches it, and
   * the text watcher below, to the input field.
   */
  private View.OnFocusChangeListener mFocusListener = new ChatFocusChangeListener(this);

  private TextWatcher mTextWatcher = new ChatTextWatcher(this);

  /**
   * 下拉刷新记录
   */
  private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new ChatLoadMoreRefreshListener(this);

  /**
   * Maps the record onto the extras that initData reads back: name becomes the user id,
   * description the nickname, imageUrl the avatar and count the age.
   */
  public static void start(Activity activity, TextInfo info) {
    Intent intent = new Intent(activity, ChatActivity.class);
    intent.putExtra(EXTRA_USER_ID, info.name);
    intent.putExtra(EXTRA_NICKNAME, info.description);
    intent.putExtra(EXTRA_AVATAR_URL, info.imageUrl);
    intent.putExtra(EXTRA_AGE, info.count);
    activity.startActivity(intent);
  }

  /**
   * The peer's user id (VoiceRecordController's recipient).
   * mUserInfo is created in initData, so calling this earlier throws a NullPointerException.
   */
  public String getPeerId() {
    return mUserInfo.name;
  }

  public ListView getListView() {
    return mListView;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_chat;
  }

  @Override
  protected void initData() {
    mUserInfo = new TextInfo();
    mUserInfo.name = getIntent().getStringExtra(EXTRA_USER_ID);
    mUserInfo.description = getIntent().getStringExtra(EXTRA_NICKNAME);
    mUserInfo.imageUrl = getIntent().getStringExtra(EXTRA_AVATAR_URL);
    // A missing age extra becomes -1, while missing string extras stay null.
    mUserInfo.count = getIntent().getIntExtra(EXTRA_AGE, -1);

    setCustomTitle(mUserInfo.description);

    mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

    mImagePicker = new ImagePicker(activity);
    // Limited to one image, and onActivityResult sends only the first returned path.
    mImagePicker.setMaxCount(1);

    mPermissionHelper = new PermissionRequest();

    // The adapter takes the presenter, so the presenter is built first. refreshOrLogin() runs last, so
    // anything it triggers, such as onLoginSuccess, finds the adapter and list views ready.
    mPresenter = new ChatPresenter(this, mUserInfo.name);
    mEditText.setOnFocusChangeListener(mFocusListener);
    mEditText.addTextChangedListener(mTextWatcher);
    mInputHelper = new EmojiKeyboard(this, mEditText);
    mMessageAdapter = new ChatMessageListAdapter(this, mPresenter);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.c_2e92ed);
    mSwipeRefreshLayout.setOnRefreshListener(mRefreshListener);

    if (AdminMessageUtil.isAdmin(mUserInfo.name)) {
      mAllBottomLL.setVisibility(View.GONE);
    }

    mPresenter.refreshOrLogin();
  }

  @Override
  public void onLoginSuccess() {
    // 获取conversation对象
    mConversation = ImManager.getConversation(mUserInfo.name, EMConversation.EMConversationType.Chat);
    mPresenter.setConversation(mConversation);
    mMessageAdapter.setConversation(mConversation);
    mListView.setAdapter(mMessageAdapter);
    // A login that ends after onResume would otherwise leave the list empty until the next event.
    mMessageAdapter.loadAndScrollToBottom();
  }

  @Override
  public void onAvatarClicked() {
    // 至他信息页面
    if (!"admin".equals(mUserInfo.name)) {
      OtherActivity.start(activity, mUserInfo.name, mUserInfo.description);
    }
  }

  @Override
  public void onTextLongClicked(String text) {
    // The dialog's item listener receives the long-pressed text, so the chosen menu action works
    // on that message's string.
    new ChatMenuDialog(activity)
        .setOnMenuItemClickListener(new ChatSetTextClickListener(this, text))
        .show();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The adapter is null until initData has run. Once it exists, every resume reloads and
    // scrolls, which picks up messages that arrived while the listener was unregistered after
    // onStop.
    if (mMessageAdapter != null) {
      mMessageAdapter.loadAndScrollToBottom();
    }

    // Pairs with the unregistration in onStop. Only these four event types reach onEvent.
    ImManager.registerEventListener(this,
        new EMNotifierEvent.Event[]{
            EMNotifierEvent.Event.EventNewMessage,
            EMNotifierEvent.Event.EventOfflineMessage,
            EMNotifierEvent.Event.EventDeliveryAck,
            EMNotifierEvent.Event.EventReadAck});
  }

  @Override
  protected void onStop() {
    super.onStop();
    ImManager.unregisterEventListener(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed pick falls through and nothing is sent.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case ImagePicker.REQUEST_CAMERA:
        case ImagePicker.REQUEST_GALLERY:
          List<String> images = mImagePicker.handleResult(requestCode, resultCode, data);
          // An empty result sends nothing. Otherwise only the first path is sent, and the peer's
          // info goes to the presenter after the message.
          if (images.size() > 0) {
            mPresenter.sendImageMessage(images.get(0));
            mPresenter.onUserInfoReceived(mUserInfo);
          }
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] result) {
    // Hands every permission result to the helper that made the request in openImagePicker.
    mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, result);
  }

  @Override
  public void onEvent(EMNotifierEvent event) {
    // A new message refreshes and scrolls only when its sender is the current peer; for example, a
    // message from another user leaves this list alone. Offline and acknowledgement events reload
    // without scrolling.
    switch (event.getEvent()) {
      case EventNewMessage:
        // 获取到message
        EMMessage message = (EMMessage) event.getData();
        String username = message.getFrom();
        if (!TextUtils.isEmpty(username) && username.equals(mUserInfo.name)) {
          mMessageAdapter.loadAndScrollToBottom();
        }
        break;
      case EventOfflineMessage:
      case EventDeliveryAck:
      case EventReadAck:
        reloadMessages();
        break;
      default:
        break;
    }
  }

  public static EmojiKeyboard getInputHelper(ChatActivity activity) {
    return activity.mInputHelper;
  }

  public static boolean setAutoScroll(ChatActivity activity, boolean autoScroll) {
    // Returns the value just assigned, not the previous one.
    return activity.mAutoScroll = autoScroll;
  }

  public static boolean isAutoScroll(ChatActivity activity) {
    return activity.mAutoScroll;
  }

  public static ChatMessageListAdapter getMessageAdapter(ChatActivity activity) {
    return activity.mMessageAdapter;
  }

  public static ChatPresenter getPresenter(ChatActivity activity) {
    return activity.mPresenter;
  }

  public static Activity getActivity(ChatActivity activity) {
    return activity.activity;
  }

  public static ClipboardManager getClipboard(ChatActivity activity) {
    return activity.mClipboard;
  }

  public static ImagePicker getImagePicker(ChatActivity activity) {
    return activity.mImagePicker;
  }

  /**
   * Only asks the adapter to reload. refreshMessages also scrolls to the bottom, and
   * scrollToNewest only scrolls. Each of the three does nothing before initData has created the
   * adapter.
   */
  public void reloadMessages() {
    if (mMessageAdapter != null) {
      mMessageAdapter.requestLoad();
    }
  }

  public void refreshMessages() {
    if (mMessageAdapter != null) {
      mMessageAdapter.loadAndScrollToBottom();
    }
  }

  public void scrollToNewest() {
    if (mMessageAdapter != null) {
      mMessageAdapter.scrollToBottom();
    }
  }

  /**
   * 点击拍照或相册
   */
  @OnClick({R.id.btn_gallery, R.id.btn_take_picture})
  public void onClick(View v) {
    // Both buttons take the same path, and the clicked id is passed on so the permission callback
    // receives which button was pressed.
    switch (v.getId()) {
      case R.id.btn_take_picture:
      case R.id.btn_gallery:
        openImagePicker(v.getId());
        break;
      default:
        break;

    }
  }

  private void openImagePicker(int viewId) {
    mPermissionHelper.requestPermissions(activity, REQUEST_CODE_IMAGE, new ChatMediaPickerCallback(this, viewId));
  }

  /**
   * 点击发送消息
   */
  @OnClick(R.id.btn_send)
  public void onClickSendMsg() {
    // 发送消息
    mPresenter.sendTextMessage(mEditText.getText().toString());
    // The peer info follows the message, as in the image path. The field is cleared only after its
    // text has been read and handed to the presenter.
    mPresenter.onUserInfoReceived(mUserInfo);
    mEditText.setText("");
  }

  /**
   * 点击列表消除输入法及更多视图
   */
  @OnTouch(R.id.list)
  public boolean onTouchListview() {
    // Closes the keyboard, the emoji grid and the more panel and clears the emoji button's
    // selection. Returning false leaves the touch unconsumed, so the list still scrolls and
    // handles its own touches.
    KeyboardUtil.hideKeyboardForActivity(activity);
    mEmojiImg.setSelected(false);
    mEmojiMoreLL.setVisibility(View.GONE);
    mInputHelper.hideEmoji();
    mMoreLL.setVisibility(View.GONE);
    return false;
  }

  @OnClick(R.id.edit_msg)
  public void onClickEditText() {
    // Scrolls to the newest message and closes the emoji and more panels while the field is being
    // edited.
    scrollToNewest();
    mEmojiImg.setSelected(false);
    mEmojiMoreLL.setVisibility(View.GONE);
    mInputHelper.hideEmoji();
    mMoreLL.setVisibility(View.GONE);
  }

  /**
   * 点击表情
   */
  @OnClick(R.id.img_emoji)
  public void onClickEmoji(View button) {
    // The button's selected state tracks whether the emoji panel is open. If it is selected, all
    // panels close and the keyboard is toggled back. If it is not, the panel container opens with
    // the emoji grid, the more panel closes and the keyboard is hidden.
    if (button.isSelected()) {
      button.setSelected(false);
      mMoreLL.setVisibility(View.GONE);
      mInputHelper.hideEmoji();
      mEmojiMoreLL.setVisibility(View.GONE);
      KeyboardUtil.toggleKeyboard(activity);
    } else {
      button.setSelected(true);
      mEmojiMoreLL.setVisibility(View.VISIBLE);
      mMoreLL.setVisibility(View.GONE);
      mInputHelper.showEmoji();
      KeyboardUtil.hideKeyboardForActivity(activity);
    }
  }

  /**
   * 点击按住说话
   */
  @OnClick(R.id.btn_set_mode_voice)
  public void onClickVoice(View view) {
    // Voice mode closes the keyboard and the panels, swaps the voice button for the keyboard
    // button, and shows more instead of send.
    KeyboardUtil.hideKeyboardForActivity(activity);
    mEmojiMoreLL.setVisibility(View.GONE);
    mInputHelper.hideEmoji();
    mMoreLL.setVisibility(View.GONE);
    view.setVisibility(View.GONE);
    mSendBtn.setVisibility(View.GONE);
    mKeyboardBtn.setVisibility(View.VISIBLE);
    mMoreBtn.setVisibility(View.VISIBLE);
    mEmojiImg.setSelected(false);
  }

  /**
   * 点击键盘按钮
   */
  @OnClick(R.id.btn_set_mode_keyboard)
  public void onClickKeyboard(View view) {
    // Keyboard mode undoes voice mode. The current text chooses between send and more: "hi" shows
    // send, and an empty field shows more.
    KeyboardUtil.toggleKeyboard(activity);
    mEmojiMoreLL.setVisibility(View.GONE);
    mInputHelper.hideEmoji();
    mMoreLL.setVisibility(View.GONE);
    mKeyboardBtn.setVisibility(View.GONE);
    mVoiceBtn.setVisibility(View.VISIBLE);
    mEditText.requestFocus();
    if (TextUtils.isEmpty(mEditText.getText())) {
      mMoreBtn.setVisibility(View.VISIBLE);
      mSendBtn.setVisibility(View.GONE);
    } else {
      mMoreBtn.setVisibility(View.GONE);
      mSendBtn.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 点击更多
   */
  @OnClick(R.id.btn_more)
  public void onClickMore(View view) {
    // Three cases on the shared panel container. If it is open with the emoji grid showing, it
    // switches to the more panel. If it is open without the grid, it closes and the keyboard is
    // toggled. If it is closed, it opens on the more panel and the keyboard and grid are hidden.
    if (mEmojiMoreLL.getVisibility() == View.VISIBLE) {
      if (mInputHelper.getEmojiVisibility() == View.VISIBLE) {
        mEmojiImg.setSelected(false);
        mInputHelper.hideEmoji();
        mMoreLL.setVisibility(View.VISIBLE);
      } else {
        mMoreLL.setVisibility(View.GONE);
        mEmojiMoreLL.setVisibility(View.GONE);
        KeyboardUtil.toggleKeyboard(activity);
      }
    } else {
      mEmojiMoreLL.setVisibility(View.VISIBLE);
      KeyboardUtil.hideKeyboardForActivity(activity);
      mInputHelper.hideEmoji();
      mMoreLL.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        // Unregisters before finishing, as back does, without waiting for onStop.
        EMChatManager.getInstance().unregisterEventListener(this);
        finish();
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open panel, so only a second press leaves the screen.
    if (mEmojiMoreLL.getVisibility() == View.VISIBLE) {
      mEmojiMoreLL.setVisibility(View.GONE);
      mInputHelper.hideEmoji();
      mMoreLL.setVisibility(View.GONE);
      mEmojiImg.setSelected(false);
    } else {
      EMChatManager.getInstance().unregisterEventListener(this);
      super.onBackPressed();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // 聊天对象不同时重新打开页面
    String username = intent.getStringExtra(EXTRA_USER_ID);
    // A different peer restarts the screen so that initData runs with the new extras. Either id
    // may be missing.
    if (TextUtils.equals(mUserInfo.name, username)) {
      // For the same peer, the running screen keeps its state.
      super.onNewIntent(intent);
    } else {
      finish();
      startActivity(intent);
    }
  }
}
