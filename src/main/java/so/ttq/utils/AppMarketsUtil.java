package so.ttq.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开应用市场里本应用的页面 (去评分)
 *
 */
public class AppMarketsUtil {

    private AppMarketsUtil(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // The new-task flag lets this start from a non-Activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            THintUtil.t(context, "没有找到应用市场");
        }
    }

    /**
     * 打开应用市场
     */
    public static AppMarketsUtil getInstance(Context context) {
        return new AppMarketsUtil(context);
    }
}
