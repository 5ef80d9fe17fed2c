/*
 * Exposes native methods that a WebView page's JavaScript calls through @JavascriptInterface; they
 * run on the WebView's bridge thread, parse each JSON argument and then open app screens, show
 * dialogs, share content, start payment or save treatment settings. Results go back to the page
 * through loadUrl with "javascript:" calls to page functions such as responseChinaData,
 * responseInputDate and upDataPrompt, and worker-thread code posts these to the UI thread.
 * callInputKeyBoard stores its type and date parts in fields that its dialog callback reads later.
 * callWebUpData dispatches by "identify" to savePlan, saveIcr or saveTarget, which submit
 * protocols off the calling thread and report 1 or 0 to the page. Many methods cast mContext to
 * Activity or FragmentActivity, so the object needs an activity context, and the two-argument
 * constructor is needed for any result to reach the page.
 */
package so.ttq.v3.base.webinterface

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper
import cn.pelnovia.talnelor.t.tools.parse.ParseObject
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil
import com.belbefen.ttq.modules.liveroom.ui.LiveNavigationAty
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic
import com.alibaba.fastjson.JSONObject.parseObject
import com.blankj.utilcode.util.AppUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import java.util.Calendar
import kotlin.concurrent.thread
import org.json.JSONException
import org.json.JSONObject
import so.ttq.AppAgentX
import so.ttq.Config
import so.ttq.activites.Login
import so.ttq.activites.WebActivityTest
import so.ttq.constants.WebStoreConstant
import so.ttq.db.engine.imp.TTQDBCoreEngine
import so.ttq.dialog.imp.ShareWebImageDialog
import so.ttq.dialog.imp.WebDateTimeChooser
import so.ttq.dialog.imp.web.WebHintDialog
import so.ttq.dialog.imp.web.WebInputDialog
import so.ttq.domain.bean.other.BloodSugarTargetBean
import so.ttq.domain.bean.other.InsulinTypeBean
import so.ttq.domain.bean.record.RateBean
import so.ttq.domain.entry.RateEntry
import so.ttq.domain.bean.user.OwnerOfPatientBean
import so.ttq.helper.BasisRateHelper
import so.ttq.helper.ShareHelper
import so.ttq.protocol.iprivate.get.GetInfoProtocol
import so.ttq.protocol.iprivate.post.SetBasisRateProtocol
import so.ttq.protocol.iprivate.post.SetBloodSugarTargetProtocol
import so.ttq.protocol.iprivate.post.SetIcrProtocol
import so.ttq.protocol.iprivate.post.SetIcrTProtocol
import so.ttq.protocol.iprivate.post.SetOralDrugProtocol
import so.ttq.tv3.course.activity.CourseIntroductionActivity
import so.ttq.tv3.course.activity.CourseItemDetailsActivity
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity
import so.ttq.tv3.mall.activites.pay.PayDlgFgmt
import so.ttq.tv3.mall.pay.PayInfo
import so.ttq.tv3.medicalInsurance.MedicalInsuranceExperienceActivity
import so.ttq.utils.AnalysisUrlUtil
import so.ttq.utils.Base64ImgUtils
import so.ttq.utils.LogUtils
import so.ttq.utils.StorageAccessHelper
import so.ttq.utils.TDateUtil
import so.ttq.utils.THintUtil
import so.ttq.utils.TSystemUtil
import so.ttq.utils.ToastUtils
import so.ttq.v3.activites.chat.chating.ContentImageTextLink
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity
import so.ttq.v3.activites.plan.v2.PlanHelper
import so.ttq.v3.activites.plan.v2.PlanSettingProtocol
import so.ttq.v3.activites.plan.v2.SetPlanProtocol2
import so.ttq.v3.activites.rate.EditBasisRateActivity
import so.ttq.v3.activites.voicelessons.edit.VoiceLessonsEditAty
import so.ttq.v3.parser.GsonSupport
import so.ttq.v3.protocol.AppDataParcel
import so.ttq.v3.protocol.Protocol
import so.ttq.v3.protocol.downloader.FileDownloader
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.ui.activity.tianjin.TianjinFunctionActivity
import so.ttqv2.ui.widget.VideoSignFloatWindow
import so.ttqv2.utils.LanguageUtil

/**
 * WebView提供给H5层的接口
 */
@Suppress("RedundantNullableReturnType")
open class TTQWebJavascriptInterfaceBase : AbstractWebJavascriptInterface {

    /**
     * Leaves mWebView null, so the response helpers skip their loadUrl calls, and methods that
     * dereference mWebView with !! need the two-argument constructor instead.
     */
    constructor(context: Context) : super(context) {
        mWebStoreSp = WebStoreConstant.sp(getContext())
    }

    /** The page shown, set by its screen on the UI thread as it loads each page; read by the page's calls on theirs. */
    @Volatile
    var currentUrl: String? = null
    /**
     * Assigned in both constructors from WebStoreConstant.sp and used here only to hold the shop
     * cart count.
     */
    private val mWebStoreSp: SharedPreferences
    /**
     * Written only by callWebPay, which keeps the last order here after opening the pay dialog.
     */
    var payInfo: PayInfo? = null
        private set
    /**
     * Target of every javascript: response; only the two-argument constructor sets it.
     */
    private var mWebView: WebView? = null

    /**
     * Shared between callInputKeyBoard and its UI-thread dialog callbacks, so a second call before
     * the user answers replaces the values the first dialog's callback reads.
     */
    private var type = 0
    private var startDates: Array<String>? = null
    private var endDates: Array<String>? = null
    private var nowDates: Array<String>? = null

