package so.ttq.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belbefen.ttq.modules.community.ui.tipic.CommunityTopicAty;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import so.ttq.Config;
import so.ttq.WebContract;
import so.ttq.activites.AtMeActivity;
import so.ttq.activites.BloodAnalyzeActivity;
import so.ttq.activites.BloodSugarTarget;
import so.ttq.activites.DiaryContentActivity;
import so.ttq.activites.FansList;
import so.ttq.activites.FoucsList;
import so.ttq.activites.HistoryRecord2;
import so.ttq.activites.HoldBloodSugarRecord;
import so.ttq.activites.ImportData;
import so.ttq.activites.SendShare;
import so.ttq.activites.TopicDetailActivity;
import so.ttq.activites.WebActivityTest;
import so.ttq.constants.WebStoreConstant;
import so.ttq.fragment.ArticleCategoryFragment2;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.tv3.appointment.AppointmentActivity;
import so.ttq.tv3.appointment.AppointmentRecordActivity;
import so.ttq.tv3.consult.acitvity.MyConsultActivity;
import so.ttq.tv3.course.activity.CourseIntroductionActivity;
import so.ttq.tv3.course.fragment.CourseFragment;
import so.ttq.tv3.customerservice.CustomerServiceActivity;
import so.ttq.tv3.foodlib.activity.FoodLibIndexActivity;
import so.ttq.tv3.grow.activity.GrowCurveActivity;
import so.ttq.tv3.mall.activites.address.AddressActivity;
import so.ttq.tv3.mall.activites.myintegral.MyIntegralActivity;
import so.ttq.tv3.mall.activites.pinkage.PinkageBuyAty;
import so.ttq.tv3.mall.activites.vip.MallVipActivity;
import so.ttq.tv3.medicalInsurance.MedicalInsuranceActivity;
import so.ttq.tv3.sharemessage.ShareMessageActivity;
import so.ttq.tv3.step.StepActivity;
import so.ttq.tv3.sweetclass.activites.SweetClassFragment;
import so.ttq.ui.hardwares.HardwaresAty;
import so.ttq.utils.LogUtils;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.chat.msgs.ChatRoomsAty;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.plan.v2.PlanActivity;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v4.ui.ai.AIDiscernActivity;
import so.ttq.v4.ui.calculate.BaseRateCalculateActivity;
import so.ttq.v4.ui.calculate.CarbonCalculateActivity;
import so.ttq.v4.ui.calculate.ICRCalculateActivity;
import so.ttq.v4.ui.calculate.ISFCalculateActivity;
import so.ttq.v4.ui.calculate.IntakeCalculateActivity;
import so.ttq.v4.ui.calculate.MySugarControlActivity;
import so.ttq.v4.ui.calculate.TDDCalculateActivity;
import so.ttq.v4.ui.community.detail.PostedDetailAty;
import so.ttq.v4.ui.fm.TtqFMActivity;
import so.ttq.v4.ui.perfect.PerfectInfoAdvanceActivity;
import so.ttqv2.constants.Cache;
import so.ttqv2.net.BaseHttpResult;
import so.ttqv2.net.RequestManager;
import so.ttqv2.repository.entity.chat.entity.AiChatEntity;
import so.ttqv2.ui.activity.CgmBindListActivity;
import so.ttqv2.ui.activity.FragmentContainerActivity;
import so.ttqv2.ui.activity.tianjin.TianjinFunctionActivity;
import so.ttqv2.ui.im.ChatActivity;

/**
 * 内容路由
 */

public class SampleEnterIntentFactory {

    //使用传入的标题打开部分页面
    public static Intent chooseIntent2(final Context context, String url, String Title) {
        // Empty or null URLs return null, which SampleEnter treats as nothing to open.
        if (TextUtils.isEmpty(url)) return null;
        if ("ttq://tangquan/lecture".equals(url)) {
            return FragmentContainerActivity.Companion.createIntent(context, Title,
                    SweetClassFragment.class.getCanonicalName());
        } else if ("ttq://tangquan/course".equals(url)) {
            return FragmentContainerActivity.Companion.createIntent(context, Title,
                    CourseFragment.class.getCanonicalName());
        } else if ("ttq://tangquan/article".equals(url)) {
            return FragmentContainerActivity.Companion.createIntent(context, Title,
                    ArticleCategoryFragment2.class.getCanonicalName());
        }
        //其他的和内部起没有区别，直接使用
        return SampleEnterIntentFactory.chooseIntent(context, url);
    }


