/*
 * Routes article, carousel, topic and lecture push codes (7001 to 7013 except 7003, plus 7200) to
 * one handler each and returns false for any other code. Handlers react by bumping a long counter
 * per key in this class's SharedPreferences, by sending a broadcast, by posting lecture start or
 * end events on the EventBus, by opening a dialog while the app is in the foreground, or by
 * showing a notification through show(). Screens hear counter changes through listeners added with
 * register(), read a counter with get() and reset it with clear(). The instance field and all
 * static helpers go through getSharePreferences() with the application context, so they share one
 * preferences file.
 */
package so.ttq.v3.push.module;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import so.ttq.AppAgentX;
import so.ttq.R;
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
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;

public class ArticleModule implements PushModule {

    /**
     * 首页文章更新时
     */
    public static final String KEY_HOME_ARTICLE = "ArticleModule.Key:HomeArticle";
    /**
     * 首页轮播图更新时
     */
    public static final String KEY_HOME_CAROUSEL = "ArticleModule.Key:HomeCarousel";
    /**
     * 首页留言板评论消息更新
     */
    public static final String KEY_HOME_ARTICLE_COMMENTS = "ArticleModule.Key:HomeComments";
    /**
     * 社区轮播图更新时
     */
    public static final String KEY_COMMUNITY_CAROUSEL = "ArticleModule.Key:CommunityCarousel";
    /**
     * 社区标签文章更新时
     */
    public static final String KEY_COMMUNITY_TOPIC = "ArticleModule.Key:CommunityTopic";

    /**
     * This is set once in the constructor, and every counter bump in
     * notifySharedPreferencesObserver writes through it.
     */
    private SharedPreferences mSharedPreferences;

    public ArticleModule() {
        // It uses the application context instead of the context passed to dispose(), so it
        // reaches the same preferences file as the static helpers below.
        mSharedPreferences = getSharePreferences(AppAgentX.getApplication());
    }

    public static SharedPreferences getSharePreferences(Context context) {
        // Returns the one preferences file keyed by this class, which the instance field and every
        // static helper share.
        return SharedPreferencesUtil.getSharedPreferences(context, ArticleModule.class);
    }

    @Override
    public boolean dispose(Context context, PushInfo entity) {
        int moduleCode = entity.moduleCode();
        switch (moduleCode) {
            case 7001:
                return dispose7001(context, entity);
            case 7002:
                return dispose7002(context, entity);
            case 7004:
                return dispose7004(context, entity);
            case 7005:
                return dispose7005(context, entity);
            case 7006:
                return dispose7006(context, entity);
            case 7007:
                return dispose7007(context, entity);
            case 7008:
                return dispose7008(context, entity);
            case 7009:
                return dispose7009(context, entity);
            case 7010:
                return dispose7010(context, entity);
            case 7011:
                return dispose7011(context, entity);
            case 7012:
                return dispose7012(context, entity);
            case 7013:
                return dispose7013(context, entity);
            case 7200:
                return dispose7200(context, entity);
            // Returning false marks the push as not handled here; code 7003 has no case and ends
            // up here too.
            default:
                return false;
        }
    }

    /**
     * Ignores the payload and only sends a broadcast with action refresh_top_tag, so only
     * receivers registered for that action react; nothing is shown and the push is always reported
     * handled.
     */
    private boolean dispose7200(Context context, PushInfo entity) {
        Intent intent = new Intent();
        intent.setAction("refresh_top_tag");
        context.sendBroadcast(intent);
        return true;
    }

    private boolean dispose7008(Context context, PushInfo entity) {
        HintInfo hintInfo = entity.hintInfo();
        if (!entity.notification()) {
            return true;
        }
        // In the foreground the hint is shown as a dialog activity instead of a notification, so
        // no notification 7008 appears while the app is visible.
        if (GestureLockConfig.Tools.isAppOnForeground(context)) {
            NotifyDialogAty2.into(context, hintInfo.title(), hintInfo.content(), hintInfo.intoUrl());
        } else {
            // In the background, tapping notification 7008 restarts the main screen and opens the
            // URL-jump screen for the hint's URL on top of it.
            show(context, 7008, entity,
                    new Intent[]{Intent.makeRestartActivityTask(
                            new ComponentName(context, BottomNavigationMainActivity.class)),
                            UrlJumpActivity.createIntoIntent(context, hintInfo.intoUrl())
                    });
        }
        return true;
    }