    @JavascriptInterface
    fun shopCart(countStr: String) {
        // Stays 0 when the text is not an integer, so "3" stores 3 and "abc" stores 0.
        var count = 0
        try {
            count = Integer.parseInt(countStr)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // The key is the literal text shown rather than a constant's value, so any reader of the
        // count must use exactly this text.
        mWebStoreSp.edit().putInt("WebStoreConstant.Key.ShopCartCount", count).apply()

    }


    ////////////////////////////////////////////////////////////////////////////

    @JavascriptInterface
    fun callMemberId(json: String?): Long {
        // The argument is ignored; this overload exists so a page call with one argument also gets
        // the member id.
        return callMemberId()
    }

    @JavascriptInterface
    fun callMemberId(): Long {
        // Returned straight from Config.User.memberID() each call, not cached.
        return Config.User.memberID()
    }

    @JavascriptInterface
    fun callWebHrefApp(uri: String?) {
        // Passes the URI unchanged, null included, to AnalysisUrlUtil.disPatchUrl with this
        // interface's context.
        AnalysisUrlUtil.disPatchUrl(mContext, uri)
    }

    /**
     * Keeps the WebView so the response helpers and upDataPrompt calls can reach the page.
     */
    constructor(context: Context, mWebView: WebView?) : super(context) {
        this.mWebView = mWebView
        mWebStoreSp = WebStoreConstant.sp(getContext())
    }

    /**
     * Null until the hosting screen first sets currentUrl.
     */
    override fun pageUrl(): String? = currentUrl

    // ----------------------------------------------------------------------------

    /**
     * 经验分享
     */
    @JavascriptInterface
    fun callExperienceSharing() {
        MedicalInsuranceExperienceActivity.into(mContext)
    }

    //--------------------------------------------------------------------------------------------------语音直播
    @JavascriptInterface
    fun callVoiceLessonsLiveAty(json: String) {//用于语音直播间
        try {
            // Malformed JSON throws here and is caught below, so no screen opens.
            val obj = JSONObject(json)
            val intent = Intent()
            intent.setClass(mContext, LiveNavigationAty::class.java)
            // optLong gives 0 when "lecture_id" is missing, so the live room opens with id 0;
            // request code 5000 comes back to the hosting activity.
            intent.putExtra("liveroomId", obj.optLong("lecture_id"))
            (mContext as Activity).startActivityForResult(intent, 5000)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    @JavascriptInterface
    fun callVoiceLessonsEditAty(json: String) {//用于申请讲课
        try {
            val obj = JSONObject(json)

            val intent = Intent()
            // The lesson id also falls back to 0 when missing; the result arrives under request
            // code VOICELIVEPUSH, which is 45.
            intent.putExtra(VoiceLessonsEditAty.DATA_LESSONS_ID, obj.optLong("lecture_id"))
            intent.setClass(mContext, VoiceLessonsEditAty::class.java)
            (mContext as Activity).startActivityForResult(intent, VOICELIVEPUSH)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    @JavascriptInterface
    fun callRateAty() {
        // Needs an Activity context; the cast throws otherwise.
        EditBasisRateActivity.into(mContext as Activity)
    }

    @JavascriptInterface
    fun callHintDialog(json: String) {
        try {
            val obj = JSONObject(json)
            // A message that comes back empty leaves the page without a dialog, because
            // TextUtils.isEmpty also treats null as empty.
            val msg = ParseObject.parseString(obj, "msg", "")

            if (!TextUtils.isEmpty(msg)) {
                val dlg = WebHintDialog(context)
                dlg.setHint(msg)
                dlg.show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }

    }

    /**
     * Height arrives in page units and is scaled by screen density, so 300 on a 2.0-density screen
     * sets the WebView to 600 pixels high at full screen width.
     */
    @JavascriptInterface
    fun resize(height: Float) {
        (mContext as Activity).runOnUiThread {
            // Shows the raw height, before scaling, as a toast.
            ToastUtils.show("" + height)

            // Layout parameters are replaced on the UI thread because the bridge call runs on
            // another thread.
            mWebView!!.layoutParams = FrameLayout.LayoutParams(
                    mContext.resources.displayMetrics.widthPixels, (height * mContext.resources.displayMetrics.density).toInt())
        }
    }


    /**
     * 网页弹出输入键盘
     */
    @JavascriptInterface
    fun callInputKeyBoard(json: String) {
        // Parses on the bridge thread, stores type and the split dates in fields, then opens a
        // text dialog (type 1 or 2) or a date picker (type 3) on the UI thread; other types open
        // nothing.
        try {
            val obj = JSONObject(json)

            //-----------------------------------0x00
            //数据准备阶段
            type = obj.optInt("type")
            val tip = obj.optString("tip")
            val contentString = obj.optString("contentString")
            val nowDates = obj.optString("nowDate")
            val startDates = obj.optString("startDate")
            val endDates = obj.optString("endDate")
            // Splitting on "-" with trailing empties dropped turns an empty or missing value into
            // zero parts, and year-month-day text into three parts.
            this.nowDates = nowDates.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            this.startDates = startDates.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            this.endDates = endDates.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            //-----------------------------------0x01

            (mContext as Activity).runOnUiThread {
                // Reads the field, not a local, so the branch uses whatever type was stored when
                // the runnable runs.
                when (type) {
                    1, 2 -> {
                        //网页端输入汉字     网页端输入数字
                        val dlg = WebInputDialog(mContext)
                        dlg.setCallback(object : WebInputDialog.Callback {
                            override fun onTextResult(text: String?) {
                                // type is read again when the user answers: 1 sends the text to
                                // responseChinaData, 2 to responseNumData.
                                if (type == 1) {
                                    //汉字
                                    setChinaSave(text!!)
                                } else if (type == 2) {
                                    //数字
                                    setNumSave(text!!)
                                }
                            }
                        })
                        dlg.show()
                        // Input data is applied after show().
                        dlg.setInputData(type, tip, contentString)
                    }

                    // Needs startDate and endDate with three numeric parts each; a parse or index
                    // error here happens inside the UI runnable, outside this method's
                    // JSONException catch.
                    3/*time*/ -> {
                        //网页端输入日期
                        val cal = Calendar.getInstance()
                        val calFrom = cal.clone() as Calendar
                        val calTo = cal.clone() as Calendar

                        calFrom.set(Calendar.YEAR, Integer.parseInt(this.startDates!![0]))
                        // Calendar months start at 0, so a month part of "3" becomes index 2.
                        calFrom.set(Calendar.MONTH, Integer.parseInt(this.startDates!![1]) - 1)
                        calFrom.set(Calendar.DAY_OF_MONTH, Integer.parseInt(this.startDates!![2]))
                        // Range bounds are moved to midnight of their days so whole days compare.
                        calFrom.set(Calendar.HOUR_OF_DAY, 0)
                        calFrom.set(Calendar.MINUTE, 0)
                        calTo.set(Calendar.YEAR, Integer.parseInt(this.endDates!![0]))
                        calTo.set(Calendar.MONTH, Integer.parseInt(this.endDates!![1]) - 1)
                        calTo.set(Calendar.DAY_OF_MONTH, Integer.parseInt(this.endDates!![2]))
                        calTo.set(Calendar.HOUR_OF_DAY, 0)
                        calTo.set(Calendar.MINUTE, 0)
                        val dlg = WebDateTimeChooser(mContext)
                        dlg.setCallback(object : WebDateTimeChooser.Callback {
                            override fun onCallback(cal: Calendar) {
                                // Builds year-month-day with the month put back to 1-based and no
                                // zero padding, so month index 2 and day 5 end in "-3-5".
                                setInputDate(cal.get(Calendar.YEAR).toString() + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH))
                            }
                        })
                        // The picker only allows dates between calFrom and calTo.
                        dlg.setRange(calFrom, calTo)
                        // An empty nowDate yields zero parts and skips this block, so the picker
                        // keeps its own default.
                        if (this.nowDates!!.size > 1) {
                            cal.set(Calendar.YEAR, Integer.parseInt(this.nowDates!![0]))
                            cal.set(Calendar.MONTH, Integer.parseInt(this.nowDates!![1]) - 1)
                            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(this.nowDates!![2]))
                            cal.set(Calendar.HOUR_OF_DAY, 0)
                            cal.set(Calendar.MINUTE, 0)
                            dlg.setDef(cal.timeInMillis)
                        }
                        dlg.show()
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 网页端输入汉字
     */
    fun setChinaSave(date: String) {
        // 转义反斜杠和单引号，避免输入内容破坏JS字符串
        val escaped = date.replace("\\", "\\\\").replace("'", "\\'")
        // Calls the page function responseChinaData with the escaped text as one quoted argument;
        // nothing happens without a WebView.
        mWebView?.loadUrl("javascript:responseChinaData('" + escaped + "')")
    }

    /**
     * 网页端输入数字
     */
    fun setNumSave(date: String) {
        // 转义反斜杠和单引号，避免输入内容破坏JS字符串
        val escaped = date.replace("\\", "\\\\").replace("'", "\\'")
        // Same as setChinaSave but targets responseNumData.
        mWebView?.loadUrl("javascript:responseNumData('$escaped')")
    }

    fun setInputDate(date: String) {
        // Not escaped: setInputDate's only caller builds the text from numbers and hyphens, which
        // cannot break the quoted argument.
        mWebView?.loadUrl("javascript:responseInputDate('$date')")
    }

    /**
     * 邀请分享
     */
    @JavascriptInterface
    fun callInvitationShare(json: String) {
        // Stays null on malformed JSON, and then nothing is shared.
        var obj: JSONObject? = null
        try {
            obj = JSONObject(json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val sharePress = ShareHelper(mContext)
        if (obj != null) {
            // This path reads the image from "userImg", while the "code" branch of callWebShare
            // reads "shareImg".
            sharePress.shareInvitation(
                    mContext as Activity, obj.optString("code"), obj.optString("shareTitle"),
                    obj.optString("shareDesc"), obj.optString("shareLink"),
                    obj.optString("userImg"), false
            )
        }
    }


    ////////////////////////////////////////////////////////////////////////////


    /**
     * 打开分享平台选择面板
     */
    @JavascriptInterface
    fun callWebShare(json: String) {
        (mContext as Activity).runOnUiThread {
            // Parsing and every branch run on the UI thread because the share panels are dialogs.
            var obj: JSONObject? = null
            try {
                obj = JSONObject(json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val sharePress = ShareHelper(mContext)
            if (obj != null) {
                // Branch order: "code" means an invitation share; otherwise "shareShow" picks a
                // dialog with a chosen platform set, with a downloaded banner if "shareBanner"
                // exists; without "shareShow" a food or mini program share runs.
                if (obj.has("code")) {
                    sharePress.shareInvitation(
                            mContext as Activity, obj.optString("code"), obj.optString("shareTitle"),
                            obj.optString("shareDesc"), obj.optString("shareLink"),
                            obj.optString("shareImg"), false
                    )

                } else {
                    if (obj.has("shareShow")) {
                        if (obj.has("shareBanner")) {
                            val strBanner: String
                            strBanner = obj.optString("shareBanner")

                            // The millisecond prefix keeps repeated banner downloads from
                            // overwriting each other.
                            val fileName = System.currentTimeMillis().toString() + "ttq_summary.jpg"
                            // Only the parent folder is used; when it is null the activity cache
                            // directory is used.
                            val file = StorageAccessHelper.appDownloadFile(mContext, fileName).parentFile
                                    ?: (mContext as Activity).cacheDir
                            // Only success is overridden here, so the dialog appears only after
                            // the banner file is saved and receives its absolute path.
                            FileDownloader.downloadFile(strBanner, fileName, file.absolutePath, object : FileDownloader.OnDownloadCallbackImpl() {
                                override fun success(file: File) {
                                    sharePress.showWebDialogWindow(mContext, obj.optInt("shareShow"), obj.optString("shareTitle"), obj.optString("shareLink"), obj.optString("shareDesc"), obj.optString("shareImg"), obj.optString("shareTitle"), obj.optString("shareLinkSelf"), file.absolutePath)
                                }
                            })

                        } else {
                            val showType = obj.optInt("shareShow")
                            val title = obj.optString("shareTitle")
                            val msgText = obj.optString("shareDesc")
                            val shareSelfLink = obj.optString("shareLinkSelf")
                            val shareLink = obj.optString("shareLink")
                            val shareImg = obj.optString("shareImg")

                            // applex starts empty, so without webShareType 2, or with an empty
                            // AppletId, the ordinary dialog is shown.
                            var applex: String? = ""
                            var originalid: String

                            // Here AppletId goes to applex and AppletPath to originalid.
                            if (obj.has("webShareType") && obj.optInt("webShareType") == 2) {
                                applex = obj.optString("AppletId")
                                originalid = obj.optString("AppletPath")
                            } else {
                                originalid = ""
                            }

                            // Example: webShareType 2 with a non-empty AppletId opens
                            // showWebDialogWindowMini; anything else opens showWebDialogWindow.
                            if (TextUtils.isEmpty(applex)) {
                                sharePress.showWebDialogWindow(
                                        mContext, showType, title,
                                        shareLink, msgText, shareImg, title, shareSelfLink, false
                                )
                            } else {
                                sharePress.showWebDialogWindowMini(
                                        mContext, showType, title,
                                        shareLink, msgText, shareImg, title, shareSelfLink, applex, originalid, false
                                )
                            }
                        }

                    } else {

                        val title = obj.optString("shareTitle")
                        val msgText = obj.optString("shareDesc")
                        val shareSelfLink = obj.optString("shareLinkSelf")
                        val shareLink = obj.optString("shareLink")
                        val shareImg = obj.optString("shareImg")

                        //小程序
                        var miniprogramType = ""
                        var userName = ""

                        //小程序分享
                        if (obj.has("webShareType") && obj.optInt("webShareType") == 2) {
                            // In this branch AppletPath fills userName and AppletId fills
                            // miniprogramType; the names are kept as they stand.
                            userName = obj.optString("AppletPath")
                            miniprogramType = obj.optString("AppletId")
                        }
                        // An empty AppletId, or no webShareType 2, falls back to shareFood2.
                        if (TextUtils.isEmpty(miniprogramType)) {
                            sharePress.shareFood2(
                                    mContext as Activity, title, msgText, shareLink,
                                    shareImg, title, shareSelfLink, false
                            )
                        } else {
                            sharePress.showMiniGoods(
                                    mContext, title, shareLink, msgText, shareImg,
                                    title, shareSelfLink, miniprogramType, userName, false
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * 打开分享平台选择面板
     */
    @JavascriptInterface
    fun callWebBanner(json: String) {
        try {
            val obj = JSONObject(json)
            val showType = obj.optInt("shareShow")
            val title = obj.optString("shareTitle")
            val shareLink = obj.optString("shareLinkSelf")
            val shareImg = obj.optString("shareImg")

            // shareImg must be a data URL: "data:image/png;base64,AAAA" splits into
            // "data:image/png;" and "AAAA", and the second part is decoded.
            val strArray = shareImg.split("base64,".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // Without a "base64," marker the array has one element and this index throws, which
            // the JSONException catch does not cover.
            val photo = strArray[1]

            val bit = Base64ImgUtils.stringtoBitmap2Local(mContext, photo)
            val select = ShareWebImageDialog(mContext, showType, title, shareLink, bit)
            select.show()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    /**
     * @param json 课程id
     * 打开课程详情
     */
    @JavascriptInterface
    fun callCourse(json: String) {
        // The argument is the raw course id text, not JSON; toLong throws for non-numeric text.
        val id = json.toLong()
        CourseIntroductionActivity.into(mContext, id)
    }
    /**
     * @param json 课程id
     * 打开课程列表页
     */
    @JavascriptInterface
    fun callCourseClass(json: String) {
        // Same id rule as callCourse, but opens the course item list.
        val id = json.toLong()
        CourseItemDetailsActivity.into(mContext, id)
    }

    /**
     * H5 支付
     */
    @JavascriptInterface
    fun callWebPay(json: String?) {
        // Throws unless the context is a FragmentActivity, because the pay dialog needs its
        // fragment manager.
        if (mContext !is FragmentActivity) {
            throw RuntimeException("传入上下文需要是Activity")
        }
        // Null or empty JSON returns before any parsing.
        if (TextUtils.isEmpty(json)) {
            return
        }
        val payInfo = GsonSupport.IMPL.parseJson(json, WebPayInfo::class.java)
        // orderSn fills both order positions of PayInfo; the result stays in the payInfo property.
        this.payInfo = PayInfo(2, payInfo.orderSn, payInfo.orderSn, payInfo.total_fee)
        PayDlgFgmt.newInstance(this.payInfo).show((mContext as FragmentActivity).supportFragmentManager, null)
    }

    /**
     * Gson target whose field names match the page's JSON keys; name is parsed but not read here.
     */
    class WebPayInfo {
        var orderSn: String? = null
        var total_fee: String? = null
        var name: String? = null
    }

    @JavascriptInterface
    fun clickGoods(goodID: Long) {
        GoodsDetailsaActivity.into(mContext, goodID)
    }

    /**
     * @param memberID 用户id
     * 跳转个人详情
     */
    @JavascriptInterface
    fun callIconActivity(memberID: String) {
        // parseLong throws for non-numeric text, so the page must send digits only.
        UserInfoEnterLogic.enterUserInfoLauncher(mContext, java.lang.Long.parseLong(memberID))
    }

    @JavascriptInterface
    fun callCustomer() {
        // GuestOnClickListenerDecorator.checkNotGuestRun decides whether the chat runnable runs.
        GuestOnClickListenerDecorator.checkNotGuestRun(Runnable { ChatingTransferAty.intoCustomerServiceChating(mContext) })

    }

    /**
     * Same guard as the no-argument overload, but sends a link card built from the JSON into the
     * customer service chat.
     */
    @JavascriptInterface
    fun callCustomer(json: String) {
        GuestOnClickListenerDecorator.checkNotGuestRun(Runnable {
            var obj: JSONObject? = null
            try {
                obj = JSONObject(json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Returns from the runnable only; the chat is not opened.
            if (obj == null) {
                return@Runnable
            }

            val cont = ContentImageTextLink()
            cont.src_type = obj.optInt("src_type")
            cont.title = obj.optString("title")
            cont.url = obj.optString("url")
            // The "shopId" value is carried in the extra field.
            cont.extra = obj.optString("shopId")
            cont.image_url = obj.optString("image_url")
            cont.content = obj.optString("content")

            // Opens from the application context with the card's JSON and mode 3, not from
            // mContext.
            ChatingTransferAty.intoCustomerServiceChating(AppAgentX.getApplication(), cont.toJson(),
                    3)
        })
    }

    /**
     * @param img 单张图片
     */
    @JavascriptInterface
    fun openImage(img: String?) {
        PhotoPreviewActivity.into(mContext, img)
    }


    /**
     * @param json 数组图片
     */
    @JavascriptInterface
    fun openImages(json: String) {
        try {
            val obj = JSONObject(json)
            val sendIndex = obj.optInt("sendIndex")
            val imgArray = obj.optJSONArray("sendImgArray")
            // A missing "sendImgArray" makes this throw, and the broad catch below swallows it, so
            // nothing opens; a missing sendIndex gives 0.
            val count = imgArray!!.length()
            val images = ArrayList<String>()
            for (i in 0 until count) {
                val img = imgArray.getString(i)
                images.add(img)
            }
            PhotoPreviewActivity.into(mContext,
                    images.toTypedArray(), sendIndex)


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //------------------------------------
    @JavascriptInterface
    fun callWebUpData(json: String) {
        // Dispatches page data by "identify": 1 saves a treatment plan, 2 the insulin carbohydrate
        // ratios and sensitivity, 3 blood sugar targets; other values do nothing.
        try {
            val item = JSONObject(json)
            val identify = item.optInt("identify")
            when (identify) {
                //治疗方案
                1 -> savePlan(item)
                //胰岛素碳水比与敏感系数
                2 -> {
                    // getString throws for a missing key, which the catch below swallows, so a
                    // partial ratio set is never saved.
                    val b = item.getString("breakfast_icr")
                    val l = item.getString("lunch_icr")
                    val d = item.getString("dinner_icr")
                    val i = item.getString("insulin_isf")
                    saveIcr(b, l, d, i)
                }
                //血糖目标
                3 -> {
                    // Starts from the stored targets and replaces all eight bounds; any missing
                    // key throws before saveTarget is reached.
                    val tempBean = Config.User.loadSugarTarget()
                    tempBean.mealBeginMin = item.getDouble("target_fasting_start")
                    tempBean.mealBeginMax = item.getDouble("target_fasting_end")
                    tempBean.mealEndMin = item.getDouble("target_postprandial_start")
                    tempBean.mealEndMax = item.getDouble("target_postprandial_end")
                    tempBean.sleepMin = item.getDouble("target_bedtime_start")
                    tempBean.sleepMax = item.getDouble("target_bedtime_end")
                    tempBean.dawnBeforeMin = item.getDouble("target_before_dawn_start")
                    tempBean.dawnBeforeMax = item.getDouble("target_before_dawn_end")

                    saveTarget(tempBean)
                }
                else -> {
                }
            }


        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Maps a marker in the insulin title to a type code, checked in this order, so a title holding
     * two markers takes the first one matched; "(速效)" and a title with no marker both give 0.
     */
    private fun insulinType(title: String): Int {
        if (title.contains("(短效)")) {
            return 1
        } else if (title.contains("(中效)")) {
            return 2
        } else if (title.contains("(长效)")) {
            return 3
        } else if (title.contains("(速效)")) {
            return 0
        } else if (title.contains("(预混)")) {
            return 4
        }
        return 0
    }

    /**
     * Fills the loaded plan from JSON by insulin_plan, submits four protocols on a worker thread,
     * and saves locally and reports to the page only after that.
     */
    private fun savePlan(json: JSONObject) {
        val plan = PlanHelper.load(mContext)
        val itype = json.optInt("insulin_plan")

        // Created now but written only after all submissions succeed.
        val h2m: SSTDeployHelper = Config.User.createMemberHelper()
        // Plan 1 is pump, 2 pre-meal injection and 4 premix; other values skip this block and only
        // the shared dosage fields below are used.
        when (itype) {
            1 -> {
                //胰岛素泵
                val to = json.optDouble("total_insulin")
                // A missing total gives NaN from optDouble, which is stored and passed on as is.
                plan.totalRate = to
                val typep = ArrayList<InsulinTypeBean>()
                val b = InsulinTypeBean()
                b.id = json.optInt("pump_insulin_type")
                b.title = json.optString("pump_insulin_type_name")
                b.type = insulinType(b.title)
                typep.add(b)
                plan.setFastInsulinTypesPump(typep)
                // The same one-element list is set as both the fast insulin types and the insulin
                // types for the pump.
                plan.setInsulinTypesPump(typep)
                //基础率
                val array = json.optJSONArray("boneBaseRate")
                // Begins with one rate spanning 0 to Type.M.max(), and each "boneBaseRate" entry
                // is inserted into it, start and end turned to minutes by
                // TDateUtil.timeStringToMinute.
                val jsonBasisRatesHelper = LinkedTimeHelperImp.newInstance(LinkedTimeHelperImp.Type.M)
                        .init(RateBean(0, LinkedTimeHelperImp.Type.M.max()))

                // A missing "boneBaseRate" array makes this !! throw; it is not a JSONException,
                // so callWebUpData's catch does not cover it.
                for (i in 0 until array!!.length()) {
                    val item = array.optJSONObject(i)
                    val rateBean = RateBean()
                    rateBean.beginTime = TDateUtil.timeStringToMinute(item.optString("start"))
                    rateBean.endTime = TDateUtil.timeStringToMinute(item.optString("end"))
                    rateBean.value = item.optDouble("base_rate")
                    jsonBasisRatesHelper.insert(rateBean)
                }
                // Runs synchronously on the bridge thread before the worker below starts, and its
                // outcome does not change the result sent to the page.
                saveBasalRate(jsonBasisRatesHelper.list(), to)

            }
            2 -> {
                //餐前注射
                val arrayName = json.optJSONArray("injection_premeal_insulin_type_name_arr")
                val arrayType = json.optJSONArray("injection_premeal_insulin_type_arr")
                val typea = ArrayList<InsulinTypeBean>()
                // Names and ids are paired by index; the name array sets the length, so the id
                // array must be at least as long.
                for (i in 0 until arrayName!!.length()) {
                    val a = InsulinTypeBean()
                    a.id = arrayType!!.optInt(i)
                    a.title = arrayName.optString(i)
                    a.type = insulinType(a.title)
                    typea.add(a)
                }
                plan.setFastInsulinTypesBeforeMeal(typea)

                val typeb = ArrayList<InsulinTypeBean>()
                val b = InsulinTypeBean()
                b.id = json.optInt("injection_insulin_type")
                b.title = json.optString("injection_insulin_type_name")
                b.type = insulinType(b.title)
                typeb.add(b)
                plan.setInsulinTypesBeforeMeal(typeb)
            }
            4 -> {
                //预混
                val arrayName = json.optJSONArray("mix_premeal_insulin_type_name_arr")
                val arrayType = json.optJSONArray("mix_premeal_insulin_type_arr")
                val typea = ArrayList<InsulinTypeBean>()
                for (i in 0 until arrayName!!.length()) {
                    val a = InsulinTypeBean()
                    a.id = arrayType!!.optInt(i)
                    a.title = arrayName.optString(i)
                    a.type = insulinType(a.title)
                    typea.add(a)
                }
                plan.setFastInsulinTypesPremix(typea)

                val typeb = ArrayList<InsulinTypeBean>()
                val b = InsulinTypeBean()
                b.id = json.optInt("mix_insulin_type")
                b.title = json.optString("mix_insulin_type_name")
                b.type = insulinType(b.title)
                typeb.add(b)
                plan.setInsulinTypesPremix(typeb)
            }
        }

        // optDouble gives NaN for a missing dose, which becomes the text "NaN" in the plan
        // protocol.
        val breakfast = json.optDouble("breakfast_injection_dosage")
        val lunch = json.optDouble("lunch_injection_dosage")
        val dinner = json.optDouble("dinner_injection_dosage")

        val baseSchedule = json.optInt("base_injection_count")
        val sbase_dosage_time = json.optJSONArray("base_injection_time")
        val sbase_dosage_time2 = json.optJSONArray("base_injection_dosage")

        // Joins the times with commas and no trailing comma, so three items a, b, c become
        // "a,b,c"; an empty array gives "".
        var stime = ""
        for (i in 0 until sbase_dosage_time!!.length()) {
            stime += sbase_dosage_time.optString(i)
            if (i != sbase_dosage_time.length() - 1) {
                stime += ","
            }
        }

        var sDefault_insulin_schedule_base_dosage = ""
        // Same joining for the base dosages, and the two lists stay aligned by index.
        for (i in 0 until sbase_dosage_time2!!.length()) {
            sDefault_insulin_schedule_base_dosage += sbase_dosage_time2.optString(i)
            if (i != sbase_dosage_time2.length() - 1) {
                sDefault_insulin_schedule_base_dosage += ","
            }
        }

        val shypoglycemiadrugs = json.optString("insulin_sensitizer_list")

        val sduration_time = json.optString("insulin_duration_time")
        val setTimeProtocol = SetIcrTProtocol(sduration_time)

        val setPlanProtocol = SetPlanProtocol2(mContext, itype, plan)


        val p = PlanSettingProtocol(
                breakfast.toString() + ""
                , lunch.toString() + ""
                , dinner.toString() + ""
                , sDefault_insulin_schedule_base_dosage
                , baseSchedule.toString() + ""
                , stime)

        val setOralDrugProtocol = SetOralDrugProtocol(mContext, shypoglycemiadrugs)

        // Order matters: the plan dosages are submitted first, then the duration, whose result is
        // ignored; the plan and oral drug protocols run only if the first succeeded, because &&
        // stops at the first false.
        ThreadUtil.execute {
            var result: Int
            try {
                val pData = p.submit<AppDataParcel>()
                setTimeProtocol.submit<AppDataParcel>()

                if (pData.isSucceed && setPlanProtocol.submit() && setOralDrugProtocol.submit()) {
                    // Local state changes only after all three checked submissions succeed.
                    updateDayLine(itype)

                    //更新用药
                    h2m.put("plan", itype)
                    h2m.put("oral_drug", shypoglycemiadrugs)
                    h2m.save()
                    PlanHelper.save(mContext, plan)
                    result = 1
                } else {
                    result = 0
                }
            } catch (e: Protocol.ProtocolException) {
                // Only ProtocolException is caught; other exceptions end the worker without any
                // message to the page.
                result = 0
                e.printStackTrace()
            }

            // The page's upDataPrompt receives '1' on success and '0' otherwise, posted to the UI
            // thread.
            val finalResult = result
            (mContext as Activity).runOnUiThread { mWebView!!.loadUrl("javascript:upDataPrompt('$finalResult')") }
        }
    }

    /**
     * Submits the four values on a worker thread and reports 1 or 0 to upDataPrompt; on a server
     * refusal it also shows the server message.
     */
    private fun saveIcr(breakfast_icr: String, lunch_icr: String, dinner_icr: String, insulin_isf: String) {
        ThreadUtil.execute {
            var result: Int
            try {
                val pData = SetIcrProtocol(breakfast_icr, lunch_icr, dinner_icr, insulin_isf).submit() as AppDataParcel
                if (pData.isSucceed) {
                    result = 1
                } else {
                    result = 0
                    THintUtil.t(mContext, "" + pData.message())
                }

                val finalResult = result
                (mContext as Activity).runOnUiThread { mWebView!!.loadUrl("javascript:upDataPrompt('$finalResult')") }
            } catch (e: Protocol.ProtocolException) {
                // A protocol failure still reports '0' so the page does not wait for an answer.
                e.printStackTrace()
                (mContext as Activity).runOnUiThread { mWebView!!.loadUrl("javascript:upDataPrompt('0')") }
            }


        }

    }

    /**
     * Submits on a worker thread and stores the targets locally only when the server accepts them,
     * then reports 1 or 0 to the page.
     */
    fun saveTarget(tempBean: BloodSugarTargetBean) {
        ThreadUtil.execute {
            val protocol = SetBloodSugarTargetProtocol(mContext, tempBean)
            var result: Int
            if (protocol.submit()) {
                result = 1
                Config.User.saveBgTarget(tempBean)
            } else {
                result = 0
                THintUtil.t(mContext, "" + protocol.dataPackage.message)
            }

            val finalResult = result
            (mContext as Activity).runOnUiThread { mWebView!!.loadUrl("javascript:upDataPrompt('$finalResult')") }
        }

    }

    /**
     * Non-pump plans get a rate inserted into today's series from the current minute value to
     * Type.M.max() before the day line is rebuilt; pump plans use the shorter overload.
     */
    private fun updateDayLine(plan: Int) {
        if (plan != 1) {

            val now = System.currentTimeMillis()
            val startTime = TDateUtil.timestampToOneDayMinute(now)

            val date = TDateUtil.formatyyyyMMdd(now)
            // Today's series is keyed by the yyyyMMdd text read as a number.
            val series = TTQDBCoreEngine.getInstance().loadRateEntrysHelper(date.toLong())


            series.insert(RateBean(startTime.toInt(), LinkedTimeHelperImp.Type.M.max()))

            BasisRateHelper.updateDayRateLine(
                    mContext, TDateUtil.formatyyyyMMdd(now).toLong(),
                    now,
                    plan, series
            )

        } else {
            // Pump plans rebuild the line from the plan code alone.
            BasisRateHelper.updateDayRateLine(mContext, plan)
        }
    }

    /**
     * 保存被修改后的基础率
     */
    fun saveBasalRate(list: List<TimeLinked>, total: Double) {

        // Converts the linked time list to rate entries, submits them with the total on the
        // calling thread, and on success saves the rates and total, then redraws today's line.
        val rates = ArrayList<RateEntry>()
        BasisRateHelper.formatList(list, rates)

        val protocol = SetBasisRateProtocol(AppAgentX.getApplication() as Context, rates, total)
        if (protocol.submit()) {
            Config.User.saveRateSettings(BasisRateHelper.formatJson(rates))

            val memberHelper = Config.User.createMemberHelper()
            memberHelper.put("totalRate", total)
            memberHelper.save()

            //刷新今日基础率曲线
            BasisRateHelper.updateDayRateLine(AppAgentX.getApplication() as Context, memberHelper.get("plan", 2))
        } else {
            // Failure shows the server message and saves nothing locally.
            THintUtil.t("" + protocol.dataPackage.message)
        }
    }
    //------------------------------------

    /**
     * 跳转至二方WebActivity  -- 内部链接跳转
     */
    @JavascriptInterface
    fun callJumpHref(json: String) {
        // The JSON text goes unchanged to WebActivityTest with an empty mode, where JumpHrefNoNav
        // passes "gone".
        LogUtils.d("callJumpHref: H5调用跳转: $json")
        WebActivityTest.intoForResult(mContext, json, "")
    }


    /**
     * 跳转至二方WebActivity  -- 内部链接跳转
     */
    @JavascriptInterface
    fun JumpHrefNoNav(json: String?) {
        WebActivityTest.intoForResult(mContext, json, "gone")
    }

    /**
     * 网页调用关闭当前页面
     */
    @JavascriptInterface
    fun callFinish(json: String?) {
        // Closes the screen only for an Activity context; otherwise nothing happens.
        if (mContext is Activity) {
            (mContext as Activity).finish()
        }
    }

    /**
     * user-agent
     */
    @JavascriptInterface
    fun getUserAgent(): String {
        return TSystemUtil.getUserAgent()
    }

    /**
     * Returns whatever Login.into returns, so the page gets no useful value.
     */
    @JavascriptInterface
    fun getAppLogin(): Unit? = Login.into(context)

    @JavascriptInterface
    fun openApplet(obj: String?) {
        try {
            // Parsed with fastjson; any failure is rethrown as RuntimeException on the bridge
            // thread.
            val json = parseObject(obj)
            val req = WXLaunchMiniProgram.Req()
            req.userName = json.getString("userName") // 填小程序原始id
            req.path = json.getString("path")
            /* 0-跳转正式包或体验版，1-跳转开发版，2-跳转新的体验版 */
            req.miniprogramType = 0
            // Creates a new WeChat API object on every call and sends the launch request.
            val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            wxapi.sendReq(req)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Same launch with the id and path passed directly, without parsing or exception wrapping.
     */
    @JavascriptInterface
    fun openApplet(appletId: String?, path: String?) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = appletId // 填小程序原始id
        req.path = path
        /* 0-跳转正式包或体验版，1-跳转开发版，2-跳转新的体验版 */
        req.miniprogramType = 0
        val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        wxapi.sendReq(req)
    }

    @JavascriptInterface
    fun AppLogin(){
        Login.into(mContext)
    }

    @JavascriptInterface
    fun toReadVideoSign(json: String) {
        val info = parseObject(json)
        // The float window's static state is set before the main activity starts and this screen
        // finishes.
        VideoSignFloatWindow.isFirstShow = true
        VideoSignFloatWindow.status = 1
        VideoSignFloatWindow.time = 60
        // fastjson getString returns null for a missing key, and that null goes into SignInfo
        // unchanged.
        val activity_id = info.getString("activity_id")
        val sign_date = info.getString("sign_date")
        val backUrl = info.getString("backUrl")
        VideoSignFloatWindow.signInfo = VideoSignFloatWindow.SignInfo(activity_id, sign_date, backUrl)
        mContext.startActivity(BottomNavigationMainActivity.intoVideoList(mContext))
        (mContext as Activity).finish()
    }

    @JavascriptInterface
    fun modifyTreament(params: String? = null) {
        // params is ignored; a new thread fetches the owner's full info and saves it and the
        // insulin plan, returning silently if the submission fails.
        thread {
            try {
                val protocol = GetInfoProtocol.newOwnerAllInfoProtocol(getContext())
                if (!protocol.submit()) {
                    return@thread
                }
                val data = protocol.data as OwnerOfPatientBean
                Config.User.save(data)
                PlanHelper.save(getContext(), data.insulinTypesMoled)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception ends the refresh with a toast carrying its message.
                ToastUtils.show("更新信息失败: " + e.localizedMessage)
            }
        }
    }

    @JavascriptInterface
    fun buryingBridge(json: String) {
        val info = parseObject(json)
        val eventPage = info.getString("EventPage")
        val eventAction = info.getString("EventAction")
        // Missing keys reach the action log as null.
        ActionEntryHelper.addH5UserAction(eventPage, eventAction)
    }

    //type为2跳转天津功能页，其他跳转应用主页
    @JavascriptInterface
    fun jumpTJindex(json: String) {
        val info = parseObject(json)
        val type = info.getInteger("type")
        // A missing or non-2 type opens the app main page; only 2 opens the function page.
        if (type == null || type.toInt() != 2) {
            BottomNavigationMainActivity.tianjinInto(context)
        } else {
            TianjinFunctionActivity.into(context)
        }
    }

    @JavascriptInterface
    fun updataUrl(url: String) {
        // Hands the URL to any app that can view it; startActivity uses this interface's context.
        val mIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(mIntent)
    }

    /**
     * 判断用户是游客,还是不是
     */
    //1游客 ,0登陆用户
    @JavascriptInterface
    fun isSource(): Int {
        // Always answers 0, the logged-in value in the comment above.
        return 0
    }

    //是否是医生
    //1是 ,0 不是
    @JavascriptInterface
    fun isTeacher(): Int {
        // Always answers 0.
        return 0
    }

    @JavascriptInterface
    fun getLanguage(): Int {
        // 1 for traditional Chinese, 0 for every other language.
        return if (LanguageUtil.isTraditionalChinese()) 1 else 0
    }

    @JavascriptInterface
    fun callAPPVersion(): Int {
        // Returns the installed app's version code from AppUtils.
        return AppUtils.getAppVersionCode()
    }

    /**
     * VOICELIVEPUSH is the request code callVoiceLessonsEditAty uses when it opens the lesson
     * editor.
     */
    companion object {
        const val OBJECT_MAKER = "mCall"

        /**
         * 直播
         */
        const val VOICELIVEPUSH = 45//语音直播标

    }

}
