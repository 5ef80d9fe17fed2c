/*
 * Turns typed arguments into parameter maps and hands them to RequestClient, which returns a
 * BaseHttpResult parsed into the reified entity class. Three private routes exist: rpcGet and
 * rpcPost add a method parameter, imPost appends the name to the chat URL, and the rest helpers
 * append an Apis path. GETs take Any-valued query maps, form POSTs take String maps, and some
 * calls post a fastjson object. paramsOf and queryOf drop null values, which is how optional
 * arguments are left out. Login and register answers pass through loginResult, which rebuilds the
 * session bean.
 */
package so.ttqv2.net

import android.text.TextUtils

import cn.pelnovia.talnelor.t.tools.utils.DigestUtil

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.EncryptUtils

import so.ttq.Config.User
import so.ttq.WebContract
import so.ttq.data.hardwares.kllb.LBRecordEntity
import so.ttq.domain.bean.other.LoginResultBean
import so.ttq.protocol.ipublic.post.LoginProtocol
import so.ttq.utils.SensitiveParamEncryptor
import so.ttq.v3.app.sys.InstallationSys
import so.ttq.v3.push.PushSys
import so.ttq.v4.ui.community.inputs.EditComments
import so.ttqv2.repository.entity.AiTagCommentEntity
import so.ttqv2.repository.entity.AnyDataEntity
import so.ttqv2.repository.entity.AppConfig
import so.ttqv2.repository.entity.AppVersion
import so.ttqv2.repository.entity.BaseEntity
import so.ttqv2.repository.entity.BatchNotifyData
import so.ttqv2.repository.entity.CheckDeviceEntity
import so.ttqv2.repository.entity.DietaryListEntity
import so.ttqv2.repository.entity.ForceUpdateEntity
import so.ttqv2.repository.entity.GetChangeSkinEntity
import so.ttqv2.repository.entity.GetLiveBroadcastEntity
import so.ttqv2.repository.entity.GetPersonalMedicalFileEntity
import so.ttqv2.repository.entity.GetShopCartCountEntity
import so.ttqv2.repository.entity.InsulinTypeEntity
import so.ttqv2.repository.entity.JSONArrayDataEntity
import so.ttqv2.repository.entity.JSONObjectDataEntity
import so.ttqv2.repository.entity.KLInnopenDataEntity
import so.ttqv2.repository.entity.LBRecordListEntity
import so.ttqv2.repository.entity.LsBgWatchDataEntity
import so.ttqv2.repository.entity.MobileForNsInfoEntity
import so.ttqv2.repository.entity.PartnerHomeMainDataEntity
import so.ttqv2.repository.entity.SendShareReplyEntity
import so.ttqv2.repository.entity.ShareLinkEntity
import so.ttqv2.repository.entity.ShareReplyEntity
import so.ttqv2.repository.entity.StringDataEntity
import so.ttqv2.repository.entity.VideoRandomEntity
import so.ttqv2.repository.entity.VideoRecommendEntity
import so.ttqv2.repository.entity.WeizhenPenRecordEntity
import so.ttqv2.repository.entity.aaps.AapsCateEntity
import so.ttqv2.repository.entity.aaps.EnterUrlListEntity
import so.ttqv2.repository.entity.analysis.ExposureRecordEntity
import so.ttqv2.repository.entity.analysis.PageBrowseEntity
import so.ttqv2.repository.entity.analysis.UserActionEntity
import so.ttqv2.repository.entity.analysis.VideoActionEntity
import so.ttqv2.repository.entity.bgsource.Aidex2DataEntity
import so.ttqv2.repository.entity.bgsource.AidexDataEntity
import so.ttqv2.repository.entity.bgsource.CgmIsBindEntity
import so.ttqv2.repository.entity.bgsource.GetGuijiDeviceDataEntity
import so.ttqv2.repository.entity.bgsource.GuijiAuthEntity
import so.ttqv2.repository.entity.bgsource.MultipleCgmEntity
import so.ttqv2.repository.entity.bgsource.NSGlucoseEntity
import so.ttqv2.repository.entity.bgsource.OttaiDataEntity
import so.ttqv2.repository.entity.bgsource.SinoDataEntity
import so.ttqv2.repository.entity.bgsource.WeitaiAuthEntity
import so.ttqv2.repository.entity.bgsource.YuwellGlucoseEntity
import so.ttqv2.repository.entity.chat.AiChatListEntity
import so.ttqv2.repository.entity.chat.ChatInfoEntity
import so.ttqv2.repository.entity.chat.CommentTagsEntity
import so.ttqv2.repository.entity.chat.PartnerAiChatEntity
import so.ttqv2.repository.entity.chat.entity.AiChatEntity
import so.ttqv2.repository.entity.community.topic.TopicDetailsEntity
import so.ttqv2.repository.entity.community.topic.TopicShareListEntity
import so.ttqv2.repository.entity.family.GetFamilyEnumsEntity
import so.ttqv2.repository.entity.family.GetPatientArchiveEntity
import so.ttqv2.repository.entity.sign.DailyLuckyDrawEntity
import so.ttqv2.repository.entity.sign.GetGoodsListEntity
import so.ttqv2.repository.entity.sign.SignEntity
import so.ttqv2.repository.entity.sign.SignInHistoryEntity
import so.ttqv2.repository.entity.sign.SignPointTaskEntity

/**
 * The requests of the v2 screens, each a blocking call (run it off the main thread) that returns
 * BaseHttpResult. RPC names go to WebContract.HTTPS_URL with method=<name>, chat names to
 * WebContract.IM_URL + name, and the paths of Apis to WebContract.HOST + path. RequestClient adds
 * v, timestamp, appKey and sign = md5(appKey + memberId + timestamp).
 */
object RequestManager {

    /**
     * Adds the query separator a GET needs before RequestClient appends the parameters.
     */
    private fun query(url: String): String {
        // Examples: "/api" gives "/api?", "/api?x=1" gives "/api?x=1&", and "/api?" or "/api?x=1&"
        // stays as it is.
        return when {
            !url.contains("?") -> "$url?"
            url.endsWith("?") || url.endsWith("&") -> url
            else -> "$url&"
        }
    }

