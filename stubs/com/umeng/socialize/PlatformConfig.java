// Stand-in for PlatformConfig (com.umeng.socialize): the app keys of each sign-in platform.
package com.umeng.socialize;

import java.util.EnumMap;
import java.util.Map;

import unnamed.SocialMedia;

/**
 * Keeps the id and key the app registers for each platform; the stand-in sign-in does not need
 * them.
 */
public class PlatformConfig {
    private static final Map<SocialMedia, String[]> KEYS = new EnumMap<>(SocialMedia.class);

    public static void setQQZone(String appId, String appKey) {
        KEYS.put(SocialMedia.QQ, new String[]{appId, appKey});
    }

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put(SocialMedia.WEIXIN, new String[]{appId, appSecret});
    }
}
