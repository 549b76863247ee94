// Stand-in for UMShareAPI (com.umeng.socialize): platform sign-in. No platform app is involved;
// the identity comes from system properties.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import unnamed.SocialMedia;

/**
 * Signs in as the user the system properties name, so a test or a person can pick who they are:
 * signin.uid (default "user_" plus the platform, e.g. "user_qq"), signin.name (default the uid),
 * signin.gender (default "男"), signin.avatar (default none). The listener hears onComplete on the
 * main thread with uid, name, screen_name, gender, iconurl and profile_image_url.
 */
public class UMShareAPI {
    /** The action doOauthVerify reports. */
    private static final int ACTION_AUTHORIZE = 0;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Every platform counts as installed.
     */
    public boolean isInstall(Activity activity, SocialMedia platform) {
        // Always true in this stub, whatever the platform; the SDK's isInstall checks whether that
        // platform's app is on the device.
        return true;
    }

    public void doOauthVerify(Activity activity, final SocialMedia platform, final UMAuthListener listener) {
        String uid = System.getProperty("signin.uid", "user_" + platform.name().toLowerCase());
        String name = System.getProperty("signin.name", uid);
        String avatar = System.getProperty("signin.avatar", "");
        final Map<String, String> info = new HashMap<>();
        info.put("uid", uid);
        info.put("name", name);
        info.put("screen_name", name);
        info.put("gender", System.getProperty("signin.gender", "男"));
        info.put("iconurl", avatar);
        info.put("profile_image_url", avatar);
        // Answered later, as when the platform's sign-in screen returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_AUTHORIZE, info);
            }
        });
    }

    /**
     * No platform screen is opened, so there is no result to take.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
