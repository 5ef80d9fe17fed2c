/*
 * Stores an incoming push according to its saveType. Chat pushes go to the chat database engine
 * and home pushes to the home display manager, while nice, reply, focus and at pushes only raise a
 * per-member counter in SharedPreferences. Each branch casts the Saveable to the bean class it
 * expects, so the type code and the class must agree. Type 2 is accepted and ignored, any other
 * unlisted code throws IllegalArgumentException, and isSave is not read here.
 */
package so.ttq.factory;

import android.content.Context;
import android.content.SharedPreferences;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.db.engine.imp.TTQDBPushChatEngine;
import so.ttq.domain.bean.push.PushAtTaskBean;
import so.ttq.domain.bean.push.PushChatTaskBean;
import so.ttq.domain.bean.push.PushFocusTaskBean;
import so.ttq.domain.bean.push.PushHomeTaskBean;
import so.ttq.domain.bean.push.PushNiceTaskBean;
import so.ttq.framework.fragment.ShareContent;
import so.ttq.manager.homedisplay.TTQHomeDisplayManager;

/**
 * Push任务保存工厂
 */
public final class PushTaskSaveFactory {
    /**
     * performSave has no case for this value, so a Saveable returning it ends in the
     * IllegalArgumentException.
     */
    public static final int TYPE_NONE = -1;

    private PushTaskSaveFactory() {
    }

    public interface Saveable {
        /**
         * @return 获得流程中保存的类型！！！
         */
        int saveType();

        /**
         * @return 是否保存
         */
        boolean isSave();
    }

    /**
     * 实行保存
     * @param context   上下文
     * @param saveable  保存对象
     */
    public static void performSave(Context context, Saveable saveable) {
        switch (saveable.saveType()) {
            case 2:
                break;
            case 1:
                disposeChatPushTask((PushChatTaskBean) saveable);
                break;
            case 4:
                disposeHomePushTask((PushHomeTaskBean) saveable);
                break;
            case 3:
                // Save type 3 covers two counters: a PushNiceTaskBean with type 1 counts as a
                // reply, any other type as a nice.
                if (((PushNiceTaskBean) saveable).type == 1) {
                    disposeReplyPushTask(context, (PushNiceTaskBean) saveable);
                } else {
                    disposeNicePushTask(context, (PushNiceTaskBean) saveable);
                }
                break;
            case 6:
                disposeFocusPushTask(context, (PushFocusTaskBean) saveable);
                break;
            case 8:
                disposeAtPushTask(context, (PushAtTaskBean) saveable);
                break;

            default:
                // Unknown codes are rejected rather than dropped; for code 5 the message reads
                // "task error--->5".
                throw new IllegalArgumentException("task error--->" + saveable.saveType());
        }
    }

    private static void disposeFocusPushTask(Context context, PushFocusTaskBean push_focus_bean) {
        // Counts are kept per receiving member, since getSP opens that member's preferences; the
        // key "foucs" must match wherever the count is read.
        SharedPreferences sp = ShareContent.getSP(context, push_focus_bean.receiveMemberId);
        int focus_count = sp.getInt("foucs", 0);
        focus_count++;
        sp.edit().putInt("foucs", focus_count).commit();
        LogManager.d("disposeFocusPushTask", "保存一条信息");
    }

    private static void disposeNicePushTask(Context context, PushNiceTaskBean push_nice_bean) {
        SharedPreferences sp = ShareContent.getSP(context, push_nice_bean.receiveMemberId);
        // An absent key starts at 0, so the first nice stored for a member writes 1; commit writes
        // synchronously and its result is not checked.
        int nice_count = sp.getInt("nice_count", 0);
        nice_count++;
        sp.edit().putInt("nice_count", nice_count).commit();
        LogManager.d("disposeNotifyPushTask", "保存一条信息");
    }

    private static void disposeAtPushTask(Context context, PushAtTaskBean bean) {
        SharedPreferences sp = ShareContent.getSP(context, bean.receiveMemberId);
        // Same read, increment and commit pattern as the other counters, under the key
        // img_menu_atme.
        int at_count = sp.getInt("img_menu_atme", 0);
        at_count++;
        sp.edit().putInt("img_menu_atme", at_count).commit();
        LogManager.d("disposeNotifyPushTask", "保存一条信息");
    }

    private static void disposeReplyPushTask(Context context, PushNiceTaskBean push_nice_bean) {
        SharedPreferences sp = ShareContent.getSP(context, push_nice_bean.receiveMemberId);
        // Replies keep their own counter, separate from nice_count, even though both arrive as
        // save type 3.
        int reply_count = sp.getInt("reply_count", 0);
        reply_count++;
        sp.edit().putInt("reply_count", reply_count).commit();
        LogManager.d("disposeNotifyPushTask", "保存一条信息");
    }

    private static void disposeChatPushTask(PushChatTaskBean chatBean) {
        // Unlike the counters, chat pushes keep the whole bean, handed to the database engine's
        // singleton.
        TTQDBPushChatEngine.getInsance().saveChatPushTask(chatBean);
        LogManager.d("保存聊天推送任务", "bean=" + chatBean);
    }

    private static void disposeHomePushTask(PushHomeTaskBean homeBean) {
        // Type 1 saves the content as a home photo and type 2 as an article, the same two types
        // PushTaskAnalysisFactory accepts for home pushes; anything else throws.
        switch (homeBean.type) {
            case 1:
                TTQHomeDisplayManager.getManager().saveHomePhoto(homeBean.content);
                break;

            case 2:
                TTQHomeDisplayManager.getManager().saveHomeArtcle(homeBean.content);
                break;

            default:
                throw new IllegalArgumentException("type error " + homeBean.type);
        }
    }
}