    /**
     * Acts only in the foreground. In the background it does nothing and still returns true, so
     * 7009 never raises a notification. The payload is parsed only on the foreground path.
     */
    private boolean dispose7009(Context context, PushInfo entity) {
        HintInfo hintInfo = entity.hintInfo();
        if (GestureLockConfig.Tools.isAppOnForeground(context)) {
            Data7009 data7009 = GsonSupport.IMPL.parseJson(entity.moduleJson(), Data7009.class);
            // Status 1 posts a start event with a lecture built from the hint and live_type 1,
            // status 2 posts an end event with a null payload, and any other status posts nothing.
            if (data7009.lecture_status == 1) {
                IndexCommonBean.IndexLecture indexLecture = new IndexCommonBean.IndexLecture();
                indexLecture.lecture_id = data7009.id;
                indexLecture.lecture_status = data7009.lecture_status;
                indexLecture.lecture_banner = hintInfo.imageUrl();
                indexLecture.lecture_title = hintInfo.title();
                indexLecture.intro_url = hintInfo.intoUrl();
                indexLecture.live_type = 1;
                EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_START, indexLecture));
            } else if (data7009.lecture_status == 2) {
                EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_END, null));
            }
        }
        return true;
    }

    /**
     * Handles the foreground the same way as dispose7009 but uses live_type 2. In the background
     * it shows notification 7010, which opens the web screen, and only when lecture_status is 1,
     * so an ended lecture raises no notification.
     */
    private boolean dispose7010(Context context, PushInfo entity) {
        HintInfo hintInfo = entity.hintInfo();
        // The payload is parsed before the foreground check because both branches read
        // lecture_status.
        Data7009 data7009 = GsonSupport.IMPL.parseJson(entity.moduleJson(), Data7009.class);
        if (GestureLockConfig.Tools.isAppOnForeground(context)) {
            if (data7009.lecture_status == 1) {
                IndexCommonBean.IndexLecture indexLecture = new IndexCommonBean.IndexLecture();
                indexLecture.lecture_id = data7009.id;
                indexLecture.lecture_status = data7009.lecture_status;
                indexLecture.lecture_banner = hintInfo.imageUrl();
                indexLecture.lecture_title = hintInfo.title();
                indexLecture.intro_url = hintInfo.intoUrl();
                indexLecture.live_type = 2;
                EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_START, indexLecture));
            } else if (data7009.lecture_status == 2) {
                EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_END, null));
            }
        } else {
            Intent[] intents = new Intent[]{Intent.makeRestartActivityTask(
                    new ComponentName(context, BottomNavigationMainActivity.class)),
                    WebActivityTest.createIntoIntent(context, hintInfo.intoUrl())
            };
            if (data7009.lecture_status == 1) {
                show(context, 7010, entity,
                        intents);
            }
        }
        return true;
    }

    /**
     * Unlike the other lecture handlers, this one reads no module JSON, so the lecture in the
     * start event carries only a banner, a title and a URL, with no id or status.
     */
    private boolean dispose7011(Context context, PushInfo entity) {
        HintInfo hintInfo = entity.hintInfo();
        if (GestureLockConfig.Tools.isAppOnForeground(context)) {
            // expiredAt is treated as seconds; multiplying by 1000L in long arithmetic turns, for
            // example, 1,000 s into 1,000,000 ms. The start event is posted only while that
            // instant has not passed.
            if (entity.expiredAt() * 1000L >= System.currentTimeMillis()) {
                IndexCommonBean.IndexLecture indexLecture = new IndexCommonBean.IndexLecture();
                indexLecture.lecture_banner = hintInfo.imageUrl();
                indexLecture.lecture_title = hintInfo.title();
                indexLecture.intro_url = hintInfo.intoUrl();
                indexLecture.live_type = 2;
                EventBus.getDefault().post(new MessageEvent<Object>(MessageType.MESSAGE_LECTURE_LIVE_START, indexLecture));
            }
        } else {
            Intent[] intents = new Intent[]{Intent.makeRestartActivityTask(
                    new ComponentName(context, BottomNavigationMainActivity.class)),
                    WebActivityTest.createIntoIntent(context, hintInfo.intoUrl())
            };
            // The background path has no expiry check; only a hint type of 4 suppresses the
            // notification.
            if (entity.hintInfo().hintType() != 4) {
                show(context, 7011, entity,
                        intents);
            }
        }
        return true;
    }

    /**
     * Identical to dispose7010 except that the notification id and request code are 7012.
     */
    private boolean dispose7012(Context context, PushInfo entity) {
        HintInfo hintInfo = entity.hintInfo();
        Data7009 data7009 = GsonSupport.IMPL.parseJson(entity.moduleJson(), Data7009.class);
        if (GestureLockConfig.Tools.isAppOnForeground(context)) {
            if (data7009.lecture_status == 1) {
                IndexCommonBean.IndexLecture indexLecture = new IndexCommonBean.IndexLecture();
                indexLecture.lecture_id = data7009.id;
                indexLecture.lecture_status = data7009.lecture_status;
                indexLecture.lecture_banner = hintInfo.imageUrl();
                indexLecture.lecture_title = hintInfo.title();
                indexLecture.intro_url = hintInfo.intoUrl();
                indexLecture.live_type = 2;
                EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_START, indexLecture));
            } else if (data7009.lecture_status == 2) {
                EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_END, null));
            }
        } else {
            Intent[] intents = new Intent[]{Intent.makeRestartActivityTask(
                    new ComponentName(context, BottomNavigationMainActivity.class)),
                    WebActivityTest.createIntoIntent(context, hintInfo.intoUrl())
            };
            if (data7009.lecture_status == 1) {
                show(context, 7012, entity,
                        intents);
            }
        }
        return true;
    }

    /**
     * Identical to dispose7010 except for live_type 1 in the start event and the notification id
     * 7013.
     */
    private boolean dispose7013(Context context, PushInfo entity) {
        HintInfo hintInfo = entity.hintInfo();
        Data7009 data7009 = GsonSupport.IMPL.parseJson(entity.moduleJson(), Data7009.class);
        if (GestureLockConfig.Tools.isAppOnForeground(context)) {
            if (data7009.lecture_status == 1) {
                IndexCommonBean.IndexLecture indexLecture = new IndexCommonBean.IndexLecture();
                indexLecture.lecture_id = data7009.id;
                indexLecture.lecture_status = data7009.lecture_status;
                indexLecture.lecture_banner = hintInfo.imageUrl();
                indexLecture.lecture_title = hintInfo.title();
                indexLecture.intro_url = hintInfo.intoUrl();
                indexLecture.live_type = 1;
                EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_START, indexLecture));
            } else if (data7009.lecture_status == 2) {
                EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_LECTURE_LIVE_END, null));
            }
        } else {
            Intent[] intents = new Intent[]{Intent.makeRestartActivityTask(
                    new ComponentName(context, BottomNavigationMainActivity.class)),
                    WebActivityTest.createIntoIntent(context, hintInfo.intoUrl())
            };
            if (data7009.lecture_status == 1) {
                show(context, 7013, entity,
                        intents);
            }
        }
        return true;
    }

    /**
     * The comments counter is bumped only after show() is called, so a push without the
     * notification flag changes nothing. A tap opens the chat rooms screen with the arguments 消息
     * and 5 above the restarted main screen.
     */
    private boolean dispose7006(Context context, PushInfo entity) {
        if (!entity.notification()) {
            return true;
        }
        show(context, 7006, entity,
                new Intent[]{Intent.makeRestartActivityTask(
                        new ComponentName(context, BottomNavigationMainActivity.class)),
                        ChatRoomsAty.createIntent(context, "消息", 5)
                });
        notifySharedPreferencesObserver(KEY_HOME_ARTICLE_COMMENTS);
        return true;
    }

    private boolean dispose7001(Context context, PushInfo entity) {
        // The counter is bumped before the notification check, so listeners hear of the update
        // even for pushes without the notification flag.
        notifySharedPreferencesObserver(KEY_HOME_ARTICLE);
        if (!entity.notification()) {
            return true;
        }
        HintInfo hintInfo = entity.hintInfo();
        // A tap opens the web screen with both the hint's URL and its title.
        show(context, 7001, entity,
                new Intent[]{Intent.makeRestartActivityTask(
                        new ComponentName(context, BottomNavigationMainActivity.class)),
                        WebActivityTest.createIntoIntent(context, hintInfo.intoUrl(), hintInfo.title())
                });
        return true;
    }

    /**
     * Follows the same flow as dispose7001, but bumps the home carousel counter and uses
     * notification id 7002.
     */
    private boolean dispose7002(Context context, PushInfo entity) {
        notifySharedPreferencesObserver(KEY_HOME_CAROUSEL);
        if (!entity.notification()) {
            return true;
        }
        HintInfo hintInfo = entity.hintInfo();
        show(context, 7002, entity,
                new Intent[]{Intent.makeRestartActivityTask(
                        new ComponentName(context, BottomNavigationMainActivity.class)),
                        WebActivityTest.createIntoIntent(context, hintInfo.intoUrl(), hintInfo.title())
                });
        return true;
    }

    /**
     * Only bumps the community-carousel counter and shows nothing, whatever the notification flag
     * says.
     */
    private boolean dispose7004(Context context, PushInfo entity) {
        notifySharedPreferencesObserver(KEY_COMMUNITY_CAROUSEL);
        return true;
    }

    private boolean dispose7005(Context context, PushInfo entity) {
        if (!entity.notification()) {
            return true;
        }
        HintInfo hintInfo = entity.hintInfo();
        // An expired push is dropped without a notification but is still reported as handled; for
        // example, expiredAt 1,000 becomes 1,000,000 ms and is compared with the current time.
        if (entity.expiredAt() * 1000L >= System.currentTimeMillis()) {
            Intent[] intent = new Intent[]{Intent.makeRestartActivityTask(
                    new ComponentName(context, BottomNavigationMainActivity.class)),
                    UrlJumpActivity.createIntoIntent(context, hintInfo.intoUrl())};
            if (entity.hintInfo().hintType() != 4) {
                show(context, 7005, entity, intent);
            }
        }
        return true;
    }

    /**
     * Only bumps the community-topic counter and never notifies.
     */
    private boolean dispose7007(Context context, PushInfo entity) {
        notifySharedPreferencesObserver(KEY_COMMUNITY_TOPIC);
        return true;
    }

    /**
     * Reads the current value (0 when the key is absent) and writes it back plus one with apply().
     * The changed value fires listeners added through register() with this key; for example, after
     * clear(), two 7001 pushes leave get(KEY_HOME_ARTICLE) at 2.
     */
    private void notifySharedPreferencesObserver(String key) {
        long pin = mSharedPreferences.getLong(key, 0);
        mSharedPreferences.edit().putLong(key, pin + 1).apply();
    }

    /**
     * Wraps the intents in one PendingIntent and posts the notification under notifyID; each
     * handler that notifies passes its own module code here.
     */
    private void show(Context context, int notifyID, PushInfo entity, Intent[] intents) {
        // A push with hint type 4 is never shown, whichever handler calls this.
        if (entity.hintInfo().hintType() == 4) return;
        // getActivities starts the whole array and puts the last intent on top. The main screen
        // restarted beneath it is where Back leads. The request code is the notification id, so
        // each module code keeps its own pending intent, and FLAG_UPDATE_CURRENT writes the newest
        // extras, such as the URL, only into the pending intent of the same module code.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, notifyID, intents,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The first flag is true when bit 0 of settings is clear, so settings 2 gives true and 3
        // gives false. A null or empty title falls back to the app name.
        Notification notification = NotificationKits.buildNotification(
                context,
                (entity.settings() & 0x1) == 0,
                TextUtils.isEmpty(entity.hintInfo().title()) ? context.getString(R.string.ttq_app_name) : entity.hintInfo().title(),
                entity.hintInfo().content(),
                pendingIntent,
                entity.channelId(),
                entity.channelName());
        // Because the notification id is the module code, a newer push with the same code replaces
        // the earlier notification instead of stacking beside it.
        NotificationKits.show(context, notification, notifyID);
    }

    /**
     * Resets the counter stored under tag to 0, so get() reads 0 until the next matching push
     * bumps it again.
     */
    public static void clear(String tag) {
        getSharePreferences(AppAgentX.getApplication()).edit().putLong(tag, 0).apply();
    }

    /**
     * Listeners added here are called with the changed key whenever a push bumps a counter through
     * this class's preferences file.
     */
    public static void register(SharedPreferences.OnSharedPreferenceChangeListener l) {
        getSharePreferences(AppAgentX.getApplication()).registerOnSharedPreferenceChangeListener(l);
    }

    public static void unregister(SharedPreferences.OnSharedPreferenceChangeListener l) {
        getSharePreferences(AppAgentX.getApplication()).unregisterOnSharedPreferenceChangeListener(l);
    }

    /**
     * Returns the number of bumps since the last clear(), or 0 if the key was never written.
     */
    public static long get(String tag) {
        return getSharePreferences(AppAgentX.getApplication()).getLong(tag, 0);
    }

    public static class Data7012 {
        public long id;
        public int lecture_status;
    }

    /**
     * This is the Gson target for the lecture payload of 7009, 7010, 7012 and 7013. A missing
     * lecture_status stays 0, which matches neither the start branch nor the end branch.
     */
    public static class Data7009 {
        public long id;
        public int lecture_status;
    }
}