    /**
     * Any route for which this returns null has already done its own work, such as launching a
     * screen, sending a mini program request or starting a thread. That work happens before
     * SampleEnter.onFilter runs its member check.
     */
    public static Intent chooseIntent(final Context context, String url) {
        LogUtils.d("chooseIntent: url = " + url);
        if (TextUtils.isEmpty(url)) return null;
        // Matched by prefix before any other rule, so this URL never reaches the member host
        // dispatch below.
        if (url.startsWith("ttq://member/wechatSaccharificationApplet")) {
            //微信糖化小程序
            String APP_ID = "YOUR_WECHAT_APP_ID";
            // An IWXAPI is created on every call, and the release-type launch request is sent
            // directly. Returning null tells callers there is no Intent to start.
            IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;// 0-正式版;1-开发版;2-体验版
            api.sendReq(req);
            return null;
        }
        if (url.startsWith("ttq://consult/list")) {
            return MyConsultActivity.createIntoIntent(context);
        }
        if (url.startsWith("ttq://sad/order")) {
            return AppointmentRecordActivity.createIntoIntent(context, false);
        }
        if (url.contains("liveShop")) {
            return WebActivityTest.createIntoIntent(context, url, "gone");
        }
        // Same page as the generic http branch below, but it also records a home statistics event
        // first.
        if (url.startsWith("https://api.app.example/html/selectedArea")) {
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_CONCENTRATION);
            return WebActivityTest.createIntoIntent(context, url, "");
        }
        // Any remaining URL beginning with http, which includes https, opens in the in-app web
        // page with an empty extra argument.
        if (url.startsWith("http") || url.startsWith("https")) {
            return WebActivityTest.createIntoIntent(context, url, "");
        }
        if ("ttq://tangquan/cgm".equals(url)) return new Intent(context, CgmBindListActivity.class);
        else if ("ttq://tangquan/lecture".equals(url)) {
            String Title = "讲堂";
            return FragmentContainerActivity.Companion.createIntent(context, Title,
                    SweetClassFragment.class.getCanonicalName());
        } else if ("ttq://tangquan/course".equals(url)) {
            String Title = "精选好课";
            return FragmentContainerActivity.Companion.createIntent(context, Title,
                    CourseFragment.class.getCanonicalName());
        } else if ("ttq://tangquan/article".equals(url)) {
            String Title = "今日文章";
            return FragmentContainerActivity.Companion.createIntent(context, Title,
                    ArticleCategoryFragment2.class.getCanonicalName());
        } else if ("ttq://index/index".equals(url)) {
            //首页
            return BottomNavigationMainActivity.homeIntoIntent(context);
        } else if ("ttq://message/index".equals(url)) {
            //咨询
            return ChatRoomsAty.p2pEnterIntent(context);
        } else if ("ttq://food/index".equals(url)) {
            //食物库
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_FOOD_BANK);
            return FoodLibIndexActivity.enterIntent(context);
        } else if ("ttq://article/index".equals(url)) {
            //主题段子
            return BottomNavigationMainActivity.studyIntoIntent(context, 3);
        } else if ("ttq://audio/index".equals(url)) {
            //精品课程
            return BottomNavigationMainActivity.studyIntoIntent(context, 2);
        } else if ("ttq://imchat/patientTeacher".equals(url)) {
            //ai智能chat对话
            new Thread(() -> {
                        // Runs on a new background thread because preChatInfo is a blocking
                        // request. The chat screen is opened from that thread with a new task,
                        // only on success with non-null data. The method itself returns null at
                        // once.
                        BaseHttpResult<AiChatEntity> httpResult = RequestManager.Chat.INSTANCE.preChatInfo();
                        if (httpResult instanceof BaseHttpResult.OnSuccess) {
                            AiChatEntity aiChatEntity = ((BaseHttpResult.OnSuccess<AiChatEntity>) httpResult).getData();
                            if (aiChatEntity == null) return;
                            ChatActivity.Companion.intoNewTask(context, aiChatEntity.getData().getChat_info().getIm_chat_id());
                        }
                    }
            ).start();
            return null;
        } else if ("ttq://customService/index".equals(url)) {
            //智能客服
            return ChatingTransferAty.customerServiceChating(context, "", -1);
        } else if ("ttq://help/index".equals(url)) {
            //帮助中心
            return CustomerServiceActivity.enterIntent(context);
        } else if ("ttq://bg/league".equals(url)) {
            //天津血糖联盟
            return new Intent(context, TianjinFunctionActivity.class);
        } else if ("ttq://pointShop/index".equals(url)) {
            //快乐豆商城
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_SCORE_MALL);
            return WebH5Activity.IdWebEnterIntent(context, 1001);
        } else if ("ttq://bg/carbCalculation".equals(url)) {
            //碳水计算
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_CARBON_WATER);
            // The calculator starts itself, so null is returned after the statistics event is
            // logged.
            CarbonCalculateActivity.into(context);
            return null;
        } else if ("ttq://bg/tddCalculation".equals(url)) {
            //TDD计算
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_TDD);
            TDDCalculateActivity.into(context);
            return null;
        } else if ("ttq://bg/icrCalculation".equals(url)) {
            //ICR计算
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_ICR);
            ICRCalculateActivity.into(context);
            return null;
        } else if ("ttq://bg/isfCalculation".equals(url)) {
            //ISF计算
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_ISF);
            ISFCalculateActivity.into(context);
            return null;
        } else if ("ttq://bg/bgSetting".equals(url)) {
            //血糖控制
            MySugarControlActivity.into(context);
            return null;
        } else if ("ttq://article/fmList".equals(url)) {
            //FM
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_FM);
            TtqFMActivity.into(context);
            return null;
        } else if ("ttq://share/personalPage".equals(url)) {
            //朋友圈
            ShareMessageActivity.into(context);
            return null;
        } else if ("ttq://patient/chatCenter".equals(url)) {
            //糖小二box
            return BottomNavigationMainActivity.serviceIntoIntent(context);
        } else if ("ttq://patient/followUpOrder".equals(url)) {
            //随访要录入血糖记录表单
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_FORM);
            HoldBloodSugarRecord.into(context, true);
            return null;
        } else if ("ttq://food/aiSearch".equals(url)) {
            //ai识物
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_AI);
            AIDiscernActivity.Companion.into(context);
            return null;
        } else if ("ttq://patient/medical".equals(url)) {
            //医保
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_MEDICAL_TOTAL);
            MedicalInsuranceActivity.into(context);
            return null;
        } else if ("ttq://patient/appointment".equals(url)) {
            //预约
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_APPOINT);
            AppointmentActivity.into(context);
            return null;
        } else if ("ttq://member/body".equals(url)) {//生长曲线
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_GROWPRAPH);
            GrowCurveActivity.into(context);
            return null;
        } else if ("ttq://member/target".equals(url)) {
            //我的目标
            BloodSugarTarget.into(context);
            return null;
        } else if ("ttq://article/recommend".equals(url)) {
            //本周推荐
            TTQStatisticsManager.onEvent(context, "flag_home_project");
            // Only a statistics event is recorded for this route, and no screen is opened.
            return null;
        } else if ("ttq://member/form".equals(url)) {
            //表单
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_EMR);
            HoldBloodSugarRecord.into(context, false);
            return null;
        } else if ("ttq://bg/logistics".equals(url)) {
            //血糖分析
            BloodAnalyzeActivity.into(context);
            return null;
        } else if ("ttq://address/list".equals(url)) {
            //地址列表
            context.startActivity(AddressActivity.createIntent(context,
                    2, -1L));
            // The Intent is started here with the given Context, and null is returned so that
            // SampleEnter launches nothing further.
            return null;
        } else if ("ttq://member/info".equals(url)) {
            //基本信息
            WebActivityTest.into(context, WebContract.TTQ_ACCOUNT_BASE, "");
            return null;
        } else if ("ttq://sport/logistics".equals(url)) {//运动计划
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_STEP_SPORT);
            StepActivity.into(context);
            return null;
        } else if ("ttq://imchat/famousDoctor".equals(url)) {
            //大医问诊
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_I_DOCTOR);
            AppointmentActivity.into(context);
            return null;
        } else if ("ttq://member/insulinRate".equals(url)) {
            //基础率计算
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_BASERATE);
            BaseRateCalculateActivity.into(context);
            return null;
        } else if ("ttq://member/eat".equals(url)) {
            //三餐胰岛素计算
            TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_HOME_THREEMEAL);
            IntakeCalculateActivity.into(context);
            return null;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        // Helpers throw on a missing or non-numeric ID in Long.parseLong, and switching on a null
        // path throws as well. Both are caught below and turned into a null result.
        try {
            if ("bg".equals(host)) {
                return bgIntent(context, path, uri);
            } else if ("tangquan".equals(host)) {
                return communityIntents(context, path, uri);
            } else if ("course".equals(host)) {
                return courseIntent(context, path, uri);
            } else if ("shop".equals(host)) {
                return shopIntent(context, path, uri);
            } else if ("member".equals(host)) {
                return memberIntents(context, path, uri);
            } else if ("service".equals(host)) {
                return serviceIntents(context, path, uri);
            }
            // Unknown hosts, including unmatched schemes, fall back to loading the full URL in the
            // web page. Known hosts with an unknown path return null instead.
            return WebActivityTest.createIntoIntent(context, url, "");
        } catch (Exception e) {
            LogUtils.d("chooseIntent: 异常 " + e.getLocalizedMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A path other than these two yields null.
     */
    private static Intent serviceIntents(Context context, String path, Uri uri) {
        switch (path) {
            case "/imchatIndex":
                return BottomNavigationMainActivity.serviceIntoIntent(context);
            case "/chatWindow":
                String targetId = uri.getQueryParameter("id");
                long targetUserId = -1L;
                try {
                    // A missing id makes parseLong throw NumberFormatException, which is caught
                    // here and leaves the -1 sentinel.
                    targetUserId = Long.parseLong(targetId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // -1 means the id was absent or unparsable, so no chat is opened. An explicit id
                // of -1 is also rejected.
                if (-1L == targetUserId) return null;
                return ChatActivity.Companion.createIntent(context, targetUserId);
        }
        return null;
    }

    /**
     * These paths take no query parameters. The follow and fans lists are always built for the
     * signed-in member's own ID.
     */
    private static Intent memberIntents(Context context, String path, Uri uri) {
        switch (path) {
            case "/pointList":
                return MyIntegralActivity.createIntent(context);
            case "/insulinPlan":
                return PlanActivity.enterIntent(context);
            case "/bgTarget":
                return BloodSugarTarget.enterIntent(context);
            case "/index":
                return UserInfoEnterLogic.createEnterIntentDetailUserInfo(context, null);
            case "/apply_official_role":
                return PerfectInfoAdvanceActivity.enterIntent(context);
            case "/bgmDevice":
                return HardwaresAty.createIntent(context);
            case "/follow":
                return FoucsList.createIntoIntent(context, Config.User.memberID());
            case "/fans":
                return FansList.createIntoIntent(context, Config.User.memberID());
            case "/export":
                return ImportData.enterIntent(context);
            case "/returnVisit":
                return HoldBloodSugarRecord.enterIntent(context, true);
        }
        return null;
    }

    //商城
    private static Intent shopIntent(Context context, String path, Uri uri) throws NumberFormatException {
        // Most shop routes build store web URLs through WebStoreConstant and open them in
        // WebActivityTest. The free-shipping and VIP routes open native screens.
        switch (path) {
            case "/getCouponList":
                return WebActivityTest.createIntoIntent(context, WebStoreConstant.getCouponUrl(1));
            case "/getIndexGoodsList":
            case "/goodsTopic":
                return BottomNavigationMainActivity.mallIntoIntent(context, null);
            case "/getGoodsDetail":
                String goodsId = uri.getQueryParameter("goodsId");
                long id = 0;
                try {
                    // A missing or non-numeric goodsId is caught and leaves id at 0, so a detail
                    // page is still opened, for id 0.
                    id = Long.parseLong(goodsId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return WebActivityTest.createIntoIntent(context, WebStoreConstant.getCommodityDetailById(id));
            case "/showOrder":
                String type = uri.getQueryParameter("type");
                // A numeric type opens the order list for that type, and a missing or non-numeric
                // type opens the general order list. For example, type=2 calls getMyOrderUrlBy(2).
                try {
                    int Type = Integer.parseInt(type);
                    return WebActivityTest.createIntoIntent(context, WebStoreConstant.getMyOrderUrlBy(Type));
                } catch (NumberFormatException e) {
                    return WebActivityTest.createIntoIntent(context, WebStoreConstant.getMyOrderUrl());
                }
            case "/orderDetail":
                String orderId = uri.getQueryParameter("orderId");
                // orderId is passed through unchecked and may be null when the query has no
                // orderId.
                return WebActivityTest.createIntoIntent(context, WebStoreConstant.getOrderDetailBySn(orderId));
            case "/freeShipping":
                return PinkageBuyAty.enterIntent(context);
            case "/getVIPInfo":
            case "/vip":
                return MallVipActivity.enterIntent(context);
        }
        return null;
    }

    //精品课程
    private static Intent courseIntent(Context context, String path, Uri uri) throws NumberFormatException {
        // Both paths first copy the channel and source query values into Cache. Absent parameters
        // are stored as null. Course cache type 2 marks a detail entry and 1 marks the study tab
        // entry.
        switch (path) {
            case "/courseDetail":
                String course_id = uri.getQueryParameter("course_id");
                String code = uri.getQueryParameter("code");
                Cache.INSTANCE.setChannelType(uri.getQueryParameter("channel_type"));
                Cache.INSTANCE.setChannelId(uri.getQueryParameter("channel_id"));
                Cache.INSTANCE.setSourceType(uri.getQueryParameter("source_type"));
                Cache.INSTANCE.setSourceId(uri.getQueryParameter("source_id"));
                Cache.INSTANCE.setCourseCacheType(2);
                // The Cache writes above already happened before this parse, so a missing
                // course_id leaves the new channel values stored while chooseIntent returns null.
                return CourseIntroductionActivity.enterIntent(context, Long.parseLong(course_id), code);
            case "/index":
                Cache.INSTANCE.setChannelType(uri.getQueryParameter("channel_type"));
                Cache.INSTANCE.setChannelId(uri.getQueryParameter("channel_id"));
                Cache.INSTANCE.setSourceType(uri.getQueryParameter("source_type"));
                Cache.INSTANCE.setSourceId(uri.getQueryParameter("source_id"));
                Cache.INSTANCE.setCourseCacheType(1);
                return BottomNavigationMainActivity.studyIntoIntent(context, 1);
        }
        return null;
    }

    //图文社区
    private static Intent communityIntents(Context context, String path, Uri uri) throws NumberFormatException {
        switch (path) {
            case "/index":
                return BottomNavigationMainActivity.tangIntoIntent(context);
            case "/shareDetail":
                String shareId = uri.getQueryParameter("shareId");
                // A missing shareId throws here and ends as null from chooseIntent.
                return PostedDetailAty.createIntent(context, Long.parseLong(shareId));
            case "/message":
                return AtMeActivity.createIntoIntent(context);
            case "/topic":
                Intent topic = new Intent(context, CommunityTopicAty.class);
                topic.putExtra("CommunityTopicAty.Args:Mode", 1);
                // This Intent carries NEW_TASK itself, but SampleEnter's setFlags overwrites it
                // with the same flag on the Context entry points.
                topic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return topic;
            case "/topicDetail":
                String topicId = uri.getQueryParameter("topicId");
                return TopicDetailActivity.createIntent(context, Long.parseLong(topicId));
            case "/getTopicDetailData":
                // This path reads "topicID" with capital ID, while /topicDetail reads "topicId".
                // Both open the same topic screen.
                String topicID = uri.getQueryParameter("topicID");
                return TopicDetailActivity.createIntent(context, Long.parseLong(topicID));
            case "/add":
                Intent add = new Intent(context, SendShare.class);
                return add;
        }
        return null;
    }

    //血糖
    private static Intent bgIntent(Context context, String path, Uri uri) {
        // An unknown path under the bg host returns null.
        switch (path) {
            case "/graphs":
                return HistoryRecord2.enterIntent(context, 3);

            //添加记录
            case "/add":
                Intent add = new Intent(context, EditRecordv3.class);
                add.putExtra("type", 15);
                // The new record is seeded with type 15 and the current time in milliseconds under
                // data1.
                add.putExtra("data1", System.currentTimeMillis());
                return add;
            case "/diary":
                return DiaryContentActivity.enterIntent(context);
        }
        return null;
    }
}
