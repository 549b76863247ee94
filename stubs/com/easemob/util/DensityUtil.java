// Stand-in for DensityUtil (com.easemob.util, EaseMob IM SDK): in-process, no server.
package com.easemob.util;

import android.content.Context;

/**
 * The IM SDK's density helper.
 */
public class DensityUtil {

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
