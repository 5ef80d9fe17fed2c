/*
 * On any broadcast, waits ten seconds and then may show the market appraisal dialog. The dialog
 * appears at most three times per app version, and the count is kept in SharedPreferences named
 * after the version name. A prompt is allowed on the first time, or when the last prompt was more
 * than five days ago.
 */
package so.ttq.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import so.ttq.dialog.imp.AppMaketAppraiseDialog;
import so.ttq.utils.TSystemUtil;

/**
 * 动态广播
 */
public class AppMaketReceiver extends BroadcastReceiver {
    private AppMaketAppraiseDialog maketAppraiseDialog;

    public AppMaketReceiver(AppMaketAppraiseDialog maketAppraiseDialog) {
        this.maketAppraiseDialog = maketAppraiseDialog;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        // 10000 ms in total with 1000 ms ticks. Only onFinish does any work, and onTick is empty.
        new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                //保存弹窗的次数
                SharedPreferences config = context.getSharedPreferences("ttq" + TSystemUtil.getVersionName(), Context.MODE_PRIVATE);
                // The default of 0 means no prompt has been shown yet. A time of 0 also makes the
                // five-day test true.
                int count = config.getInt("count", 0);
                long time = config.getLong("time", 0);

                //如果已经达到3次，不再远程弹窗
                if (count > 2) {
                    return;
                }

                //如果当前是第一次提醒
                boolean isWhere = false;
                if (count == 0) {
                    isWhere = true;
                }

                //如果当前已经提醒过了，但是上一次提醒已经是5天前
                if (time + 1000 * 60 * 60 * 24 * 5 < System.currentTimeMillis()) {
                    isWhere = true;
                }

                if (isWhere) {
                    //确认当前的页面是否有效
                    Activity activity = maketAppraiseDialog.getOwnerActivity();
                    // The dialog needs a live owner activity, which may be gone when the timer
                    // ends. In that case nothing is shown or counted.
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }

                    maketAppraiseDialog.show();

                    // count and time are saved only after show is called. commit writes
                    // synchronously.
                    count += 1;
                    //保存弹窗次数和时间
                    config.edit().putInt("count", count).putLong("time", System.currentTimeMillis()).commit();

                }
            }
        }.start();


    }

}
