/*
 * Receives WeChat SDK callbacks and turns payment results into an EventBus event. The SDK handle
 * created in onCreate is given each incoming intent, both there and in onNewIntent, and calls back
 * onReq or onResp. onResp handles payment responses and then closes the activity. A payment
 * response with non-empty extData is parsed into a PayInfo, its error code is mapped to 1, 0 or
 * -1, and both are posted in a map. With empty extData nothing is posted.
 */
package so.ttq.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import so.ttq.R;
import so.ttq.tv3.mall.pay.PayInfo;
import so.ttq.tv3.mall.pay.PayTimeProtocol;
import so.ttq.utils.LogUtils;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v4.event.MessageEvent;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends AppActivity implements IWXAPIEventHandler {
	private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;
	
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Updating the stored intent keeps getIntent consistent with the intent just handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: 微信支付的回调类型
		if (resp.getType() == 5) {
			disposePayRespose((PayResp) resp);
		}
        // Runs for every response type, so the activity never stays open after a callback.
        finish();
	}

    private void disposePayRespose(final PayResp resp) {
        String extData = resp.extData;
        int errCode = resp.errCode;
        String errStr = resp.errStr;

        LogUtils.d("disposePayRespose: 微信支付回调: " + extData);

        if (!TextUtils.isEmpty(extData)) {
            PayInfo payInfo = GsonSupport.IMPL.parseJson(extData, PayInfo.class);
            Map<String, Object> map = new HashMap<>();
            // Receivers read the PayInfo and the result code back under these exact string keys.
            map.put("PayResultReceiver.Key:PayInfo", payInfo);
            int resultCode;
            if (errCode == 0) {
                //支付成功.
                PayTimeProtocol.updatePayTime(2, payInfo);

                resultCode = 1;
            } else if (-2 == errCode) {
                //点击返回键.
                resultCode = 0;
            } else {
                // Any error code other than 0 and -2 maps to -1.
                resultCode = -1;
            }
            map.put("PayResultReceiver.Key:ResultCode", resultCode);
            EventBus.getDefault().post(
                    new MessageEvent<>(4000,
                            map));
            Log.d(TAG, "errCode=" + errCode + ",errStr=" + errStr);
        }
    }
}
