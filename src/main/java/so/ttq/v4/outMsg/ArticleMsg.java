/*
 * Handles article, carousel, comment and lecture push messages: dispose reads the module code from
 * the PushInfo and passes it to one private handler per code. Most handlers open screens through
 * show, which starts an array of intents as one back stack, usually with the main
 * bottom-navigation screen restarted under a detail screen. The lecture handlers (7009, 7010,
 * 7012, 7013) first parse the module JSON into ArticleModule.Data7009. They then post a live-start
 * or live-end MessageEvent on the default EventBus before opening anything. Several handlers also
 * pass one of the KEY_ constants to notifySharedPreferencesObserver after opening their screen.
 */
package so.ttq.v4.outMsg;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import so.ttq.AppAgentX;
import so.ttq.activites.UrlJumpActivity;
import so.ttq.activites.WebActivityTest;
import so.ttq.domain.bean.other.IndexCommonBean;
import so.ttq.v3.activites.chat.msgs.ChatRoomsAty;
import so.ttq.v3.activites.gesture.GestureLockConfig;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.voicelessons.NotifyDialogAty2;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.push.HintInfo;
import so.ttq.v3.push.PushInfo;
import so.ttq.v3.push.module.ArticleModule;
import so.ttq.v3.push.module.PushModule;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;

public class ArticleMsg implements PushModule{
    //社区首页-相关
    public static final String KEY_COMMUNITY_CAROUSEL = "ArticleModule.Key:CommunityCarousel";
    /**
     * Keys passed to notifySharedPreferencesObserver: 7004 passes the community carousel key, and
     * 7001, 7002 and 7006 pass the home article, home carousel and home comments keys.
     */
    public static final String KEY_COMMUNITY_TOPIC = "ArticleModule.Key:CommunityTopic";
    //首页-相关
    public static final String KEY_HOME_ARTICLE = "ArticleModule.Key:HomeArticle";
    public static final String KEY_HOME_CAROUSEL = "ArticleModule.Key:HomeCarousel";
    public static final String KEY_HOME_ARTICLE_COMMENTS = "ArticleModule.Key:HomeComments";

    //创建SP
    private SharedPreferences mSharedPreferences = getSharePreferences(AppAgentX.getApplication());
    /**
     * Static, so it can be called without an instance; the store is looked up by
     * SharedPreferencesUtil with ArticleModule.class rather than this class.
     */
    public static SharedPreferences getSharePreferences(Context context){
        return SharedPreferencesUtil.getSharedPreferences(context, ArticleModule.class);
    }

    @Override
    public boolean dispose(Context into, PushInfo entity) {
        int moduleCode = entity.moduleCode();
        switch (moduleCode){
            case 7001://首页文章更新
                return dispose7001(into, entity);
            case 7002://首页轮播更新
                return dispose7002(into, entity);
            case 7004://社区首页轮播更新
                return dispose7004(into, entity);
            case 7005:
                return dispose7005(into, entity);
            case 7006://首页评论更新推送
                return dispose7006(into, entity);
            case 7007:
                return dispose7007(into, entity);
            case 7008:
                return dispose7008(into, entity);
            case 7009://讲座推送
                return dispose7009(into, entity);
            case 7010:
                return dispose7010(into, entity);
            case 7012:
                return dispose7012(into, entity);
            case 7013:
                return dispose7013(into, entity);
            case 7200:
                return dispose7200(into, entity);
        }
        // Only codes outside the switch, such as 7003 or 7011, reach false; every listed handler
        // returns true.
        return false;
    }

    private boolean dispose7200(Context into, PushInfo entity) {
         // Ignores the PushInfo and sends a broadcast with action "refresh_top_tag" to any
         // receiver registered for it; no screen is opened.
         Intent intent = new Intent();
        intent.setAction("refresh_top_tag");
          into.sendBroadcast(intent);
        return true;
    }

    private boolean dispose7008(Context into, PushInfo entity) {
        // hintInfo is dereferenced in both branches below, so it must be non-null for this code.
        HintInfo hintInfo = entity.hintInfo();
        // In the foreground the message is shown as a dialog activity with its title, content and
        // URL. In the background the main screen is restarted with UrlJumpActivity on top for the
        // same URL.
        if (GestureLockConfig.Tools.isAppOnForeground(into)){
            NotifyDialogAty2.into(into,hintInfo.title(),hintInfo.content(),hintInfo.intoUrl());
        }else{
            show(into,7008,entity,
                    Intent.makeRestartActivityTask(new ComponentName(into,
                            BottomNavigationMainActivity.class)), UrlJumpActivity.createIntoIntent(into, hintInfo.intoUrl()));
        }
        return true;
    }

