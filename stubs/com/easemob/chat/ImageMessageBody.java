// Stand-in for ImageMessageBody (com.easemob.chat, EaseMob IM SDK): in-process, no server.
package com.easemob.chat;

import java.io.File;

/**
 * The IM SDK's image body. On the receiving side the thumbnail URL names the image,
 * and the thumbnail itself is the file "th" + that name under PathUtil's image folder.
 */
public class ImageMessageBody extends FileMessageBody {

    String thumbnailUrl;

    public ImageMessageBody(File file) {
        super(file.getAbsolutePath());
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
