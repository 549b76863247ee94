// Stand-in for EMLog (com.easemob.util, EaseMob IM SDK): in-process, no server.
package com.easemob.util;

import android.util.Log;

/**
 * The IM SDK's logger.
 */
public class EMLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