    /**
     * Writes method into the map it receives, so a map passed in by the caller comes back holding
     * that key. The default map is created fresh for each call.
     */
    private inline fun <reified T : BaseEntity> rpcGet(method: String, params: HashMap<String, Any> = HashMap(), needLogin: Boolean = true): BaseHttpResult<T> {
        params["method"] = method
        return RequestClient.get(query(WebContract.HTTPS_URL), params, needLogin)
    }

    /**
     * The signing block runs only when the caller put an appKey into params. Because paramsOf
     * drops nulls and callers turn empty keys into null, saveRegInfo and settingPumpInfo sign here
     * only when given a non-empty key.
     */
    private inline fun <reified T : BaseEntity> rpcPost(method: String, params: HashMap<String, String> = HashMap()): BaseHttpResult<T> {
        params["method"] = method
        // RequestClient signs only the calls whose key it picks itself: a call that names its key is signed here the same way.
        params["appKey"]?.let {
            // Seconds since the epoch. The same string is used for both the timestamp parameter
            // and the signed text.
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            params["timestamp"] = timestamp
            // The signed text is appKey, then the member ID, then the timestamp. For key K, member
            // 42 and time 100, the MD5 input is "K42100".
            params["sign"] = DigestUtil.mathMd5(it + User.memberID() + timestamp, 0)
        }
        return RequestClient.post(WebContract.HTTPS_URL, params)
    }

    private inline fun <reified T : BaseEntity> imPost(name: String, params: HashMap<String, String> = HashMap()): BaseHttpResult<T> {
        // Strips a trailing ? so that both the URL path and the method parameter are clean.
        // "aiChat?" posts to IM_URL + "aiChat" with method "aiChat".
        val method = name.removeSuffix("?")
        params["method"] = method
        return RequestClient.post(WebContract.IM_URL + method, params)
    }

    private inline fun <reified T : BaseEntity> restGet(path: String, params: HashMap<String, Any> = HashMap(), needLogin: Boolean = true): BaseHttpResult<T> {
        // Unlike rpcGet, no method parameter is added; the HOST path alone selects the endpoint.
        return RequestClient.get(query(WebContract.HOST + path), params, needLogin)
    }

    private inline fun <reified T : BaseEntity> restPost(path: String, params: HashMap<String, String> = HashMap()): BaseHttpResult<T> {
        // Removes a trailing ? from the path, as restPostJSON does. restGet, by contrast, makes
        // sure the URL has one through query.
        return RequestClient.post(WebContract.HOST + path.removeSuffix("?"), params)
    }

    private inline fun <reified T : BaseEntity> restPostJSON(path: String, params: JSONObject): BaseHttpResult<T> {
        // Posts a fastjson JSONObject through RequestClient.postJSON instead of form fields. The
        // Ai and Analysis groups use it.
        return RequestClient.postJSON(WebContract.HOST + path.removeSuffix("?"), params)
    }

    /**
     * Only the parameters that have a value go out.
     */
    private fun paramsOf(vararg pairs: Pair<String, Any?>): HashMap<String, String> {
        // Each value becomes a String via toString, so 1 gives "1" and a Long ID keeps all its
        // digits. Callers use ifEmpty { null } to drop a key whose String would be empty.
        val params = HashMap<String, String>()
        for ((key, value) in pairs) {
            if (value != null) {
                params[key] = value.toString()
            }
        }
        return params
    }

