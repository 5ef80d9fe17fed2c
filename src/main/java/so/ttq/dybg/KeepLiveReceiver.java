/*
 * Re-arms CalService on screen-on, screen-off and alarm broadcasts while keep-alive is needed. If
 * the service is not running, the receiver starts it. If it is running, the receiver sends
 * operation 10 through notifyBleOp. Each alarm broadcast schedules the next alarm three minutes
 * ahead, so the polling repeats. registerReceiver adds the screen filters and also arms the first
 * alarm.
 */
package so.ttq.dybg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import cn.pelnovia.talnelor.t.tools.helper.alarmclock.AlarmClockHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.dybg.bleServicePkg.CalService;
import so.ttq.utils.TSystemUtil;

public class KeepLiveReceiver extends BroadcastReceiver {
    public static final String ACTION_KEEP_LIVE = "ActionKeepLive";
    public static final String TAG = "KeepLiveReceiver";
    public static final int ALARM_CODE = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // When keep-alive is not needed, the broadcast is ignored and no further alarm is
        // scheduled, so polling stops.
        if (!KeepLiveService.needKeepLive()) {
            return;
        }
        boolean ib = TSystemUtil.isServiceRunning(context, CalService.class.getName());
        LogManager.e(TAG, "action=" + intent.getAction() + ",isServiceRuning=" + ib);
        if (!ib) {
            CalService.start(context);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("ble_operation", 10);
            CalService.notifyBleOp(context, bundle);
        }
        // Only the alarm action reschedules. Screen broadcasts do not, so they cannot stack up
        // extra alarms. getAction() must be non-null here.
        if(intent.getAction().equals("cn.pelnovia.AlarmClock")){
            initAlarm(context);
        }
    }

    public static void registerReceiver(Context context, KeepLiveReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, intentFilter);
        initAlarm(context);
    }

    public static void startTimer(Context context) {
        initAlarm(context);
    }

    public static void unRegisterReceiver(Context context, KeepLiveReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    /*启动服务的闹钟轮询*/
    public static void initAlarm(Context context) {
        // 3 × 60 × 1000 = 180000 ms, so the alarm fires three minutes after the current wall-clock
        // time.
        long deta = 3L * 60L * 1000L;
        long time = System.currentTimeMillis() + deta;
        Intent intent = new Intent(context, KeepLiveReceiver.class);
        // Uses the fixed request code ALARM_CODE each time, and the intent targets this receiver
        // so the alarm comes back to onReceive.
        AlarmClockHelper.openCustomClock(
                context, intent, time, ALARM_CODE, 0);
    }
}
