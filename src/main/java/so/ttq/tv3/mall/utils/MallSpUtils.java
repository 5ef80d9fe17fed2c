/*
 * Returns the SharedPreferences file for the current member, named by the member ID followed by
 * "MALL", opened in private mode.
 */
package so.ttq.tv3.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import so.ttq.Config;

public class MallSpUtils {
    public static SharedPreferences getSp(Context context){
        return context.getSharedPreferences(Config.User.memberID() + "MALL", Context.MODE_PRIVATE);
    }
}