    /**
     * Uses the same null filter as paramsOf, but values keep their own type in the map for
     * RequestClient.get.
     */
    private fun queryOf(vararg pairs: Pair<String, Any?>): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        for ((key, value) in pairs) {
            if (value != null) {
                params[key] = value
            }
        }
        return params
    }

    /**
     * The login answer carries the session in data[0]: app_key, member_id, data_mask, set_pwd...
     */
    private fun loginResult(result: BaseHttpResult<LoginResultBean>): BaseHttpResult<LoginResultBean> {
        // Failures, and successes without a raw body, are returned unchanged.
        if (result !is BaseHttpResult.OnSuccess || result.content == null) {
            return result
        }
        return try {
            // Re-reads the raw body with org.json and uses only the first element of its data
            // array. A missing or empty array keeps the generic result.
            val datas = org.json.JSONObject(result.content).optJSONArray("data")
            if (datas == null || datas.length() == 0) {
                result
            } else {
                // Copies retCode, code and msg from the generic result onto the parsed bean, so
                // callers can check status on the rebuilt result the same way.
                val bean = LoginProtocol.ParseLoginResultBean().parse(datas.getJSONObject(0))
                bean.retCode = result.data.retCode
                bean.code = result.data.code
                bean.msg = result.data.msg
                // The rebuilt success keeps the same raw content as the original.
                BaseHttpResult.OnSuccess(bean, result.content)
            }
        } catch (e: Exception) {
            // Any parse error falls back to the generic result, so a malformed session never turns
            // a success into an exception.
            result
        }
    }

    /**
     * Lowercase hex SHA-1 of the lowercase hex MD5 of uniqueStr + "ttq", as the SMS protocols send it.
     */
    private fun encryptedStr(uniqueStr: String): String {
        // For unique string "abc", the MD5 input is "abcttq". The MD5 hex is lowercased before it
        // is fed to SHA-1, and the SHA-1 hex is lowercased as well.
        return EncryptUtils.encryptSHA1ToString(EncryptUtils.encryptMD5ToString(uniqueStr + "ttq").lowercase()).lowercase()
    }

    /**
     * The account is sent only in encrypted form. An empty password or an empty SMS code is
     * dropped, so one call covers both password login and code login. The device key and push
     * client ID are attached every time.
     */
    fun login(areaCode: String, account: String, password: String, yzm: String): BaseHttpResult<LoginResultBean> {
        return loginResult(rpcPost("login", paramsOf(
            "encrypted_account" to SensitiveParamEncryptor.encrypt(account),
            "password" to password.ifEmpty { null },
            "mobileAreaCode" to areaCode,
            "smsVerifyCode" to yzm.ifEmpty { null },
            "deviceKey" to InstallationSys.installation(),
            "clientID" to PushSys.cid()
        )))
    }

    fun getUniqidStr(): BaseHttpResult<JSONObjectDataEntity> {
        return rpcGet("getUniqidStr", needLogin = false)
    }

    /**
     * Sends the unique string together with its encryptedStr digest. type is fixed at 99 here,
     * while sendSMS takes type from its caller.
     */
    fun loginSMS(areaCode: String, account: String, uniqueStr: String): BaseHttpResult<BaseEntity> {
        return rpcPost("loginSMS", paramsOf(
            "encrypted_mobile" to SensitiveParamEncryptor.encrypt(account),
            "mobileAreaCode" to areaCode,
            "type" to 99,
            "unique_str" to uniqueStr,
            "encrypted_str" to encryptedStr(uniqueStr)
        ))
    }

    /**
     * Carries the same unique_str and encrypted_str pair as loginSMS, with the mobile number
     * encrypted.
     */
    fun sendSMS(areaCode: String, account: String, uniqueStr: String, type: Int): BaseHttpResult<BaseEntity> {
        return rpcPost("sendSMS", paramsOf(
            "type" to type,
            "encrypted_mobile" to SensitiveParamEncryptor.encrypt(account),
            "mobileAreaCode" to areaCode,
            "unique_str" to uniqueStr,
            "encrypted_str" to encryptedStr(uniqueStr)
        ))
    }

    /**
     * 找回密码第一步: 校验账号与短信验证码
     */
    fun forgetPassword(areaCode: String, account: String, smsCode: String): BaseHttpResult<BaseEntity> {
        return rpcPost("forgetPassword", paramsOf(
            "step" to 1,
            "account" to account,
            "verifyCode" to smsCode,
            "mobileAreaCode" to areaCode
        ))
    }

    /**
     * 找回密码第二步: 设置新密码
     */
    fun forgetPassword(newPassword: String): BaseHttpResult<BaseEntity> {
        // Step 2 sends only newPassword; the account, code and area code go out only in the step-1
        // overload.
        return rpcPost("forgetPassword", paramsOf("step" to 2, "newPassword" to newPassword))
    }

    /**
     * Goes through loginResult like login, so a success carries the same session bean.
     * invitationCode and deviceKey are sent even when empty, because paramsOf drops only nulls.
     */
    fun register(areaCode: String, account: String, password: String, invitationCode: String, smsCode: String, deviceKey: String): BaseHttpResult<LoginResultBean> {
        return loginResult(rpcPost("register", paramsOf(
            "mobile" to account,
            "password" to password,
            "recommendCode" to invitationCode,
            "verifyCode" to smsCode,
            "mobileAreaCode" to areaCode,
            "deviceKey" to deviceKey
        )))
    }

    fun uniqueStrNew(): BaseHttpResult<JSONObjectDataEntity> {
        return restGet(Apis.uniqueStrNew, needLogin = false)
    }

    /**
     * Unlike sendSMS, the phone goes out as plain mobile, and the caller supplies encrypted_key
     * instead of having it derived here.
     */
    fun verificationCode(phone: String, uniqueStr: String, encryptedKey: String): BaseHttpResult<BaseEntity> {
        return restPost(Apis.verificationCode, paramsOf(
            "mobile" to phone,
            "unique_str" to uniqueStr,
            "encrypted_key" to encryptedKey
        ))
    }

    fun getShopCartCount(): BaseHttpResult<GetShopCartCountEntity> {
        return rpcGet("getShopCartCount")
    }

    fun getInsulinType(): BaseHttpResult<InsulinTypeEntity> {
        return rpcGet("getInsulinType")
    }

    fun getFreshmanGiftCouponsAndCourses(): BaseHttpResult<AnyDataEntity> {
        // With no parameters, rpcPost sends only the method field.
        return rpcPost("getFreshmanGiftCouponsAndCourses")
    }

    /**
     * 语音消息转文字
     */
    fun speechfiletranscriberlite(chatId: Long, msgId: Long, fileUrl: String): BaseHttpResult<JSONObjectDataEntity> {
        return rpcPost("speechfiletranscriberlite", paramsOf("chatID" to chatId, "msgID" to msgId, "fileUrl" to fileUrl))
    }

    fun showBloodGlucose(showBloodGlucose: String): BaseHttpResult<BaseEntity> {
        return rpcPost("showBloodGlucose", paramsOf("show_blood_glucose" to showBloodGlucose))
    }

    fun shareLink(opType: Int, id: Long): BaseHttpResult<ShareLinkEntity> {
        return rpcGet("shareLink", queryOf("opType" to opType, "id" to id))
    }

    fun setFollow(memberId: Int, isFollow: Boolean): BaseHttpResult<BaseEntity> {
        // Booleans are sent as 1 or 0. setFavorite, setShareCommend and
        // setHospitalAiChatBotAnonymous use the same form.
        return rpcPost("setFollow", paramsOf("memberID" to memberId, "isFollow" to if (isFollow) 1 else 0))
    }

    fun setFavorite(shareId: Int, isCollection: Boolean, opType: Int): BaseHttpResult<BaseEntity> {
        return rpcPost("setFavorite", paramsOf("id" to shareId, "opType" to opType, "isFavorite" to if (isCollection) 1 else 0))
    }

    fun givingTips(shareId: Int, receiveMemberID: Int, point: Int, giveType: Int): BaseHttpResult<BaseEntity> {
        // shareId goes out as targetID and giveType as targetType, so the kind of target being
        // tipped is set by the caller.
        return rpcPost("givingTips", paramsOf(
            "targetID" to shareId,
            "targetType" to giveType,
            "receiveMemberID" to receiveMemberID,
            "point" to point
        ))
    }

    /**
     * 7日签到
     */
    fun continuousWeekSign(activityId: String, signDate: String): BaseHttpResult<BaseEntity> {
        return rpcPost("continuousWeekSign", paramsOf("activity_id" to activityId, "sign_date" to signDate))
    }

    fun setLanguage(languageType: Int): BaseHttpResult<BaseEntity> {
        return rpcPost("setLanguage", paramsOf("language_type" to languageType))
    }

    fun forceUpdate(): BaseHttpResult<ForceUpdateEntity> {
        // Passes needLogin = false, as getUniqidStr, filingInfo, uniqueStrNew and getConfig also
        // do.
        return rpcGet("forceUpdate", needLogin = false)
    }

    fun filingInfo(): BaseHttpResult<JSONObjectDataEntity> {
        return rpcGet("filingInfo", needLogin = false)
    }

    fun getChangeSkin(): BaseHttpResult<GetChangeSkinEntity> {
        return rpcGet("getChangeSkin")
    }

    fun getDietaryList(page: Int, dateTime: String? = null): BaseHttpResult<DietaryListEntity> {
        // A null dateTime leaves date_time out of the query, so only page is sent.
        return rpcGet("getDietaryList", queryOf("page" to page, "date_time" to dateTime))
    }

    fun getLiveBroadcast(): BaseHttpResult<GetLiveBroadcastEntity> {
        return rpcGet("getLiveBroadcast")
    }

    fun getSign(): BaseHttpResult<SignEntity> {
        return rpcGet("getSign")
    }

    fun pointTask(): BaseHttpResult<SignPointTaskEntity> {
        return rpcGet("pointTask")
    }

    fun signInHistory(): BaseHttpResult<SignInHistoryEntity> {
        return rpcGet("signInHistory")
    }

    fun dailyLuckyDraw(): BaseHttpResult<DailyLuckyDrawEntity> {
        return rpcGet("dailyLuckyDraw")
    }

    fun getGoodsList(): BaseHttpResult<GetGoodsListEntity> {
        return rpcGet("getGoodsList")
    }

    fun replenishSign(date: String): BaseHttpResult<BaseEntity> {
        return rpcPost("replenishSign", paramsOf("date" to date))
    }

    object Account {
        /**
         * rpcPost uses the Apis constant as the method name on the RPC URL. Nullable source, pump
         * and cgm are left out when null, while the non-null Strings are sent even when empty.
         */
        fun saveRegInfo(
            identity: Int, sex: Int, birthday: String, diagnoseTime: String, baseRate: String, insulinPlan: String,
            patientType: Int, learnControlSugar: Int, source: String?, insulinType: Int, fastingInsulinType: Int,
            fastingInsulinTypeB: Int, pump: String?, cgm: Int?, appKey: String? = null
        ): BaseHttpResult<BaseEntity> {
            // A family member registers for the patient with the patient's app key.
            return rpcPost(Apis.Account.saveRegInfo, paramsOf(
                "isPatient" to identity,
                "sex" to sex,
                "birthday" to birthday,
                "diagnoseTime" to diagnoseTime,
                "baseRate" to baseRate,
                "insulinPlan" to insulinPlan,
                "patientType" to patientType,
                "learn_control_sugar" to learnControlSugar,
                "source" to source,
                "insulinType" to insulinType,
                "fastingInsulinType" to fastingInsulinType,
                "fastingInsulinTypeB" to fastingInsulinTypeB,
                "pump" to pump,
                "cgm" to cgm,
                "appKey" to appKey?.ifEmpty { null }
            ))
        }

        /**
         * 存储胰岛素泵与CGM型号 (setting, opItem 0x1000)
         */
        fun settingPumpInfo(pump: String?, cgmType: Int, cgmBrand: String?, appKey: String?): BaseHttpResult<BaseEntity> {
            // Unlike saveRegInfo, a null pump is sent as "" rather than dropped. cgm_brand carries
            // the given brand only when cgmType is 1; cgmType 2 with any brand sends cgm_brand "".
            return rpcPost(Apis.Account.settingPumpInfo, paramsOf(
                "opItem" to 0x1000,
                "insulin_pump_type" to (pump ?: ""),
                "cgm_type" to cgmType,
                "cgm_brand" to if (cgmType == 1) cgmBrand ?: "" else "",
                "appKey" to appKey?.ifEmpty { null }
            ))
        }

        fun getPersonalMedicalFile(): BaseHttpResult<GetPersonalMedicalFileEntity> {
            return restGet(Apis.Account.getPersonalMedicalFile)
        }

        /**
         * Every field defaults to null, and null fields are left out. A call such as
         * updatePersonalMedicalFile(height = "170") posts only height.
         */
        fun updatePersonalMedicalFile(
            patient_type: String? = null,
            segmentation_type_one: String? = null,
            segmentation_type_two: String? = null,
            sex: String? = null,
            height: String? = null,
            weight: String? = null,
            birthday: String? = null,
            diagnose_time: String? = null,
            insulin_plan: String? = null,
            base_rate_total: String? = null,
            pump_insulin_type: String? = null,
            injection_premeal_insulin_type: String? = null,
            injection_insulin_type: String? = null,
            mix_insulin_type: String? = null,
            insulin_duration_time: String? = null,
            breakfast_icr: String? = null,
            lunch_icr: String? = null,
            dinner_icr: String? = null,
            insulin_isf: String? = null,
            type: String? = null,
            rate_model: String? = null,
            multi_insulin_ids: String? = null,
            insulin_type: String? = null,
            insulin_dose: String? = null,
            daily_insulin: String? = null
        ): BaseHttpResult<AnyDataEntity> {
            return restPost(Apis.Account.updatePersonalMedicalFile, paramsOf(
                "patient_type" to patient_type,
                "segmentation_type_one" to segmentation_type_one,
                "segmentation_type_two" to segmentation_type_two,
                "sex" to sex,
                "height" to height,
                "weight" to weight,
                "birthday" to birthday,
                "diagnose_time" to diagnose_time,
                "insulin_plan" to insulin_plan,
                "base_rate_total" to base_rate_total,
                "pump_insulin_type" to pump_insulin_type,
                "injection_premeal_insulin_type" to injection_premeal_insulin_type,
                "injection_insulin_type" to injection_insulin_type,
                "mix_insulin_type" to mix_insulin_type,
                "insulin_duration_time" to insulin_duration_time,
                "breakfast_icr" to breakfast_icr,
                "lunch_icr" to lunch_icr,
                "dinner_icr" to dinner_icr,
                "insulin_isf" to insulin_isf,
                "type" to type,
                "rate_model" to rate_model,
                "multi_insulin_ids" to multi_insulin_ids,
                "insulin_type" to insulin_type,
                "insulin_dose" to insulin_dose,
                "daily_insulin" to daily_insulin
            ))
        }
    }

    object AAPS {
        fun getAapsCate(): BaseHttpResult<AapsCateEntity> {
            // These pass Apis constants to rpcGet, so they go out as method names on HTTPS_URL,
            // not as HOST paths.
            return rpcGet(Apis.AAPS.getAapsCate)
        }

        fun getEnterUrlList(): BaseHttpResult<EnterUrlListEntity> {
            return rpcGet(Apis.AAPS.getEnterUrlList)
        }
    }

    object Ai {
        fun aiAnswerTag(
            type: Int, memberId: Long, sourceType: Int, sourceId: Long, recognizeType: Int,
            aiTagId: MutableList<AiTagCommentEntity.TagEntity>?, aiTagComment: String?, cancel: Int
        ): BaseHttpResult<BaseEntity> {
            // Builds a JSON body. Tag entities are reduced to a comma-joined ID string, so IDs 3
            // and 7 give "3,7". A null list or comment becomes "" instead of being left out.
            val params = JSONObject()
            params["type"] = type
            params["member_id"] = memberId
            params["source_type"] = sourceType
            params["source_id"] = sourceId
            params["recognize_type"] = recognizeType
            params["ai_tag_id"] = aiTagId?.joinToString(",") { it.id.toString() } ?: ""
            params["ai_tag_comment"] = aiTagComment ?: ""
            params["cancel"] = cancel
            return restPostJSON(Apis.Ai.aiAnswerTag, params)
        }

        fun aiTagComment(): BaseHttpResult<AiTagCommentEntity> {
            return restGet(Apis.Ai.aiTagComment)
        }

        fun medicalRecordPrompt(memberId: Long): BaseHttpResult<BaseEntity> {
            return restGet(Apis.Ai.medicalRecordPrompt, queryOf("member_id" to memberId))
        }
    }

    object Analysis {
        /**
         * Wraps the entities as {"list": [...]} using fastjson's serialization of each entity.
         */
        private fun listParams(list: List<Any>): JSONObject {
            val params = JSONObject()
            params["list"] = JSON.toJSON(list)
            return params
        }

        fun batchActionLog(list: List<UserActionEntity>): BaseHttpResult<BaseEntity> {
            // The Apis names differ from the function names: batchActionLog posts to
            // batchActionPlayLog, and batchBrowseLog posts to batchBrowsePlayLog.
            return restPostJSON(Apis.Analysis.batchActionPlayLog, listParams(list))
        }

        fun batchBrowseLog(list: List<PageBrowseEntity>): BaseHttpResult<BaseEntity> {
            return restPostJSON(Apis.Analysis.batchBrowsePlayLog, listParams(list))
        }

        fun batchVideoPlayLog(list: List<VideoActionEntity>): BaseHttpResult<BaseEntity> {
            return restPostJSON(Apis.Analysis.batchVideoPlayLog, listParams(list))
        }

        fun batchViewLog(list: List<ExposureRecordEntity>): BaseHttpResult<BaseEntity> {
            return restPostJSON(Apis.Analysis.batchViewLog, listParams(list))
        }

        /**
         * 设备数据上传后通知数据服务
         */
        fun dataServiceNotify(list: ArrayList<BatchNotifyData>, source: String, type: Int = 0): BaseHttpResult<BaseEntity> {
            // Adds source and type next to list in the same body; type defaults to 0.
            val params = listParams(list)
            params["source"] = source
            params["type"] = type
            return restPostJSON(Apis.DATA_NOTIFY, params)
        }
    }

    object Cgm {
        fun multipleCgm(memberId: Long): BaseHttpResult<MultipleCgmEntity> {
            return restGet(Apis.Cgm.multipleCgm, queryOf("member_id" to memberId))
        }

        object Aidex1 {
            fun getAidex1AuthInfo(): BaseHttpResult<WeitaiAuthEntity> {
                // The Kotlin name differs from the server method, which is getWtAppInfo.
                return rpcGet("getWtAppInfo")
            }

            fun getWtGlucoseData(lastTime: String): BaseHttpResult<AidexDataEntity> {
                return rpcGet("getWtGlucoseData", queryOf("last_time" to lastTime))
            }
        }

        object Aidex2 {
            fun getAidex2AuthUrl(): BaseHttpResult<JSONObjectDataEntity> {
                return restGet(Apis.Cgm.Aidex.aidex2AuthorizedUrl)
            }

            fun aidex2Data(lastTime: Long): BaseHttpResult<Aidex2DataEntity> {
                // lastTime is a Long here, while Aidex1 sends last_time as a String.
                return restGet(Apis.Cgm.Aidex.wtData, queryOf("last_time" to lastTime))
            }

            fun aidex2Unbind(): BaseHttpResult<BaseEntity> {
                // With no parameters, restPost sends an empty form to the unbind path.
                return restPost(Apis.Cgm.Aidex.wtUnbind)
            }
        }

        object Ottai {
            fun getOtTaiAuthUrl(): BaseHttpResult<JSONObjectDataEntity> {
                return rpcGet("getOtTaiAuthUrl")
            }

            fun ottaigetData(): BaseHttpResult<OttaiDataEntity> {
                return rpcGet("ottaiGetData")
            }

            fun ottaiUnbind(): BaseHttpResult<BaseEntity> {
                return rpcPost("ottaiUnbind")
            }
        }

        object SiSensing {
            fun getSiSensingAppKey(): BaseHttpResult<GuijiAuthEntity> {
                return rpcGet("getSiSensingAppKey")
            }

            fun getGuijiData(lastTime: String, deviceId: String): BaseHttpResult<GetGuijiDeviceDataEntity> {
                // The query keys last_glucosetime and deviceid differ in spelling from the Kotlin
                // parameter names.
                return rpcGet("getGuijiData", queryOf("last_glucosetime" to lastTime, "deviceid" to deviceId))
            }
        }

        object SiSensingV2 {
            fun getAuthorizedUrl(): BaseHttpResult<JSONObjectDataEntity> {
                return restGet(Apis.Cgm.SiSensingV2.authorizedUrl)
            }

            /**
             * The same platformType value selects the platform for both reading glucose and
             * unbinding.
             */
            fun getGlucose(platformType: Int): BaseHttpResult<AnyDataEntity> {
                return restGet(Apis.Cgm.SiSensingV2.glucose, queryOf("platform_type" to platformType))
            }

            fun unbind(platformType: Int): BaseHttpResult<BaseEntity> {
                return restPost(Apis.Cgm.SiSensingV2.unbind, paramsOf("platform_type" to platformType))
            }
        }

        object Sino {
            fun getSinoAuthUrl(): BaseHttpResult<JSONObjectDataEntity> {
                return rpcGet("getSinoAuthUrl")
            }

            fun sinoisBind(): BaseHttpResult<CgmIsBindEntity> {
                return rpcGet("sinoIsBind")
            }

            fun sinogetData(): BaseHttpResult<SinoDataEntity> {
                return rpcGet("sinoGetData")
            }

            fun sinoUnbind(): BaseHttpResult<BaseEntity> {
                return rpcPost("sinoUnbind")
            }
        }

        object Yuwell {
            fun yuwellAuthurl(): BaseHttpResult<JSONObjectDataEntity> {
                return restGet(Apis.Cgm.Yuwell.yuwellAuthorizedUrl)
            }

            fun yuwellData(): BaseHttpResult<YuwellGlucoseEntity> {
                return restGet(Apis.Cgm.Yuwell.yuwellData)
            }

            fun yuwellUnbind(): BaseHttpResult<BaseEntity> {
                return restPost(Apis.Cgm.Yuwell.yuwellUnbind)
            }
        }
    }

    object Chat {
        /**
         * 进入AI对话前获取(或创建)会话
         */
        fun preChatInfo(): BaseHttpResult<AiChatEntity> {
            // Every call in Chat goes through imPost except the hospital bot, comment-tag,
            // createComment and uncomment calls, which use the HOST rest route.
            return imPost(Apis.Chat.aiChat)
        }

        fun getChatInfo(chatId: Long): BaseHttpResult<ChatInfoEntity> {
            return imPost(Apis.Chat.getChatInfo, paramsOf("chatID" to chatId))
        }

        fun getChatList(): BaseHttpResult<AiChatListEntity> {
            return imPost(Apis.Chat.getAiChatList)
        }

        fun setLastChatId(chatId: Long): BaseHttpResult<BaseEntity> {
            return imPost(Apis.Chat.setLastChatId, paramsOf("chatID" to chatId))
        }

        fun joinGroup(chatId: String): BaseHttpResult<JSONObjectDataEntity> {
            // chatId is a String here, as in createComment, while the other Chat calls take a
            // Long.
            return imPost(Apis.Chat.joinGroup, paramsOf("chatID" to chatId))
        }

        fun deleteIMMsg(msgId: Long): BaseHttpResult<BaseEntity> {
            return imPost(Apis.Chat.deleteImMsg, paramsOf("msgID" to msgId))
        }

        fun setImMsgStatus(chatId: Long, msgIds: LongArray, status: Int): BaseHttpResult<BaseEntity> {
            // Message IDs are joined with commas, so [5, 9] gives msgID "5,9". An empty array
            // still sends msgID as "".
            return imPost(Apis.Chat.setImMsgStatus, paramsOf(
                "chatID" to chatId,
                "status" to status,
                "msgID" to msgIds.joinToString(",")
            ))
        }

        fun sendImMsg(
            chatId: Long, contentType: Int, chatType: Int, codeId: String, isFirstMsg: Int, content: String,
            quoteMsgId: String?, duration: Long?, imageList: List<String>?
        ): BaseHttpResult<JSONArrayDataEntity> {
            // An empty quoteMsgId, a null duration and a null image list are all left out. Images
            // go out as one comma-joined string, and an empty list still sends "".
            return imPost(Apis.Chat.sendImMsg, paramsOf(
                "chatID" to chatId,
                "contentType" to contentType,
                "chatType" to chatType,
                "codeID" to codeId,
                "isFirstMsg" to isFirstMsg,
                "content" to content,
                "quoteMsgID" to quoteMsgId?.ifEmpty { null },
                "duration" to duration,
                "images" to imageList?.joinToString(",")
            ))
        }

        fun stopImMsgStreamOutput(chatId: Long, chatType: String, quoteMsgId: Long): BaseHttpResult<BaseEntity> {
            // chatType is a String here but an Int in preChatTransfer; paramsOf turns both into
            // strings.
            return imPost(Apis.Chat.stopImMsgStreamOutput, paramsOf(
                "chatID" to chatId,
                "chatType" to chatType,
                "quoteMsgID" to quoteMsgId
            ))
        }

        fun preChatTransfer(chatId: Long, chatType: Int): BaseHttpResult<JSONObjectDataEntity> {
            return imPost(Apis.Chat.preChatTransfer, paramsOf("chatID" to chatId, "chatType" to chatType))
        }

        fun setChatAiAnswerMode(chatId: Long, model: Int): BaseHttpResult<BaseEntity> {
            // The parameter named model is sent under the key mode.
            return imPost(Apis.Chat.setChatAiAnswerMode, paramsOf("chatID" to chatId, "mode" to model))
        }

        fun checkMemberExits(phone: String, chatId: Long): BaseHttpResult<BaseEntity> {
            return imPost(Apis.Chat.checkMemberExits, paramsOf("mobile" to phone, "chatID" to chatId))
        }

        fun sendInviteMsg(phone: String, chatId: Long): BaseHttpResult<BaseEntity> {
            return imPost(Apis.Chat.sendInviteMsg, paramsOf("mobile" to phone, "chatID" to chatId))
        }

        fun getHospitalAiChatBotAnonymous(): BaseHttpResult<JSONObjectDataEntity> {
            return restGet(Apis.Chat.getHospitalAiChatBotAnonymous)
        }

        fun setHospitalAiChatBotAnonymous(aiBotAnonymous: Boolean): BaseHttpResult<BaseEntity> {
            return restPost(Apis.Chat.setHospitalAiChatBotAnonymous, paramsOf("ai_bot_anonymous" to if (aiBotAnonymous) 1 else 0))
        }

        fun commentTags(): BaseHttpResult<CommentTagsEntity> {
            return restGet(Apis.Chat.commentTags)
        }

        fun createComment(chatId: String, serviceId: String, comment: String, tags: String, rating: Int, problemIsResolved: Int): BaseHttpResult<BaseEntity> {
            // tags is passed through as a single caller-built string; rating and problemIsResolved
            // are sent as decimal strings.
            return restPost(Apis.Chat.createComment, paramsOf(
                "chat_id" to chatId,
                "service_id" to serviceId,
                "comment" to comment,
                "tags" to tags,
                "rating" to rating,
                "problem_is_resolved" to problemIsResolved
            ))
        }

        fun uncomment(chatId: Long): BaseHttpResult<JSONObjectDataEntity> {
            return restGet(Apis.Chat.uncomment, queryOf("chat_id" to chatId))
        }
    }

    object Community {
        fun deleteShareBG(shareId: String): BaseHttpResult<BaseEntity> {
            // This delete is sent as a GET through rpcGet, with shareID in the query.
            return rpcGet("deleteShareBG", queryOf("shareID" to shareId))
        }

        fun getTopicDetail(topicId: String): BaseHttpResult<TopicDetailsEntity> {
            return rpcGet("getTopicDetail", queryOf("topicID" to topicId))
        }

        fun getTopicShareList(topicId: String, page: String, pageSize: String): BaseHttpResult<TopicShareListEntity> {
            // page and pageSize are Strings here and go into the query exactly as given.
            return rpcGet("getTopicShareList", queryOf("topicID" to topicId, "page" to page, "pageSize" to pageSize))
        }
    }

    object Config {
        /**
         * 版本信息 (version.json of WebContract.VERSION_INFO_URL); null when it cannot be read.
         */
        val version: AppVersion?
            get() {
                // A property getter that makes a blocking request each time it is read. An empty
                // body, or any network or parse error, gives null.
                return try {
                    val json = RequestClient.getUrl(WebContract.VERSION_INFO_URL)
                    if (TextUtils.isEmpty(json)) null else RequestClient.gson.fromJson(json, AppVersion::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

        /**
         * App 配置; null when the request fails.
         */
        fun getConfig(): AppConfig? {
            // Only a success with retCode 1 yields a config. reviewVersionCode is null when data
            // or that key is missing.
            val result = rpcGet<JSONObjectDataEntity>("getConfig", needLogin = false)
            if (result is BaseHttpResult.OnSuccess && result.data?.retCode == 1) {
                return AppConfig(result.data.data?.getInteger("reviewVersionCode"))
            }
            return null
        }

        fun archiveLink(): BaseHttpResult<JSONObjectDataEntity> {
            return rpcGet("archiveLink")
        }
    }

    object Course {
        fun setVideoProgress(videoId: String, progress: String): BaseHttpResult<BaseEntity> {
            // The Apis constant is used as the rpc method name, the same as for setAudioProgress.
            return rpcPost(Apis.Course.setVideoProgress, paramsOf("video_id" to videoId, "progress" to progress))
        }

        fun setAudioProgress(audioId: String, progress: String): BaseHttpResult<BaseEntity> {
            return rpcPost(Apis.Course.setAudioProgress, paramsOf("audio_id" to audioId, "progress" to progress))
        }
    }

    object Family {
        fun getFamilyEnums(): BaseHttpResult<GetFamilyEnumsEntity> {
            return restGet(Apis.Family.getFamilyEnums)
        }

        fun bindPatient(phone: String, verCode: String, relationshipType: String, otherFamily: String): BaseHttpResult<JSONObjectDataEntity> {
            return restPost(Apis.Family.bindPatient, paramsOf(
                "mobile" to phone,
                "verification_code" to verCode,
                "relationship_type" to relationshipType,
                "other_family" to otherFamily
            ))
        }

        fun getPatientArchive(patientMemberId: Long?): BaseHttpResult<GetPatientArchiveEntity> {
            // A null patientMemberId leaves patient_member_id out of the query.
            return restGet(Apis.Family.getPatientArchive, queryOf("patient_member_id" to patientMemberId))
        }
    }

    object Hardware {
        fun bindDevice(devicesId: String, devicesType: Int): BaseHttpResult<BaseEntity> {
            return rpcPost("bindDevice", paramsOf("devicesID" to devicesId, "devicesType" to devicesType))
        }

        fun checkDevice(devicesType: Int): BaseHttpResult<CheckDeviceEntity> {
            return rpcGet("checkDevice", queryOf("devicesType" to devicesType))
        }

        fun unbindDevice(bgmId: String): BaseHttpResult<BaseEntity> {
            // The server method is unBindDevice, and the device is identified by bgmID, not by the
            // devicesID used in bindDevice.
            return rpcPost("unBindDevice", paramsOf("bgmID" to bgmId))
        }

        /**
         * 设备购买链接
         */
        fun bgmShopLink(type: Int): BaseHttpResult<StringDataEntity> {
            return rpcGet("bgmShopLink", queryOf("type" to type))
        }

        object Haylou {
            fun lieshengBgData(time: Long): BaseHttpResult<LsBgWatchDataEntity> {
                return rpcGet("lieshengBgData", queryOf("time" to time))
            }
        }

        /**
         * 凯联 (LenoMed) 泵与注射笔
         */
        object LenoMed {
            /**
             * method is the record kind: getLePumpDailyRecords, getLePumpLargeDoseRecords,
             * getLePumpBaseRateRecords or getLePumpAlarmRecords.
             */
            fun getLBRecordData(method: String, id: String, time: String): BaseHttpResult<LBRecordListEntity> {
                // Whichever of the four record kinds is requested, the answer parses into
                // LBRecordListEntity.
                return rpcGet(method, queryOf("id" to id, "time" to time))
            }

            fun saveLBRecordData(recordType: Int, records: List<LBRecordEntity>): BaseHttpResult<BaseEntity> {
                // fastjson serializes the records into a single form field, "records", rather than
                // a JSON body.
                return rpcPost("saveLePumpRecords", paramsOf("recordType" to recordType, "records" to JSON.toJSONString(records)))
            }

            fun getLePumpHomeBaseRecords(time: Long): BaseHttpResult<AnyDataEntity> {
                return rpcGet("getLePumpHomeBaseRecords", queryOf("time" to time))
            }

            fun saveLePumpHomeBaseRecords(time: Long, baseRateMode: String, dayBaseRate: String): BaseHttpResult<BaseEntity> {
                // The keys are all lowercase: baseratemode and daybaserate.
                return rpcPost("saveLePumpHomeBaseRecords", paramsOf(
                    "time" to time,
                    "baseratemode" to baseRateMode,
                    "daybaserate" to dayBaseRate
                ))
            }

            fun getLePumpHomeLargeDoseRecords(time: Long): BaseHttpResult<LBRecordListEntity> {
                return rpcGet("getLePumpHomeLargeDoseRecords", queryOf("time" to time))
            }

            fun kailianInjectionData(page: Int): BaseHttpResult<KLInnopenDataEntity> {
                return rpcGet("kailianInjectionData", queryOf("page" to page))
            }
        }

        object Weizhen {
            fun epenData(deviceKey: String, type: Int, page: Int, pageSize: Int): BaseHttpResult<WeizhenPenRecordEntity> {
                return rpcGet("epenData", queryOf("deviceKey" to deviceKey, "type" to type, "page" to page, "pageSize" to pageSize))
            }
        }
    }

    /**
     * 联盟 (partner) 首页与AI对话
     */
    object Lianmeng {
        fun partnerHomeMain(): BaseHttpResult<PartnerHomeMainDataEntity> {
            return rpcGet("partnerHomeMain")
        }

        fun partnerAiChat(): BaseHttpResult<PartnerAiChatEntity> {
            return rpcGet("partnerAiChat")
        }
    }

    object Nightscout {
        fun mobileForNsInfo(phone: String, authCode: String): BaseHttpResult<MobileForNsInfoEntity> {
            // Sends the phone number and auth code as GET query values on the HOST route.
            return restGet(Apis.Nightscout.mobileForNsInfo, queryOf("mobile" to phone, "auth_code" to authCode))
        }

        fun bindNSAccount(uid: String): BaseHttpResult<BaseEntity> {
            return restPost(Apis.Nightscout.bindNSAccount, paramsOf("uid" to uid))
        }

        fun unbindNSAccount(): BaseHttpResult<BaseEntity> {
            return restPost(Apis.Nightscout.unbindNSAccount)
        }

        fun nsUrl(): BaseHttpResult<JSONObjectDataEntity> {
            return restGet(Apis.Nightscout.nsUrl)
        }

        fun nsGlucose(memberId: Long): BaseHttpResult<NSGlucoseEntity> {
            return restGet(Apis.Nightscout.nsGlucose, queryOf("member_id" to memberId))
        }
    }

    object Share {
        fun hiddenShare(shareId: String, isHide: String): BaseHttpResult<BaseEntity> {
            return rpcPost("hiddenShare", paramsOf("shareID" to shareId, "is_hide" to isHide))
        }

        fun editShare(shareId: String, content: String, isHide: String): BaseHttpResult<BaseEntity> {
            return rpcPost("editShare", paramsOf("shareID" to shareId, "content" to content, "is_hide" to isHide))
        }

        fun setShareCommend(shareId: Int, isCommend: Boolean, replyID: Int): BaseHttpResult<BaseEntity> {
            // replyID is always sent, including 0, unlike sendShareReply, which leaves a zero
            // reply ID out.
            return rpcPost("setShareCommend", paramsOf(
                "shareID" to shareId,
                "status" to if (isCommend) 1 else 0,
                "replyID" to replyID
            ))
        }

        /**
         * 评论或回复评论; receiveMemberID and replyID go out only when not 0.
         */
        fun sendShareReply(postedId: Long, commentsId: Long, replyUserId: Long, editComments: EditComments): BaseHttpResult<SendShareReplyEntity> {
            // atMemberList joins the values of atUsers with commas. Both atMemberList and pictures
            // are left out when they come out empty. With no mentions, null pics and zero IDs,
            // only content, shareID, codeID and method are sent.
            return rpcPost("shareReply", paramsOf(
                "content" to editComments.text,
                "shareID" to postedId,
                "codeID" to editComments.code,
                "receiveMemberID" to if (replyUserId != 0L) replyUserId else null,
                "replyID" to if (commentsId != 0L) commentsId else null,
                "atMemberList" to editComments.atUsers.values.joinToString(",").ifEmpty { null },
                "pictures" to editComments.pics?.joinToString(",")?.ifEmpty { null }
            ))
        }

        object Video {
            fun videoRandom(page: Int): BaseHttpResult<VideoRandomEntity> {
                return restGet(Apis.Share.videoRandom, queryOf("page" to page))
            }

            fun videoRecommend(page: Int, shareId: Int): BaseHttpResult<VideoRecommendEntity> {
                return restGet(Apis.Share.videoRecommend, queryOf("page" to page, "share_id" to shareId))
            }

            fun videoSearch(content: String, page: Int): BaseHttpResult<VideoRandomEntity> {
                // content is URL-encoded as UTF-8 before it goes into the query map. A space
                // becomes "+", and non-ASCII text becomes percent escapes.
                return restGet(Apis.Share.videoSearch, queryOf("content" to java.net.URLEncoder.encode(content, "UTF-8"), "page" to page))
            }

            fun shareReply(page: Int, shareId: Int): BaseHttpResult<ShareReplyEntity> {
                // Reads a share's comment page through the HOST route. Share.sendShareReply, by
                // contrast, writes through the rpc method that is also named shareReply.
                return restGet(Apis.Share.shareReply, queryOf("page" to page, "share_id" to shareId))
            }

            fun shareSonReply(page: Int, replyId: Int): BaseHttpResult<ShareReplyEntity> {
                return restGet(Apis.Share.shareSonReply, queryOf("page" to page, "reply_id" to replyId))
            }
        }
    }
}
