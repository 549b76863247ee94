/*
 * Displays one image this user sent and drives its upload. bindMessage hides the ack, progress,
 * status and percentage views and loads the user's own avatar. updateStatus then shows the state
 * matching message.status, and always draws the placeholder followed by the local thumbnail; ack
 * state and the time header come last. sendImage passes the message to EMChatManager with a
 * ChatSendImageCallback holding this holder. Clicks resend through the presenter, open the image,
 * or open the user's account.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.util.ImageUtils;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.io.File;

import unnamed.BaseHolder;
import unnamed.BitmapCache;
import unnamed.ChatMessageItem;
import unnamed.ChatMessageListAdapter;
import unnamed.ChatPresenter;
import unnamed.ChatSendImageCallback;
import unnamed.DensityUtils;
import unnamed.ImagePathUtil;
import unnamed.ImageUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.PhotoScanActivity;
import xiao.com.hetang.component.chatimage.ChatImageView;

/**
 * Row for an image this user sent. It starts the send itself whenever the message is neither
 * SUCCESS, FAIL nor INPROGRESS.
 */
public class ChatSendImageHolder extends BaseHolder{
    @Bind(R.id.timestamp) TextView mTimestampText;

    @Bind(R.id.img_avater) CircularImageView mAvatarImg;
    @Bind(R.id.iv_sendPicture) ChatImageView mContentImg;
    /**
     * The three public views are the ones that sendImage and the status switch toggle; public
     * access lets code outside this package reach them.
     */
    @Bind(R.id.percentage) public TextView mPercentageText;
    @Bind(R.id.pb_sending) public ProgressBar mProgressBar;
    @Bind(R.id.msg_status) public  ImageView mStatusImg;
    @Bind(R.id.tv_ack) TextView mAckText;

    private EMMessage message;
    private ChatMessageListAdapter adapter;
    private ChatPresenter helper;

    public ChatSendImageHolder(ChatMessageListAdapter adapter){
        super(adapter);
        this.adapter = adapter;
        this.helper = adapter.presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_sent_image;
    }

    @Override
    protected void bindViews() {

    }

    public void bindMessage(ChatMessageItem item) {
        message = item.message;
        // These views are reset before updateStatus, so a reused row starts with every status view
        // hidden and only the branch taken turns views back on.
        mAckText.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mStatusImg.setVisibility(View.GONE);
        mPercentageText.setVisibility(View.GONE);
        helper.loadAvatar(mAvatarImg);
        updateStatus();
        helper.showAckStatus(message, mAckText);

        helper.showTimeHeader(adapter, message, getPosition(), mTimestampText);

    }

    private void updateStatus(){
        // Any status other than SUCCESS, FAIL or INPROGRESS calls sendImage on this bind; one
        // already in progress only shows its progress, so a rebind does not send again.
        switch (message.status) {
            case SUCCESS:
                mProgressBar.setVisibility(View.GONE);
                mPercentageText.setVisibility(View.GONE);
                mStatusImg.setVisibility(View.GONE);
                break;
            case FAIL:
                mProgressBar.setVisibility(View.GONE);
                mPercentageText.setVisibility(View.GONE);
                mStatusImg.setVisibility(View.VISIBLE);
                break;
            // mStatusImg is not touched in this case; it stays hidden from the reset in
            // bindMessage.
            case INPROGRESS:
                mProgressBar.setVisibility(View.VISIBLE);
                mPercentageText.setVisibility(View.VISIBLE);
                break;
            default:
                sendImage();
                break;
        }
        // This runs after every branch, so even a message being sent gets its placeholder and then
        // its local thumbnail.
        mContentImg.setImageResource(R.drawable.default_image);
        loadLocalThumbnail();
    }

    /**
     * Unlike the received row, this reads the local URL. On a cache miss it decodes the thumbnail
     * file if present, or else the original image at the local URL, both at a square of 100 dp in
     * pixels. Both results go through ImageUtil.scaleBitmap. An empty local URL or thumbnail path
     * leaves the placeholder.
     */
    private void loadLocalThumbnail(){
        ImageMessageBody body = (ImageMessageBody) message.getBody();
        String key = body.getLocalUrl();
        if (!TextUtils.isEmpty(key)){
            String thumbPath = ImagePathUtil.getThumbnailPath(key);
            if (!TextUtils.isEmpty(thumbPath)){
                Bitmap b = BitmapCache.getInstance().get(thumbPath);
                if (b == null){
                    int size = DensityUtils.dipToPx(context, 100.0F);
                    File file = new File(thumbPath);
                    if (file.exists()){
                        b = ImageUtils.decodeScaleImage(thumbPath, size, size);
                    } else {
                        b = ImageUtils.decodeScaleImage(key, size, size);
                    }
                    b = ImageUtil.scaleBitmap(context, b);
                }
                if (b != null){
                    BitmapCache.getInstance().put(thumbPath, b);
                    mContentImg.setImageBitmap(b);
                }

            }
        }
    }


    public void sendImage(){
        mStatusImg.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mPercentageText.setVisibility(View.VISIBLE);
        // The percentage is reset to 0% before the send starts, so a reused or resent row does not
        // keep an earlier figure.
        mPercentageText.setText("0%");
        EMChatManager.getInstance().sendMessage(message, new ChatSendImageCallback(this));
    }

    @OnClick(R.id.msg_status)
    public void reSend(){
        helper.resendMessage(adapter, message, getPosition());
    }

    @OnClick(R.id.iv_sendPicture)
    public void scanImage(){
        ImageMessageBody body = (ImageMessageBody) message.getBody();
        String imgKey = body.getLocalUrl();
        // Falls back to the thumbnail path when the local file is missing or the URL is empty. The
        // activity is started either way, and context must be an Activity.
        if (TextUtils.isEmpty(imgKey) || !(new File(imgKey).exists())){
            imgKey = ImagePathUtil.getThumbnailPath(imgKey);
        }
        PhotoScanActivity.start((Activity) context, imgKey, mContentImg);
    }

    @OnClick(R.id.img_avater)
    public void onClickAvatar(){
        helper.openMyAccount();
    }
}
