/*
 * Lets the user choose how many points to redeem, up to the max_point_use amount, and shows the
 * price for that amount. The price is fetched from SetPointToPriceProtocol. The -/+ buttons change
 * the amount in steps and look up the price at once. Typing waits one second after the last edit,
 * snaps small amounts to 100, then looks it up. Each lookup runs on a ThreadUtil worker, shows a
 * progress dialog and finishes on the UI thread. That means the Context must be an Activity.
 * Submit passes price, chosen points and total points to Op.
 */
package so.ttq.mall.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.mall.activites.coupon.protocol.SetPointToPriceProtocol;

public class GoodsIntegralDialog extends Dialog implements View.OnClickListener{
	private Context mContext;
	
	private TextView tv_submit;
	private TextView tv_del;
	private TextView tv_add;
	private TextView tv_integral_surplus;
	private TextView tv_integral_exchange;
	private EditText ed_integral;
	/**
	 * Total points available, fixed at construction.
	 */
	private int integral;
	/**
	 * Points currently chosen, kept between 0 and integral.
	 */
	private int integral_exchange;
	/**
	 * Price for the chosen points: set to max_point_price at first, 0 when fewer than 100 points
	 * exist, then overwritten by each lookup that succeeds.
	 */
	private double price;
	private Op mOp;
	private double integral_price;
	/**
	 * While false, afterTextChanged ignores edits, so text set by code starts no typed lookup.
	 * Each lookup sets it back to true when it ends.
	 */
	private boolean isWatcher=true;
	private Dialog dialog;
	private Handler handler=new Handler();
	/**
	 * The pending typed-amount lookup; each new edit cancels and replaces it.
	 */
	private Runnable delayRun;
	/**
	 * False from the moment text is edited until a lookup ends, and submit does nothing while it
	 * is false.
	 */
	private boolean isChangedTag=true;//防止退出时多次变化
	public GoodsIntegralDialog(Context context,int max_point_use,double max_point_price) {
		super(context, R.style.Dialog);
		mContext = context;
		integral=max_point_use;
		integral_price=max_point_price;
		integral_exchange=integral;
		price=max_point_price;
		dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater.from(mContext);
		setContentView(R.layout.dialog_goodsintegral);

		Window win = this.getWindow();
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		win.setGravity(Gravity.BOTTOM);
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
		initView();
	}

