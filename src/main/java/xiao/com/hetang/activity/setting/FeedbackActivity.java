/*
 * Feedback screen: the user types into a text box, and the static accessors expose maxLength and
 * inputCount to the ContentWatcher attached in initData. Save sends non-empty text to
 * FeedbackPresenter, whose onRefresh callback closes the screen. Both back paths,
 * handleBackPressed and onKeyDown, go through confirmExit, which hides the keyboard and keeps the
 * screen open with a quit dialog while text is present.
 */
package xiao.com.hetang.activity.setting;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import unnamed.ContentWatcher;
import unnamed.FeedbackPresenter;
import unnamed.KeyboardUtil;
import unnamed.FeedbackView;
import unnamed.ResourceHelper;
import unnamed.ToastUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseFragmentActivity implements FeedbackView {

    private static final String TITLE_FEEDBACK = "意见反馈";
    @Bind(R.id.edit_content) EditText mContentEdit;
    @Bind(R.id.text_leave_num) public TextView mLeaveText;

    /**
     * maxLength starts at 250 and nothing in this class changes it; inputCount is written only
     * through setInputCount.
     */
    private int inputCount, maxLength = 250;
    private FeedbackPresenter feedbackService;

    // Accessors for the content text watcher
    public static int getMaxLength(FeedbackActivity feedbackActivity) {
        return feedbackActivity.maxLength;
    }

    /**
     * Returns the value it just stored, so a caller can assign the count and use it in one
     * expression.
     */
    public static int setInputCount(FeedbackActivity feedbackActivity, int inputCount) {
        feedbackActivity.inputCount = inputCount;
        return inputCount;
    }

    public static int getInputCount(FeedbackActivity feedbackActivity) {
        return feedbackActivity.inputCount;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        setCustomTitle(TITLE_FEEDBACK);

        feedbackService = new FeedbackPresenter(this);

        // The watcher gets this activity so it can use the static accessors above, and it is
        // attached before the keyboard is shown.
        mContentEdit.addTextChangedListener(new ContentWatcher(this));
        KeyboardUtil.toggleKeyboard(activity);
    }

    //==============================================================================================
    // 事件处理

    @OnClick(R.id.btn_save)
    public void onSave() {
        String content = mContentEdit.getText().toString();
        // isEmpty treats only zero length as empty, so whitespace-only content such as "  " passes
        // and is submitted.
        if (TextUtils.isEmpty(content))
            ToastUtil.showShortToast(activity, "内容不能为空");
        else
            feedbackService.submitFeedback(content);
    }

    @Override
    public boolean handleBackPressed() {
        // When confirmExit returns false, finish is skipped, but the superclass handler still runs
        // and its result is returned.
        if (confirmExit())
            finish();

        return super.handleBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first event of a held back key. When text is
        // present, confirmExit returns false, and the event then falls through to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && confirmExit()) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the keyboard, then allows exit only when the box is empty. With text present it asks
     * whether to quit and returns false, so the screen stays open.
     */
    private boolean confirmExit() {
        KeyboardUtil.hideKeyboardForActivity(activity);

        if (!TextUtils.isEmpty(mContentEdit.getText().toString())) {
            showQuitDialog(ResourceHelper.getString(activity, R.string.introduction_quit), TITLE_FEEDBACK);
            return false;
        }
        return true;
    }

    @Override
    public void onRefresh() {
        finish();
    }
}
