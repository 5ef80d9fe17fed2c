/*
 * Listens for connectivity broadcasts and pauses or resumes the bound OffNetManager as the network
 * drops or returns. mReceiverTag makes repeated open and close calls register or unregister only
 * once.
 */
package so.ttq.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.NetUtil;

import so.ttq.manager.offnet.OffNetManager;

/**
 * 无网络状态下由没有网络状态转入有网络状态时开启
 * <p/>
 * 步骤
 * 1. 注册广播
 * 2. 取消注册广播
 */
public class NetStatusReceiver extends BroadcastReceiver {

	/**
	 * True between open and close. It prevents registering twice and unregistering when not
	 * registered.
	 */
	private boolean mReceiverTag = false; // 广播接受者标识

	//OffNetManager
	private OffNetManager manager = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// 检测网络
		if (NetUtil.isConnected()) {
			// 网络连接
			LogManager.d("NetStatus","网络恢复连接");

			// bindOffNetManager must be called before open, because onReceive uses manager without
			// a null check.
			manager.resume();

		} else {
			//网络无连接
			LogManager.d("NetStatus", "网络失去连接");
			manager.pause(); // 离线停止


		}
	}

	/**
	 * 注册广播
	 *
	 * @param context 上下文
	 */
	public void open(Context context) {
		if (!mReceiverTag) {
			mReceiverTag = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			// 启动网络监听广播，优先级系统最强
			filter.setPriority(Integer.MAX_VALUE);
			// From Android 12 on the receiver is registered as not exported, so only the system
			// and this app can deliver broadcasts to it.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
				context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(this, filter);
			}
		}
	}

	/**
	 * 取消广播
	 *
	 * @param context 上下文
	 */
	public void close(Context context) {
		if (mReceiverTag) {
			mReceiverTag = false;
			context.unregisterReceiver(this);
		}
	}


	/**
	 * 绑定后台任务管理器
	 *
	 * @param manager 离线任务管理器
	 */
	public void bindOffNetManager(OffNetManager manager) {
		// Replaces any earlier manager, and later broadcasts go to the new one.
		this.manager = manager;
	}


}
