// Stand-in for the Umeng share enum com.umeng.socialize.bean.SHARE_MEDIA: the platforms a share or sign-in goes to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE;

    /** The platform's name, as written in logs. */
    public String toSnsPlatform() {
        return name();
    }
}
