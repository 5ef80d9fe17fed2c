/*
 * Builds authorization URLs for several CGM providers, each method running one request through
 * executeRequest and passing the URL to an optional callback. Two methods assemble the URL from
 * response fields plus a user value from Config.User; the others read a ready URL from the
 * response data. The callback is invoked only from the success handler.
 */
package so.ttqv2.viewmodel

import so.ttq.Config
import so.ttq.base.BaseViewModel
import so.ttqv2.net.RequestManager.Cgm

class CgmViewModel : BaseViewModel() {

    /**
     * 获取微泰CGM授权地址
     * @param urlCallback 跳转的地址
     */
    fun aidexAuthUrl(urlCallback: ((String) -> Unit)? = null) {

        this.executeRequest({

            Cgm.Aidex1.getAidex1AuthInfo()

        }, {
            // A null response, data, url or clientId is interpolated as the text "null", and the
            // callback is still invoked.
            urlCallback?.invoke("${it?.data?.url}?clientId=${it?.data?.clientId}&state=${Config.User.appkey()}")
        })


    }

    /**
     * 获取贵鸡CGM授权地址
     * @param urlCallback 跳转的地址
     */
    fun guijiAuthUrl(urlCallback: ((String) -> Unit)? = null) {
        executeRequest({
            Cgm.SiSensing.getSiSensingAppKey()
        }, {
            // Same assembly pattern as the Aidex1 URL, but appends the member ID as thirdBizId
            // instead of the appkey.
            urlCallback?.invoke("${it?.data?.url}?appKey=${it?.data?.app_key}&thirdBizId=${Config.User.memberID()}")
        })
    }

    fun guijiQxAuthUrl(urlCallback: ((String) -> Unit)? = null) {
        executeRequest(
            request = {
                Cgm.SiSensingV2.getAuthorizedUrl()
            },
            success = {
                it?.data?.let {
                    // The first non-null of the three keys wins; if all are null, the callback is
                    // skipped.
                    val authUrl = it.getString("url") ?: it.getString("authorized_url") ?: it.getString("authorizedUrl")
                    authUrl?.let { url -> urlCallback?.invoke(url) }
                }
            }
        )
    }

    /**
     * 获取Aidex auth URL（v2）
     *
     * 返回结构：data.url（字符串）
     */
    fun aidex2AuthUrl(urlCallback: ((String) -> Unit)? = null) {
        executeRequest(
            request = {
                Cgm.Aidex2.getAidex2AuthUrl()
            },
            success = {
                if (it != null && it.code == "0") {
                    // A code other than "0" or a missing url leaves the callback uncalled, with no
                    // error reported to it.
                    it.data?.getString("url")?.let { url -> urlCallback?.invoke(url) }
                }
            }
        )
    }
    /** 获取Yuwell授权 URL */
    fun yuwellAuthUrl(urlCallback: ((String) -> Unit)? = null) {
        executeRequest(
            request = {
                Cgm.Yuwell.yuwellAuthurl()
            },
            success = {
                if (it != null && it.code == "0") {
                    it.data?.getString("url")?.let { url -> urlCallback?.invoke(url) }
                }
            }
        )
    }
}
