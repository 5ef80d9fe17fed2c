/*
 * Bottom dialog that reads an order JSON with the keys orderSn, total_fee and name, then shows the
 * name and the price. Tapping a pay option checks the order number, dismisses the dialog and, on a
 * background thread, asks the server for payment data for that order. It then starts either the
 * WeChat request or the Alipay task. The Alipay result comes back through mHandler, which shows a
 * toast and broadcasts action "WEBPAY" inside this app, with "data" set to 1 on success and 0
 * otherwise. The WeChat result is not handled here.
 */
package so.ttq.dialog.imp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.R;
import so.ttq.tv3.mall.pay.WXInfoBean;
import so.ttq.protocol.iprivate.get.GetALiWebOrderInfoProtocol;
import so.ttq.protocol.iprivate.get.GetWXWebOrderInfoProtocol;
import so.ttq.utils.PayResult;
import so.ttq.utils.THintUtil;

public class WebPayDialog extends Dialog implements View.OnClickListener {
	/**
	 * Used as msg.what so that handleMessage can tell the Alipay result apart from other messages.
	 */
	private static final int ALI_PAY_FLAG = 1;
	private Context mContext;
	private TextView tv_name, tv_price, tv_weichat, tv_ali;
	private WebView webView;
	private IWXAPI api;

	/** 根据传过来的json解析而成的数据 */
	private String orderNumber;
	private String fee;
	private String name;
	/**
	 * Set to 1 only for status "9000". Cancel and every other status leave it at 0, and that value
	 * is what the broadcast carries.
	 */
	private int aliPayStatus = 0;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ALI_PAY_FLAG: {
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				/**
				 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束通知。
				 */
				payResult.getResult();// 同步返回需要验证的信息
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					THintUtil.t(mContext, "支付成功");
					aliPayStatus = 1;
				} else if(TextUtils.equals(resultStatus, "6001")){
					THintUtil.t(mContext, "支付取消");
					aliPayStatus = 0;
				}else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
					aliPayStatus = 0;
					THintUtil.t(mContext, "支付失败");
				}
				// Receivers of "WEBPAY" read the int extra "data" to learn whether payment
				// succeeded.
				Intent intent = new Intent();
				intent.putExtra("data", aliPayStatus);
				intent.setAction("WEBPAY");
				// Setting the package limits delivery to receivers inside this app.
				intent.setPackage(mContext.getPackageName());
				mContext.sendBroadcast(intent);
				break;
			}
			default:
				break;
			}
		};
	};
	private WXInfoBean orderInfo;
	private String json;

	public WebPayDialog(Context context, String json) {
		super(context, R.style.Dialog);
		mContext = context;
		this.json = json;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// Zero decor padding together with MATCH_PARENT width makes the dialog span the full
		// screen width at the bottom.
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		win.setGravity(Gravity.BOTTOM);
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
		this.setContentView(R.layout.dialog_webpay);
		try {
			// If a key is missing, parsing stops at it and the later fields stay null. Without an
			// order number, onClick sends no pay request.
			JSONObject object = new JSONObject(json);
			orderNumber = object.getString("orderSn");
			fee = object.getString("total_fee");
			name = object.getString("name");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Must run after setContentView, because init looks up views in that layout.
		init();
	}

	private void init() {
		tv_name = (TextView) findViewById(R.id.id_textview_01);
		tv_price = (TextView) findViewById(R.id.id_textview_02);
		tv_weichat = (TextView) findViewById(R.id.id_textview_03);
		tv_ali = (TextView) findViewById(R.id.id_textview_04);
		// 添加点击事件
		tv_weichat.setOnClickListener(this);
		tv_ali.setOnClickListener(this);
		// 赋值
		tv_name.setText(name);
		tv_price.setText("￥" + fee);
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(orderNumber)) {
			THintUtil.t(mContext, "订单信息有误");
			this.dismiss();
			return;
		}
		// Only two views carry this listener, so every click that is not the WeChat button goes to
		// Alipay.
		if (v.getId() == R.id.id_textview_03) {
			// 微信支付
			getWXWebOrderInfo();
		} else {
			// 支付宝支付
			getAliOrderInfo();
		}
		// The dialog closes at once while the network and payment threads keep running and still
		// read its fields.
		this.dismiss();
	}

	/**
	 * 获取支付宝订单信息
	 * */
	private void getAliOrderInfo() {
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				GetALiWebOrderInfoProtocol protocol = new GetALiWebOrderInfoProtocol(mContext, orderNumber);
				// If the request fails, nothing is shown and no broadcast is sent.
				if (protocol.submit()) {
					aliPay((String) protocol.getData());
				}
			}
		});
	}

	/**
	 * 支付宝支付接口
	 * */
	private void aliPay(final String orderInfo) {
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// PayTask needs an Activity, so mContext must be one for this path.
				PayTask alipay = new PayTask((Activity) mContext);
				// payV2 blocks until the user finishes paying, which is why it runs on its own
				// thread and posts the map to mHandler.
				Map<String, String> result = alipay.payV2(orderInfo, true);
				Message msg = new Message();
				msg.what = ALI_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * 获取微信订单信息
	 * */
	private void getWXWebOrderInfo() {
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				GetWXWebOrderInfoProtocol getOrderInfoProtocol = new GetWXWebOrderInfoProtocol(mContext, orderNumber);
				if (getOrderInfoProtocol.submit()) {
					// Stored in the field because weiPay reads the payment values from orderInfo,
					// not from a parameter.
					orderInfo = getOrderInfoProtocol.parseData();
					weiPay();
				}
			}
		});
	}

	/**
	 * 调用微信支付
	 * */
	private void weiPay() {
		// The API is created without an app ID and then registered with the server-supplied appid
		// just before sendReq.
		api = WXAPIFactory.createWXAPI(mContext, null);
		PayReq req = new PayReq();
		req.appId = orderInfo.appid;
		req.partnerId = orderInfo.partnerid;
		req.prepayId = orderInfo.prepayid;
		req.nonceStr = orderInfo.noncestr;
		req.timeStamp = orderInfo.timestamp;
		req.packageValue = orderInfo.packages;
		req.sign = orderInfo.sign;
		req.extData = "WEB"; // 向微信传递的字段
		api.registerApp(orderInfo.appid);
		api.sendReq(req);
	}
}
