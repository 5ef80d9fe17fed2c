/*
 * Checks that both the source path and the target are non-empty, and throws
 * IllegalArgumentException when either is null or empty.
 */
package so.ttq.v3.helper.asset;

import android.content.Context;
import android.text.TextUtils;

public final class AssetLoadHelper {
    public static boolean load(Context context, String path, String target) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(target))
            throw new IllegalArgumentException("path error");
        return false;
    }
}
