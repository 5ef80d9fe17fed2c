/*
 * Forwards the integer "data" extra of a broadcast into the held WebView by running JavaScript
 * prompt with that number; a missing extra sends 0.
 */
package so.ttq.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.smtt.sdk.WebView;

public class WebPayBroadcastReceiver extends BroadcastReceiver {

    private WebView webView;

    public WebPayBroadcastReceiver(WebView webView){
        this.webView = webView;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("data",0);
        webView.loadUrl("javascript:prompt("+code+")");
    }
}
