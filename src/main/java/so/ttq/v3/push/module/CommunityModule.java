/*
 * Handles community pushes with module codes 4001 to 4010. It stores each push once and then may
 * post a system notification. Each handler does its database work inside ThreadKit.execute: it
 * looks the push up by requestId, and only for a requestId not yet stored does it raise a
 * per-member counter in CommunitySharePreferencesWapper and insert a NotifyEntity. The
 * notification step is then posted to the main-looper handler, which checks entity.notification()
 * and calls showNotifction with a back stack rooted at BottomNavigationMainActivity. Each handler
 * returns true before the queued work runs, so the caller never learns whether the insert
 * succeeded.
 */
package so.ttq.v3.push.module;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belbefen.core.kits.ThreadKit;

import org.greenrobot.eventbus.EventBus;

import so.ttq.R;
import so.ttq.framework.fragment.CommunitySharePreferencesWapper;
import so.ttq.tv3.sharemessage.AtMeTypeActivity;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.push.PushInfo;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.ui.community.detail.PostedDetailAty;
import so.ttqv2.repository.db.DBConstant;
import so.ttqv2.repository.db.dao.NotifyDao;
import so.ttqv2.repository.entity.NotifyEntity;

class CommunityModule implements PushModule {
    /**
     * Main-looper handler shared by all ten handlers. Every showNotifction call in this class runs
     * through it, after the database step.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public boolean dispose(Context context, PushInfo entity) {
        // Posted before the switch, so it fires for every push that reaches this module, including
        // codes that end in return false. DefaultPushModule asks this module first, so the event
        // goes out for every push it receives.
        EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_TYPE_MSG_SHARE));
        switch (entity.moduleCode()) {
            case 4001:
                return dispose4001(context, entity);
            case 4002:
                return dispose4002(context, entity);
            case 4003:
                return dispose4003(context, entity);
            case 4004:
                return dispose4004(context, entity);
            case 4005:
                return dispose4005(context, entity);
            case 4006:
                return dispose4006(context, entity);
            case 4007:
                return dispose4007(context, entity);
            case 4008:
                return dispose4008(context, entity);
            case 4009:
                return dispose4009(context, entity);
            case 4010:
                return dispose4010(context, entity);
        }
        // Codes outside 4001 to 4010 are left to the next module in DefaultPushModule's chain.
        return false;
    }

    /**
     * 赞&赏
     */
    private boolean dispose4010(Context context, PushInfo entity) {
        ThreadKit.execute(() -> {
            NotifyDao dao = DBConstant.INSTANCE.getNotifyDao();
            // A stored row with this requestId means the push was seen before. The counter and
            // insert are then skipped, but the notification step still runs. Example: the same
            // requestId arriving twice raises KEY_COMMENT_NICE once and shows the notification
            // twice, the second replacing the first because both use id 4010.
            NotifyEntity notifyEntity = dao.queryNotifyByRequestId(entity.requestId());
            if (notifyEntity == null) {
                // The counter is kept per receiving member (receiveMemberId). KEY_COMMENT_NICE is
                // also raised by dispose4005.
                CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT_NICE);
                // An insert result of -1 ends the task here, so no notification is shown for that
                // push.
                if (dao.insertNotify(new NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson())) == -1L) {
                    return;
                }
            }
            handler.post(() -> {
                // This flag only decides the tray entry; the stored row and the counter above are
                // kept even when it is false.
                if (!entity.notification()) {
                    return;
                }
                // The back stack is the main screen, then AtMeTypeActivity on tab 1 labelled
                // "赞&赏". The value 4010 serves as both notification id and PendingIntent request
                // code, so a newer 4010 push replaces this entry.
                showNotifction(context, 4010, entity, Intent.makeRestartActivityTask(new ComponentName(context, BottomNavigationMainActivity.class)),
                        AtMeTypeActivity.createIntoIntent(context, 1, "赞&赏"));
            });
        });
        return true;
    }

    /**
     * 评论我
     */
    private boolean dispose4009(Context context, PushInfo entity) {
        ThreadKit.execute(() -> {
            NotifyDao dao = DBConstant.INSTANCE.getNotifyDao();
            NotifyEntity notifyEntity = dao.queryNotifyByRequestId(entity.requestId());
            if (notifyEntity == null) {
                // Same flow as dispose4010, but raises KEY_COMMENT, the counter that dispose4002,
                // dispose4007 and dispose4008 also raise.
                CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT);
                if (dao.insertNotify(new NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson())) == -1L) {
                    return;
                }
            }
            handler.post(() -> {
                if (!entity.notification()) {
                    return;
                }
                // Opens tab 0 labelled "评论我". Only the id 4009 separates this tray entry from the
                // 4002, 4007 and 4008 ones.
                showNotifction(context, 4009, entity, Intent.makeRestartActivityTask(new ComponentName(context, BottomNavigationMainActivity.class)),
                        AtMeTypeActivity.createIntoIntent(context, 0, "评论我"));
            });
        });
        return true;
    }


    /**
     * 评论我
     */
    private boolean dispose4008(Context context, PushInfo entity) {
        // Same body as dispose4009 apart from the id passed to showNotifction.
        ThreadKit.execute(() -> {
            NotifyDao dao = DBConstant.INSTANCE.getNotifyDao();
            NotifyEntity notifyEntity = dao.queryNotifyByRequestId(entity.requestId());
            if (notifyEntity == null) {
                CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT);
                if (dao.insertNotify(new NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson())) == -1L) {
                    return;
                }
            }
            handler.post(() -> {
                if (!entity.notification()) {
                    return;
                }
                // The id 4008 gives this code its own tray slot, apart from 4002, 4007 and 4009.
                showNotifction(context, 4008, entity, Intent.makeRestartActivityTask(new ComponentName(context, BottomNavigationMainActivity.class)),
                        AtMeTypeActivity.createIntoIntent(context, 0, "评论我"));
            });
        });
        return true;
    }

    /**
     * 评论我
     */
    private boolean dispose4007(Context context, PushInfo entity) {
        ThreadKit.execute(() -> {
            NotifyDao dao = DBConstant.INSTANCE.getNotifyDao();
            NotifyEntity notifyEntity = dao.queryNotifyByRequestId(entity.requestId());
            if (notifyEntity == null) {
                // Shares the KEY_COMMENT counter and the tab-0 target with dispose4002,
                // dispose4008 and dispose4009.
                CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT);
                if (dao.insertNotify(new NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson())) == -1L) {
                    return;
                }
            }
            handler.post(() -> {
                if (!entity.notification()) {
                    return;
                }
                showNotifction(context, 4007, entity, Intent.makeRestartActivityTask(new ComponentName(context, BottomNavigationMainActivity.class)),
                        AtMeTypeActivity.createIntoIntent(context, 0, "评论我"));
            });
        });
        return true;
    }

    /**
     * @我
     */
    private boolean dispose4006(Context context, PushInfo entity) {
        ThreadKit.execute(() -> {
            NotifyDao dao = DBConstant.INSTANCE.getNotifyDao();
            NotifyEntity notifyEntity = dao.queryNotifyByRequestId(entity.requestId());
            if (notifyEntity == null) {
                // Raises KEY_COMMENT_ATME, a counter separate from the KEY_NEW_SHARE_ATME one
                // raised by dispose4004.
                CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT_ATME);
                if (dao.insertNotify(new NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson())) == -1L) {
                    return;
                }
            }
            handler.post(() -> {
                if (!entity.notification()) {
                    return;
                }
                // Opens tab 2 labelled "@我", the same target as dispose4004.
                showNotifction(context, 4006, entity, Intent.makeRestartActivityTask(new ComponentName(context, BottomNavigationMainActivity.class)),
                        AtMeTypeActivity.createIntoIntent(context, 2, "@我"));
            });
        });
        return true;
    }

    /**
     * 赞&赏
     */
    private boolean dispose4005(Context context, PushInfo entity) {
        ThreadKit.execute(() -> {
            NotifyDao dao = DBConstant.INSTANCE.getNotifyDao();
            NotifyEntity notifyEntity = dao.queryNotifyByRequestId(entity.requestId());
            if (notifyEntity == null) {
                // Raises KEY_COMMENT_NICE like dispose4010, while dispose4003 raises KEY_NICE; all
                // three open tab 1.
                CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT_NICE);
                if (dao.insertNotify(new NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson())) == -1L) {
                    return;
                }
            }
            handler.post(() -> {
                if (!entity.notification()) {
                    return;
                }
                showNotifction(context, 4005, entity, Intent.makeRestartActivityTask(new ComponentName(context, BottomNavigationMainActivity.class)),
                        AtMeTypeActivity.createIntoIntent(context, 1, "赞&赏"));
            });
        });
        return true;
    }

    /**
     * AtMe(动态流)
     */
    private boolean dispose4004(Context context, PushInfo entity) {
        ThreadKit.execute(() -> {
            NotifyDao dao = DBConstant.INSTANCE.getNotifyDao();
            NotifyEntity notifyEntity = dao.queryNotifyByRequestId(entity.requestId());
            if (notifyEntity == null) {
                // The counter is KEY_NEW_SHARE_ATME, yet the notification still lands on the "@我"
                // tab.
                CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_NEW_SHARE_ATME);
                if (dao.insertNotify(new NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson())) == -1L) {
                    return;
                }
            }
            handler.post(() -> {
                if (!entity.notification()) {
                    return;
                }
                showNotifction(context, 4004, entity, Intent.makeRestartActivityTask(new ComponentName(context, BottomNavigationMainActivity.class)),
                        AtMeTypeActivity.createIntoIntent(context, 2, "@我"));
            });
        });
        return true;
    }

    /**
     * 赞&赏
     */
    private boolean dispose4003(Context context, PushInfo entity) {
        ThreadKit.execute(() -> {
            NotifyDao dao = DBConstant.INSTANCE.getNotifyDao();
            NotifyEntity notifyEntity = dao.queryNotifyByRequestId(entity.requestId());
            if (notifyEntity == null) {
                // The only handler here whose counter is KEY_NICE.
                CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_NICE);
                if (dao.insertNotify(new NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson())) == -1L) {
                    return;
                }
            }
            handler.post(() -> {
                if (!entity.notification()) {
                    return;
                }
                showNotifction(context, 4003, entity, Intent.makeRestartActivityTask(new ComponentName(context, BottomNavigationMainActivity.class)),
                        AtMeTypeActivity.createIntoIntent(context, 1, "赞&赏"));
            });
        });
        return true;
    }

    /**
     * 评论我
     */
    private boolean dispose4002(Context context, PushInfo entity) {
        ThreadKit.execute(() -> {
            NotifyDao dao = DBConstant.INSTANCE.getNotifyDao();
            NotifyEntity notifyEntity = dao.queryNotifyByRequestId(entity.requestId());
            if (notifyEntity == null) {
                // Same KEY_COMMENT path as dispose4007 to dispose4009; only the notification id
                // 4002 differs.
                CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_COMMENT);
                if (dao.insertNotify(new NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson())) == -1L) {
                    return;
                }
            }
            handler.post(() -> {
                if (!entity.notification()) {
                    return;
                }
                showNotifction(context, 4002, entity, Intent.makeRestartActivityTask(new ComponentName(context, BottomNavigationMainActivity.class)),
                        AtMeTypeActivity.createIntoIntent(context, 0, "评论我"));
            });
        });
        return true;
    }

    /**
     * 粉丝更新（动态）
     */
    private boolean dispose4001(Context context, PushInfo entity) {
        ThreadKit.execute(() -> {
            NotifyDao dao = DBConstant.INSTANCE.getNotifyDao();
            NotifyEntity notifyEntity = dao.queryNotifyByRequestId(entity.requestId());
            if (notifyEntity == null) {
                // Raises KEY_FOLLOWER_NEW_SHARE. Unlike the other handlers, the notification
                // target below comes from the push URL.
                CommunitySharePreferencesWapper.get(entity.receiveMemberId()).append(CommunitySharePreferencesWapper.KEY_FOLLOWER_NEW_SHARE);
                if (dao.insertNotify(new NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson())) == -1L) {
                    return;
                }
            }
            handler.post(() -> {
                if (!entity.notification()) {
                    return;
                }
                // Reads shareId from the query of hintInfo().intoUrl(). Example: a query of
                // shareId=57 yields "57", which then parses to 57.
                String shareIdString = Uri.parse(entity.hintInfo().intoUrl()).getQueryParameter("shareId");
                long shareId = 0;
                // A missing or non-numeric value makes parseLong throw. The empty catch leaves
                // shareId at 0.
                try {
                    shareId = Long.parseLong(shareIdString);
                } catch (Exception exception) {
                }
                // A shareId of 0 means no notification is shown, although the row and counter were
                // already stored.
                if (shareId != 0) {
                    // Only one intent is passed, so PostedDetailAty is itself intents[0] and gets
                    // the task flags; no main screen sits behind it.
                    showNotifction(context, 4001, entity, PostedDetailAty.createIntent(context, shareId));
                }
            });
        });
        return true;
    }

    /**
     * The last intent is the one opened; the earlier ones form its back stack. requestCode is used
     * as the notification id and as the PendingIntent request code.
     */
    private void showNotifction(Context context, int requestCode, PushInfo entity, Intent... intents) {
        // The flags go on the root intent only. For makeRestartActivityTask intents they add
        // CLEAR_TOP to the NEW_TASK and CLEAR_TASK flags that call already sets.
        intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_CANCEL_CURRENT cancels an older matching PendingIntent with this request code
        // before this one is created. FLAG_IMMUTABLE keeps the intents fixed once they are handed
        // to the system.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, requestCode, intents, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // (entity.settings() & 0x01) == 0 is passed as the sound argument, so a settings value of
        // 2 gives true and 3 gives false. An empty title falls back to the app name string.
        Notification notification = NotificationKits.buildNotification(
                context,
                (entity.settings() & 0x01) == 0,
                TextUtils.isEmpty(entity.hintInfo().title()) ? context.getString(R.string.ttq_app_name) : entity.hintInfo().title(),
                entity.hintInfo().content(),
                pendingIntent,
                entity.channelId(),
                entity.channelName()
        );
        // Posting under requestCode means the tray holds at most one entry per id.
        NotificationKits.show(context, notification, requestCode);
    }
}
