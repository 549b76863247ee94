// Stand-in for PathUtil (com.easemob.util, EaseMob IM SDK): in-process, no server.
package com.easemob.util;

import android.content.Context;

import com.easemob.chat.EMChat;

import java.io.File;

/**
 * The IM SDK's path helper: the image folder is "image" under the files dir of the
 * context given to EMChat.init.
 */
public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return instance;
    }

    /** The image folder, created if needed. */
    public File getImagePath() {
        Context context = EMChat.getInstance().getAppContext();
        if (context == null) {
            throw new IllegalStateException("EMChat.init was not called");
        }
        File folder = new File(context.getFilesDir(), "image");
        folder.mkdirs();
        return folder;
    }
}
