/*
 * Handles community push messages: dispose routes each code to a handler that appends a flag key
 * to the CommunitySharePreferencesWapper for the receiving member, then opens screens through
 * showNotifction. Comment codes 4002 and 4007 to 4009 append KEY_COMMENT and open the "评论我" list
 * with index 0. Codes 4003, 4005 and 4010 open "赞&赏" with index 1, and mentions 4004 and 4006 open
 * "@我" with index 2. Code 2042 restarts only the main screen, and 4001 opens a post detail page
 * when its URL carries a usable shareId.
 */
package so.ttq.v4.outMsg;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import so.ttq.framework.fragment.CommunitySharePreferencesWapper;
import so.ttq.tv3.sharemessage.AtMeTypeActivity;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.push.PushInfo;
import so.ttq.v3.push.module.PushModule;
import so.ttq.v4.ui.community.detail.PostedDetailAty;

public class CommunityMsg implements PushModule {

    @Override
    public boolean dispose(Context into, PushInfo entity) {
        //消息处理
        int moduleCode = entity.moduleCode();
        switch (moduleCode){
            case 4001://新动态
                return dispose4001(into, entity);
            case 4002://评论
                return dispose4002(into, entity);
            case 4003://赞
                return dispose4003(into, entity);
            case 4004://新动态@
                return dispose4004(into, entity);
            case 4005:
                return dispose4005(into, entity);
            case 4006://评论@
                return dispose4006(into, entity);
            case 4007:
                return dispose4007(into, entity);
            case 4008:
                return dispose4008(into, entity);
            case 4009:
                return dispose4009(into, entity);
            case 4010:
                return dispose4010(into, entity);
            case 2042://有人关注你
                return dispose2042(into, entity);
        }
        // Only codes outside the switch reach false; every handler returns true, including 4001
        // when it opens nothing.
        return false;
    }


    /**
     * 有人关注
     * @param into
     * @param entity
     */
    private boolean dispose2042(Context into, PushInfo entity) {
        // Appends KEY_FANS for the receiving member, then restarts only the main screen with no
        // detail screen on top.
        CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_FANS);
        showNotifction(into, 2042,entity,
                Intent.makeRestartActivityTask(new ComponentName(into, BottomNavigationMainActivity.class)));
        return true;
    }

    private boolean dispose4010(Context into, PushInfo entity) {
        // 4010 and 4005 match apart from the notify id: both append KEY_COMMENT_NICE and open the
        // "赞&赏" list with index 1.
        CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT_NICE);
        showNotifction(into, 4010,entity,
                Intent.makeRestartActivityTask(new ComponentName(into, BottomNavigationMainActivity.class)),AtMeTypeActivity.createIntoIntent(into,1,"赞&赏"));
        return true;
    }

    private boolean dispose4009(Context into, PushInfo entity) {
        // 4007, 4008 and 4009 match 4002 apart from the notify id.
        CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT);//更新新评论标识
        showNotifction(into, 4009,entity,
                Intent.makeRestartActivityTask(new ComponentName(into, BottomNavigationMainActivity.class)),AtMeTypeActivity.createIntoIntent(into,0,"评论我"));
        return true;
    }

    private boolean dispose4008(Context into, PushInfo entity) {
        CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT);//更新新评论标识
        showNotifction(into, 4008,entity,
                Intent.makeRestartActivityTask(new ComponentName(into, BottomNavigationMainActivity.class)),AtMeTypeActivity.createIntoIntent(into,0,"评论我"));
        return true;
    }

    private boolean dispose4007(Context into, PushInfo entity) {
        CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT);//更新新评论标识
        showNotifction(into, 4007,entity,
                Intent.makeRestartActivityTask(new ComponentName(into, BottomNavigationMainActivity.class)),AtMeTypeActivity.createIntoIntent(into,0,"评论我"));
        return true;
    }

    /**
     * 评论@
     * @param into
     * @param entity
     * @return
     */
    private boolean dispose4006(Context into, PushInfo entity) {
        // Appends a different key from 4004 (comment mention rather than share mention) but opens
        // the same "@我" list with index 2.
        CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT_ATME);//更新新评论标识
        showNotifction(into, 4006,entity,
                Intent.makeRestartActivityTask(new ComponentName(into, BottomNavigationMainActivity.class)),AtMeTypeActivity.createIntoIntent(into,2,"@我"));
        return true;
    }

    private boolean dispose4005(Context into, PushInfo entity) {
        CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT_NICE);
        showNotifction(into, 4005,entity,
                Intent.makeRestartActivityTask(new ComponentName(into, BottomNavigationMainActivity.class)),AtMeTypeActivity.createIntoIntent(into,1,"赞&赏"));
        return true;
    }

    /**
     * 新动态@
     * @param into
     * @param entity
     * @return
     */
    private boolean dispose4004(Context into, PushInfo entity) {
        CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_NEW_SHARE_ATME);//更新新share标识
        showNotifction(into, 4004,entity,
                Intent.makeRestartActivityTask(new ComponentName(into, BottomNavigationMainActivity.class)),AtMeTypeActivity.createIntoIntent(into,2,"@我"));
        return true;
    }

    /**
     * 赞
     * @param into
     * @param entity
     * @return
     */
    private boolean dispose4003(Context into, PushInfo entity) {
        // Appends KEY_NICE, unlike 4005 and 4010 which append KEY_COMMENT_NICE, though all three
        // open the same list.
        CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_NICE);
        showNotifction(into, 4003,entity,
                Intent.makeRestartActivityTask(new ComponentName(into, BottomNavigationMainActivity.class)),AtMeTypeActivity.createIntoIntent(into,1,"赞&赏"));
        return true;
    }

    /**
     * 评论
     * @param into
     * @param entity
     * @return
     */
    private boolean dispose4002(Context into, PushInfo entity) {
        CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT);//更新新评论标识
        showNotifction(into, 4002,entity,
                Intent.makeRestartActivityTask(new ComponentName(into, BottomNavigationMainActivity.class)),AtMeTypeActivity.createIntoIntent(into,0,"评论我"));
        return true;
    }

    /**
     * 新动态
     * @param into
     * @param entity
     * @return
     */
    private boolean dispose4001(Context into, PushInfo entity) {
        //share标识
        CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_FOLLOWER_NEW_SHARE);//更新新share标识
        //分享动态详细页面
        String shareId = Uri.parse(entity.hintInfo().intoUrl()).getQueryParameter("shareId");
        // getQueryParameter returns null when the URL has no shareId, so Long.parseLong throws and
        // the catch leaves the id at 0. Example: "?shareId=42" gives 42, while "shareId=abc" or a
        // missing parameter gives 0.
        long _shareId = 0;
        try {
            _shareId = Long.parseLong(shareId);
        } catch (Exception e) {
            // 无效的 shareId 时不跳转
        }
        // An id of 0, whether parsed or defaulted, opens nothing, and the flag above is appended
        // either way. The detail screen is started alone, without restarting the main screen
        // first.
        if(_shareId!=0){
            showNotifction(into, 4001,entity, PostedDetailAty.createIntent(into, _shareId));
        }
        return true;
    }

    /**
     * Starts the intents in order as one back stack, the last one on top; a single main-screen
     * intent, as in 2042, just relaunches the task at its base.
     */
    private void showNotifction(Context into,int notifyId, PushInfo info,Intent... intents ){
        into.startActivities(intents);
    }
}
