/*
 * Builds intents for common system screens.
 */
package so.ttq.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 常用 Intent
 *
 */
public abstract class IntentKits {

    /**
     * 本应用的系统设置页 (权限等)
     */
    public static Intent createIntentAppSettings(Context context) {
        // Opens the system details page for this package.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // The new-task flag lets a non-Activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
