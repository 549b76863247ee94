/*
 * Shows one received image message in the chat list. bindMessage stores the message and loads the
 * peer avatar, then updateContent picks a state. A pending or failed message shows the placeholder
 * and progress views and gets a ChatRecvImageCallback attached to its body. Any other status hides
 * those views, and loadThumbnail puts a cached or decoded thumbnail over the placeholder. The
 * message is then acknowledged and the time header is drawn for the current position. Image clicks
 * open PhotoScanActivity with the thumbnail URL, and avatar clicks go to the presenter's ChatView.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.util.ImageUtils;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.io.File;

import unnamed.BaseHolder;
import unnamed.BitmapCache;
import unnamed.ChatMessageItem;
import unnamed.ChatMessageListAdapter;
import unnamed.ChatPresenter;
import unnamed.ChatRecvImageCallback;
import unnamed.DensityUtils;
import unnamed.ImagePathUtil;
import unnamed.ImageUtil;
import unnamed.ChatView;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.PhotoScanActivity;
import xiao.com.hetang.component.chatimage.ChatImageView;

public class ChatRecvImageHolder  extends BaseHolder{
    @Bind(R.id.timestamp) TextView mTimestampText;

    @Bind(R.id.img_avater) CircularImageView mAvatarImg;
    @Bind(R.id.iv_sendPicture) ChatImageView mContentImg;
    /**
     * These two views are public, unlike the other bound fields, so code outside this package can
     * reach the progress views.
     */
    @Bind(R.id.percentage) public  TextView mPercentageText;
    @Bind(R.id.pb_sending) public ProgressBar mProgressBar;

    private EMMessage message;
    private ChatMessageListAdapter   adapter;
    private ChatPresenter helper;
    public ChatView actionListener;

    /**
     * The presenter and its chatView are read once here, so adapter.presenter must already be set
     * when the holder is built.
     */
    public ChatRecvImageHolder(ChatMessageListAdapter adapter){
        super(adapter);
        this.adapter = adapter;
        this.helper = adapter.presenter;
        this.actionListener = adapter.presenter.chatView;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.chat_received_image;
    }

    @Override
    protected void bindViews() {

    }


    /**
     * message is replaced on every bind, so the click handlers always act on the message bound
     * last.
     */
    public void bindMessage(ChatMessageItem item) {
        message = item.message;

        helper.loadMessageAvatar(mAvatarImg, adapter.peerAvatarUrl, message);
        updateContent();
        helper.ackMessage(message);

        helper.showTimeHeader(adapter ,message, getPosition(), mTimestampText);
    }

    private void updateContent(){
        //while the download is pending or has failed, show progress and wait for the download
        if (message.status == EMMessage.Status.INPROGRESS || message.status == EMMessage.Status.FAIL) {
            // FAIL is handled like INPROGRESS: the progress views are shown again and a new
            // download callback is attached; a failed download is also fetched again.
            startDownload();
            if (message.status == EMMessage.Status.FAIL)
                EMChatManager.getInstance().asyncFetchMessage(message);
        } else {
            mContentImg.setImageResource(R.drawable.default_image);
            mProgressBar.setVisibility(View.GONE);
            mPercentageText.setVisibility(View.GONE);
            loadThumbnail();
        }
    }

    /**
     * The lookup goes from thumbnail URL to local thumbnail path to cache. On a cache miss the
     * file is decoded at a square of 100 dp in pixels and passed through ImageUtil.scaleBitmap. If
     * the URL or path is empty, or the file is absent, nothing is set and the placeholder from
     * updateContent stays.
     */
    public void loadThumbnail(){
        ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
        String key = imgBody.getThumbnailUrl();
        if (!TextUtils.isEmpty(key)){
            String thumbPath = ImagePathUtil.getThumbnailPath(key);
            if (!TextUtils.isEmpty(thumbPath)){
                Bitmap b = BitmapCache.getInstance().get(thumbPath);
                if (b == null){
                    int size = DensityUtils.dipToPx(context, 100.0F);
                    File file = new File(thumbPath);
                    if (file.exists()){
                        b = ImageUtils.decodeScaleImage(thumbPath, size, size);
                        b = ImageUtil.scaleBitmap(context, b);
                    }
                }
                if (b != null){
                    // This also runs on a cache hit, storing the same bitmap again under its path.
                    BitmapCache.getInstance().put(thumbPath, b);
                    mContentImg.setImageBitmap(b);
                }

            }
        }
    }

    private void startDownload(){
        FileMessageBody body = (FileMessageBody) message.getBody();
        mProgressBar.setVisibility(View.VISIBLE);
        mContentImg.setImageResource(R.drawable.default_image);
        mPercentageText.setVisibility(View.VISIBLE);
        body.setDownloadCallback(new ChatRecvImageCallback(this));
    }

    @OnClick(R.id.iv_sendPicture)
    public void scanImage(){

        ImageMessageBody body = (ImageMessageBody) message.getBody();
        String imgKey = body.getThumbnailUrl();
        if (!TextUtils.isEmpty(imgKey)){
            // The thumbnail URL is handed over, not a file path. The holder's context must be an
            // Activity for this cast to succeed.
            PhotoScanActivity.start((Activity) context, imgKey, mContentImg);
        }
    }

    @OnClick(R.id.img_avater)
    public void onClickAvatar(){
        actionListener.onAvatarClicked();
    }
}
