/*
 * Composes a card from one image and a text and sends it through SendCardScreenPresenter. initData
 * loads the image path passed in the intent and attaches a layout listener, a text watcher and the
 * nested scroll link. A camera or gallery result goes through CropActivity, and only a non-empty
 * crop result replaces imagePath. onClickSendCard needs an image and non-empty text before it
 * calls sendCard. Back and Up both go through confirmExit.
 */
package xiao.com.hetang.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

import unnamed.ImagePicker;
import unnamed.SendCardScreenPresenter;
import unnamed.SendCardSquareImageLayoutListener;
import unnamed.SendCardTextWatcher;
import unnamed.SendCardView;
import unnamed.ToastUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;
import xiao.com.hetang.component.photocrop.CropActivity;
import xiao.com.hetang.component.widget.ScrollViewEdit;

/**
 * Composes a card from one image and a text of at most maxLength characters, then sends it through
 * SendCardScreenPresenter.
 */
public class SendCardActivity extends BaseFragmentActivity implements SendCardView {

    /**
     * The given path becomes the initial image, so a card can be sent without picking another one.
     */
    public static void start(Context context, String imagePath) {
        Intent intent = new Intent(context, SendCardActivity.class);
        intent.putExtra(IMAGE_PATH_KEY, imagePath);
        context.startActivity(intent);
    }

    private ImagePicker imagePicker;

    @Bind(R.id.edit_content) EditText mContentEdit;
    @Bind(R.id.img_card_img) public ImageView mCardImg;
    @Bind(R.id.scrollView_content) ScrollViewEdit mScrollViewEdit;
    @Bind(R.id.scrollView) ScrollView mScrollView;
    @Bind(R.id.text_leave_num) public TextView mLeaveText;

    private String imagePath;
    public static final String IMAGE_PATH_KEY = "imagePath";
    /**
     * maxLength stays 250 and currentLength is set only through setCurrentLength. Inside this
     * class both are used only by the static accessors.
     */
    private int maxLength = 250, currentLength;

    private SendCardScreenPresenter cardSubmitter;

    public static int getMaxLength(SendCardActivity activity) {
        return activity.maxLength;
    }

    /**
     * The assigned length is also returned.
     */
    public static int setCurrentLength(SendCardActivity activity, int length) {
        return activity.currentLength = length;
    }

    public static int getCurrentLength(SendCardActivity activity) {
        return activity.currentLength;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_card;
    }

    @Override
    protected void initData() {
        setCustomTitle("征友卡片");

        cardSubmitter = new SendCardScreenPresenter(this);
        imagePicker = new ImagePicker(this);
        imagePicker.setMaxCount(1);

        // The outer ScrollView is handed to the ScrollViewEdit that holds the text.
        mScrollViewEdit.setParentScrollview(mScrollView);
        // The listener gets this activity and is called on each layout pass of the image's view
        // tree.
        mCardImg.getViewTreeObserver().addOnGlobalLayoutListener
                (new SendCardSquareImageLayoutListener(this));

        // The watcher gets this activity, from which it can reach mLeaveText and the length
        // accessors.
        mContentEdit.addTextChangedListener(new SendCardTextWatcher(this));

        imagePath = getIntent().getStringExtra(IMAGE_PATH_KEY);
        cardSubmitter.loadImage(mCardImg, imagePath);
    }

    @OnClick(R.id.img_card_img) public void addCardImg() {
        imagePicker.showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only camera and gallery results go to cropping here; a picked path is never shown
            // directly.
            if (requestCode == ImagePicker.REQUEST_CAMERA
                    || requestCode == ImagePicker.REQUEST_GALLERY) {
                List<String> pathList = imagePicker.handleResult(requestCode, resultCode, data);
                if (pathList != null && pathList.size() > 0) {
                    String path = pathList.get(0);
                    if (!TextUtils.isEmpty(path))
                        CropActivity.start(activity, path);
                }
            } else if (requestCode == CropActivity.REQUEST_CROP) {
                // The cropped path is read from the "imagePath" extra of the crop result.
                String path = data.getStringExtra("imagePath");
                // An empty crop result keeps imagePath, so a previously set image, still shown,
                // still counts.
                if (!TextUtils.isEmpty(path)) {
                    imagePath = path;
                    cardSubmitter.loadImage(mCardImg, imagePath);
                } else {
                    ToastUtil.showShortToast(activity, "设置失败");
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up runs confirmExit. Every item returns true, so super never handles a menu item.
        switch (item.getItemId()) {
            case android.R.id.home:
                confirmExit();
                break;
        }
        return true;
    }

    @OnClick(R.id.btn_send) public void onClickSendCard() {
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.showShortToast(activity, "请上传照片");
            return;
        }
        // The content is not trimmed here, so text made only of spaces passes this check.
        // confirmExit, in contrast, trims before testing.
        String content = mContentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast(activity, "请介绍自己");
            return;
        }

        // Both checks passed, so the presenter receives the raw text and the current image path.
        cardSubmitter.sendCard(content, imagePath);
    }

    private void confirmExit() {
        // The screen closes at once only when neither an image nor trimmed text exists. Otherwise
        // it only asks whether to quit and stays open.
        if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(mContentEdit.getText().toString().trim())) {
            finish();
        } else {
            showQuitDialog("", "发卡片");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is consumed and goes to confirmExit, so the default finish does not
        // run. Repeated key events fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        finish();
    }
}
