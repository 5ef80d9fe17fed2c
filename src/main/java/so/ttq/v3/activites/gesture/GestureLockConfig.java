/*
 * Keeps the gesture-lock settings in one SharedPreferences file: a status int built from the
 * STATES_ flags, and the saved gesture password. It also decides when the lock screen appears.
 * Screens call Tools.onCreateForMain, onResume and onStop from their lifecycle, and each of these
 * first asks the Callback whether the lock applies at all. onResume opens GestureLockActivity only
 * while the static isLock flag is set, the OPEN flag is present and a password exists. unLock
 * clears isLock so the next resume is skipped, and onStop sets it again once the app has left the
 * foreground.
 */
package so.ttq.v3.activites.gesture;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.pelnovia.talnelor.android.libs.util.DialogUtil;
import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;
import cn.pelnovia.talnelor.java.libs.tools.Bit;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.activites.gesture.lock.GestureLockActivity;
import so.ttq.v3.dialog.dialogfragment.DefualtHintDialogFragment;

public interface GestureLockConfig {
    /**
     * The values are distinct powers of two, so they can be combined in one int and tested with
     * Bit.contains; NONE is also the default when nothing is stored.
     */
    int STATES_NONE = 0x0;
    int STATES_OPEN = 0x1;
    int STATES_RESET = 0x2;
    int STATES_CLEAR = 0x4;

    /**
     * Preference keys shared with the alter-password presenter, which writes both values in one
     * commit.
     */
    public static final String MAKE_GESTURELOCK_PASSWORD = "GestureLock.Password";
    public static final String MARK_GESTURELOCK_STATUS = "GestureLock.Status";

    /**
     * Lets each screen turn the lock off for itself; every Tools lifecycle method returns at once
     * when canGestureLock is false.
     */
    public interface Callback {
        /**
         * 是否激活手势密码
         */
        boolean canGestureLock();
    }

    static final class Tools {
        private Tools() {
        }

        /**
         * 是否需要进行保护
         * <p>
         * ture:需要保护
         * </p>
         */
        static boolean isLock = true;

        /**
         * All reads and writes go through this one file, keyed by the GestureLockConfig class, so
         * the presenter and the lifecycle hooks see the same values.
         */
        public static SharedPreferences get(Context context) {
            return SharedPreferencesUtil.getSharedPreferences(context,
                    GestureLockConfig.class);
        }

        public static void onCreateForMain(FragmentActivity activity, Callback callback) {
            if (!callback.canGestureLock()) {
                return;
            }
            final SharedPreferences gestureSettings = get(activity);
            final int states = getStatus(gestureSettings);

            // RESET is tested before CLEAR, so if both flags are set only the reset dialog
            // appears. In either branch the whole status is overwritten with NONE, which also
            // drops the OPEN flag.
            if (Bit.contains(states, GestureLockConfig.STATES_RESET)) {
                // commit writes synchronously before the dialog is shown, so the notice appears
                // once; a later onCreateForMain reads NONE and shows nothing.
                gestureSettings.edit().putInt(MARK_GESTURELOCK_STATUS, GestureLockConfig.STATES_NONE).commit();

                // This branch shows the failure text as content; the CLEAR branch below uses the
                // same title and button text but shows the forget text.
                Bundle bundle = new Bundle();
                bundle.putString("DefualtHintDialogFragment.Data:Title",
                        activity.getString(R.string.v3_gesturelock_reset_dialog_title));
                bundle.putString("DefualtHintDialogFragment.Data:Content",
                        activity.getString(R.string.v3_gesturelock_failure_dialog_content));
                bundle.putString("DefualtHintDialogFragment.Data:Right",
                        activity.getString(R.string.v3_gesturelock_reset_dialog_commit));
                DialogFragment defualtHintDialogFragment = (DialogFragment) DialogFragment.instantiate(
                        activity, DefualtHintDialogFragment.class.getCanonicalName(), bundle);
                DialogUtil.safeShow(activity.getSupportFragmentManager(), defualtHintDialogFragment);
            } else if (Bit.contains(states, GestureLockConfig.STATES_CLEAR)) {
                gestureSettings.edit().putInt(MARK_GESTURELOCK_STATUS, GestureLockConfig.STATES_NONE).commit();

                Bundle bundle = new Bundle();
                bundle.putString("DefualtHintDialogFragment.Data:Title",
                        activity.getString(R.string.v3_gesturelock_reset_dialog_title));
                bundle.putString("DefualtHintDialogFragment.Data:Right",
                        activity.getString(R.string.v3_gesturelock_reset_dialog_commit));
                bundle.putString("DefualtHintDialogFragment.Data:Content",
                        activity.getString(R.string.v3_gesturelock_forget_dialog_content));
                DialogFragment defualtHintDialogFragment = (DialogFragment) DialogFragment.instantiate(activity, DefualtHintDialogFragment.class.getCanonicalName(), bundle);
                DialogUtil.safeShow(activity.getSupportFragmentManager(), defualtHintDialogFragment);
            }
        }

