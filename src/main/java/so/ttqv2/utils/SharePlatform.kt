package so.ttqv2.utils

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Maps each app-level share target to the SHARE_MEDIA constant the SDK expects.
 */
enum class SharePlatform(val value: SHARE_MEDIA) {
    WECHAT(SHARE_MEDIA.WEIXIN),
    WECHAT_CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE),
    QQ(SHARE_MEDIA.QQ),
    QZONE(SHARE_MEDIA.QZONE)
}
