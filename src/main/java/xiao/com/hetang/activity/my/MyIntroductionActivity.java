/*
 * Edits the user's view-on-love text, capped at 250 characters, with a live count of characters
 * left. initData loads the stored text from the presenter, puts the cursor at its end and attaches
 * a watcher that reads and writes the count through the static accessors. Save sends the text to
 * the presenter, and the onRefresh callback returns the text to the caller and closes the screen.
 * Back checks for unsaved edits first and asks before quitting.
 */
package xiao.com.hetang.activity.my;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import unnamed.IntroPresenter;
import unnamed.IntroductionView;
import unnamed.KeyboardUtil;
import unnamed.LeaveNumWatcher;
import unnamed.ResourceHelper;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;

/**
 * 爱情观
 */
public class MyIntroductionActivity extends BaseFragmentActivity implements IntroductionView {
    public static final String EXTRA_INTRODUCTION = "introduction";
    private IntroPresenter mPresenter;
    @Bind(R.id.edit_content)
    EditText mContentEdit;
    @Bind(R.id.text_leave_num)
    public TextView mLeaveText;
    private int mMaxLength = 250, mLeaveNum;
    private String mOriginalText;

    // 供输入监听器读写字数
    public static int getMaxLength(MyIntroductionActivity introActivity) {
        return introActivity.mMaxLength;
    }

    /**
     * Returns the stored value so a caller can set and use it in one expression.
     */
    public static int setLeaveNum(MyIntroductionActivity introActivity, int leaveNum) {
        introActivity.mLeaveNum = leaveNum;
        return leaveNum;
    }

    public static int getLeaveNum(MyIntroductionActivity introActivity) {
        return introActivity.mLeaveNum;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduction;
    }

    @OnClick(R.id.btn_save)
    public void onSave() {
        String text = mContentEdit.getText().toString();
        mPresenter.saveIntroduction(text);
    }

    @Override
    protected void initData() {
        setActionBarTitle("爱情观");
        mPresenter = new IntroPresenter(this);
        mOriginalText = mPresenter.getIntroduction();
        // With a 40-character text stored, 250 - 40 leaves 210 shown; getIntroduction must return
        // non-null text, as its length is read here.
        mLeaveNum = mMaxLength - mOriginalText.length();
        mContentEdit.setText(mOriginalText);
        mContentEdit.setSelection(mOriginalText.length());
        mLeaveText.setText("" + mLeaveNum);
        mContentEdit.addTextChangedListener(new LeaveNumWatcher(this));

        KeyboardUtil.toggleKeyboard(activity);
    }

    @Override
    public boolean onNavigateBack() {
        if (!shouldConfirmQuit()) {
            finish();
        }
        return super.onNavigateBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuiting limits shouldConfirmQuit, with its keyboard hide and dialog, to the
        // first back press; when it shows the dialog, the press goes on to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0
                && !shouldConfirmQuit()) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True when the text differs from what was loaded. The comparison is exact, so an added space
     * counts as a change. Every call hides the keyboard, and a true result also asks whether to
     * quit.
     */
    private boolean shouldConfirmQuit() {
        KeyboardUtil.hideKeyboardForActivity(activity);//确认一下之前先隐藏键盘
        if (mContentEdit.getText().toString().equals(mOriginalText)) {//未修改
            return false;
        }
        showQuitDialog(ResourceHelper.getString(activity, R.string.introduction_quit), "爱情观");
        return true;
    }

    @Override
    public void onRefresh() {
        Intent intent = new Intent();
        // The result carries the edit box's current text rather than the text loaded at start.
        intent.putExtra(EXTRA_INTRODUCTION, mContentEdit.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
