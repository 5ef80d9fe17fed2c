package so.ttq.ui.atys;

import android.content.Context;
import android.content.Intent;

/**
 * 网页(协议、隐私政策): the app's web screen, opened by url alone; the page's own title is shown.
 */
public class WebActivity extends so.ttq.activites.WebActivity {

    public static void into(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