        /**
         * 在适合的位置了添加该调用
         */
        public static void onResume(Activity activity, Callback callback) {
            if (!callback.canGestureLock()) {
                return;
            }
            final SharedPreferences gestureSettings = get(activity);
            final int states = getStatus(gestureSettings);
            final String password = gestureSettings
                    .getString(GestureLockConfig.MAKE_GESTURELOCK_PASSWORD, null);

            // All three conditions are needed. isLock is false after unLock until the next relock,
            // and a status with OPEN but a missing or empty password never opens the lock screen.
            if (isLock && Bit.contains(states, GestureLockConfig.STATES_OPEN) && !TextUtils.isEmpty(password)) {
                GestureLockActivity.into(activity);
            }
        }

        /**
         * 在适合的位置了添加该调用
         */
        public static void onStop(Activity activity, Callback callback) {
            if (!callback.canGestureLock()) {
                return;
            }
            // Relocks only after the app leaves the foreground, so moving between the app's own
            // activities while unlocked keeps isLock false; once the app is backgrounded, the next
            // onResume locks again.
            if (!isLock && !isAppOnForeground(activity)) {
                isLock = true;
            }
        }

        /**
         * 程序是否在前台运行
         */
        public static boolean isAppOnForeground(Context context) {
            // Returns a list of application processes that are running on the
            // device

            ActivityManager activityManager = (ActivityManager) context
                    .getApplicationContext().getSystemService(
                            Context.ACTIVITY_SERVICE);
            String packageName = context.getApplicationContext().getPackageName();

            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                    .getRunningAppProcesses();
            // A null process list counts as not in the foreground, so onStop then relocks.
            if (appProcesses == null)
                return false;

            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                L.d("GeLock", "isAppOnForeground=" + appProcess.processName + ":" + appProcess.importance + "--myPkg=" + packageName);
                // Only the process whose name equals the package name counts, and its importance
                // must be exactly IMPORTANCE_FOREGROUND; any other importance returns false once
                // the loop ends.
                if (appProcess.processName.equals(packageName)
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
            return false;
        }

        /**
         * 在系统敏感权限操作时调用
         */
        public static void unLock() {
            // Clears the shared static flag so the next onResume does not open the lock screen;
            // only onStop, seeing the app in the background, sets it back.
            isLock = false;
        }

        public static int getStatus(SharedPreferences sp) {
            // Returns NONE when no status has been saved yet.
            return sp.getInt(GestureLockConfig.MARK_GESTURELOCK_STATUS, GestureLockConfig.STATES_NONE);
        }

        public static boolean isEmptyPassword(SharedPreferences sp) {
            // A missing key and an empty string both count as no password.
            return TextUtils.isEmpty(sp.getString(GestureLockConfig.MAKE_GESTURELOCK_PASSWORD, null));
        }
    }
}
