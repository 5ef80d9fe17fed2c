/*
 * Listens to device rotation and asks the activity it was built with for a matching screen
 * orientation. Each callback sorts the reported angle into a band. Near 0 requests portrait and
 * also makes the system UI visible. About 225 to 315 requests landscape, about 45 to 135 requests
 * reverse landscape, and about 135 to 225 only logs. A request is skipped when the current
 * configuration value already equals the target constant.
 */
package so.ttq.tv3.course;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;

public class CourseOrientoinListener extends OrientationEventListener {
    private static final String TAG = "COTAG";

    private Activity context;

    public CourseOrientoinListener(Activity context) {
        super(context);
        this.context = context;
    }

    public CourseOrientoinListener(Activity context, int rate) {
        super(context, rate);
        this.context = context;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        Log.d(TAG, "orention" + orientation);
        // 横竖屏显示判断
        int currentOrientation = context.getResources().getConfiguration().orientation;

        // The bounds are strict, so the exact angles 45, 135, 225 and 315 fall outside every band,
        // as does the -1 the platform reports for an unknown angle, and nothing changes for them.
        // For example, 270 requests landscape and 90 requests reverse landscape.
        if ((orientation >= 0 && orientation < 45)
                || (orientation > 315)) {
            // 竖屏
            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                Log.d(TAG, "设置竖屏");
                context.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_VISIBLE);
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (orientation > 225 && orientation < 315) {
            // 横屏
            Log.d(TAG, "设置横屏");

            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (orientation > 45 && orientation < 135) {
            // 反向横屏
            Log.d(TAG, "反向横屏");

            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        } else if (orientation > 135 && orientation < 225) {
            // 反向竖屏 -> 暂不处理
            Log.d(TAG, "反向竖屏");
        }
    }
}