	private void initView() {
		tv_submit = (TextView) findViewById(R.id.id_textview_02);
		tv_submit.setOnClickListener(this);
		tv_del =(TextView) findViewById(R.id.textView4);
		tv_add =(TextView) findViewById(R.id.textView5);
		tv_del.setOnClickListener(this);
		tv_add.setOnClickListener(this);
		tv_integral_surplus =(TextView) findViewById(R.id.id_textview_03);
		tv_integral_exchange =(TextView) findViewById(R.id.id_textview_01);
		ed_integral =(EditText) findViewById(R.id.id_edittext_01);
		// With at least 100 points, all are preselected and 0 shown as remaining. With fewer, the
		// field is locked at 0 and price is 0; for example, 80 points shows 80 remaining and -￥0.
		if(integral>=100){
			tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,0));
			tv_integral_exchange.setText("-￥"+integral_price);
			ed_integral.setText(""+integral);
		}else{
			tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,integral));
			tv_integral_exchange.setText("-￥0");
			ed_integral.setText("0");
			ed_integral.setEnabled(false);
			integral_exchange=0;
			price=0;
		}
		ed_integral.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The cursor range is read so that a typed character can be removed if the amount
				// goes too high.
				int editStart = ed_integral.getSelectionStart();
				int editEnd = ed_integral.getSelectionEnd();
				if (!ed_integral.getText().toString().equals("")){
					if(isWatcher){
						isChangedTag=false;
						integral_exchange=Integer.parseInt(ed_integral.getText().toString());
						// The character before the cursor is dropped, then the check runs again;
						// for example, with 350 available, typing 3500 trims to 350.
						if(integral_exchange>integral){
							isWatcher=false;
							s.delete(editStart-1,editEnd);
							isWatcher=true;
							afterTextChanged(s);
						}else{
							// The price lookup is delayed, while the remaining count updates at
							// once.
							editPointToPrice(integral_exchange);
							tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,integral-integral_exchange));
						}
					}
				}else{
					// An empty field counts as 0 points, and its price lookup is still scheduled.
					editPointToPrice(0);
					integral_exchange=0;
					isChangedTag=false;
					tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,integral));

				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.id_textview_01:
				dismiss();
				break;
			case R.id.id_textview_02:// 提交
				// With no listener, or with a lookup still pending, the tap is ignored and the
				// dialog stays open.
				if(null!=mOp&&isChangedTag){
					mOp.callSubmit(price,integral_exchange,integral);
					dismiss();
				}
				break;
			case R.id.textView4:
				// Steps down by 50 but never below 100, and from 100–149 it drops to 0; for
				// example, 180→130, then 130→0. Below 100 nothing happens.
				if(integral_exchange-50>=100){
					// Blocks the watcher for this setText; pointToPrice turns it back on when the
					// lookup ends.
					isWatcher=false;
					integral_exchange-=50;
					ed_integral.setText(""+integral_exchange);
					pointToPrice(integral_exchange);
					tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,integral-integral_exchange));
				}else if(integral_exchange>=100){
					isWatcher=false;
					integral_exchange=0;
					ed_integral.setText("0");
					pointToPrice(0);
					tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,integral));
				}
				break;
			case R.id.textView5:
				// From 0 it jumps to 100 when at least 100 are available, then adds 50 only while
				// 50 or more remain. For example, with 230 available: 0→100→150→200, then it stays
				// at 200 because 30 remain.
				if(integral_exchange==0&&integral>=100){
					isWatcher=false;
					integral_exchange+=100;
					ed_integral.setText(""+integral_exchange);
					pointToPrice(integral_exchange);

					tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,integral-integral_exchange));
				}else if(integral_exchange<integral&&(integral-integral_exchange)>=50){
					isWatcher=false;
					integral_exchange+=50;
					ed_integral.setText(""+integral_exchange);
					pointToPrice(integral_exchange);

					tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,integral-integral_exchange));
				}
				break;
		}

	}
	/**
	 * 积分兑换金额
	 *
	 * @param points
	 */
	private void pointToPrice(final int points) {
		// A pending typed-amount lookup is dropped, so it cannot price an older amount later.
		if(delayRun!=null){
			handler.removeCallbacks(delayRun);
		}
		// The progress dialog stays up until the worker reports. If the lookup fails, price and
		// its label keep their old values.
		dialog.show();
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				SetPointToPriceProtocol setPointToPriceProtocol=new SetPointToPriceProtocol(mContext,points);
				if(setPointToPriceProtocol.submit()){
					// price is written on the worker thread and then shown by the UI-thread
					// runnable below.
					price=(Double) setPointToPriceProtocol.getData();
					((Activity)mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							isWatcher=true;
							tv_integral_exchange.setText("-￥"+price);
							dialog.dismiss();
							isChangedTag=true;
						}
					});
				}else{
					((Activity)mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							isWatcher=true;
							dialog.dismiss();
							isChangedTag=true;
						}
					});
				}
			}
		});
	}
	/**
	 * 编辑积分兑换
	 * @param ints
	 */
	private void editPointToPrice(final int ints){
		// A one-element array lets the delayed runnable change the captured amount when it snaps
		// it.
		final int[] points={ints};
		if(delayRun!=null){
			//每次积分被改变的时候就会先把前一个定时器移除
			handler.removeCallbacks(delayRun);
		}
		delayRun=new Runnable() {
			@Override
			public void run() {
				// Typed amounts from 1 to 99 snap to 100, or to 0 if fewer than 100 points exist,
				// before the lookup. For example, typing 60 with 500 available becomes 100 with
				// 400 remaining.
				if(points[0]<100&&points[0]!=0){
					isWatcher=false;
					if(integral>=100) {
						integral_exchange = 100;
						points[0] = 100;
						ed_integral.setText("100");
					}else{
						integral_exchange = 0;
						points[0] = 0;
						ed_integral.setText("0");
					}
					isWatcher=true;
					tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,integral-integral_exchange));

				}
				dialog.show();
				ThreadUtil.execute(new Runnable() {
					@Override
					public void run() {
						SetPointToPriceProtocol setPointToPriceProtocol=new SetPointToPriceProtocol(mContext,points[0]);
						if(setPointToPriceProtocol.submit()){
							price=(Double) setPointToPriceProtocol.getData();
							((Activity)mContext).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									isWatcher=true;
									tv_integral_exchange.setText("-￥"+price);
									dialog.dismiss();
									// Submit is re-enabled once the lookup ends.
									isChangedTag=true;
								}
							});
						}else{
							((Activity)mContext).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									isWatcher=true;
									dialog.dismiss();
									isChangedTag=true;
								}
							});
						}
					}
				});
			}
		};
		// Each edit restarts this one-second wait, so only an amount left unchanged for a second
		// is looked up.
		handler.postDelayed(delayRun, 1000);
	}
	public void setCheckedListener(Op op){
		this.mOp=op;
	}
	public interface Op{
		 /**
		  * Receives the looked-up price, the points chosen and the total points available.
		  */
		 void callSubmit(double price,int points_use,int points);
	}
}
