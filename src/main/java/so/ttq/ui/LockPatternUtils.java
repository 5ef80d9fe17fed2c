package so.ttq.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

import so.ttq.v3.activites.gesture.GestureLockConfig;

/**
 * The old gesture-lock screen's access to the stored pattern. The pattern is the one the v3
 * gesture lock keeps (GestureLockConfig), as the chain of cell indexes row * 3 + column.
 */
public class LockPatternUtils {

    private final Context context;

    public LockPatternUtils(Context context) {
        this.context = context;
    }

    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        String password = GestureLockConfig.Tools.get(context)
                .getString(GestureLockConfig.MAKE_GESTURELOCK_PASSWORD, null);
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            sb.append(cell.row * 3 + cell.column);
        }
        return password.equals(sb.toString());
    }

    public void clearLock() {
        SharedPreferences sp = GestureLockConfig.Tools.get(context);
        sp.edit().putString(GestureLockConfig.MAKE_GESTURELOCK_PASSWORD, null)
                .putInt(GestureLockConfig.MARK_GESTURELOCK_STATUS, GestureLockConfig.STATES_NONE).commit();
    }
}
