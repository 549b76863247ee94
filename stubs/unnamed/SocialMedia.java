// Stand-in for SHARE_MEDIA of the UMeng social SDK (com.umeng.socialize), under the name the tree
// gives it.
package unnamed;

/**
 * The platforms a user can sign in with.
 */
public enum SocialMedia {
    /**
     * Only three platforms here, while UMeng's SHARE_MEDIA has more, such as QZONE.
     */
    QQ, WEIXIN, SINA
}