    /**
     * 讲座进行更新
     * @param into
     * @param entity
     */
    private boolean dispose7009(Context into, PushInfo entity) {
        // In this handler the hint is read only when the status is 1.
        HintInfo hintInfo = entity.hintInfo();
        ArticleModule.Data7009 data7009 = GsonSupport.IMPL.parseJson(entity.moduleJson(), ArticleModule.Data7009.class);
        // Status 1 posts MESSAGE_LECTURE_LIVE_START with an IndexLecture built from the parsed id
        // and the hint's image, title and URL. Status 2 posts MESSAGE_LECTURE_LIVE_END with a null
        // payload, and any other status posts nothing.
        if (data7009.lecture_status==1){
            IndexCommonBean.IndexLecture indexLecture = new IndexCommonBean.IndexLecture();
            indexLecture.lecture_id= data7009.id;
            indexLecture.lecture_status = data7009.lecture_status;
            indexLecture.lecture_banner= hintInfo.imageUrl();
            indexLecture.lecture_title= hintInfo.title();
            indexLecture.intro_url= hintInfo.intoUrl();
            // 7009 and 7013 set live_type 1, while 7010 and 7012 set 2; otherwise the four
            // builders fill the same fields.
            indexLecture.live_type= 1;
            EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_START,indexLecture));

        }else if (data7009.lecture_status==2){
            EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_END,null));
        }
        // Unlike the other lecture handlers, this opens only the main screen with a plain intent,
        // and does so for every status.
        into.startActivity(new Intent(into, BottomNavigationMainActivity.class));
        return true;
    }

    /**
     * 直播开始/结束
     */
    private boolean dispose7010(Context into, PushInfo entity) {
        HintInfo hintInfo = entity.hintInfo();
        // The hint is also read for the URL below, so it must be non-null even when the status is
        // 2.
        ArticleModule.Data7009 data7009 = GsonSupport.IMPL.parseJson(entity.moduleJson(), ArticleModule.Data7009.class);
        if (data7009.lecture_status==1){
            IndexCommonBean.IndexLecture indexLecture = new IndexCommonBean.IndexLecture();
            indexLecture.lecture_id= data7009.id;
            indexLecture.lecture_status = data7009.lecture_status;
            indexLecture.lecture_banner= hintInfo.imageUrl();
            indexLecture.lecture_title= hintInfo.title();
            indexLecture.intro_url= hintInfo.intoUrl();
            indexLecture.live_type= 2;
            EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_START,indexLecture));
        }else if (data7009.lecture_status==2){
            EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_END,null));
        }
        // Always opens, whatever the status: the main screen restarted as a new task, with the web
        // page for the hint URL on top.
        into.startActivities(new Intent[]{
                Intent.makeRestartActivityTask(new ComponentName(into,
                        BottomNavigationMainActivity.class)),
                WebActivityTest.createIntoIntent(into, hintInfo.intoUrl())});
        return true;
    }

    /**
     * 直播开始/结束
     */
    private boolean dispose7012(Context into, PushInfo entity) {
        HintInfo hintInfo = entity.hintInfo();
        ArticleModule.Data7009 data7009 = GsonSupport.IMPL.parseJson(entity.moduleJson(), ArticleModule.Data7009.class);
        if (data7009.lecture_status==1){
            IndexCommonBean.IndexLecture indexLecture = new IndexCommonBean.IndexLecture();
            indexLecture.lecture_id= data7009.id;
            indexLecture.lecture_status = data7009.lecture_status;
            indexLecture.lecture_banner= hintInfo.imageUrl();
            indexLecture.lecture_title= hintInfo.title();
            indexLecture.intro_url= hintInfo.intoUrl();
            indexLecture.live_type= 2;
            EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_START,indexLecture));
        }else if (data7009.lecture_status==2){
            EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_END,null));
        }
        // The intent array is built for every status, which needs a non-null hint, but it is shown
        // only when the status is 1.
        Intent[] intents = new Intent[]{
                Intent.makeRestartActivityTask(new ComponentName(into,
                        BottomNavigationMainActivity.class)),
                WebActivityTest.createIntoIntent(into, hintInfo.intoUrl())};
        // For status 2 only the end event is posted and no screen opens.
        if (data7009.lecture_status==1)
            show(into,7012,entity,intents);
        return true;
    }

    /**
     * 直播开始/结束
     */
    private boolean dispose7013(Context into, PushInfo entity) {
        HintInfo hintInfo = entity.hintInfo();
        ArticleModule.Data7009 data7009 = GsonSupport.IMPL.parseJson(entity.moduleJson(), ArticleModule.Data7009.class);

        if (data7009.lecture_status==1){
            IndexCommonBean.IndexLecture indexLecture = new IndexCommonBean.IndexLecture();
            indexLecture.lecture_id= data7009.id;
            indexLecture.lecture_status = data7009.lecture_status;
            indexLecture.lecture_banner= hintInfo.imageUrl();
            indexLecture.lecture_title= hintInfo.title();
            indexLecture.intro_url= hintInfo.intoUrl();
            indexLecture.live_type= 1;
            EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_START,indexLecture));
        }else if (data7009.lecture_status==2){
            EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_END,null));
        }
        Intent[] intents = new Intent[]{
                Intent.makeRestartActivityTask(new ComponentName(into,
                        BottomNavigationMainActivity.class)),
                WebActivityTest.createIntoIntent(into, hintInfo.intoUrl())};
        // Same rule as 7012: only status 1 opens screens, and 7013 differs from 7012 only in
        // live_type.
        if (data7009.lecture_status==1)
            show(into,7013,entity,intents);
        return true;
    }

    private boolean dispose7007(Context into, PushInfo entity) {
        // Returns true without any action, so 7007 counts as handled.
        return true;
    }

    /**
     *  首页留言评论更新
     */
    private boolean dispose7006(Context into, PushInfo entity) {
        // Opens the chat-room list with the label "消息" and the value 5 above the restarted main
        // screen, then passes the comments key.
        show(into,7006,entity, Intent.makeRestartActivityTask(new ComponentName(into,
                BottomNavigationMainActivity.class)),ChatRoomsAty.createIntent(into,"消息",5));
        notifySharedPreferencesObserver(KEY_HOME_ARTICLE_COMMENTS);
        return true;
    }

    /**
     * 更新文章标记
     * @param into
     * @param entity
     */
    private boolean dispose7001(Context into, PushInfo entity) {
        HintInfo hintInfo = entity.hintInfo();
        // Restarts the main screen and opens the URL with its title in the web screen. 7002 does
        // the same and differs only in the key it passes afterwards.
        show(into,7001,entity,
                Intent.makeRestartActivityTask(new ComponentName(into,
                        BottomNavigationMainActivity.class)), WebActivityTest.createIntoIntent(into, hintInfo.intoUrl(), hintInfo.title()));
        notifySharedPreferencesObserver(KEY_HOME_ARTICLE);
        return true;
    }

    private boolean dispose7002(Context into, PushInfo entity) {
        HintInfo hintInfo = entity.hintInfo();
        show(into,7002,entity,
                Intent.makeRestartActivityTask(new ComponentName(into,
                        BottomNavigationMainActivity.class)), WebActivityTest.createIntoIntent(into, hintInfo.intoUrl(), hintInfo.title()));
        notifySharedPreferencesObserver(KEY_HOME_CAROUSEL);
        return true;
    }

    private boolean dispose7004(Context into, PushInfo entity) {
        // Opens no screen; only the community carousel key is passed on.
        notifySharedPreferencesObserver(KEY_COMMUNITY_CAROUSEL);
        return true;
    }

    private boolean dispose7005(Context into, PushInfo entity) {
        HintInfo hintInfo = entity.hintInfo();
        // expiredAt is multiplied by 1000L because it is compared with System.currentTimeMillis,
        // so it is treated as seconds; the long literal keeps the product in long arithmetic.
        // Example: expiredAt 100 becomes 100000 ms, and the screens open only while the clock
        // reads 100000 or less. An expired message still returns true but opens nothing.
        if (entity.expiredAt()*1000L>=System.currentTimeMillis())
            show(into,7005,entity,
                    Intent.makeRestartActivityTask(new ComponentName(into,
                            BottomNavigationMainActivity.class)), UrlJumpActivity.createIntoIntent(into, hintInfo.intoUrl()));
        return true;
    }

    /**
     * Starts the intents in order as one back stack, the last one on top. With
     * makeRestartActivityTask first, the task is cleared, so pressing back from the detail screen
     * returns to the main screen.
     */
    private void show(Context into,int notifyId, PushInfo info,Intent... intents ){
        into.startActivities(intents);
    }

    private void notifySharedPreferencesObserver(String key){
    }
}
