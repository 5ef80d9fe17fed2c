package so.ttq.activites;

import android.content.Context;
import android.content.Intent;

/**
 * 打开一个普通网页 (推送链接, 首页图片的链接), 用 WebActivityTest 显示
 */
public abstract class CommonWeb {

    public static void intoCommonWeb(Context context, String url) {
        Intent intent = WebActivityTest.createIntoIntent(context, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
