package xiao.com.hetang.component.chatimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture in an image message row: a plain ImageView, also the shared view of the
 * transition into the photo viewer.
 */
public class ChatImageView extends ImageView {

    public ChatImageView(Context context) {
        super(context);
    }

    public ChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
