// Stand-in for UMAuthListener (com.umeng.socialize): the outcome of a platform sign-in.
package com.umeng.socialize;

import java.util.Map;

import unnamed.SocialMedia;

/**
 * Told how a sign-in with a platform ended; action is 0 (authorize) for doOauthVerify.
 */
public interface UMAuthListener {
    void onComplete(SocialMedia platform, int action, Map<String, String> info);

    void onError(SocialMedia platform, int action, Throwable t);

    void onCancel(SocialMedia platform, int action);
}
