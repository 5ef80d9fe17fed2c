/*
 * Holds request path strings and action names, grouped by feature into nested objects. Entries
 * come in two forms: full paths starting with /api or /common, and bare names such as syncChatList
 * with no leading slash. Many values in both forms end in '?', so query text appended to them must
 * not add another '?'. Each entry is a plain val, not a const val, so it is read through the
 * object instance.
 */
package so.ttqv2.net

object Apis {

    val uniqueStrNew="/common/safe/unique-str-new?"
    val verificationCode="/common/auth/verification-code?"
    /**
     * Has no trailing '?', unlike the two paths above it.
     */
    val DATA_NOTIFY="/api/data/batch-notify"

    object Chat{
        /**
         * This group mixes bare action names, bare names ending in '?' (aiChat, getChatInfo,
         * getAiChatList, sendImMsg) and full /api paths.
         */
        val stopImMsgStreamOutput = "stopImMsgStreamOutput"
        val preChatTransfer = "preChatTransfer"
        val syncChatList = "syncChatList"
        val deleteImMsg = "deleteImMsg"
        val setImMsgStatus = "setImMsgStatus"
        val aiChat = "aiChat?"
        val getChatInfo ="getChatInfo?"
        val getAiChatList = "getAiChatList?"
        val getHospitalAiChatBotAnonymous ="/api/archive/get-hospital-ai-chat-bot-anonymous?"
        val setHospitalAiChatBotAnonymous ="/api/archive/set-hospital-ai-chat-bot-anonymous?"
        val sendImMsg ="sendImMsg?"
        val commentTags = "/api/chat/comment-tags?"
        val createComment = "/api/chat/create-comment?"
        val uncomment ="/api/chat/uncomment?"
        val checkMemberExits="checkMemberExits"
        val sendInviteMsg="sendInviteMsg"
        val joinGroup="joinGroup"
        val setLastChatId="setLastChatId"
        val setChatAiAnswerMode="setChatAiAnswerMode"
    }

    object Course{
        /**
         * Both entries are bare names with no '?'.
         */
        val setVideoProgress = "setVideoProgress"
        val setAudioProgress = "setAudioProgress"
    }

    object Analysis{
        /**
         * None of the four batch log paths ends in '?'. batchActionPlayLog maps to
         * batch-action-log, and batchBrowsePlayLog maps to batch-browse-log.
         */
        val batchActionPlayLog="/api/analysis/batch-action-log"
        val batchVideoPlayLog="/api/analysis/batch-video-play-log"
        val batchViewLog="/api/analysis/batch-view-log"
        val batchBrowsePlayLog="/api/analysis/batch-browse-log"
    }

    object Ai{
        /**
         * Only aiAnswerTag in this group lacks the trailing '?'.
         */
        val aiAnswerTag="/api/ai/ai-answer-tag"
        val aiTagComment="/api/ai/ai-tag-comment?"
        val medicalRecordPrompt="/api/ai/prompt/medical-record-prompt?"
    }


    object Account{
        /**
         * The value is just "setting", a bare name with no '?'.
         */
        val settingPumpInfo="setting"
        val saveRegInfo="saveRegInfo"
        val getPersonalMedicalFile="/api/archive/get-personal-medical-file?"
        val updatePersonalMedicalFile="/api/archive/update-personal-medical-file?"

    }

    object AAPS {
        /**
         * Bare names with no slash or '?'.
         */
        val getEnterUrlList="getEnterUrlList"
        val getAapsCate="getAapsCate"
    }

    object Nightscout {
        /**
         * Every Nightscout entry ends in '?'. nsGlucose sits under /api/glucose rather than
         * /api/nightscout.
         */
        val mobileForNsInfo ="/api/nightscout/ttq-saas-server/mobileForNsInfo?"
        val bindNSAccount ="/api/nightscout/ttq-saas-server/bind?"
        val unbindNSAccount ="/api/nightscout/ttq-saas-server/unbind?"
        val nsUrl ="/api/nightscout/ttq-saas-server/url?"
        val nsGlucose ="/api/glucose/ns_glucose?"
    }
    object Cgm {
        /**
         * multipleCgm sits directly under Cgm, and the nested objects hold paths grouped per
         * provider.
         */
        val multipleCgm="/api/cgm/multiple-cgm?"


        object Aidex{
            val aidex2AuthorizedUrl="/api/wt/authorized-url?"
            val wtData="/api/wt/glucose?"
            val wtAccount="/api/wt/wt-account?"
            val wtUnbind="/api/wt/wt-unbind?"
        }

        object SiSensingV2{
            val authorizedUrl="/api/sisensing-v2/authorized-url?"
            val glucose="/api/sisensing-v2/glucose?"
            val unbind="/api/sisensing-v2/unbind?"
        }

        object Yuwell{
            val yuwellAuthorizedUrl="/api/yuwell/authorized-url?"
            val yuwellData="/api/yuwell/glucose?"
            /**
             * yuwellAccount is the only Yuwell path without a trailing '?'.
             */
            val yuwellAccount="/api/yuwell/account"
            val yuwellUnbind="/api/yuwell/unbind?"
        }
    }

    object Share{
        /**
         * Every Share path ends in '?'.
         */
        val videoRandom="/api/share/video-random?"
        val videoRecommend="/api/share/video-recommend?"
        val videoSearch="/api/share/video-search?"
        val shareReply="/api/share/reply?"
        val shareSonReply="/api/share/son-reply?"
    }

    object Family {
        /**
         * Every Family path ends in '?'.
         */
        val getFamilyEnums="/api/family/get-family-enums?"
        val bindPatient="/api/family/bind-patient?"
        val getPatientArchive="/api/family/get-patient-archive?"
    }
}
